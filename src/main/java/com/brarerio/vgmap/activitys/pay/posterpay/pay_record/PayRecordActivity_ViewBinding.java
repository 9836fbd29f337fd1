/*
 * Binds the six view fields of PayRecordActivity to their layout ids and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which fails when an id is absent or the view
 * has another type, so layout changes must keep these ids and classes.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.pay_record;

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

public class PayRecordActivity_ViewBinding implements Unbinder {
  private PayRecordActivity target;

  @UiThread
  public PayRecordActivity_ViewBinding(PayRecordActivity target) {
    // Uses the window's decor view as the root under which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayRecordActivity_ViewBinding(PayRecordActivity target, View source) {
    this.target = target;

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
    PayRecordActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so it no longer holds the views after unbinding.
    target.rlRefresh = null;
    target.refreshLayout = null;
    target.llNoData = null;
    target.tvPaySum = null;
    target.rvPayRecord = null;
    target.topBar = null;
  }
}
