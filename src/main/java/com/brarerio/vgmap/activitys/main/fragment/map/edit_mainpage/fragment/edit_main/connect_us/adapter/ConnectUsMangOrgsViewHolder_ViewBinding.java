/*
 * Wires the view holder's seven view fields to views found by id in the item view, and clears them
 * again on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ConnectUsMangOrgsViewHolder_ViewBinding implements Unbinder {
  private ConnectUsMangOrgsViewHolder target;

  @UiThread
  public ConnectUsMangOrgsViewHolder_ViewBinding(ConnectUsMangOrgsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvMainOrgName = Utils.findRequiredViewAsType(source, R.id.tv_mainOrgName, "field 'tvMainOrgName'", TextView.class);
    target.imgPhone = Utils.findRequiredViewAsType(source, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    target.imgVx = Utils.findRequiredViewAsType(source, R.id.img_vx, "field 'imgVx'", ImageView.class);
    target.imgQq = Utils.findRequiredViewAsType(source, R.id.img_qq, "field 'imgQq'", ImageView.class);
    target.imgDimen = Utils.findRequiredViewAsType(source, R.id.img_dimen, "field 'imgDimen'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectUsMangOrgsViewHolder target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the holder no longer references its views, so binding data again would hit null
    // fields.
    target.tvMainOrgName = null;
    target.imgPhone = null;
    target.imgVx = null;
    target.imgQq = null;
    target.imgDimen = null;
    target.tvAddress = null;
    target.tvOrgType = null;
  }
}
