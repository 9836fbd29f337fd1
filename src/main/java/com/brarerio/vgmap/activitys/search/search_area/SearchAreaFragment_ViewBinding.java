/*
 * Binds the fragment's annotated view fields and its delete-history click handler to views found
 * in the inflated layout, and releases all of them in unbind.
 */
package com.brarerio.vgmap.activitys.search.search_area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SearchAreaFragment_ViewBinding implements Unbinder {
  private SearchAreaFragment target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View tvDeleteSearchHistoryView;

  @UiThread
  public SearchAreaFragment_ViewBinding(final SearchAreaFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with an exception naming the field when an id is missing from
    // the layout or the view has the wrong type.
    target.rvPoi = Utils.findRequiredViewAsType(source, R.id.rv_poi, "field 'rvPoi'", RecyclerView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rvHistory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_search_history, "field 'tvDeleteSearchHistory' and method 'onViewClicked'");
    target.tvDeleteSearchHistory = Utils.castView(view, R.id.tv_delete_search_history, "field 'tvDeleteSearchHistory'", TextView.class);
    tvDeleteSearchHistoryView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has just
    // handled, so a double tap clears the history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rvCate'", RecyclerView.class);
    target.llCate = Utils.findRequiredViewAsType(source, R.id.ll_cate, "field 'llCate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAreaFragment target = this.target;
    // The target is set to null below, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPoi = null;
    target.rvHistory = null;
    target.tvDeleteSearchHistory = null;
    target.scrollView = null;
    target.rvCate = null;
    target.llCate = null;

    // Removing the listener stops the view from keeping a reference to the fragment after
    // unbinding.
    tvDeleteSearchHistoryView.setOnClickListener(null);
    tvDeleteSearchHistoryView = null;
  }
}
