/*
 * Connects the five view fields of a ThreadCommentImageViewHolder to views inside its item layout,
 * and clears them on unbind. The constructor looks up each required view by id and expected type
 * and assigns it straight to the holder's field. unbind() then sets those same fields back to
 * null, and it can run only once per binding.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ThreadCommentImageViewHolder_ViewBinding implements Unbinder {
  private ThreadCommentImageViewHolder target;

  @UiThread
  public ThreadCommentImageViewHolder_ViewBinding(ThreadCommentImageViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view has a
    // different type, so a layout change surfaces here at creation time rather than later in bind
    // code.
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.clImg = Utils.findRequiredViewAsType(source, R.id.cl_img, "field 'clImg'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreadCommentImageViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call lands here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.clImg = null;
    target.tvDesc = null;
    target.llAll = null;
  }
}
