/*
 * Binds and releases the views of a CompanyShipDetailActivity. The constructor finds each view
 * under a root by id and stores it in the matching field. unbind sets every field back to null,
 * once. The one-argument form uses the activity's window decor view as that root, so the content
 * view must already be set.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CompanyShipDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private CompanyShipDetailActivity target;

  @UiThread
  public CompanyShipDetailActivity_ViewBinding(CompanyShipDetailActivity target) {
    // The decor view covers the whole window, so any view in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyShipDetailActivity_ViewBinding(CompanyShipDetailActivity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an exception naming the field. A mismatch
    // between layout and fields therefore fails at binding rather than on first use.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvOpname = Utils.findRequiredViewAsType(source, R.id.tv_opname, "field 'tvOpname'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCnameLabel = Utils.findRequiredViewAsType(source, R.id.tv_cname_label, "field 'tvCnameLabel'", TextView.class);
    target.tvCdname = Utils.findRequiredViewAsType(source, R.id.tv_cdname, "field 'tvCdname'", TextView.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.tvDistributionLabel = Utils.findRequiredViewAsType(source, R.id.tv_distribution_label, "field 'tvDistributionLabel'", TextView.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    target.tvAddressLabel = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tvAddressLabel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCreatedate = Utils.findRequiredViewAsType(source, R.id.tv_createdate, "field 'tvCreatedate'", TextView.class);
    target.tvTransactiondate = Utils.findRequiredViewAsType(source, R.id.tv_transactiondate, "field 'tvTransactiondate'", TextView.class);
    target.tvBillno = Utils.findRequiredViewAsType(source, R.id.tv_billno, "field 'tvBillno'", TextView.class);
    target.tvMsgLabel = Utils.findRequiredViewAsType(source, R.id.tv_msg_label, "field 'tvMsgLabel'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyShipDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.pb = null;
    target.rlRefresh = null;
    target.tvAmount = null;
    target.tvOpname = null;
    target.tvAge = null;
    target.tvPhone = null;
    target.tvCnameLabel = null;
    target.tvCdname = null;
    target.tvRbioname = null;
    target.tvDistributionLabel = null;
    target.tvDistribution = null;
    target.tvAddressLabel = null;
    target.tvAddress = null;
    target.tvCreatedate = null;
    target.tvTransactiondate = null;
    target.tvBillno = null;
    target.tvMsgLabel = null;
    target.tvMsg = null;
  }
}
