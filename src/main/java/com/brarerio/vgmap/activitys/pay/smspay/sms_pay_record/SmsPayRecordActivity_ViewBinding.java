/*
 * Binds SmsPayRecordActivity's six view fields to views looked up by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, so it must run after
 * the content view is set.
 */
package com.brarerio.vgmap.activitys.pay.smspay.sms_pay_record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class SmsPayRecordActivity_ViewBinding implements Unbinder {
  private SmsPayRecordActivity target;

  @UiThread
  public SmsPayRecordActivity_ViewBinding(SmsPayRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsPayRecordActivity_ViewBinding(SmsPayRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tv_pay_sum, "field 'tvPaySum'", TextView.class);
    target.rvPayRecord = Utils.findRequiredViewAsType(source, R.id.rv_pay_record, "field 'rvPayRecord'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsPayRecordActivity target = this.target;
    // A second unbind call fails here; target is nulled before the fields, so the bindings are
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRefresh = null;
    target.refreshLayout = null;
    target.llNoData = null;
    target.tvPaySum = null;
    target.rvPayRecord = null;
    target.topBar = null;
  }
}
