/*
 * Links AttendOrgViewHolder's view fields to the views in its row layout and clears them again.
 * The constructor looks up each id in source and assigns the typed view to the holder. unbind
 * nulls the same seven fields and can run only once.
 */
package com.brarerio.vgmap.activitys.prefrence_set.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AttendOrgViewHolder_ViewBinding implements Unbinder {
  private AttendOrgViewHolder target;

  @UiThread
  public AttendOrgViewHolder_ViewBinding(AttendOrgViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout mismatch fails when the holder is created.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAttend = Utils.findRequiredViewAsType(source, R.id.tv_attend, "field 'tvAttend'", TextView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'imgAdd'", ImageView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendOrgViewHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvOname = null;
    target.tvOtype = null;
    target.tvDistance = null;
    target.tvAttend = null;
    target.imgAdd = null;
    target.line = null;
  }
}
