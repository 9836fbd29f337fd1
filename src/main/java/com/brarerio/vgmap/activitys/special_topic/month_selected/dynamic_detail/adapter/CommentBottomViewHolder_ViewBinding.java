/*
 * Wires the reply row's three views from the inflated item into the holder's fields by id, and
 * unbind clears them again so the holder no longer keeps those views.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CommentBottomViewHolder_ViewBinding implements Unbinder {
  private CommentBottomViewHolder target;

  @UiThread
  public CommentBottomViewHolder_ViewBinding(CommentBottomViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another type fails here at bind time
    // rather than later.
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    target.rlBody = Utils.findRequiredViewAsType(source, R.id.rl_body, "field 'rlBody'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentBottomViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyContent = null;
    target.tvReplyTime = null;
    target.rlBody = null;
  }
}
