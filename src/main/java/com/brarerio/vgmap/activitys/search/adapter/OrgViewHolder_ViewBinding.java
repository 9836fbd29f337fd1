/*
 * Binds an OrgViewHolder's view fields to child views found by id under a given root view, and
 * later clears them. The constructor fills every field in one pass, and unbind() nulls the same
 * fields and drops the target. A binding can therefore be unbound only once, and the holder's
 * fields are usable only between the two calls.
 */
package com.brarerio.vgmap.activitys.search.adapter;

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

public class OrgViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind(), which is how a second unbind() is
   * detected.
   */
  private OrgViewHolder target;

  @UiThread
  public OrgViewHolder_ViewBinding(OrgViewHolder target, View source) {
    this.target = target;

    target.tvOrgCallNum = Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgCallNum'", TextView.class);
    target.tvNormalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNormalCallNum'", TextView.class);
    target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
    target.llNormalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNormalCall'", LinearLayout.class);
    target.imgTest = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'imgTest'", ImageView.class);
    target.imgIdenty = Utils.findRequiredViewAsType(source, R.id.img_identing, "field 'imgIdenty'", ImageView.class);
    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.imgLocation = Utils.findRequiredViewAsType(source, R.id.img_location, "field 'imgLocation'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgLevel'", ImageView.class);
    target.tvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_type, "field 'tvFollowType'", TextView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
  }

  /**
   * Every field set in the constructor is reset here, so a field added to one list must be added
   * to the other.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrgViewHolder target = this.target;
    // A repeated call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that the binding no longer holds the holder even
    // though the method keeps working on a local copy.
    this.target = null;

    target.tvOrgCallNum = null;
    target.tvNormalCallNum = null;
    target.llOrgCall = null;
    target.llNormalCall = null;
    target.imgTest = null;
    target.imgIdenty = null;
    target.imgOrg = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvOtype = null;
    target.tvAddress = null;
    target.body = null;
    target.imgLocation = null;
    target.tvDistance = null;
    target.imgLevel = null;
    target.tvFollowType = null;
    target.imgV = null;
  }
}
