/*
 * Butter Knife binding for SearchOrgFragment: the constructor looks up the four views by id,
 * failing if any is missing, and routes clicks on the clear-history text to onViewClicked. unbind
 * reverses this and may be called only once.
 */
package com.brarerio.vgmap.activitys.search.search_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.ObservableScrollView;

public class SearchOrgFragment_ViewBinding implements Unbinder {
  private SearchOrgFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's own field is nulled.
   */
  private View tvDeleteSearchHistoryView;

  @UiThread
  public SearchOrgFragment_ViewBinding(final SearchOrgFragment target, View source) {
    this.target = target;

    View view;
    target.rcvSeachHis = Utils.findRequiredViewAsType(source, R.id.rcv_seach_his, "field 'rcvSeachHis'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_search_history, "field 'tvDeleteSearchHistory' and method 'onViewClicked'");
    target.tvDeleteSearchHistory = Utils.castView(view, R.id.tv_delete_search_history, "field 'tvDeleteSearchHistory'", TextView.class);
    tvDeleteSearchHistoryView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollView'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchOrgFragment target = this.target;
    // A second unbind throws, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvSeachHis = null;
    target.tvDeleteSearchHistory = null;
    target.gridview = null;
    target.scrollView = null;

    // Removing the listener stops the view from holding the fragment through the anonymous
    // listener.
    tvDeleteSearchHistoryView.setOnClickListener(null);
    tvDeleteSearchHistoryView = null;
  }
}
