/*
 * Binds the annotated fields of ServiceAndShipActivity to views found under a root view, routes
 * clicks on four views to onViewClicked and resolves two colors from resources. The
 * single-argument constructor uses the activity window's decor view as that root. unbind nulls
 * every bound field, detaches the four click listeners and throws if it is called a second time.
 */
package com.brarerio.vgmap.activitys.company.service_ship;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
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

public class ServiceAndShipActivity_ViewBinding implements Unbinder {
  private ServiceAndShipActivity target;

  private View imgBackView;

  private View llClassView;

  private View llOrgView;

  private View tvAddView;

  @UiThread
  public ServiceAndShipActivity_ViewBinding(ServiceAndShipActivity target) {
    // The decor view is used as the search root so that every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAndShipActivity_ViewBinding(final ServiceAndShipActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not present, with a message naming the field and
    // method, so a layout that lacks it fails here at bind time.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    // The raw view is kept so that unbind can remove its listener later.
    imgBackView = view;
    // Each tap is forwarded to onViewClicked, which dispatches on the view id; rapid repeat clicks
    // are suppressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'mTvService'", TextView.class);
    // The view_class view is bound twice: once here as mViewClass and again below as viewArray[0],
    // and both refer to the same view.
    target.mViewClass = Utils.findRequiredView(source, R.id.view_class, "field 'mViewClass'");
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'mLlClass' and method 'onViewClicked'");
    target.mLlClass = Utils.castView(view, R.id.ll_class, "field 'mLlClass'", RelativeLayout.class);
    llClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVTabRecommendRedDot = Utils.findRequiredView(source, R.id.v_tab_recommend_red_dot, "field 'mVTabRecommendRedDot'");
    target.mTvShip = Utils.findRequiredViewAsType(source, R.id.tv_ship, "field 'mTvShip'", TextView.class);
    target.mViewOrg = Utils.findRequiredView(source, R.id.view_org, "field 'mViewOrg'");
    view = Utils.findRequiredView(source, R.id.ll_org, "field 'mLlOrg' and method 'onViewClicked'");
    target.mLlOrg = Utils.castView(view, R.id.ll_org, "field 'mLlOrg'", RelativeLayout.class);
    llOrgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlCenterPoint = Utils.findRequiredViewAsType(source, R.id.ll_centerPoint, "field 'mLlCenterPoint'", LinearLayout.class);
    target.mTvShipPosit = Utils.findRequiredViewAsType(source, R.id.tv_ship_posit, "field 'mTvShipPosit'", TextView.class);
    target.mViewRedShip = Utils.findRequiredView(source, R.id.view_red_ship, "field 'mViewRedShip'");
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // The array order, view_class then view_org, fixes the indices that onPageSelected in the
    // activity relies on.
    target.viewArray = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.view_class, "field 'viewArray'"), 
        Utils.findRequiredView(source, R.id.view_org, "field 'viewArray'"));
    // Both colors are resolved once, at bind time, from the root view's context.
    Context context = source.getContext();
    target.boldBlackColor = ContextCompat.getColor(context, R.color.weilai_color_005);
    target.noBoldBlackColor = ContextCompat.getColor(context, R.color.oder_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAndShipActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgBack = null;
    target.mTvService = null;
    target.mViewClass = null;
    target.mLlClass = null;
    target.mVTabRecommendRedDot = null;
    target.mTvShip = null;
    target.mViewOrg = null;
    target.mLlOrg = null;
    target.mLlCenterPoint = null;
    target.mTvShipPosit = null;
    target.mViewRedShip = null;
    target.mLlTop = null;
    target.mTvAdd = null;
    target.mRlTop = null;
    target.mViewpager = null;
    target.viewArray = null;

    // Removing the listeners drops their references to the activity held by the anonymous listener
    // classes.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llClassView.setOnClickListener(null);
    llClassView = null;
    llOrgView.setOnClickListener(null);
    llOrgView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
