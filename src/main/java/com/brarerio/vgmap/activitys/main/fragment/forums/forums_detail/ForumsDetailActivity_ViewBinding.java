/*
 * Connects a ForumsDetailActivity to its layout with Butter Knife. The constructor looks up each
 * view by id, casts it to the declared widget type and stores it in the activity's fields. It also
 * attaches a debouncing click listener to eight of those views, and all eight forward to the
 * activity's single onViewClicked handler. The clickable views are kept in this object's own
 * fields so that unbind can later detach their listeners. unbind runs once, after binding, and
 * clears both the activity's view fields and those listeners.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.ForumsTabBar;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.PublishAnimationView;

public class ForumsDetailActivity_ViewBinding implements Unbinder {

  /**
   * The activity being bound. unbind sets this to null, which is how a second unbind call is
   * detected.
   */
  private ForumsDetailActivity target;

  /**
   * These are the views that received a click listener. They are held here because unbind must
   * still reach them after the activity's fields have been nulled.
   */
  private View backClickView;
  private View collectTopClickView;
  private View moreClickView;
  private View forumsCollectClickView;
  private View countryClickView;
  private View provinceClickView;
  private View cityClickView;
  private View publishClickView;

  @UiThread
  public ForumsDetailActivity_ViewBinding(ForumsDetailActivity target) {
    // Binds against the window's decor view, so every id below must resolve somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForumsDetailActivity_ViewBinding(final ForumsDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, then cast into the activity field
    // and kept as the listener holder.
    View view;
    // If the id is missing or the view is of another type, the Butter Knife lookup throws. The
    // string argument only serves to name the field in that exception's message.
    target.mImgBgTop = Utils.findRequiredViewAsType(source, R.id.img_bg_top, "field 'mImgBgTop'",
        ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'",
        ViewPager.class);
    // Clickable views are first looked up untyped, so the same View reference can both be cast
    // into the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back, "field 'mImgBack'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same handler with the tapped view, so the activity must
        // tell them apart by the view's id, for example R.id.img_back.
        target.onViewClicked(p0);
      }
    });
    target.mTvForumsNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_forums_name_title,
        "field 'mTvForumsNameTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_collect_top, "field 'mImgCollectTop' and method 'onViewClicked'");
    target.mImgCollectTop = Utils.castView(view, R.id.img_collect_top, "field 'mImgCollectTop'", ImageView.class);
    collectTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_more, "field 'mImgMore' and method 'onViewClicked'");
    target.mImgMore = Utils.castView(view, R.id.img_more, "field 'mImgMore'", ImageView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'",
        RelativeLayout.class);
    target.mImgForumsLogo = Utils.findRequiredViewAsType(source, R.id.img_forums_logo,
        "field 'mImgForumsLogo'", ImageView.class);
    target.mTvForumsName = Utils.findRequiredViewAsType(source, R.id.tv_forums_name,
        "field 'mTvForumsName'", TextView.class);
    target.mTvPostCount = Utils.findRequiredViewAsType(source, R.id.tv_post_count,
        "field 'mTvPostCount'", TextView.class);
    target.mTvReplyPostCount = Utils.findRequiredViewAsType(source, R.id.tv_reply_post_count,
        "field 'mTvReplyPostCount'", TextView.class);
    target.mTvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count,
        "field 'mTvLookCount'", TextView.class);
    target.mTvForumsCollect = Utils.findRequiredViewAsType(source, R.id.tv_forums_collect,
        "field 'mTvForumsCollect'", TextView.class);
    // The whole collect row, not the collect TextView bound just above, is the click target.
    view = Utils.findRequiredView(source, R.id.rl_forums_collect, "field 'mRlForumsCollect' and method 'onViewClicked'");
    target.mRlForumsCollect = Utils.castView(view, R.id.rl_forums_collect, "field 'mRlForumsCollect'", RelativeLayout.class);
    forumsCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRotation = Utils.findRequiredViewAsType(source, R.id.ll_rotation, "field 'llRotation'",
        LinearLayout.class);
    target.mTvOrgNameCountry = Utils.findRequiredViewAsType(source, R.id.tv_org_name_country,
        "field 'mTvOrgNameCountry'", TextView.class);
    target.mTvCountryLabel = Utils.findRequiredViewAsType(source, R.id.tv_country_label,
        "field 'mTvCountryLabel'", TextView.class);
    // The country, province and city cards each follow the same pattern: two text views bound as
    // plain fields, then the card bound as a clickable view.
    view = Utils.findRequiredView(source, R.id.cv_country, "field 'mCvCountry' and method 'onViewClicked'");
    target.mCvCountry = Utils.castView(view, R.id.cv_country, "field 'mCvCountry'", CardView.class);
    countryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOrgNameProvince = Utils.findRequiredViewAsType(source, R.id.tv_org_name_province,
        "field 'mTvOrgNameProvince'", TextView.class);
    target.mTvProvinceLabel = Utils.findRequiredViewAsType(source, R.id.tv_province_label,
        "field 'mTvProvinceLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_province, "field 'mCvProvince' and method 'onViewClicked'");
    target.mCvProvince = Utils.castView(view, R.id.cv_province, "field 'mCvProvince'", CardView.class);
    provinceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOrgNameCity = Utils.findRequiredViewAsType(source, R.id.tv_org_name_city,
        "field 'mTvOrgNameCity'", TextView.class);
    target.mTvCityLabel = Utils.findRequiredViewAsType(source, R.id.tv_city_label,
        "field 'mTvCityLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cv_city, "field 'mCvCity' and method 'onViewClicked'");
    target.mCvCity = Utils.castView(view, R.id.cv_city, "field 'mCvCity'", CardView.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The collapsing toolbar, tab bar, app bar and coordinator are bound for the activity's own
    // use and get no listeners here.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'",
        CollapsingToolbarLayout.class);
    target.mForumsTabBar = Utils.findRequiredViewAsType(source, R.id.forums_tab_bar,
        "field 'mForumsTabBar'", ForumsTabBar.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout,
        "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCoordinator = Utils.findRequiredViewAsType(source, R.id.coordinator,
        "field 'mCoordinator'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    // The publish button is bound as PublishAnimationView, so the layout element with this id must
    // be that class or a subclass of it, or the cast throws.
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", PublishAnimationView.class);
    publishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled. The rest of the method can still
    // clear it, while any later call sees null and throws.
    ForumsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference on the activity, so its code must expect these fields to be null
    // after unbinding.
    target.mImgBgTop = null;
    target.mViewPager = null;
    target.mImgBack = null;
    target.mTvForumsNameTitle = null;
    target.mImgCollectTop = null;
    target.mImgMore = null;
    target.mRlTopBar = null;
    target.mImgForumsLogo = null;
    target.mTvForumsName = null;
    target.mTvPostCount = null;
    target.mTvReplyPostCount = null;
    target.mTvLookCount = null;
    target.mTvForumsCollect = null;
    target.mRlForumsCollect = null;
    target.llRotation = null;
    target.mTvOrgNameCountry = null;
    target.mTvCountryLabel = null;
    target.mCvCountry = null;
    target.mTvOrgNameProvince = null;
    target.mTvProvinceLabel = null;
    target.mCvProvince = null;
    target.mTvOrgNameCity = null;
    target.mTvCityLabel = null;
    target.mCvCity = null;
    target.mToolbar = null;
    target.mForumsTabBar = null;
    target.mAppBarLayout = null;
    target.mCoordinator = null;
    target.btnPublish = null;

    // Listeners are removed from the saved views so those views stop holding the anonymous
    // listeners, which reference the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    collectTopClickView.setOnClickListener(null);
    collectTopClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
    forumsCollectClickView.setOnClickListener(null);
    forumsCollectClickView = null;
    countryClickView.setOnClickListener(null);
    countryClickView = null;
    provinceClickView.setOnClickListener(null);
    provinceClickView = null;
    cityClickView.setOnClickListener(null);
    cityClickView = null;
    publishClickView.setOnClickListener(null);
    publishClickView = null;
  }
}
