/*
 * Assigns the two TextView fields of VideoCourseReplyViewHolder from a root view by resource id
 * and clears them on unbind. findRequiredViewAsType throws if an id is missing or the view has
 * another type.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class VideoCourseReplyViewHolder_ViewBinding implements Unbinder {
  private VideoCourseReplyViewHolder target;

  @UiThread
  public VideoCourseReplyViewHolder_ViewBinding(VideoCourseReplyViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_seeMore, "field 'tvSeeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseReplyViewHolder target = this.target;
    // Unbinding works once, because this.target is nulled right after this check, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvSeeMore = null;
  }
}
