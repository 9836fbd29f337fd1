/*
 * Binds the list activity's back button, its two tabs, its add button, the header layouts, the
 * ViewPager and two tab indicator views to the activity's fields by resource id, and resolves two
 * text colours. It routes the four buttons' clicks to the activity's single onViewClicked handler.
 * The binding keeps the activity and every clickable view so that unbind() can later null the
 * activity's view fields and detach the listeners. unbind() may run only once; a second call
 * throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_and_store;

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

/**
 * Acts as the Unbinder for one ClassAndStoreListActivity; target is non-null from construction
 * until the first unbind().
 */
public class ClassAndStoreListActivity_ViewBinding implements Unbinder {
  private ClassAndStoreListActivity target;

  /**
   * Each click field holds the view a listener was set on, because unbind() must reach those views
   * after the activity's own fields are nulled.
   */
  private View clickImgBack;

  private View clickTvClass;

  private View clickTvShip;

  private View clickTvAdd;

  /**
   * Binds against the window's decor view, so every id is looked up in the whole activity layout.
   */
  @UiThread
  public ClassAndStoreListActivity_ViewBinding(ClassAndStoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassAndStoreListActivity_ViewBinding(ClassAndStoreListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    clickImgBack = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap calls onViewClicked
    // once; all four buttons share that one handler, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'mTvClass' and method 'onViewClicked'");
    target.mTvClass = Utils.castView(view, R.id.tv_class, "field 'mTvClass'", TextView.class);
    clickTvClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab indicators view_class and view_org are bound twice: once as single fields, and again
    // below as elements of viewArray.
    target.mViewClass = Utils.findRequiredView(source, R.id.view_class, "field 'mViewClass'");
    target.mLlClass = Utils.findRequiredViewAsType(source, R.id.ll_class, "field 'mLlClass'", RelativeLayout.class);
    target.mVTabRecommendRedDot = Utils.findRequiredView(source, R.id.v_tab_recommend_red_dot, "field 'mVTabRecommendRedDot'");
    view = Utils.findRequiredView(source, R.id.tv_ship, "field 'mTvShip' and method 'onViewClicked'");
    target.mTvShip = Utils.castView(view, R.id.tv_ship, "field 'mTvShip'", TextView.class);
    clickTvShip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewOrg = Utils.findRequiredView(source, R.id.view_org, "field 'mViewOrg'");
    target.mLlOrg = Utils.findRequiredViewAsType(source, R.id.ll_org, "field 'mLlOrg'", RelativeLayout.class);
    target.mLlCenterPoint = Utils.findRequiredViewAsType(source, R.id.ll_centerPoint, "field 'mLlCenterPoint'", LinearLayout.class);
    target.mTvShipPosit = Utils.findRequiredViewAsType(source, R.id.tv_ship_posit, "field 'mTvShipPosit'", TextView.class);
    target.mViewRedShip = Utils.findRequiredView(source, R.id.view_red_ship, "field 'mViewRedShip'");
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    clickTvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // viewArray keeps the order class, then org, so index 0 is the class tab's indicator and index
    // 1 is the org tab's.
    target.viewArray = Utils.arrayOf(
        Utils.findRequiredView(source, R.id.view_class, "field 'viewArray'"),
        Utils.findRequiredView(source, R.id.view_org, "field 'viewArray'"));
    // Colours are read as resolved ints from the layout's context, so the activity can apply them
    // without a Context lookup of its own.
    Context context = source.getContext();
    target.boldBlackColor = ContextCompat.getColor(context, R.color.weilai_color_005);
    target.noBoldBlackColor = ContextCompat.getColor(context, R.color.oder_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassAndStoreListActivity target = this.target;
    // Clearing target first makes a repeated unbind() fail fast, before any field is touched
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The colour ints are left as they are; only view references are cleared, so the activity
    // holds no views after unbinding.
    target.mImgBack = null;
    target.mTvClass = null;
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

    // Listeners are removed from the stored views, not through the activity, because the
    // activity's fields were nulled just above.
    clickImgBack.setOnClickListener(null);
    clickImgBack = null;
    clickTvClass.setOnClickListener(null);
    clickTvClass = null;
    clickTvShip.setOnClickListener(null);
    clickTvShip = null;
    clickTvAdd.setOnClickListener(null);
    clickTvAdd = null;
  }
}
