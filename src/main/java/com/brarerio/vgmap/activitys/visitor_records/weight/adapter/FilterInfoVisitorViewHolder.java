/*
 * Shows one filter row with the news title and its visitor count, coloured blue when the row sits
 * at the selected position and black otherwise. A click on the title area reports the last bound
 * bean and the current adapter position through the callback handed over by the adapter. The row
 * at position 1 also shows an extra label, and the final row swaps its bottom divider for a grey
 * block.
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

public class FilterInfoVisitorViewHolder extends SimpleViewHolder<InfoVisitorRecordBean.NewsBean> {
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
    /**
     * mPosition is the selected position captured at construction. lastPosition is the item count
     * at construction, so the final-row test uses the list size as it was then.
     */
    private int mPosition, lastPosition;
    /**
     * Starts as an empty bean, so a click before the first bind still passes a non-null object.
     */
    private InfoVisitorRecordBean.NewsBean mData = new InfoVisitorRecordBean.NewsBean();
    private FilterInfoVisitorAdapter.infoTitleClickCallBack infoTitleClickCallBack;

    public FilterInfoVisitorViewHolder(View itemView, @Nullable final SimpleRecyclerAdapter<InfoVisitorRecordBean.NewsBean> adapter, int position, FilterInfoVisitorAdapter.infoTitleClickCallBack infoTitleClickCallBack) {
        super(itemView, adapter);
        mPosition = position;
        this.infoTitleClickCallBack = infoTitleClickCallBack;
        assert adapter != null;
        // The item count is read here, so the adapter must already hold its data when holders are
        // created.
        lastPosition = adapter.getItemCount();
        relInfoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition is read at click time, so the reported index follows any
                // shift since the row was bound.
                FilterInfoVisitorViewHolder.this.infoTitleClickCallBack.infoTitleClick(mData, getAdapterPosition());
            }
        });
    }

    @Override
    protected void bindData(InfoVisitorRecordBean.NewsBean data) {
        super.bindData(data);
        mData = data;
        if (mPosition == getAdapterPosition()) {
            tvOrgname.setTextColor(blueColor);
            tvInfoCount.setTextColor(blueColor);
        } else {
            tvOrgname.setTextColor(blackColor);
            tvInfoCount.setTextColor(blackColor);
        }

        if (getAdapterPosition()==1){
            tvLast.setVisibility(View.VISIBLE);
        }else {
            tvLast.setVisibility(View.GONE);
        }

        tvOrgname.setText(data.title);
        // Appending an empty string turns the count into text and avoids the int overload of
        // setText, which would treat the number as a resource id.
        tvInfoCount.setText(data.viscnt + "");

        // With 5 items at construction, lastPosition is 5, so the row at position 4 hides its
        // divider and shows the grey block.
        if (getAdapterPosition() == lastPosition - 1) {
            viewBottom.setVisibility(View.GONE);
            viewGrey.setVisibility(View.VISIBLE);

        } else {
            viewBottom.setVisibility(View.VISIBLE);
            viewGrey.setVisibility(View.GONE);
        }
    }
}
