/*
 * Binds the views of a map screen layout to fields of a MapFragment, and wires thirteen clickable
 * views to the fragment's single onViewClicked handler. The constructor looks up each view by id
 * under the source view and casts it to its field type before storing it on the fragment. For each
 * clickable view it also keeps its own reference so the listener can be detached later. It
 * resolves three colors from resources once. unbind must be called at most once: it nulls every
 * bound field, clears each listener, and throws on a second call.
 */
package com.brarerio.vgmap.activitys.main.fragment.map;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ScrollTabLayout;

/**
 * Ties the fragment's view fields to one inflated layout, from construction until unbind.
 */
public class MapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, set by the constructor and cleared first in unbind; null here means
   * the bindings are already cleared.
   */
  private MapFragment target;

  /**
   * These thirteen references point at the same objects as the matching fragment fields, but they
   * live here so unbind can still reach the views to remove their listeners after it has nulled
   * the fragment's fields.
   */
  private View llCityClickView;
  private View rlShowAllClickView;
  private View imgPianhaoClickView;
  private View tvSearchClickView;
  private View imgSaoClickView;
  private View llAddOrgClickView;
  private View imgLargeClickView;
  private View imgSmallClickView;
  private View rlLocationIconClickView;
  private View imgNearbyClickView;
  private View tvEditMainClickView;
  private View tvSameClickView;
  private View mTvMyOrgsClickView;

  /**
   * Must run on the UI thread with source as the root of the inflated layout; if any required id
   * is missing or has the wrong type, a lookup throws and binding stops partway.
   */
  @UiThread
  public MapFragment_ViewBinding(final MapFragment target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the raw view can be both cast into the
    // fragment field and given a listener.
    View view;
    // The quoted field text is only used in the exception message when the id is absent or the
    // view is not a TextureMapView.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", TextureMapView.class);
    target.imgCityIcon = Utils.findRequiredViewAsType(source, R.id.img_city_icon, "field 'imgCityIcon'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // Looked up as a plain View first, then cast on the next line; the description names both the
    // field and the method so a failure message covers both uses.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onViewClicked'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityClickView = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a fast double tap runs onViewClicked only once; every clickable view shares that handler,
    // which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgShowall = Utils.findRequiredViewAsType(source, R.id.img_showall, "field 'imgShowall'", ImageView.class);
    target.tvShowAll = Utils.findRequiredViewAsType(source, R.id.tv_show_all, "field 'tvShowAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_show_all, "field 'rlShowAll' and method 'onViewClicked'");
    // The view with this id is cast to LinearLayout, so the layout must declare it as a
    // LinearLayout or a subclass, or castView throws.
    target.rlShowAll = Utils.castView(view, R.id.rl_show_all, "field 'rlShowAll'", LinearLayout.class);
    rlShowAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.lineCityAll = Utils.findRequiredView(source, R.id.line_city_all, "field 'lineCityAll'");
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvMyOrgNum = Utils.findRequiredViewAsType(source, R.id.tv_my_org_num, "field 'tvMyOrgNum'", TextView.class);
    target.distributeHint = Utils.findRequiredView(source, R.id.distribute_hint, "field 'distributeHint'");
    target.rlMyOrgLine = Utils.findRequiredViewAsType(source, R.id.rl_my_org_line, "field 'rlMyOrgLine'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llMyOrg = Utils.findRequiredViewAsType(source, R.id.ll_my_org, "field 'llMyOrg'", LinearLayout.class);
    target.tvMyOrg = Utils.findRequiredViewAsType(source, R.id.tv_my_org, "field 'tvMyOrg'", TextView.class);
    target.imgMyOrg = Utils.findRequiredViewAsType(source, R.id.img_my_org, "field 'imgMyOrg'", ImageView.class);
    target.llEditAndMine = Utils.findRequiredViewAsType(source, R.id.ll_edit_and_mine, "field 'llEditAndMine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_pianhao, "field 'imgPianhao' and method 'onViewClicked'");
    target.imgPianhao = Utils.castView(view, R.id.img_pianhao, "field 'imgPianhao'", ImageView.class);
    imgPianhaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sao, "field 'imgSao' and method 'onViewClicked'");
    target.imgSao = Utils.castView(view, R.id.img_sao, "field 'imgSao'", ImageView.class);
    imgSaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_org, "field 'llAddOrg' and method 'onViewClicked'");
    // The view with this id is cast to RelativeLayout, so the layout must declare it as one.
    target.llAddOrg = Utils.castView(view, R.id.ll_add_org, "field 'llAddOrg'", RelativeLayout.class);
    llAddOrgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_large, "field 'imgLarge' and method 'onViewClicked'");
    target.imgLarge = Utils.castView(view, R.id.img_large, "field 'imgLarge'", ImageView.class);
    imgLargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_small, "field 'imgSmall' and method 'onViewClicked'");
    target.imgSmall = Utils.castView(view, R.id.img_small, "field 'imgSmall'", ImageView.class);
    imgSmallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llZoom = Utils.findRequiredViewAsType(source, R.id.ll_zoom, "field 'llZoom'", LinearLayout.class);
    // The view with this id is cast to RelativeLayout, so the layout must declare it as one.
    target.cdZoom = Utils.findRequiredViewAsType(source, R.id.cd_zoom, "field 'cdZoom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_location_icon, "field 'rlLocationIcon' and method 'onViewClicked'");
    target.rlLocationIcon = Utils.castView(view, R.id.rl_location_icon, "field 'rlLocationIcon'", RelativeLayout.class);
    rlLocationIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_nearby, "field 'imgNearby' and method 'onViewClicked'");
    target.imgNearby = Utils.castView(view, R.id.img_nearby, "field 'imgNearby'", ImageView.class);
    imgNearbyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The id keeps its mixed-case spelling, and it must match the layout's id exactly.
    view = Utils.findRequiredView(source, R.id.tv_edit_Main, "field 'tvEditMain' and method 'onViewClicked'");
    target.tvEditMain = Utils.castView(view, R.id.tv_edit_Main, "field 'tvEditMain'", TextView.class);
    tvEditMainClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_same, "field 'tvSame' and method 'onViewClicked'");
    target.tvSame = Utils.castView(view, R.id.tv_same, "field 'tvSame'", TextView.class);
    tvSameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a support-library CardView, so the layout must use that class or a subclass.
    target.mCdMyOrg = Utils.findRequiredViewAsType(source, R.id.cd_my_org, "field 'mCdMyOrg'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_orgs, "field 'mTvMyOrgs' and method 'onViewClicked'");
    target.mTvMyOrgs = Utils.castView(view, R.id.tv_my_orgs, "field 'mTvMyOrgs'", TextView.class);
    mTvMyOrgsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.whiteViewTop = Utils.findRequiredView(source, R.id.white_view_top, "field 'whiteViewTop'");
    // The layout must declare this id with the project's ScrollTabLayout widget, not a stock tab
    // layout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", ScrollTabLayout.class);
    target.mTvRedCount = Utils.findRequiredViewAsType(source, R.id.tv_red_count, "field 'mTvRedCount'", TextView.class);

    // Colors come from the source view's context through ContextCompat, which works across API
    // levels; they are read once here, so later resource or theme changes do not reach these int
    // fields.
    Context context = source.getContext();
    target.blueColor = ContextCompat.getColor(context, R.color.color_001);
    target.whiteColor = ContextCompat.getColor(context, R.color.color_109);
    target.textColor = ContextCompat.getColor(context, R.color.list_item_text_color);
  }

  /**
   * Subclasses that override unbind must call this version, because it is the only place the
   * fragment's fields and the listeners are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // Makes unbind one-shot: a second call finds target already null and fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other work so that any later call takes the guard above, even if a step
    // below throws.
    this.target = null;

    // Nulling the view fields lets the old view tree be collected while the fragment instance
    // lives on; fragment code must not read these fields after unbind until a new binding sets
    // them again.
    target.mapView = null;
    target.imgCityIcon = null;
    target.tvCity = null;
    target.llCity = null;
    target.imgShowall = null;
    target.tvShowAll = null;
    target.rlShowAll = null;
    target.lineCityAll = null;
    target.llLoading = null;
    target.pb = null;
    target.tvMyOrgNum = null;
    target.distributeHint = null;
    target.rlMyOrgLine = null;
    target.recyclerview = null;
    target.llMyOrg = null;
    target.tvMyOrg = null;
    target.imgMyOrg = null;
    target.llEditAndMine = null;
    target.imgPianhao = null;
    target.tvSearch = null;
    target.imgSao = null;
    target.llAddOrg = null;
    target.imgLarge = null;
    target.imgSmall = null;
    target.llZoom = null;
    target.cdZoom = null;
    target.rlLocationIcon = null;
    target.imgNearby = null;
    target.tvEditMain = null;
    target.tvSame = null;
    target.mCdMyOrg = null;
    target.mTvMyOrgs = null;
    target.whiteViewTop = null;
    target.tabLayout = null;
    target.mTvRedCount = null;

    // Each anonymous listener captures the final target parameter, so it is removed to stop the
    // views from keeping the fragment reachable and from calling onViewClicked after unbind.
    llCityClickView.setOnClickListener(null);
    llCityClickView = null;
    rlShowAllClickView.setOnClickListener(null);
    rlShowAllClickView = null;
    imgPianhaoClickView.setOnClickListener(null);
    imgPianhaoClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    imgSaoClickView.setOnClickListener(null);
    imgSaoClickView = null;
    llAddOrgClickView.setOnClickListener(null);
    llAddOrgClickView = null;
    imgLargeClickView.setOnClickListener(null);
    imgLargeClickView = null;
    imgSmallClickView.setOnClickListener(null);
    imgSmallClickView = null;
    rlLocationIconClickView.setOnClickListener(null);
    rlLocationIconClickView = null;
    imgNearbyClickView.setOnClickListener(null);
    imgNearbyClickView = null;
    tvEditMainClickView.setOnClickListener(null);
    tvEditMainClickView = null;
    tvSameClickView.setOnClickListener(null);
    tvSameClickView = null;
    mTvMyOrgsClickView.setOnClickListener(null);
    mTvMyOrgsClickView = null;
  }
}
