/*
 * Connects PayAndLoadDetailActivity's fields to views in its window and later releases them. Each
 * id is looked up under a root view and stored in the matching field. unbind nulls those fields
 * again and throws if it is called a second time.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PayAndLoadDetailActivity_ViewBinding implements Unbinder {
  private PayAndLoadDetailActivity target;

  @UiThread
  public PayAndLoadDetailActivity_ViewBinding(PayAndLoadDetailActivity target) {
    // With no root given, the window's decor view is used, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAndLoadDetailActivity_ViewBinding(PayAndLoadDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required, and its type must match: a missing id or a different widget type
    // fails binding at once.
    target.tvOpName = Utils.findRequiredViewAsType(source, R.id.tv_opname, "field 'tvOpName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.tvTransactiondate = Utils.findRequiredViewAsType(source, R.id.tv_transactiondate, "field 'tvTransactiondate'", TextView.class);
    target.tvBillno = Utils.findRequiredViewAsType(source, R.id.tv_billno, "field 'tvBillno'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // The layout's rl_refresh view must really be a LinearLayout, or this lookup fails.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvLeaveMessageLabel = Utils.findRequiredViewAsType(source, R.id.tv_leavemessage_label, "field 'tvLeaveMessageLabel'", TextView.class);
    target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leavemessage, "field 'tvLeaveMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAndLoadDetailActivity target = this.target;
    // target is cleared before the fields are, so a repeated unbind throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity stop referring to its views.
    target.tvOpName = null;
    target.tvPhone = null;
    target.tvRbioname = null;
    target.tvTransactiondate = null;
    target.tvBillno = null;
    target.tvAmount = null;
    target.rlRefresh = null;
    target.tvLeaveMessageLabel = null;
    target.tvLeaveMessage = null;
  }
}
