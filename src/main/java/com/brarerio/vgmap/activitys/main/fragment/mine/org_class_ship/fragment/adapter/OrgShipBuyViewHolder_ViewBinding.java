/*
 * Connects an OrgShipBuyViewHolder to the views of one inflated item and later disconnects it, as
 * a ButterKnife Unbinder. The constructor looks up each view by id inside the given source view
 * and stores it in a field of the holder. unbind reverses this by nulling the same fields. The
 * constructor must run first, and unbind may run at most once.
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

public class OrgShipBuyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what lets a second unbind be detected.
   */
  private OrgShipBuyViewHolder target;

  @UiThread
  public OrgShipBuyViewHolder_ViewBinding(OrgShipBuyViewHolder target, View source) {
    this.target = target;

    // Each lookup is a required one: if the id is missing from source, or the view is not of the
    // named class, ButterKnife throws and the quoted field name appears in the message.
    target.mImgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'mImgUserLogo'", CircleImageView.class);
    // Bound as a plain View, so no cast is applied.
    target.mVVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'mVVisitorNew'");
    target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RelativeLayout.class);
    target.mTvOpname = Utils.findRequiredViewAsType(source, R.id.tv_opname, "field 'mTvOpname'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mRlNameAndPaytype = Utils.findRequiredViewAsType(source, R.id.rl_name_and_paytype, "field 'mRlNameAndPaytype'", RelativeLayout.class);
    target.mTvCdname = Utils.findRequiredViewAsType(source, R.id.tv_cdname, "field 'mTvCdname'", TextView.class);
    target.mTvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'mTvOrg'", TextView.class);
    // The field tvDistribution is filled from the tv_post_type id, so a rename in the layout or in
    // the holder has to keep this pairing.
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_post_type, "field 'tvDistribution'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgShipBuyViewHolder target = this.target;
    // this.target is cleared just after this check, so a repeated call throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the holder's references to the item's views.
    target.mImgUserLogo = null;
    target.mVVisitorNew = null;
    target.mRlImg = null;
    target.mTvOpname = null;
    target.mTvAmount = null;
    target.mTvAge = null;
    target.mTvPhone = null;
    target.mTvPayType = null;
    target.mRlNameAndPaytype = null;
    target.mTvCdname = null;
    target.mTvOrg = null;
    target.tvDistribution = null;
    target.mTvPayTime = null;
  }
}
