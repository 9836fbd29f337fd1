/*
 * Binds the reply view holder's fields to its row layout. The constructor looks up the three views
 * by id with a type check and resolves the three color resources once from the row's context.
 * unbind clears only the view references and may be called once.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.video_comment_detail.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class VideoCourseCommentDetailViewHolder_ViewBinding implements Unbinder {
  private VideoCourseCommentDetailViewHolder target;

  @UiThread
  public VideoCourseCommentDetailViewHolder_ViewBinding(VideoCourseCommentDetailViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type. The string names the field in that error.
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
    Context context = source.getContext();
    // Colors are resolved once here and stored as plain ints, so unbind leaves them in place.
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
    target.greyColor = ContextCompat.getColor(context, R.color.color_102);
    target.darkBlueColor = ContextCompat.getColor(context, R.color.color_004);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseCommentDetailViewHolder target = this.target;
    // The target is nulled right after this check, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyContent = null;
    target.tvReplyTime = null;
    target.rlBody = null;
  }
}
