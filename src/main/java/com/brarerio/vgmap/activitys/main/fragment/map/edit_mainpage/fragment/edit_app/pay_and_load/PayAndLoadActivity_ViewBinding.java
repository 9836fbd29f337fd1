/*
 * Connects the activity's view fields to the views with matching ids under a root view, and sets
 * them back to null on unbind. The one-argument constructor uses the window's decor view as that
 * root, so it must run after the activity's content is set. Each lookup is a required one, so a
 * missing view stops binding with an exception naming the field. Unbinding works once: the target
 * is dropped and a second call throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

@SuppressWarnings("unchecked")
public class PayAndLoadActivity_ViewBinding implements Unbinder {
  private PayAndLoadActivity target;

  @UiThread
  public PayAndLoadActivity_ViewBinding(PayAndLoadActivity target) {
    // Uses the whole window as the search root, which finds views set through the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayAndLoadActivity_ViewBinding(PayAndLoadActivity target, View source) {
    this.target = target;

    // Each id here must exist in the layout with the stated type. A new field in the activity
    // needs a matching line here and in unbind.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_pay_and_load, "field 'recyclerView'", RecyclerView.class);
    target.rlAllStores = Utils.findRequiredViewAsType(source, R.id.rl_all_stores, "field 'rlAllStores'", RelativeLayout.class);
    // viewSpan is looked up as a plain View, so any view type works for that id.
    target.viewSpan = Utils.findRequiredView(source, R.id.view_span, "field 'viewSpan'");
    target.imgAllStores = Utils.findRequiredViewAsType(source, R.id.img_all_stores, "field 'imgAllStores'", ImageView.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvAllStoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_all_store_label, "field 'tvAllStoreLabel'", TextView.class);
    target.tvAllStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_all_store_num, "field 'tvAllStoreNum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAndLoadActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rlAllStores = null;
    target.viewSpan = null;
    target.imgAllStores = null;
    target.rlRefresh = null;
    target.llNoData = null;
    target.tvAllStoreLabel = null;
    target.tvAllStoreNum = null;
    target.refreshLayout = null;
  }
}
