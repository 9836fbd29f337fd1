/*
 * Binds the views of the nearby list row to the fields of the nested TabNearbyViewHolder, whose
 * binary name is where the "$" in this class name comes from. The constructor assigns sixteen
 * fields by id from the row view, and unbind nulls the same sixteen after checking it has not
 * already run. A layout id that changes or disappears makes the constructor fail when the row is
 * created.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_nearby_fragment;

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

public class TabNearbyAdapter$TabNearbyViewHolder_ViewBinding implements Unbinder {
  /**
   * The target is a package-private nested class, which is why this binding sits in the same
   * package as TabNearbyAdapter.
   */
  private TabNearbyAdapter.TabNearbyViewHolder target;

  @UiThread
  public TabNearbyAdapter$TabNearbyViewHolder_ViewBinding(TabNearbyAdapter.TabNearbyViewHolder target,
      View source) {
    this.target = target;

    target.tvOrgCallNum = Utils.findRequiredViewAsType(source, R.id.tv_org_call_num, "field 'tvOrgCallNum'", TextView.class);
    // Several fields differ in name from their ids: tv_nomal_call_num and ll_nomal_call feed the
    // "Normal" fields, img_flag feeds imgLevel, img_test feeds imgTestOrg and tv_follow_up_type
    // feeds tvFollowType, so renaming either side means editing both this class and the
    // annotations.
    target.tvNormalCallNum = Utils.findRequiredViewAsType(source, R.id.tv_nomal_call_num, "field 'tvNormalCallNum'", TextView.class);
    target.llOrgCall = Utils.findRequiredViewAsType(source, R.id.ll_org_call, "field 'llOrgCall'", LinearLayout.class);
    target.llNormalCall = Utils.findRequiredViewAsType(source, R.id.ll_nomal_call, "field 'llNormalCall'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgLevel'", ImageView.class);
    target.imgRec = Utils.findRequiredViewAsType(source, R.id.img_rec, "field 'imgRec'", ImageView.class);
    target.imgTestOrg = Utils.findRequiredViewAsType(source, R.id.img_test, "field 'imgTestOrg'", ImageView.class);
    target.tvFollowType = Utils.findRequiredViewAsType(source, R.id.tv_follow_up_type, "field 'tvFollowType'", TextView.class);
    target.imgV = Utils.findRequiredViewAsType(source, R.id.img_v, "field 'imgV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabNearbyAdapter.TabNearbyViewHolder target = this.target;
    // Calling unbind twice throws here, so whoever owns the Unbinder must keep it from being
    // called again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the reference first means a failed or repeated call never touches the fields a
    // second time.
    this.target = null;

    target.tvOrgCallNum = null;
    target.tvNormalCallNum = null;
    target.llOrgCall = null;
    target.llNormalCall = null;
    target.tvName = null;
    target.tvOtype = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.imgOrg = null;
    target.body = null;
    target.tvDistance = null;
    target.imgLevel = null;
    target.imgRec = null;
    target.imgTestOrg = null;
    target.tvFollowType = null;
    target.imgV = null;
  }
}
