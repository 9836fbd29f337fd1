/*
 * Butter Knife binding for CourseRecommendViewHolder. The constructor looks up the four views by
 * id in the item view and stores them into the holder's fields, and unbind sets them back to null.
 * unbind works once per binding.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_introduce.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CourseRecommendViewHolder_ViewBinding implements Unbinder {
    private CourseRecommendViewHolder target;

    @UiThread
    public CourseRecommendViewHolder_ViewBinding(CourseRecommendViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or has another view type, so the
        // layout must contain all four views.
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", ImageView.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseRecommendViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind fail at the check above.
        this.target = null;

        target.imgCover = null;
        target.imgPlay = null;
        target.tvDuration = null;
        target.tvTitle = null;
    }
}
