/*
 * Row holder for a recommended course. The constructor sizes the cover once per holder, and
 * bindData fills the cover image and title each time an item is bound.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_introduce.adapter;

import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.CourseDetailIntroduceBean;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.base.SimpleViewHolder;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;

public class CourseRecommendViewHolder extends SimpleViewHolder<CourseDetailIntroduceBean.ListBean> {


    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public CourseRecommendViewHolder(View itemView, @Nullable SimpleRecyclerAdapter<CourseDetailIntroduceBean.ListBean> adapter) {
        super(itemView, adapter);
        // The cover is half the screen width after 36dp of margins is taken off. For example, a
        // 1080px screen at density 3 gives (1080 - 108) * 0.5 = 486px. The cast assumes the
        // cover's parent is a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imgCover.getLayoutParams();
        params.width = (int) ((ViewUtils.getPhoneWidth(getContext()) -
                ViewUtils.dp2px(getContext(),18*2f)) * 0.5);
        imgCover.setLayoutParams(params);
    }

    @Override
    protected void bindData(CourseDetailIntroduceBean.ListBean itemData) {
        // A null item leaves the row showing whatever the recycled view held before.
        if(itemData != null){
            // videocover is used when it is non-empty, otherwise getPicUrl() is used; both
            // branches pass the same default image and 5.
            if(!TextUtils.isEmpty(itemData.videocover))
                GlideUtils.displayImage(imgCover,itemData.videocover,R.mipmap.pre_default_image,5);
            else
                GlideUtils.displayImage(imgCover,itemData.getPicUrl(),R.mipmap.pre_default_image,5);
            // A null or empty title shows a fixed placeholder text instead.
            if(TextUtils.isEmpty(itemData.title)){
                tvTitle.setText("暂无标题");
            }else{
                tvTitle.setText(itemData.title);
            }
        }
    }
}
