/*
 * Shows one organisation row as a name and an address, and picks the text colours according to
 * whether this row is the selected one. The selected index comes in through the constructor.
 * bindData compares it with the holder's current adapter position each time a row is bound. The
 * annotated views and colours are filled in by the matching ViewBinding class before bindData
 * runs.
 */
package com.brarerio.vgmap.activitys.release_dynamic.publish_list.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

public class PublishOrgListViewHolder extends SimpleViewHolder<MarkerListBean.ListBean>{
    @BindView(R.id.tv_org_name)
    TextView mTvOrgName;
    @BindView(R.id.tv_org_position)
    TextView mTvOrgPosition;
    @BindView(R.id.view_bottom)
    View mViewBottom;

    @BindColor(R.color.colorAccent)
    int selectedColor;
    @BindColor(R.color.color_100)
    int blackColor;
    @BindColor(R.color.color_102)
    int grayColor;

    /**
     * Selected index captured when the holder was built; it is never updated after the
     * constructor.
     */
    private int currentPosition =0;

    public PublishOrgListViewHolder(View view, @Nullable SimpleRecyclerAdapter<MarkerListBean.ListBean> adapter,int position) {
        super(view, adapter);
        currentPosition=position;
    }
    @Override
    protected void bindData(MarkerListBean.ListBean data) {
        super.bindData(data);
        mTvOrgName.setText(data.rbioname);
        mTvOrgPosition.setText(data.rbiaddress);
        // A match colours both lines with the accent colour; otherwise the name turns black and
        // the address grey. For example, with position 0 selected, row 0 is accented and rows 1, 2
        // and so on use the default colours.
        if(currentPosition==getAdapterPosition()){
            mTvOrgName.setTextColor(selectedColor);
            mTvOrgPosition.setTextColor(selectedColor);
        }else{
            mTvOrgName.setTextColor(blackColor);
            mTvOrgPosition.setTextColor(grayColor);
        }
    }
}
