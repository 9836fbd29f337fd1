/*
 * Binds the image row's five views from its inflated row view and later clears them again. The
 * constructor looks up each id under source and casts it to the expected widget type. unbind drops
 * the reference to the holder, then nulls each field it filled, and it can succeed only once per
 * binding.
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

public class ThreadDetailInfoImgViewHolder_ViewBinding implements Unbinder {
  private ThreadDetailInfoImgViewHolder target;

  @UiThread
  public ThreadDetailInfoImgViewHolder_ViewBinding(ThreadDetailInfoImgViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name is used in that failure message.
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.clImg = Utils.findRequiredViewAsType(source, R.id.cl_img, "field 'clImg'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreadDetailInfoImgViewHolder target = this.target;
    // A second unbind call lands here, because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is detached before its fields are cleared, so a repeated call fails at the check
    // above instead of clearing twice.
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.clImg = null;
    target.tvDesc = null;
    target.llAll = null;
  }
}
