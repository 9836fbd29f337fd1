/*
 * Binds and releases the views of a CompanyAppShipBuyViewHolder. The constructor finds each
 * field's view under the given row root by id and assigns it. unbind later sets every field back
 * to null, and it may run at most once per instance.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyAppShipBuyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; unbind sets this to null, which marks the binding as
   * cleared.
   */
  private CompanyAppShipBuyViewHolder target;

  @UiThread
  public CompanyAppShipBuyViewHolder_ViewBinding(CompanyAppShipBuyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row layout or
    // the view has another type. A layout change therefore fails at bind time rather than as a
    // later NullPointerException.
    target.imgUserLogo = Utils.findRequiredViewAsType(source, R.id.img_user_logo, "field 'imgUserLogo'", CircleImageView.class);
    // This view is looked up without a type check because its field is declared as a plain View.
    target.vVisitorNew = Utils.findRequiredView(source, R.id.v_visitor_new, "field 'vVisitorNew'");
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.tvOpname = Utils.findRequiredViewAsType(source, R.id.tv_opname, "field 'tvOpname'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.rlNameAndPaytype = Utils.findRequiredViewAsType(source, R.id.rl_name_and_paytype, "field 'rlNameAndPaytype'", RelativeLayout.class);
    target.tvCdname = Utils.findRequiredViewAsType(source, R.id.tv_cdname, "field 'tvCdname'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvPostType = Utils.findRequiredViewAsType(source, R.id.tv_post_type, "field 'tvPostType'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAppShipBuyViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws instead of silently
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUserLogo = null;
    target.vVisitorNew = null;
    target.rlImg = null;
    target.tvOpname = null;
    target.tvAmount = null;
    target.tvAge = null;
    target.tvPhone = null;
    target.tvPayType = null;
    target.rlNameAndPaytype = null;
    target.tvCdname = null;
    target.tvOrg = null;
    target.tvPostType = null;
    target.tvPayTime = null;
  }
}
