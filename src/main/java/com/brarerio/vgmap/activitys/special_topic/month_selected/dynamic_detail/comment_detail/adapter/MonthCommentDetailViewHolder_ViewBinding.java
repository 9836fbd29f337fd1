/*
 * Fills the holder's two TextViews and three color ints from its item view, and later clears the
 * view fields. Each find is a required lookup, so a missing view id fails at once rather than
 * leaving a null field.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.dynamic_detail.comment_detail.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class MonthCommentDetailViewHolder_ViewBinding implements Unbinder {
  private MonthCommentDetailViewHolder target;

  @UiThread
  public MonthCommentDetailViewHolder_ViewBinding(MonthCommentDetailViewHolder target, View source) {
    this.target = target;

    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);
    Context context = source.getContext();
    target.redColor = ContextCompat.getColor(context, R.color.color_006);
    target.greyColor = ContextCompat.getColor(context, R.color.color_102);
    target.darkBlueColor = ContextCompat.getColor(context, R.color.color_004);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthCommentDetailViewHolder target = this.target;
    // A second unbind throws because the target was cleared the first time. The color ints are
    // never reset, since they hold no view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyContent = null;
    target.tvReplyTime = null;
  }
}
