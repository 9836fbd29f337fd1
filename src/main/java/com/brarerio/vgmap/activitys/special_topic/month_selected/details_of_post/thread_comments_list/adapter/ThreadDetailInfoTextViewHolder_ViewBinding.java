/*
 * Fills and later clears the single text field of the text content holder. The constructor finds
 * tv_content under the row view as a TextView. unbind nulls the field once, and a second call
 * throws.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ThreadDetailInfoTextViewHolder_ViewBinding implements Unbinder {
  private ThreadDetailInfoTextViewHolder target;

  @UiThread
  public ThreadDetailInfoTextViewHolder_ViewBinding(ThreadDetailInfoTextViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails if the inflated layout has no tv_content or it is not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreadDetailInfoTextViewHolder target = this.target;
    // The target was nulled by an earlier unbind, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
