/*
 * Finds the reply holder's two text views in the row by id, stores them in its fields, and nulls
 * them again on unbind. findRequiredViewAsType makes a missing or mistyped view fail at
 * construction rather than later. unbind works only once: it nulls target first, so a second call
 * throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class GoodCourseCommentDetailViewHolder_ViewBinding implements Unbinder {
  private GoodCourseCommentDetailViewHolder target;

  @UiThread
  public GoodCourseCommentDetailViewHolder_ViewBinding(GoodCourseCommentDetailViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_seeMore, "field 'tvSeeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCourseCommentDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvSeeMore = null;
  }
}
