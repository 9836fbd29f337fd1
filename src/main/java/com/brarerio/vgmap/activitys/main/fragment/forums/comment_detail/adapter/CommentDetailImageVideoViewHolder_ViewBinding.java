/*
 * Binds the four view fields of CommentDetailImageVideoViewHolder to views found by id under the
 * given root, and clears them again on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CommentDetailImageVideoViewHolder_ViewBinding implements Unbinder {
  private CommentDetailImageVideoViewHolder target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so the layout must hold
   * all four views with these types.
   */
  @UiThread
  public CommentDetailImageVideoViewHolder_ViewBinding(CommentDetailImageVideoViewHolder target,
      View source) {
    this.target = target;

    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.clImg = Utils.findRequiredViewAsType(source, R.id.cl_img, "field 'clImg'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailImageVideoViewHolder target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.clImg = null;
    target.tvDesc = null;
  }
}
