/*
 * Binds the activity's view fields to their views by id, and sends clicks on the organization
 * selector and both zoom buttons to onViewClicked. When only the activity is given, views are
 * looked up under its window's decor view. A missing view, or one of the wrong type, makes the
 * required-view lookup throw. unbind clears every bound field and click listener, and a second
 * unbind throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.smallvis_spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class SmallAppVisSpreadActivity_ViewBinding implements Unbinder {
  private SmallAppVisSpreadActivity target;

  /**
   * Kept so that unbind can remove the click listeners from these three views.
   */
  private View allOrgView;
  private View imgLargeView;
  private View imgSmallView;

  @UiThread
  public SmallAppVisSpreadActivity_ViewBinding(SmallAppVisSpreadActivity target) {
    // The decor view is the root of the activity's whole view tree, so every bound id is searched
    // there.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallAppVisSpreadActivity_ViewBinding(final SmallAppVisSpreadActivity target,
      View source) {
    this.target = target;

    View view;
    target.topOrgBar = Utils.findRequiredViewAsType(source, R.id.topOrgBar, "field 'topOrgBar'", TopBar.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.mTvNoworgname = Utils.findRequiredViewAsType(source, R.id.tv_noworgname, "field 'mTvNoworgname'", TextView.class);
    target.mTvNumCnt = Utils.findRequiredViewAsType(source, R.id.tv_num_cnt, "field 'mTvNumCnt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_allOrg, "field 'mLlAllOrg' and method 'onViewClicked'");
    target.mLlAllOrg = Utils.castView(view, R.id.ll_allOrg, "field 'mLlAllOrg'", LinearLayout.class);
    allOrgView = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap does
    // not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_large, "field 'mImgLarge' and method 'onViewClicked'");
    target.mImgLarge = Utils.castView(view, R.id.img_large, "field 'mImgLarge'", ImageView.class);
    imgLargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_small, "field 'mImgSmall' and method 'onViewClicked'");
    target.mImgSmall = Utils.castView(view, R.id.img_small, "field 'mImgSmall'", ImageView.class);
    imgSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlZoom = Utils.findRequiredViewAsType(source, R.id.ll_zoom, "field 'mLlZoom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallAppVisSpreadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above.
    this.target = null;

    target.topOrgBar = null;
    target.map = null;
    target.mTvNoworgname = null;
    target.mTvNumCnt = null;
    target.mLlAllOrg = null;
    target.mImgLarge = null;
    target.mImgSmall = null;
    target.mLlZoom = null;

    // Removing the listeners drops the anonymous listener classes that hold a reference to the
    // activity.
    allOrgView.setOnClickListener(null);
    allOrgView = null;
    imgLargeView.setOnClickListener(null);
    imgLargeView = null;
    imgSmallView.setOnClickListener(null);
    imgSmallView = null;
  }
}
