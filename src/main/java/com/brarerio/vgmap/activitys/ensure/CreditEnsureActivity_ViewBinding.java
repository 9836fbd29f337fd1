/*
 * Looks up the activity's views inside a root view, stores them in the activity's fields, and
 * routes clicks on three of them (the back image, the received row and the launch row) to the
 * activity's onViewClicked. The constructor must run on the UI thread after the content view is
 * set, because every lookup is required. unbind then reverses the binding once: it nulls the
 * fields and detaches the three listeners, and a second call throws.
 */
package com.brarerio.vgmap.activitys.ensure;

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
import com.brarerio.vgmap.weigets.SharingControlView;

public class CreditEnsureActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private CreditEnsureActivity target;

  /**
   * Keeps the back image view so unbind can remove its click listener after the activity's own
   * field has been cleared.
   */
  private View view2131296855;

  /**
   * Keeps the received row so unbind can remove its listener in the same way.
   */
  private View view2131297595;

  /**
   * Keeps the launch row so unbind can remove its listener in the same way.
   */
  private View view2131297507;

  @UiThread
  public CreditEnsureActivity_ViewBinding(CreditEnsureActivity target) {
    // Uses the window's decor view as the search root, so the whole activity layout is covered.
    // Calling this before setContentView would make the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditEnsureActivity_ViewBinding(final CreditEnsureActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field text in its message, when the id is
    // absent or has another type. A layout change without matching ids therefore stops binding
    // here.
    target.imgOrg = Utils.findRequiredViewAsType(source, R.id.img_org, "field 'imgOrg'", ImageView.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", RelativeLayout.class);
    // The view is fetched once as a plain View, then cast for the field and kept for the listener,
    // so both refer to the same instance.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131296855 = view;
    // The debouncing listener drops rapid repeat taps. All three clickable views share the one
    // onViewClicked handler, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.imgFlag = Utils.findRequiredViewAsType(source, R.id.img_flag, "field 'imgFlag'", ImageView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvReceived = Utils.findRequiredViewAsType(source, R.id.tv_received, "field 'tvReceived'", TextView.class);
    // viewReceived is kept as a plain View, so no type check applies to it.
    target.viewReceived = Utils.findRequiredView(source, R.id.view_received, "field 'viewReceived'");
    view = Utils.findRequiredView(source, R.id.ll_received, "field 'llReceived' and method 'onViewClicked'");
    target.llReceived = Utils.castView(view, R.id.ll_received, "field 'llReceived'", LinearLayout.class);
    view2131297595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLaunch = Utils.findRequiredViewAsType(source, R.id.tv_launch, "field 'tvLaunch'", TextView.class);
    target.viewLaunch = Utils.findRequiredView(source, R.id.view_launch, "field 'viewLaunch'");
    view = Utils.findRequiredView(source, R.id.ll_launch, "field 'llLaunch' and method 'onViewClicked'");
    target.llLaunch = Utils.castView(view, R.id.ll_launch, "field 'llLaunch'", LinearLayout.class);
    view2131297507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCreditEnsure = Utils.findRequiredViewAsType(source, R.id.rl_credit_ensure, "field 'rlCreditEnsure'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.selfShare = Utils.findRequiredViewAsType(source, R.id.self_share, "field 'selfShare'", SharingControlView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditEnsureActivity target = this.target;
    // target is nulled before the fields are cleared, so any second call fails here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgOrg = null;
    target.body = null;
    target.imgBack = null;
    target.tvName = null;
    target.tvOtype = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.imgFlag = null;
    target.tvDistance = null;
    target.tvReceived = null;
    target.viewReceived = null;
    target.llReceived = null;
    target.tvLaunch = null;
    target.viewLaunch = null;
    target.llLaunch = null;
    target.rlCreditEnsure = null;
    target.viewPager = null;
    target.selfShare = null;
    target.rootView = null;

    // Each listener is an anonymous class holding target. Detaching them stops the views from
    // keeping the activity reachable after unbind.
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
    view2131297595.setOnClickListener(null);
    view2131297595 = null;
    view2131297507.setOnClickListener(null);
    view2131297507 = null;
  }
}
