/*
 * Connects the thirteen views of the payment-detail layout to PayCourseDetailActivity fields. The
 * constructors look up each id under a root view and assign it, and unbind nulls every field
 * again. Lookup must happen before the activity touches any of these fields.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.pay_course_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class PayCourseDetailActivity_ViewBinding implements Unbinder {
  private PayCourseDetailActivity target;

  @UiThread
  public PayCourseDetailActivity_ViewBinding(PayCourseDetailActivity target) {
    // When only the activity is given, its window's decor view becomes the root, so every id is
    // searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCourseDetailActivity_ViewBinding(PayCourseDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type; for example, rl_refresh must be a LinearLayout.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvTransactiondate = Utils.findRequiredViewAsType(source, R.id.tv_transactiondate, "field 'tvTransactiondate'", TextView.class);
    target.tvRbioname = Utils.findRequiredViewAsType(source, R.id.tv_rbioname, "field 'tvRbioname'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_createdate, "field 'tvCreateDate'", TextView.class);
    target.tvBillNo = Utils.findRequiredViewAsType(source, R.id.tv_billno, "field 'tvBillNo'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvMsglabel = Utils.findRequiredViewAsType(source, R.id.tv_msg_label, "field 'tvMsglabel'", TextView.class);
    target.tvOpname = Utils.findRequiredViewAsType(source, R.id.tv_opname, "field 'tvOpname'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvCname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tvCname'", TextView.class);
    target.tvCnameLabel = Utils.findRequiredViewAsType(source, R.id.tv_cname_label, "field 'tvCnameLabel'", TextView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCourseDetailActivity target = this.target;
    // Unbinding twice throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, then each field is nulled so the activity no longer holds
    // its views.
    this.target = null;

    target.tvAmount = null;
    target.tvTransactiondate = null;
    target.tvRbioname = null;
    target.tvCreateDate = null;
    target.tvBillNo = null;
    target.tvMsg = null;
    target.tvMsglabel = null;
    target.tvOpname = null;
    target.tvAge = null;
    target.tvPhone = null;
    target.tvCname = null;
    target.tvCnameLabel = null;
    target.rlRefresh = null;
  }
}
