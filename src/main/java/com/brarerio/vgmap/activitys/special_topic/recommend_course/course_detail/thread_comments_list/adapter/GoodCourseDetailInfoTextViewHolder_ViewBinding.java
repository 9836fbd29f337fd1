/*
 * Finds tv_content in source as a TextView for GoodCourseDetailInfoTextViewHolder and clears it in
 * unbind. A missing view fails at binding, and a second unbind throws.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class GoodCourseDetailInfoTextViewHolder_ViewBinding implements Unbinder {
  private GoodCourseDetailInfoTextViewHolder target;

  @UiThread
  public GoodCourseDetailInfoTextViewHolder_ViewBinding(GoodCourseDetailInfoTextViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCourseDetailInfoTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the field is cleared, so the null check catches repeat calls.
    this.target = null;

    target.tvContent = null;
  }
}
