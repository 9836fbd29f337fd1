/*
 * Binds SearchResultMapActivity's view fields to views found by id in its layout, and routes
 * clicks on five of those views to the activity's onViewClicked(View). The constructor does the
 * lookups and attaches debouncing listeners. unbind() later nulls the fields, detaches those
 * listeners and drops the activity. The separately kept View references exist only so unbind() can
 * still reach the clickable views after the activity's fields are cleared.
 */
package com.brarerio.vgmap.activitys.search.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class SearchResultMapActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is set to null by unbind(), which makes a second unbind() throw.
   */
  private SearchResultMapActivity target;

  /**
   * Untyped references to the views that received click listeners. They are kept here because the
   * matching activity fields are nulled first during unbind().
   */
  private View tvFootView;
  private View rlLocationIconView;
  private View imgBackView;
  private View imgClearView;
  private View rlSearchView;

  @UiThread
  public SearchResultMapActivity_ViewBinding(SearchResultMapActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up anywhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultMapActivity_ViewBinding(final SearchResultMapActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The view is found untyped first and cast separately, so the same View instance can both fill
    // the typed field and be stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_foot, "field 'tvFoot' and method 'onViewClicked'");
    target.tvFoot = Utils.castView(view, R.id.tv_foot, "field 'tvFoot'", TextView.class);
    tvFootView = view;
    // All five listeners call the same onViewClicked with the clicked view, so the activity must
    // tell them apart by the view or its id. ButterKnife's debouncing listener ignores a click
    // that arrives while another click dispatch is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlMap'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_location_icon, "field 'rlLocationIcon' and method 'onViewClicked'");
    target.rlLocationIcon = Utils.castView(view, R.id.rl_location_icon, "field 'rlLocationIcon'", RelativeLayout.class);
    rlLocationIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_keyword, "field 'tvKeyword'", TextView.class);
    target.tvResultNum = Utils.findRequiredViewAsType(source, R.id.tv_result_num, "field 'tvResultNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear, "field 'imgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id search_bar fills the field rlSearch.
    view = Utils.findRequiredView(source, R.id.search_bar, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.search_bar, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    target.rlResultBar = Utils.findRequiredViewAsType(source, R.id.rl_result_bar, "field 'rlResultBar'", RelativeLayout.class);
    target.tvBarResultNum = Utils.findRequiredViewAsType(source, R.id.tv_bar_result_num, "field 'tvBarResultNum'", TextView.class);
  }

  /**
   * Order matters here. The fields are cleared, then listeners are removed through the stored
   * references, which would otherwise be unreachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchResultMapActivity target = this.target;
    // Repeated unbinding fails instead of dereferencing already-null stored views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.tvFoot = null;
    target.rlMap = null;
    target.rlLocationIcon = null;
    target.imgBack = null;
    target.tvKeyword = null;
    target.tvResultNum = null;
    target.imgClear = null;
    target.rlSearch = null;
    target.pb = null;
    target.mapView = null;
    target.rlResultBar = null;
    target.tvBarResultNum = null;

    // Detaching the listeners removes the anonymous listeners' reference to the activity from
    // views that may outlive it.
    tvFootView.setOnClickListener(null);
    tvFootView = null;
    rlLocationIconView.setOnClickListener(null);
    rlLocationIconView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
  }
}
