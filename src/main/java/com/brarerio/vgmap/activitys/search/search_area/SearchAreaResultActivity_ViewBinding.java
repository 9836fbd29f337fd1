/*
 * Binds the view fields of SearchAreaResultActivity to views looked up by id under a root view,
 * and routes clicks on the filter row to the activity's onViewClicked. The one-argument
 * constructor passes the activity window's decor view as that root, and the two-argument
 * constructor does the lookups. unbind undoes the field assignments and the click listener, and it
 * may be called only once, since a second call throws.
 */
package com.brarerio.vgmap.activitys.search.search_area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.TopBar;

public class SearchAreaResultActivity_ViewBinding implements Unbinder {
  private SearchAreaResultActivity target;

  /**
   * Keeps the filter row so that unbind can still remove its click listener after the activity's
   * fields have been nulled.
   */
  private View view2131297480;

  @UiThread
  public SearchAreaResultActivity_ViewBinding(SearchAreaResultActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAreaResultActivity_ViewBinding(final SearchAreaResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or has a different type, and
    // the quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", AutoLoadMoreRecycleView.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.llNoResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // A single lookup serves both the llFilter field and the click handler, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view2131297480 = view;
    // The debouncing listener ignores rapid repeat clicks, so one tap does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.llAddSort = Utils.findRequiredViewAsType(source, R.id.ll_add_sort, "field 'llAddSort'", LinearLayout.class);
    target.tvNowType = Utils.findRequiredViewAsType(source, R.id.tv_now_type, "field 'tvNowType'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAreaResultActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.llRefresh = null;
    target.llNoResult = null;
    target.smartRefreshLayout = null;
    target.llFilter = null;
    target.imgArrow = null;
    target.llAddSort = null;
    target.tvNowType = null;
    target.topBar = null;

    // Removing the listener drops the anonymous class's reference to the activity from the
    // retained filter view.
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
  }
}
