/*
 * Connects PayAndLoadViewHolder's fields to views in a row layout and later releases them. The
 * constructor looks up every id under the given root and stores each view in the matching holder
 * field. unbind clears those fields and may be called only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PayAndLoadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. A null value marks bindings already cleared.
   */
  private PayAndLoadViewHolder target;

  @UiThread
  public PayAndLoadViewHolder_ViewBinding(PayAndLoadViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes binding fail at
    // once, so no field is left null.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvOpname = Utils.findRequiredViewAsType(source, R.id.tv_opname, "field 'tvOpname'", TextView.class);
    target.tvPostType = Utils.findRequiredViewAsType(source, R.id.tv_post_type, "field 'tvPostType'", TextView.class);
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    // This field is a plain View, so the lookup skips the type check that the other fields get.
    target.mVVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'mVVisitorNew'");
    target.mRlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'mRlImg'", RelativeLayout.class);
    target.mTvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'mTvAge'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mRlNameAndPaytype = Utils.findRequiredViewAsType(source, R.id.rl_name_and_paytype, "field 'mRlNameAndPaytype'", RelativeLayout.class);
    target.mTvCdname = Utils.findRequiredViewAsType(source, R.id.tv_cdname, "field 'mTvCdname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and then cleared before the fields are nulled. A second unbind
    // then hits the null check and throws.
    PayAndLoadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder stop referring to the row's views.
    target.tvPhone = null;
    target.tvOrg = null;
    target.tvPayTime = null;
    target.tvAmount = null;
    target.tvOpname = null;
    target.tvPostType = null;
    target.imgUserLogo = null;
    target.mVVisitorNew = null;
    target.mRlImg = null;
    target.mTvAge = null;
    target.mTvPayType = null;
    target.mRlNameAndPaytype = null;
    target.mTvCdname = null;
  }
}
