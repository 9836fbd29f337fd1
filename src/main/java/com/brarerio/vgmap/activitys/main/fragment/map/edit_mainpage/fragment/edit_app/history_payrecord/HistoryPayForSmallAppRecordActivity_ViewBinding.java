/*
 * Connects the eight annotated view fields of the record list activity to their views by id and
 * sets them back to null on unbind. The one-argument constructor looks them up in the window's
 * decor view, so it must run after the activity's content view has been set. Each lookup throws,
 * naming the field, if the id is absent or if the view has another type.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

public class HistoryPayForSmallAppRecordActivity_ViewBinding implements Unbinder {
  private HistoryPayForSmallAppRecordActivity target;

  @UiThread
  public HistoryPayForSmallAppRecordActivity_ViewBinding(
      HistoryPayForSmallAppRecordActivity target) {
    // Uses the whole window hierarchy as the root for the lookups, which includes the layout set
    // for the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryPayForSmallAppRecordActivity_ViewBinding(HistoryPayForSmallAppRecordActivity target,
      View source) {
    this.target = target;

    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPayForSmallAppRecordActivity target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields, so any second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting these to null drops the activity's references to its views once the binding is
    // released.
    target.topOrgBar = null;
    target.pb = null;
    target.rlRefresh = null;
    target.noDataView = null;
    target.rvHistory = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
  }
}
