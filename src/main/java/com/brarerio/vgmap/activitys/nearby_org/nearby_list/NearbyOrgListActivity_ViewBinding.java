/*
 * Connects NearbyOrgListActivity's view fields and click handler to its layout. The constructor
 * finds each required view by id in a source view, assigns it to the matching activity field, and
 * gives six clickable views a debounced listener that forwards to onViewClicked. unbind undoes all
 * of this in one step: it nulls the activity's fields, removes the listeners and releases the
 * binding. It must be called at most once.
 */
package com.brarerio.vgmap.activitys.nearby_org.nearby_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;

public class NearbyOrgListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind; null means the binding has already
   * been released.
   */
  private NearbyOrgListActivity target;

  /**
   * Each clickable view is kept so that unbind can remove its listener, which captures the target
   * activity.
   */
  private View llFilterClickView;
  private View imgBackClickView;
  private View imgDeleteClickView;
  private View tvSearchClickView;
  private View blackClickView;
  private View llHintClickView;
  @UiThread
  public NearbyOrgListActivity_ViewBinding(NearbyOrgListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyOrgListActivity_ViewBinding(final NearbyOrgListActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or the view has the wrong type. If a
    // layout change drops one of these ids, binding fails as soon as the screen starts.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", AutoLoadMoreRecycleView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.llNoResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterClickView = view;
    // The debounced listener ignores rapid repeat clicks. All six listeners call the same
    // onViewClicked, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.llAddSort = Utils.findRequiredViewAsType(source, R.id.ll_add_sort, "field 'llAddSort'", LinearLayout.class);
    target.tvNowType = Utils.findRequiredViewAsType(source, R.id.tv_now_type, "field 'tvNowType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_black, "field 'blackView' and method 'onViewClicked'");
    // The blackView field is declared as a plain View, so no cast is needed.
    target.blackView = view;
    blackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hint, "field 'llHint' and method 'onViewClicked'");
    target.llHint = Utils.castView(view, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    llHintClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyOrgListActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null. Only showLoading and hideLoading test for
    // that before using a view.
    target.recyclerView = null;
    target.llRefresh = null;
    target.llNoResult = null;
    target.smartRefreshLayout = null;
    target.llFilter = null;
    target.imgArrow = null;
    target.llAddSort = null;
    target.tvNowType = null;
    target.imgBack = null;
    target.etSearch = null;
    target.imgDelete = null;
    target.tvSearch = null;
    target.blackView = null;
    target.llHint = null;

    // Removing each listener drops its reference to the activity, and then the stored view
    // reference is released.
    llFilterClickView.setOnClickListener(null);
    llFilterClickView = null;
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgDeleteClickView.setOnClickListener(null);
    imgDeleteClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    blackClickView.setOnClickListener(null);
    blackClickView = null;
    llHintClickView.setOnClickListener(null);
    llHintClickView = null;
  }
}
