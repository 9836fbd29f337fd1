/*
 * Connects each bound field of AreaForumsFragment to its view under a given root, and sends clicks
 * on rel_local and img_delete to the fragment's onViewClicked. The constructor must run before the
 * fragment's fields are used; unbind reverses it by nulling every bound field and removing both
 * click listeners. It may run only once, because it clears its own target reference and throws on
 * a second call.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.area_forums;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class AreaForumsFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks bindings that have already been cleared.
   */
  private AreaForumsFragment target;

  /**
   * The two clickable views are held so unbind can remove their listeners.
   */
  private View view2131298019;

  private View view2131296923;

  @UiThread
  public AreaForumsFragment_ViewBinding(final AreaForumsFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source or has the wrong type, naming
    // the field through the quoted text.
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'tvLocal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_local, "field 'relLocal' and method 'onViewClicked'");
    target.relLocal = Utils.castView(view, R.id.rel_local, "field 'relLocal'", RelativeLayout.class);
    view2131298019 = view;
    // A debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.rv_province, "field 'rvProvince'", RecyclerView.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.rvArea = Utils.findRequiredViewAsType(source, R.id.rv_area, "field 'rvArea'", RecyclerView.class);
    target.tvHistoryTop = Utils.findRequiredViewAsType(source, R.id.tv_history_top, "field 'tvHistoryTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'onViewClicked'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llHistoryTop = Utils.findRequiredViewAsType(source, R.id.ll_history_top, "field 'llHistoryTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaForumsFragment target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocal = null;
    target.relLocal = null;
    target.rvHistory = null;
    target.tabLayout = null;
    target.tvSelected = null;
    target.rvProvince = null;
    target.rvCity = null;
    target.rvArea = null;
    target.tvHistoryTop = null;
    target.imgDelete = null;
    target.llHistoryTop = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners.
    view2131298019.setOnClickListener(null);
    view2131298019 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
  }
}
