/*
 * Connects the activity's view fields to the views in its layout: the constructor looks up each id
 * under a source view and casts it to the field's type, and unbind later clears the same fields.
 * The one-argument constructor uses the window's decor view as the source, so the content view
 * must already be set.
 */
package com.brarerio.vgmap.activitys.passer_entry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

public class MyEntryListActivity_ViewBinding implements Unbinder {
  private MyEntryListActivity target;

  @UiThread
  public MyEntryListActivity_ViewBinding(MyEntryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEntryListActivity_ViewBinding(MyEntryListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.tvPaySum = Utils.findRequiredViewAsType(source, R.id.tv_pay_sum, "field 'tvPaySum'", TextView.class);
    target.rvPayRecord = Utils.findRequiredViewAsType(source, R.id.rv_pay_record, "field 'rvPayRecord'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEntryListActivity target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later use of them fails.
    target.topBar = null;
    target.pb = null;
    target.rlRefresh = null;
    target.noDataView = null;
    target.tvPaySum = null;
    target.rvPayRecord = null;
    target.srl = null;
  }
}
