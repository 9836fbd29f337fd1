/*
 * Looks up each view of the organisation row in the given item view by id and assigns the typed
 * reference to the matching holder field; unbind sets the same fields back to null. Lookups use
 * findRequiredViewAsType, so a missing id or a view of the wrong type fails at bind time with an
 * exception that names the field. No click listeners are set, so unbind has nothing to detach.
 */
package com.brarerio.vgmap.activitys.call_detial.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * Binds one organisation row of the call list; unbind releases the views.
 */
public class OrgCallDetialHolder_ViewBinding implements Unbinder {
  private OrgCallDetialHolder target;

  @UiThread
  public OrgCallDetialHolder_ViewBinding(OrgCallDetialHolder target, View source) {
    this.target = target;

    // The field name and the layout id differ here, so renaming either one must keep this pairing.
    target.imgTestOrg = Utils.findRequiredViewAsType(source, R.id.img_new_lable, "field 'imgTestOrg'", ImageView.class);
    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
    target.llNomalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNomalCall'", LinearLayout.class);
    target.tvNomalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNomalCallNum'", TextView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvNotify = Utils.findRequiredViewAsType(source, R.id.tv_notify, "field 'tvNotify'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgCallDetialHolder target = this.target;
    // Nulling target first makes a second unbind throw here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTestOrg = null;
    target.imgOrg = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvOtype = null;
    target.llOrgCall = null;
    target.llNomalCall = null;
    target.tvNomalCallNum = null;
    target.imgFlag = null;
    target.tvNumber = null;
    target.tvNotify = null;
  }
}
