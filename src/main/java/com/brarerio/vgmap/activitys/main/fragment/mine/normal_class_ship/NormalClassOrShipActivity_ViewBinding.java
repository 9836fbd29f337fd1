/*
 * Wires NormalClassOrShipActivity to its layout: the one-argument constructor binds against the
 * window's decor view, and the two-argument one looks up every annotated view, attaches click
 * handlers to the three tab containers and resolves the two colours. unbind clears every view
 * field, detaches those handlers and drops the activity reference, and only the first call
 * succeeds. Because some ids are bound both to a single field and to an array, those entries are
 * the same view objects.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.normal_class_ship;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

public class NormalClassOrShipActivity_ViewBinding implements Unbinder {
  private NormalClassOrShipActivity target;

  /**
   * The three click targets are kept here so unbind can remove their listeners; the activity's own
   * fields cannot be used for that because unbind nulls them first.
   */
  private View view2131297981;

  private View view2131297982;

  private View view2131298062;

  @UiThread
  public NormalClassOrShipActivity_ViewBinding(NormalClassOrShipActivity target) {
    // The decor view is the window's root, so lookups cover the activity's whole content;
    // setContentView must have run before this constructor, or the required views are missing and
    // binding throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalClassOrShipActivity_ViewBinding(final NormalClassOrShipActivity target,
      View source) {
    this.target = target;

    // view is reused for each of the three clickable containers: it is found untyped, cast to
    // RelativeLayout for the field, then kept for the listener.
    View view;
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", SelectedOrgTopBar.class);
    target.mTvClassPay = Utils.findRequiredViewAsType(source, R.id.tv_class_pay, "field 'mTvClassPay'", TextView.class);
    target.mTvClasspayCount = Utils.findRequiredViewAsType(source, R.id.tv_classpay_count, "field 'mTvClasspayCount'", TextView.class);
    target.mTvClassPayPoint = Utils.findRequiredViewAsType(source, R.id.tv_classPay_point, "field 'mTvClassPayPoint'", TextView.class);
    target.mTvClassPayRedNum = Utils.findRequiredViewAsType(source, R.id.tv_classPay_red_num, "field 'mTvClassPayRedNum'", TextView.class);
    target.mViewClassPay = Utils.findRequiredView(source, R.id.view_classPay, "field 'mViewClassPay'");
    // The description names both the field and the handler, so a missing id reports everything
    // that depended on it.
    view = Utils.findRequiredView(source, R.id.rel_classPay, "field 'mRelClassPay' and method 'onViewClicked'");
    // castView throws if the view with this id is not a RelativeLayout.
    target.mRelClassPay = Utils.castView(view, R.id.rel_classPay, "field 'mRelClassPay'", RelativeLayout.class);
    view2131297981 = view;
    // DebouncingOnClickListener shares one enabled flag among all its instances and re-enables it
    // with a post to the main thread, so a second tap that lands before that post, on this tab or
    // another, is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    target.mTvClassWait = Utils.findRequiredViewAsType(source, R.id.tv_classWait, "field 'mTvClassWait'", TextView.class);
    target.mTvClassWaitCount = Utils.findRequiredViewAsType(source, R.id.tv_classWait_count, "field 'mTvClassWaitCount'", TextView.class);
    target.mTvClassWaitPoint = Utils.findRequiredViewAsType(source, R.id.tv_classWait_point, "field 'mTvClassWaitPoint'", TextView.class);
    target.mTvClassWaitredNum = Utils.findRequiredViewAsType(source, R.id.tv_classWaitred_num, "field 'mTvClassWaitredNum'", TextView.class);
    target.mViewClassWait = Utils.findRequiredView(source, R.id.view_classWait, "field 'mViewClassWait'");
    view = Utils.findRequiredView(source, R.id.rel_classWait, "field 'mRelClassWait' and method 'onViewClicked'");
    target.mRelClassWait = Utils.castView(view, R.id.rel_classWait, "field 'mRelClassWait'", RelativeLayout.class);
    view2131297982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvShipBuy = Utils.findRequiredViewAsType(source, R.id.tv_shipBuy, "field 'mTvShipBuy'", TextView.class);
    target.mTvShipBuyCount = Utils.findRequiredViewAsType(source, R.id.tv_shipBuy_count, "field 'mTvShipBuyCount'", TextView.class);
    target.mTvShipBuyPoint = Utils.findRequiredViewAsType(source, R.id.tv_shipBuy_point, "field 'mTvShipBuyPoint'", TextView.class);
    target.mTvShipBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_shipBuy_num, "field 'mTvShipBuyNum'", TextView.class);
    target.mViewShipBuy = Utils.findRequiredView(source, R.id.view_shipBuy, "field 'mViewShipBuy'");
    view = Utils.findRequiredView(source, R.id.rel_shipBuy, "field 'mRelShipBuy' and method 'onViewClicked'");
    target.mRelShipBuy = Utils.castView(view, R.id.rel_shipBuy, "field 'mRelShipBuy'", RelativeLayout.class);
    view2131298062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // Utils.arrayOf keeps the order its arguments are given in, which follows the id order of the
    // @BindViews annotation, so array index i matches page i; each entry comes from its own lookup
    // rather than from the single fields set above.
    target.fansTitle = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_class_pay, "field 'fansTitle'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_class_wait, "field 'fansTitle'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_shipBuy, "field 'fansTitle'", TextView.class));
    target.line = Utils.arrayOf(Utils.findRequiredView(source, R.id.view_class_pay, "field 'line'"), Utils.findRequiredView(source, R.id.view_class_wait, "field 'line'"), Utils.findRequiredView(source, R.id.view_shipBuy, "field 'line'"));
    target.redPoint = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_classPay_red_num, "field 'redPoint'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_classWaitred_num, "field 'redPoint'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_shipBuy_num, "field 'redPoint'", TextView.class));
    target.countViews = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_classpay_count, "field 'countViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_classWait_count, "field 'countViews'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_shipBuy_count, "field 'countViews'", TextView.class));
    // ContextCompat.getColor resolves each @BindColor id once, at bind time, so the activity holds
    // plain int colours from then on.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
    target.blackColoe = ContextCompat.getColor(context, R.color.weilai_color_005);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalClassOrShipActivity target = this.target;
    // target is set to null before the fields are cleared, so a second unbind stops here instead
    // of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view and array field set in the constructor is nulled; the two colour ints are left as
    // they are.
    target.mPb = null;
    target.mRlRefresh = null;
    target.mTopBar = null;
    target.mTvClassPay = null;
    target.mTvClasspayCount = null;
    target.mTvClassPayPoint = null;
    target.mTvClassPayRedNum = null;
    target.mViewClassPay = null;
    target.mRelClassPay = null;
    target.mTvClassWait = null;
    target.mTvClassWaitCount = null;
    target.mTvClassWaitPoint = null;
    target.mTvClassWaitredNum = null;
    target.mViewClassWait = null;
    target.mRelClassWait = null;
    target.mTvShipBuy = null;
    target.mTvShipBuyCount = null;
    target.mTvShipBuyPoint = null;
    target.mTvShipBuyNum = null;
    target.mViewShipBuy = null;
    target.mRelShipBuy = null;
    target.mViewPager = null;
    target.fansTitle = null;
    target.line = null;
    target.redPoint = null;
    target.countViews = null;

    // Listeners are removed through the stored views because the activity fields that pointed to
    // them were just cleared; this also releases the anonymous listeners, each of which holds the
    // activity as target.
    view2131297981.setOnClickListener(null);
    view2131297981 = null;
    view2131297982.setOnClickListener(null);
    view2131297982 = null;
    view2131298062.setOnClickListener(null);
    view2131298062 = null;
  }
}
