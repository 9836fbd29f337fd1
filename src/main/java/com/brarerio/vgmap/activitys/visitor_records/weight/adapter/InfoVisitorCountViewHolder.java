/*
 * Shows one news row with its title and visitor count, highlighted blue when it matches the
 * adapter's current selection. The selection is read again from the adapter on every bind, so the
 * highlight moves once setmSelectPosition is called and the list is refreshed. A click on the
 * title area passes the bound bean and the current adapter position to the callback.
 */
package com.brarerio.vgmap.activitys.visitor_records.weight.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;

public class InfoVisitorCountViewHolder extends SimpleViewHolder<InfoVisitorRecordBean.NewsBean> {
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tv_info_count)
    TextView tvInfoCount;
    @BindView(R.id.view_bottom)
    View viewBottom;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.rel_info_title)
    RelativeLayout relInfoTitle;
    @BindView(R.id.view_grey)
    View viewGrey;

    @BindColor(R.color.weilai_color_101)
    int blackColor;
    @BindColor(R.color.color_001)
    int blueColor;
    private InfoVisitorRecordBean.NewsBean mData;
    private int mSelectPosition,lastPosition;
    private InfoVisitorCountAdapter.infoVisitorCountInterface callBack;

    public InfoVisitorCountViewHolder(View itemView, @Nullable final SimpleRecyclerAdapter<InfoVisitorRecordBean.NewsBean> adapter, int selectPosition, final InfoVisitorCountAdapter.infoVisitorCountInterface callBack) {
        super(itemView, adapter);
        mSelectPosition=selectPosition;
        // lastPosition is the index of the final item when the holder was made, so 4 items give 3.
        // An adapter with no items gives -1, which no bound row matches.
        lastPosition=adapter.getItemCount()-1;
        this.callBack=callBack;
        relInfoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the constructor parameter rather than the field, so the callback fixed at
                // creation is the one invoked.
                callBack.infoClickCallBack(mData,getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(InfoVisitorRecordBean.NewsBean data) {
        super.bindData(data);
        mData = data;
        // The extra label is always hidden in this list.
        tvLast.setVisibility(View.GONE);
        if (getAdapterPosition()==lastPosition){
            viewGrey.setVisibility(View.VISIBLE);
        }else {
            viewGrey.setVisibility(View.GONE);
        }
        // The cast assumes the holder belongs to an InfoVisitorCountAdapter. Without an adapter,
        // the value from the constructor stays in use.
        if (adapter != null) {
            mSelectPosition = ((InfoVisitorCountAdapter) adapter).getmSelectPosition();
        }
        if (mSelectPosition ==getAdapterPosition()){
             tvInfoCount.setTextColor(blueColor);
             tvOrgname.setTextColor(blueColor);
        }else {
             tvInfoCount.setTextColor(blackColor);
             tvOrgname.setTextColor(blackColor);
        }

        tvOrgname.setText(data.title);
        // String.valueOf keeps setText on the text overload rather than the resource-id one.
        tvInfoCount.setText(String.valueOf(data.viscnt));
    }
}
