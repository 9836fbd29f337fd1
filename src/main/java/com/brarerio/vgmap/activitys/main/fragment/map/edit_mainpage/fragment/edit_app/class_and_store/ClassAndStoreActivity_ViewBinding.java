/*
 * Binds the views of a ClassAndStoreActivity layout into the activity's fields and sends clicks on
 * four of those views to the activity's onViewClicked. The constructor looks up each view by
 * resource id under the source view and casts it to the widget type the field expects. If a view
 * is missing or has the wrong type, Utils throws an error that names the quoted field. The four
 * click views are kept here so unbind can detach their listeners. unbind nulls every bound field
 * and may run only once per instance.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class ClassAndStoreActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null means the bindings were already cleared.
   */
  private ClassAndStoreActivity target;

  /**
   * Kept only so unbind can remove the listeners. The three tab views are never stored on the
   * activity, so these fields are the only references to them.
   */
  private View rlAllStoresClickView;
  private View rlTabPayClickView;
  private View rlTabWaitClickView;
  private View rlTabBuyClickView;

  @UiThread
  public ClassAndStoreActivity_ViewBinding(ClassAndStoreActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassAndStoreActivity_ViewBinding(final ClassAndStoreActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception message when the id is absent or the view is
    // not of the given class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_class_and_store, "field 'viewPager'", ViewPager.class);
    target.tvClassPay = Utils.findRequiredViewAsType(source, R.id.tv_class_pay, "field 'tvClassPay'", TextView.class);
    target.tvClassPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_class_pay_number, "field 'tvClassPayNumber'", TextView.class);
    target.tvClassPayNew = Utils.findRequiredViewAsType(source, R.id.tv_class_pay_new, "field 'tvClassPayNew'", TextView.class);
    target.viewClassPay = Utils.findRequiredView(source, R.id.view_class_pay, "field 'viewClassPay'");
    target.tvClassWait = Utils.findRequiredViewAsType(source, R.id.tv_class_wait, "field 'tvClassWait'", TextView.class);
    target.tvClassWaitNumber = Utils.findRequiredViewAsType(source, R.id.tv_class_wait_number, "field 'tvClassWaitNumber'", TextView.class);
    target.tvClassWaitNew = Utils.findRequiredViewAsType(source, R.id.tv_class_wait_new, "field 'tvClassWaitNew'", TextView.class);
    target.viewClassWait = Utils.findRequiredView(source, R.id.view_class_wait, "field 'viewClassWait'");
    target.tvBuyProduct = Utils.findRequiredViewAsType(source, R.id.tv_buy_product, "field 'tvBuyProduct'", TextView.class);
    target.tvBuyProductNumber = Utils.findRequiredViewAsType(source, R.id.tv_buy_product_number, "field 'tvBuyProductNumber'", TextView.class);
    target.tvBuyProductNew = Utils.findRequiredViewAsType(source, R.id.tv_buy_product_new, "field 'tvBuyProductNew'", TextView.class);
    target.viewBuyProduct = Utils.findRequiredView(source, R.id.view_buy_product, "field 'viewBuyProduct'");
    target.viewSpan = Utils.findRequiredView(source, R.id.view_span, "field 'viewSpan'");
    // This view is both a field and a click target. It is fetched once as a plain View and then
    // cast to RelativeLayout, so the same instance gets the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_all_stores, "field 'rlAllStores' and method 'onViewClicked'");
    target.rlAllStores = Utils.castView(view, R.id.rl_all_stores, "field 'rlAllStores'", RelativeLayout.class);
    rlAllStoresClickView = view;
    // The debouncing listener collapses rapid repeated taps into a single doClick, so
    // onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method with the clicked view, so the activity must tell
        // the sources apart, for example by v.getId().
        target.onViewClicked(v);
      }
    });
    target.imgAllStores = Utils.findRequiredViewAsType(source, R.id.img_all_stores, "field 'imgAllStores'", ImageView.class);
    target.tvAllStoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_all_store_label, "field 'tvAllStoreLabel'", TextView.class);
    target.tvAllStoreNum = Utils.findRequiredViewAsType(source, R.id.tv_all_store_num, "field 'tvAllStoreNum'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'refreshLayout'", LinearLayout.class);
    target.mTvCoursePayNew = Utils.findRequiredViewAsType(source, R.id.tv_course_pay_new, "field 'mTvCoursePayNew'", TextView.class);
    target.mTvCourseWaitNew = Utils.findRequiredViewAsType(source, R.id.tv_course_wait_new, "field 'mTvCourseWaitNew'", TextView.class);
    target.mTvShipBuyNew = Utils.findRequiredViewAsType(source, R.id.tv_ship_buy_new, "field 'mTvShipBuyNew'", TextView.class);
    // Only click handling is bound for the tab views; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.rl_tab_pay, "method 'onViewClicked'");
    rlTabPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_wait, "method 'onViewClicked'");
    rlTabWaitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tab_buy, "method 'onViewClicked'");
    rlTabBuyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAndStoreActivity target = this.target;
    // A second unbind call fails here instead of clearing fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvClassPay = null;
    target.tvClassPayNumber = null;
    target.tvClassPayNew = null;
    target.viewClassPay = null;
    target.tvClassWait = null;
    target.tvClassWaitNumber = null;
    target.tvClassWaitNew = null;
    target.viewClassWait = null;
    target.tvBuyProduct = null;
    target.tvBuyProductNumber = null;
    target.tvBuyProductNew = null;
    target.viewBuyProduct = null;
    target.viewSpan = null;
    target.rlAllStores = null;
    target.imgAllStores = null;
    target.tvAllStoreLabel = null;
    target.tvAllStoreNum = null;
    target.refreshLayout = null;
    target.mTvCoursePayNew = null;
    target.mTvCourseWaitNew = null;
    target.mTvShipBuyNew = null;

    // Clearing the listeners drops the views' references to the anonymous listeners, which capture
    // target.
    rlAllStoresClickView.setOnClickListener(null);
    rlAllStoresClickView = null;
    rlTabPayClickView.setOnClickListener(null);
    rlTabPayClickView = null;
    rlTabWaitClickView.setOnClickListener(null);
    rlTabWaitClickView = null;
    rlTabBuyClickView.setOnClickListener(null);
    rlTabBuyClickView = null;
  }
}
