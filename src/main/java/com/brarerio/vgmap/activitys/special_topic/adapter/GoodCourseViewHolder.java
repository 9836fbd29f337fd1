/*
 * Shows one course entry in a list row. It displays a cover image, plus a play icon and duration
 * for videos, along with the title, a source name and a formatted creation time. ButterKnife binds
 * the views, and bindData fills them for each item the base holder passes in.
 */
package com.brarerio.vgmap.activitys.special_topic.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.bean.GoodCourseBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class GoodCourseViewHolder extends SimpleViewHolder<GoodCourseBean.ListBean> {
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_org)
    TextView tvOrg;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.line)
    View line;

    public GoodCourseViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<GoodCourseBean.ListBean> adapter) {
        super(itemView, adapter);
    }

    /**
     * Calls the base implementation first, so it runs even for a null item. On null it then
     * returns and leaves the row's previous contents unchanged.
     */
    @Override
    protected void bindData(GoodCourseBean.ListBean data) {
        super.bindData(data);
        if (data == null) {
            return;
        }

        // Both branches set the visibility of the play icon and the duration. A recycled holder
        // may still show them from an earlier video item.
        if (data.isVideo()) { //视频
            GlideUtils.displayImage(imgCover, data.videocover, R.mipmap.pre_default_image);
            imgPlay.setVisibility(View.VISIBLE);
            tvDuration.setVisibility(View.VISIBLE);
            tvDuration.setText(TimeUtils.transDuration(data.timelength));
        } else { //图片
            imgPlay.setVisibility(View.GONE);
            tvDuration.setVisibility(View.GONE);
            GlideUtils.displayImage(imgCover, data.getPicUrl(), R.mipmap.pre_default_image);
        }
        tvTitle.setText(data.title);
        // TextUtils.isEmpty treats null and "" the same, so an item whose rbioname is null or
        // empty shows uname instead.
        tvOrg.setText(!TextUtils.isEmpty(data.rbioname) ? data.rbioname : data.uname);
        tvTime.setText(TimeUtils.informationTime(data.createtime));
    }


}
