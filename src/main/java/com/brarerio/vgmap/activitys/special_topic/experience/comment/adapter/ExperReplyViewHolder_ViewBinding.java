/*
 * Connects ExperReplyViewHolder's two text views and its color to the row's views and resources;
 * unbind clears the text view fields and the holder reference, leaving darkBlueColor set.
 */
package com.brarerio.vgmap.activitys.special_topic.experience.comment.adapter;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ExperReplyViewHolder_ViewBinding implements Unbinder {
  private ExperReplyViewHolder target;

  @UiThread
  public ExperReplyViewHolder_ViewBinding(ExperReplyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not a TextView.
    target.tvReplyContent = Utils.findRequiredViewAsType(source, R.id.tv_reply_content, "field 'tvReplyContent'", TextView.class);
    target.tvReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_reply_time, "field 'tvReplyTime'", TextView.class);

    Context context = source.getContext();
    target.darkBlueColor = ContextCompat.getColor(context, R.color.color_004);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperReplyViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReplyContent = null;
    target.tvReplyTime = null;
  }
}
