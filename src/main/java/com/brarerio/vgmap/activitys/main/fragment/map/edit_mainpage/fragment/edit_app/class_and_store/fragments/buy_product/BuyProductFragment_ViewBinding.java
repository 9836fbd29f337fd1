/*
 * Fills the fragment's four view fields from the inflated layout by id, and clears them again in
 * unbind. Butterknife's findRequiredViewAsType throws if an id is missing or the view has another
 * type, so the layout must contain all four. unbind works once: it drops its reference to the
 * fragment first, so a second call throws IllegalStateException instead of touching the fields.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class BuyProductFragment_ViewBinding implements Unbinder {
  private BuyProductFragment target;

  @UiThread
  public BuyProductFragment_ViewBinding(BuyProductFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_buy_product, "field 'recyclerView'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the null check above.
    this.target = null;

    target.recyclerView = null;
    target.llNoData = null;
    target.smartRefreshLayout = null;
    target.rlRefresh = null;
  }
}
