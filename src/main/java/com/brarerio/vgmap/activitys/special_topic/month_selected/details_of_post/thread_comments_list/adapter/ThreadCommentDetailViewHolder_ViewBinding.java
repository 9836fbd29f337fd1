/*
 * Butter Knife view binding for ThreadCommentDetailViewHolder: the constructor finds tv_content
 * and tv_seeMore in the row view and stores them in the holder's fields, throwing when either is
 * missing or not a TextView, and unbind clears those fields once.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ThreadCommentDetailViewHolder_ViewBinding implements Unbinder {
  private ThreadCommentDetailViewHolder target;

  @UiThread
  public ThreadCommentDetailViewHolder_ViewBinding(ThreadCommentDetailViewHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSeeMore = Utils.findRequiredViewAsType(source, R.id.tv_seeMore, "field 'tvSeeMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreadCommentDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail the check above.
    this.target = null;

    target.tvContent = null;
    target.tvSeeMore = null;
  }
}
