/*
 * Connects the thirteen view fields of OrgPayForCourseViewHolder to views found by id inside a
 * row's root view, and clears them again on unbind. A missing id or wrong view type makes the
 * constructor throw, so the row layout must contain every one of these ids.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgPayForCourseViewHolder_ViewBinding implements Unbinder {
  private OrgPayForCourseViewHolder target;

  @UiThread
  public OrgPayForCourseViewHolder_ViewBinding(OrgPayForCourseViewHolder target, View source) {
    this.target = target;

    // Each typed lookup checks both presence and class; the quoted field name identifies the field
    // in the error.
    target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", CircleImageView.class);
    // The marker uses the untyped findRequiredView because its field is declared as plain View, so
    // no class check is needed.
    target.mVVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'mVVisitorNew'");
    target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RelativeLayout.class);
    target.mTvOpname = Utils.findRequiredViewAsType(source, R.id.tv_opname, "field 'mTvOpname'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvCutUp = Utils.findRequiredViewAsType(source, R.id.tv_cut_up, "field 'mTvCutUp'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mRlNameAndPaytype = Utils.findRequiredViewAsType(source, R.id.rl_name_and_paytype, "field 'mRlNameAndPaytype'", RelativeLayout.class);
    target.mTvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'mTvCname'", TextView.class);
    target.mTvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'mTvRbioname'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgPayForCourseViewHolder target = this.target;
    // A binding can be cleared only once; a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first ensures a repeated call reaches the exception above.
    this.target = null;

    // Every view reference is released so the holder no longer points at the row's views.
    target.mImgUserLogo = null;
    target.mVVisitorNew = null;
    target.mRlImg = null;
    target.mTvOpname = null;
    target.mTvAmount = null;
    target.mTvAge = null;
    target.mTvCutUp = null;
    target.mTvPhone = null;
    target.mTvPayType = null;
    target.mRlNameAndPaytype = null;
    target.mTvCname = null;
    target.mTvRbioname = null;
    target.mTvPayTime = null;
  }
}
