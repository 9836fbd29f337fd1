/*
 * Binds an organisation's name and address into a selectable row and colours it by comparing the
 * adapter's chosen index with the row's own adapter position. The index is read back from either
 * PublishMoreOrgAdapter or PublishOrgListAdapter on each bind.
 */
package com.brarerio.vgmap.activitys.org_interact.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.release_dynamic.publish_list.adapter.PublishOrgListAdapter;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;

public class PublishMoreOrgViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    /**
     * 颜色
     */
    @BindColor(R.color.colorAccent)
    int selectedColor;
    @BindColor(R.color.color_100)
    int blackColor;
    @BindColor(R.color.color_102)
    int grayColor;

    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_org_position)
    TextView tvOrgPosition;

    /**
     * Copied from the adapter at creation and read from it again on every bind.
     */
    private int currentPosition = 0;

    public PublishMoreOrgViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<MarkerListBean.ListBean> myRecyclerViewAdapter, int currentPosition) {
        super(itemView, myRecyclerViewAdapter);
        this.currentPosition = currentPosition;
    }

    @Override
    protected void bindData(MarkerListBean.ListBean data) {
        super.bindData(data);

        tvOrgName.setText(data.rbioname);
        tvOrgPosition.setText(data.rbiaddress);

        // For an adapter of any other type the index copied in the constructor, or from the last
        // bind, is used.
        if (adapter instanceof PublishMoreOrgAdapter) {
            currentPosition = ((PublishMoreOrgAdapter) adapter).getCurrentPosition();
        } else if (adapter instanceof PublishOrgListAdapter) {
            currentPosition = ((PublishOrgListAdapter) adapter).getCurrentPosition();
        }
        // With index 2, the row at adapter position 2 shows both texts in the accent colour and
        // every other row shows a black name and a gray address; a row without a position,
        // reported as -1, is never highlighted for a non-negative index.
        if (currentPosition == getAdapterPosition()) {
            tvOrgName.setTextColor(selectedColor);
            tvOrgPosition.setTextColor(selectedColor);
        } else {
            tvOrgName.setTextColor(blackColor);
            tvOrgPosition.setTextColor(grayColor);
        }
    }
}
