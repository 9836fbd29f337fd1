/*
 * Looks up every bound view of SmallAppManagerActivity by id, assigns it to the matching field and
 * routes clicks on four of them to onViewClicked. unbind clears those fields, removes the click
 * listeners and drops the activity reference. It must run on the UI thread and can be called only
 * once per instance.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class SmallAppManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private SmallAppManagerActivity target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View imgBackView;
  private View llChangeOrgsView;
  private View relTopInfoView;
  private View tvInviteMateView;

  /**
   * Uses the window's decor view as the search root, so the ids are looked up across the whole
   * activity layout.
   */
  @UiThread
  public SmallAppManagerActivity_ViewBinding(SmallAppManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallAppManagerActivity_ViewBinding(final SmallAppManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the message names both the field and the
    // click method that needed it.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Finds the view and casts it to the field's type; a missing view or wrong type throws, naming
    // the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.tvManagerCount = Utils.findRequiredViewAsType(source, R.id.tv_manager_count, "field 'tvManagerCount'", TextView.class);
    target.relHeader = Utils.findRequiredViewAsType(source, R.id.rel_header, "field 'relHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_change_orgs, "field 'llChangeOrgs' and method 'onViewClicked'");
    target.llChangeOrgs = Utils.castView(view, R.id.ll_change_orgs, "field 'llChangeOrgs'", LinearLayout.class);
    llChangeOrgsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relChangeOrgs = Utils.findRequiredViewAsType(source, R.id.rel_change_orgs, "field 'relChangeOrgs'", RelativeLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvOrgname = Utils.findRequiredViewAsType(source, R.id.tv_orgname, "field 'tvOrgname'", TextView.class);
    target.tvvAddress = Utils.findRequiredViewAsType(source, R.id.tvv_address, "field 'tvvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_topInfo, "field 'relTopInfo' and method 'onViewClicked'");
    target.relTopInfo = Utils.castView(view, R.id.rel_topInfo, "field 'relTopInfo'", RelativeLayout.class);
    relTopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMangAll = Utils.findRequiredViewAsType(source, R.id.ll_mangAll, "field 'llMangAll'", LinearLayout.class);
    target.tvManagerSum = Utils.findRequiredViewAsType(source, R.id.tv_manager_sum, "field 'tvManagerSum'", TextView.class);
    // The refresh layout must be a SmartRefreshLayout, since the activity calls its load-more
    // methods.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_mate, "field 'tvInviteMate' and method 'onViewClicked'");
    target.tvInviteMate = Utils.castView(view, R.id.tv_invite_mate, "field 'tvInviteMate'", TextView.class);
    tvInviteMateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvManager = Utils.findRequiredViewAsType(source, R.id.rv_manager, "field 'rvManager'", RecyclerView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallAppManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so a repeated call fails at the check above instead of
    // touching null views.
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.relTitle = null;
    target.tvManagerCount = null;
    target.relHeader = null;
    target.llChangeOrgs = null;
    target.relChangeOrgs = null;
    target.imgLogo = null;
    target.tvOrgname = null;
    target.tvvAddress = null;
    target.relTopInfo = null;
    target.llMangAll = null;
    target.tvManagerSum = null;
    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.tvInviteMate = null;
    target.rvManager = null;
    target.pb = null;
    target.rlRefresh = null;

    // The stored click views are still held here after the target's fields have been set to null,
    // which lets their listeners be removed.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llChangeOrgsView.setOnClickListener(null);
    llChangeOrgsView = null;
    relTopInfoView.setOnClickListener(null);
    relTopInfoView = null;
    tvInviteMateView.setOnClickListener(null);
    tvInviteMateView = null;
  }
}
