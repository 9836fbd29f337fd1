/*
 * Connects the five @BindView fields of PostDetailInfoImgViewHolder to views found by id in source
 * and clears them again in unbind. Each lookup throws when its id is missing or the view has
 * another type, and a second unbind throws IllegalStateException because the first call nulls
 * target.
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

public class PostDetailInfoImgViewHolder_ViewBinding implements Unbinder {
  private PostDetailInfoImgViewHolder target;

  @UiThread
  public PostDetailInfoImgViewHolder_ViewBinding(PostDetailInfoImgViewHolder target, View source) {
    this.target = target;

    // The holder casts this view's LayoutParams to LinearLayout.LayoutParams in its constructor,
    // so img_content must sit directly inside a LinearLayout.
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.clImg = Utils.findRequiredViewAsType(source, R.id.cl_img, "field 'clImg'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostDetailInfoImgViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.clImg = null;
    target.tvDesc = null;
    target.llAll = null;
  }
}
