/*
 * Fills one organisation row with its logo, its name and a badge count, and hides the badge when
 * the count is zero or less.
 */
package com.brarerio.vgmap.activitys.invite_colleague.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.utils.glide.GlideUtils;

/**
 * 一家机构：logo、机构名，以及未读的同事提醒数（workmatecount，大于 0 才显示）。
 */
public class InviteColleagueListViewHolder extends SimpleViewHolder<MarkerListBean.ListBean> {

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_oname)
    TextView tvOname;
    @BindView(R.id.tv_red_count)
    TextView tvRedCount;

    public InviteColleagueListViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<MarkerListBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    @Override
    protected void bindData(MarkerListBean.ListBean data) {
        super.bindData(data);
        // The logo URL comes from rbilogosurl, and pre_default_image and 5 are passed to
        // GlideUtils as they are.
        GlideUtils.displayImage(imgLogo, data.rbilogosurl, R.mipmap.pre_default_image, 5);
        tvOname.setText(data.rbioname);
        // Both branches set visibility, because a recycled row may carry the previous row's state.
        // A count of 3 shows "3"; a count of 0 hides the badge.
        if (data.workmatecount > 0) {
            tvRedCount.setVisibility(View.VISIBLE);
            tvRedCount.setText(String.valueOf(data.workmatecount));
        } else {
            tvRedCount.setVisibility(View.GONE);
        }
    }
}
