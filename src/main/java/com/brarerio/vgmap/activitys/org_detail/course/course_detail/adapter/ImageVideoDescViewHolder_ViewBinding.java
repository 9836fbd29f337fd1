/*
 * Assigns ImageVideoDescViewHolder's three view fields from the inflated row by id, and clears
 * them on unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ImageVideoDescViewHolder_ViewBinding implements Unbinder {
  private ImageVideoDescViewHolder target;

  @UiThread
  public ImageVideoDescViewHolder_ViewBinding(ImageVideoDescViewHolder target, View source) {
    this.target = target;

    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageVideoDescViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.tvDesc = null;
  }
}
