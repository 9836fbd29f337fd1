/*
 * Binds the views of one sign-up card to the fields of a PayAttentionSignUpBigPicViewHolder and
 * later clears them. The constructor resolves each required id inside the row's root view and
 * stores it on the holder, and unbind() releases the holder and nulls every field, so the two must
 * run in that order.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

/**
 * One instance per holder, tying the sixteen bound fields to a single inflated row.
 */
public class PayAttentionSignUpBigPicViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(); it is the only state the two methods share.
   */
  private PayAttentionSignUpBigPicViewHolder target;

  /**
   * Each lookup fails at construction with an IllegalStateException when the id is missing or, for
   * the typed ones, the view is of another class. clOrgType must therefore be a ConstraintLayout
   * and mRelTop a RelativeLayout in the inflated layout.
   */
  @UiThread
  public PayAttentionSignUpBigPicViewHolder_ViewBinding(
      PayAttentionSignUpBigPicViewHolder target, View source) {
    this.target = target;

    target.imgEntryStatus = Utils.findRequiredViewAsType(source, R.id.img_entry_status, "field 'imgEntryStatus'", ImageView.class);
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOname = Utils.findRequiredViewAsType(source, R.id.tv_oname, "field 'tvOname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.imgShieldOrg = Utils.findRequiredViewAsType(source, R.id.img_shield_org, "field 'imgShieldOrg'", ImageView.class);
    target.tvEntryNum = Utils.findRequiredViewAsType(source, R.id.tv_entry_num, "field 'tvEntryNum'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.rlProcessing = Utils.findRequiredViewAsType(source, R.id.rl_processing, "field 'rlProcessing'", LinearLayout.class);
    target.tvMessageSource = Utils.findRequiredViewAsType(source, R.id.tv_message_source, "field 'tvMessageSource'", TextView.class);
    target.tvOrgType = Utils.findRequiredViewAsType(source, R.id.tv_org_type, "field 'tvOrgType'", TextView.class);
    // Untyped lookup: the header spacer is only shown or hidden, so any View fits.
    target.viewHeadGray = Utils.findRequiredView(source, R.id.view_head_gray, "field 'viewHeadGray'");
    target.clOrgType = Utils.findRequiredViewAsType(source, R.id.cl_org_type, "field 'clOrgType'", ConstraintLayout.class);
    target.mTvSignCount = Utils.findRequiredViewAsType(source, R.id.tv_sign_count, "field 'mTvSignCount'", TextView.class);
    target.mRelTop = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'mRelTop'", RelativeLayout.class);
  }

  /**
   * Overrides must call super so the holder's references are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    PayAttentionSignUpBigPicViewHolder target = this.target;
    // A repeated unbind() throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that only the first call passes the check above.
    this.target = null;

    // Every field bound in the constructor is nulled, so the holder keeps no reference to the
    // row's views.
    target.imgEntryStatus = null;
    target.imgBig = null;
    target.tvTitle = null;
    target.tvOname = null;
    target.tvName = null;
    target.tvCreateTime = null;
    target.imgShieldOrg = null;
    target.tvEntryNum = null;
    target.tvValidityPeriod = null;
    target.rlProcessing = null;
    target.tvMessageSource = null;
    target.tvOrgType = null;
    target.viewHeadGray = null;
    target.clOrgType = null;
    target.mTvSignCount = null;
    target.mRelTop = null;
  }
}
