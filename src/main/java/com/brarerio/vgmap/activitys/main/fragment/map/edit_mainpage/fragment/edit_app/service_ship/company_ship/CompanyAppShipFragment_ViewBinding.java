/*
 * Binds the fragment's view fields to views in its inflated layout, and clears them again. The
 * constructor looks up each id in source and stores the view, cast to the field's type, into the
 * matching field. findRequiredViewAsType fails if an id is absent from the layout. unbind first
 * detaches the fragment reference and then nulls every bound field, so a fragment that keeps
 * running after unbind sees null views.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship;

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

public class CompanyAppShipFragment_ViewBinding implements Unbinder {
  private CompanyAppShipFragment target;

  @UiThread
  public CompanyAppShipFragment_ViewBinding(CompanyAppShipFragment target, View source) {
    this.target = target;

    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.recyclerBuyProduct = Utils.findRequiredViewAsType(source, R.id.recycler_buy_product, "field 'recyclerBuyProduct'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyAppShipFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the guard above work for any later call.
    this.target = null;

    target.pb = null;
    target.rlRefresh = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.recyclerBuyProduct = null;
    target.refreshLayout = null;
  }
}
