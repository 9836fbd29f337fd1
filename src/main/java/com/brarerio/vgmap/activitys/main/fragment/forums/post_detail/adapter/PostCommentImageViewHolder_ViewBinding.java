/*
 * Fills the image holder's five view fields from views found by id in the row; ButterKnife's
 * required lookup throws if a view is missing or has another type. unbind keeps a local copy of
 * the target, clears the stored reference, then nulls every field. A second call therefore fails
 * the null check with IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PostCommentImageViewHolder_ViewBinding implements Unbinder {
  private PostCommentImageViewHolder target;

  @UiThread
  public PostCommentImageViewHolder_ViewBinding(PostCommentImageViewHolder target, View source) {
    this.target = target;

    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.clImg = Utils.findRequiredViewAsType(source, R.id.cl_img, "field 'clImg'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostCommentImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.clImg = null;
    target.tvDesc = null;
    target.llAll = null;
  }
}
