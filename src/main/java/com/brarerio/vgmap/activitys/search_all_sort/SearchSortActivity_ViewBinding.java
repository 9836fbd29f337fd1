/*
 * Fills the activity's two RecyclerView fields with views looked up by id under a root view, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as that
 * root. unbind works only once: a second call throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.search_all_sort;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class SearchSortActivity_ViewBinding implements Unbinder {
  private SearchSortActivity target;

  @UiThread
  public SearchSortActivity_ViewBinding(SearchSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchSortActivity_ViewBinding(SearchSortActivity target, View source) {
    this.target = target;

    // Fails at once if either view is missing from the layout or is not a RecyclerView.
    target.leftRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_left, "field 'leftRecyclerView'", RecyclerView.class);
    target.rightRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_sort_right, "field 'rightRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSortActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
  }
}
