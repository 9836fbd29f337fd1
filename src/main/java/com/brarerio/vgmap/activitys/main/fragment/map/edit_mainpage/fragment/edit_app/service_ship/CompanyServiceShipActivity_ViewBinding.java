/*
 * Looks up each view of CompanyServiceShipActivity's layout by id, stores it in the activity's
 * matching field, and wires the wait tab, buy tab and all-stores rows to the activity's
 * onViewClicked. Both constructors end in the two-argument one, which does every lookup in one
 * pass. unbind reverses that work by nulling each field and detaching the three listeners, and it
 * may be called only once. Each required lookup throws an exception naming the field if its id is
 * absent or the view has the wrong type.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CompanyServiceShipActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private CompanyServiceShipActivity target;

  /**
   * The three clickable rows are also kept in their own fields, because unbind nulls the
   * activity's fields before it removes their listeners.
   */
  private View tabWaitView;

  private View tabBuyView;

  private View allStoresView;

  @UiThread
  public CompanyServiceShipActivity_ViewBinding(CompanyServiceShipActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyServiceShipActivity_ViewBinding(final CompanyServiceShipActivity target,
      View source) {
    this.target = target;

    // Shared holder for the three clickable rows; each row is looked up once, then cast into its
    // field and given a listener.
    View view;
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvServiceWait = Utils.findRequiredViewAsType(source, R.id.tv_service_wait, "field 'tvServiceWait'", TextView.class);
    target.tvServiceWaitNumber = Utils.findRequiredViewAsType(source, R.id.tv_service_wait_number, "field 'tvServiceWaitNumber'", TextView.class);
    target.tvCourseWaitNew = Utils.findRequiredViewAsType(source, R.id.tv_course_wait_new, "field 'tvCourseWaitNew'", TextView.class);
    target.rlServiceWait = Utils.findRequiredViewAsType(source, R.id.rl_service_wait, "field 'rlServiceWait'", RelativeLayout.class);
    target.tvServiceWaitNew = Utils.findRequiredViewAsType(source, R.id.tv_service_wait_new, "field 'tvServiceWaitNew'", TextView.class);
    target.viewServiceWait = Utils.findRequiredView(source, R.id.view_service_wait, "field 'viewServiceWait'");
    // The description names both the field and the click method, so a missing id reports every
    // binding that depends on it.
    view = Utils.findRequiredView(source, R.id.rl_tab_wait, "field 'rlTabWait' and method 'onViewClicked'");
    target.rlTabWait = Utils.castView(view, R.id.rl_tab_wait, "field 'rlTabWait'", RelativeLayout.class);
    tabWaitView = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier click is
    // still pending, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three rows call the same method with the clicked view, so the activity can tell them
        // apart only through that view.
        target.onViewClicked(v);
      }
    });
    target.tvBuyProduct = Utils.findRequiredViewAsType(source, R.id.tv_buy_product, "field 'tvBuyProduct'", TextView.class);
    target.tvBuyProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_product_number, "field 'tvBuyProductNumber'", TextView.class);
    target.rlBuyProduct = Utils.findRequiredViewAsType(source, R.id.rl_buy_product, "field 'rlBuyProduct'", RelativeLayout.class);
    target.tvBuyProductNew = Utils.findRequiredViewAsType(source, R.id.tv_buy_product_new, "field 'tvBuyProductNew'", TextView.class);
    target.tvShipBuyNew = Utils.findRequiredViewAsType(source, R.id.tv_ship_buy_new, "field 'tvShipBuyNew'", TextView.class);
    target.viewBuyProduct = Utils.findRequiredView(source, R.id.view_buy_product, "field 'viewBuyProduct'");
    view = Utils.findRequiredView(source, R.id.rl_tab_buy, "field 'rlTabBuy' and method 'onViewClicked'");
    target.rlTabBuy = Utils.castView(view, R.id.rl_tab_buy, "field 'rlTabBuy'", RelativeLayout.class);
    tabBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAllStoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_all_store_label, "field 'tvAllStoreLabel'", TextView.class);
    target.imgAllStores = Utils.findRequiredViewAsType(source, R.id.img_all_stores, "field 'imgAllStores'", ImageView.class);
    target.tvAllStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_all_store_num, "field 'tvAllStoreNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_stores, "field 'rlAllStores' and method 'onViewClicked'");
    target.rlAllStores = Utils.castView(view, R.id.rl_all_stores, "field 'rlAllStores'", RelativeLayout.class);
    allStoresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.viewSpan = Utils.findRequiredView(source, R.id.view_span, "field 'viewSpan'");
    target.vpServiceAndStore = Utils.findRequiredViewAsType(source, R.id.vp_service_and_store, "field 'vpServiceAndStore'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyServiceShipActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, then clears the activity's fields.
    this.target = null;

    target.pb = null;
    target.rlRefresh = null;
    target.tvServiceWait = null;
    target.tvServiceWaitNumber = null;
    target.tvCourseWaitNew = null;
    target.rlServiceWait = null;
    target.tvServiceWaitNew = null;
    target.viewServiceWait = null;
    target.rlTabWait = null;
    target.tvBuyProduct = null;
    target.tvBuyProductNumber = null;
    target.rlBuyProduct = null;
    target.tvBuyProductNew = null;
    target.tvShipBuyNew = null;
    target.viewBuyProduct = null;
    target.rlTabBuy = null;
    target.tvAllStoreLabel = null;
    target.imgAllStores = null;
    target.tvAllStoreNum = null;
    target.rlAllStores = null;
    target.viewSpan = null;
    target.vpServiceAndStore = null;

    // Detaching uses the saved views because the fields were nulled above; clearing the listeners
    // also drops the anonymous classes' captured reference to the activity.
    tabWaitView.setOnClickListener(null);
    tabWaitView = null;
    tabBuyView.setOnClickListener(null);
    tabBuyView = null;
    allStoresView.setOnClickListener(null);
    allStoresView = null;
  }
}
