/*
 * Fills a DynamicCommentReplyViewHolder's two text views from its item view and resolves color_004
 * into darkBlueColor. unbind clears both views and may run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v2.dynamic_comment.dynamic_comment_reply.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * 动态评论详情
 */

public class DynamicCommentReplyViewHolder_ViewBinding implements Unbinder {
  private DynamicCommentReplyViewHolder target;

  @UiThread
  public DynamicCommentReplyViewHolder_ViewBinding(DynamicCommentReplyViewHolder target,
      View source) {
    this.target = target;

    // Throws if the item layout lacks the id or the view is not a TextView.
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content,
        "field 'tvReplyContent'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time,
        "field 'tvReplyTime'", TextView.class);

    // unbind leaves this color int in place and clears only the views.
    target.darkBlueColor = ContextCompat.getColor(source.getContext(), R.color.color_004);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentReplyViewHolder target = this.target;
    // target is nulled on the first call, so a repeated unbind is detected and reported here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyContent = null;
    target.tvReplyTime = null;
  }
}
