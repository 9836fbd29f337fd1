/*
 * Connects the single tvContent field of PostDetailInfoTextViewHolder to the view with id
 * tv_content in source, throwing if that view is missing or is not a TextView, and nulls the field
 * again in unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PostDetailInfoTextViewHolder_ViewBinding implements Unbinder {
  private PostDetailInfoTextViewHolder target;

  @UiThread
  public PostDetailInfoTextViewHolder_ViewBinding(PostDetailInfoTextViewHolder target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailInfoTextViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
