/*
 * Looks up the seven views of CompanyAppServiceFragment's layout inside the given root and stores
 * them in the fragment's fields; unbind clears them again. Every lookup is required, so a missing
 * id or a view of the wrong type fails here with the field's name in the message. No click
 * listeners are attached.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class CompanyAppServiceFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null so a second call can be detected.
   */
  private CompanyAppServiceFragment target;

  @UiThread
  public CompanyAppServiceFragment_ViewBinding(CompanyAppServiceFragment target, View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.recyclerWaitForAsk = Utils.findRequiredViewAsType(source, R.id.recycler_wait_for_ask, "field 'recyclerWaitForAsk'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAppServiceFragment target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the fragment's fields are nulled.
    this.target = null;

    target.pb = null;
    target.rlRefresh = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerWaitForAsk = null;
    target.refreshLayout = null;
  }
}
