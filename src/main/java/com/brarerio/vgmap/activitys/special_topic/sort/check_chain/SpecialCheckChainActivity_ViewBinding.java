/*
 * Connects SpecialCheckChainActivity's @BindView fields to views in a root view and routes clicks
 * on rl_addorg to onViewClicked. The lookups fail when an id is missing or a view has the wrong
 * type. unbind clears every field and the click listener, and it can run only once.
 */
package com.brarerio.vgmap.activitys.special_topic.sort.check_chain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.TopBar;

public class SpecialCheckChainActivity_ViewBinding implements Unbinder {
  private SpecialCheckChainActivity target;

  private View addOrgView;

  @UiThread
  public SpecialCheckChainActivity_ViewBinding(SpecialCheckChainActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCheckChainActivity_ViewBinding(final SpecialCheckChainActivity target,
      View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The view is kept in addOrgView so unbind can remove its click listener later.
    view = Utils.findRequiredView(source, R.id.rl_addorg, "field 'rlAddorg' and method 'onViewClicked'");
    target.rlAddorg = Utils.castView(view, R.id.rl_addorg, "field 'rlAddorg'", RelativeLayout.class);
    addOrgView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks gives one save call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCheckChainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.pb = null;
    target.rlRefresh = null;
    target.noDataView = null;
    target.recyclerview = null;
    target.rlAddorg = null;

    addOrgView.setOnClickListener(null);
    addOrgView = null;
  }
}
