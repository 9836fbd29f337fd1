/*
 * Binds a SpecialOrgSortActivity to its layout. The constructor looks up each view by id, casts it
 * to the field's type and stores it on the activity. The five clickable views get debounced
 * listeners that all forward to the activity's onViewClicked, and two colors are read from
 * resources. unbind reverses this: it nulls the activity's view fields and detaches the five
 * listeners, so it must follow construction and may run only once. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.change_rank;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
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
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and later release its
 * view references through unbind.
 */
public class SpecialOrgSortActivity_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind; a null value here means the bindings were already cleared.
   */
  private SpecialOrgSortActivity target;

  /**
   * The clickable views are kept separately so unbind can still remove their listeners after the
   * activity's own fields have been set to null.
   */
  private View imgBackView;

  private View tvAddView;

  private View llOtypeView;

  private View tvSortTypeView;

  private View llScreenView;

  @UiThread
  public SpecialOrgSortActivity_ViewBinding(SpecialOrgSortActivity target) {
    // Uses the whole decor view as the search root, so any id in the activity's window can be
    // found; if the layout is not inflated yet, the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialOrgSortActivity_ViewBinding(final SpecialOrgSortActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source; the
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before its re-enable has
    // been posted, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view forwards to the same onViewClicked with the tapped view as the
        // argument, so one handler serves all five.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step; a missing id or a wrong view
    // type still throws.
    target.tvOtype = Utils.findRequiredViewAsType(source, R.id.tv_otype, "field 'tvOtype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_otype, "field 'llOtype' and method 'onViewClicked'");
    target.llOtype = Utils.castView(view, R.id.ll_otype, "field 'llOtype'", LinearLayout.class);
    llOtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", ClassicsHeader.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sort_type, "field 'tvSortType' and method 'onViewClicked'");
    target.tvSortType = Utils.castView(view, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
    tvSortTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScreenType = Utils.findRequiredViewAsType(source, R.id.tv_screen_type, "field 'tvScreenType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen, "field 'llScreen' and method 'onViewClicked'");
    target.llScreen = Utils.castView(view, R.id.ll_screen, "field 'llScreen'", LinearLayout.class);
    llScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.tvOrgSize = Utils.findRequiredViewAsType(source, R.id.tv_orgSize, "field 'tvOrgSize'", TextView.class);
    target.tvHasMark = Utils.findRequiredViewAsType(source, R.id.tv_hasMark, "field 'tvHasMark'", TextView.class);
    target.tvWaitMark = Utils.findRequiredViewAsType(source, R.id.tv_waitMark, "field 'tvWaitMark'", TextView.class);
    target.tvNotLive = Utils.findRequiredViewAsType(source, R.id.tv_notLive, "field 'tvNotLive'", TextView.class);
    target.imgSort = Utils.findRequiredViewAsType(source, R.id.img_sort, "field 'imgSort'", ImageView.class);
    target.rlSort = Utils.findRequiredViewAsType(source, R.id.rl_sort, "field 'rlSort'", RelativeLayout.class);
    target.llRightSort = Utils.findRequiredViewAsType(source, R.id.ll_right_sort, "field 'llRightSort'", LinearLayout.class);

    // Both colors are resolved once, at bind time, from the source view's context; ContextCompat
    // picks the right getColor call for the running API level.
    Context context = source.getContext();
    target.blackColor = ContextCompat.getColor(context, R.color.color_100);
    target.greyColor = ContextCompat.getColor(context, R.color.color_102);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialOrgSortActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call already cleared
    // target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binder stops referencing the activity even
    // though the local copy is still used below.
    this.target = null;

    target.imgBack = null;
    target.tvAdd = null;
    target.tvOtype = null;
    target.llOtype = null;
    target.rlTopbar = null;
    target.pb = null;
    target.rlRefresh = null;
    target.header = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.tvSortType = null;
    target.tvScreenType = null;
    target.llScreen = null;
    target.noDataView = null;
    target.tvOrgSize = null;
    target.tvHasMark = null;
    target.tvWaitMark = null;
    target.tvNotLive = null;
    target.imgSort = null;
    target.rlSort = null;
    target.llRightSort = null;

    // Each anonymous listener captures the final target, so the listeners are detached to keep the
    // views from holding the activity reachable.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    llOtypeView.setOnClickListener(null);
    llOtypeView = null;
    tvSortTypeView.setOnClickListener(null);
    tvSortTypeView = null;
    llScreenView.setOnClickListener(null);
    llScreenView = null;
  }
}
