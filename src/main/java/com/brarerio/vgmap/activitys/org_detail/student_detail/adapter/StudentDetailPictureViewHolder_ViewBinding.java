/*
 * Generated binding that fills the picture holder's three view fields from its item view and
 * clears them again in unbind. No listeners are attached.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StudentDetailPictureViewHolder_ViewBinding implements Unbinder {
  private StudentDetailPictureViewHolder target;

  @UiThread
  public StudentDetailPictureViewHolder_ViewBinding(StudentDetailPictureViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
    target.imgVideoCover = Utils.findRequiredViewAsType(source, R.id.img_video_cover, "field 'imgVideoCover'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentDetailPictureViewHolder target = this.target;
    // A repeat unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgContent = null;
    target.imgVideoCover = null;
    target.tvDesc = null;
  }
}
