/*
 * Binds and releases the views of an OrgOtherViewHolder for ButterKnife. The constructor looks up
 * each annotated view by id in the row's root view and assigns it to the matching holder field.
 * unbind later nulls those same fields so the holder no longer references the views. Construction
 * must come before unbind, and unbind works only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org_other.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class OrgOtherViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; clearing it is what makes a second unbind fail.
   */
  private OrgOtherViewHolder target;

  /**
   * Marked for the UI thread because it reads the row's view hierarchy.
   */
  @UiThread
  public OrgOtherViewHolder_ViewBinding(OrgOtherViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in source with the given type. ButterKnife throws,
    // naming the quoted field, when a view is missing, so a layout that drops one of these ids
    // fails when the row is created rather than later in bindData.
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imgNewLable = Utils.findRequiredViewAsType(source, R.id.img_new_lable, "field 'imgNewLable'", ImageView.class);
    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.imgHubaoLable = Utils.findRequiredViewAsType(source, R.id.img_hubao_lable, "field 'imgHubaoLable'", ImageView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
    target.tvFollowUpType = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_type, "field 'tvFollowUpType'", TextView.class);
    target.imgTest = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'imgTest'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.tvOrgCallNum = Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgCallNum'", TextView.class);
    target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
    target.tvNomalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNomalCallNum'", TextView.class);
    target.llNomalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNomalCall'", LinearLayout.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.imgIdenting = Utils.findRequiredViewAsType(source, R.id.img_identing, "field 'imgIdenting'", ImageView.class);
    target.imgRec = Utils.findRequiredViewAsType(source, R.id.img_rec, "field 'imgRec'", ImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.imgShield = Utils.findRequiredViewAsType(source, R.id.img_shield, "field 'imgShield'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is read and cleared before any field is nulled, so a repeated call hits the
    // IllegalStateException instead of nulling fields twice.
    OrgOtherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset here, so adding a binding means adding its null
    // assignment too.
    target.tvOrgType = null;
    target.tvTime = null;
    target.imgNewLable = null;
    target.imgOrg = null;
    target.imgHubaoLable = null;
    target.imgV = null;
    target.tvFollowUpType = null;
    target.imgTest = null;
    target.tvName = null;
    target.imgFlag = null;
    target.tvOrgCallNum = null;
    target.llOrgCall = null;
    target.tvNomalCallNum = null;
    target.llNomalCall = null;
    target.tvOtype = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.imgLocation = null;
    target.imgIdenting = null;
    target.imgRec = null;
    target.tvPhone = null;
    target.body = null;
    target.imgShield = null;
  }
}
