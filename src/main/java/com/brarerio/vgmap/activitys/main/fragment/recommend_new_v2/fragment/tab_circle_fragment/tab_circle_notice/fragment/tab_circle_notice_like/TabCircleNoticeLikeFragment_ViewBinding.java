/*
 * Butter Knife binding for the like fragment. The constructor finds the recycler view, refresh
 * layout, loading view and no-data view by id in the fragment's view and stores them in its
 * fields. unbind nulls them and throws IllegalStateException if it is called a second time.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_like;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class TabCircleNoticeLikeFragment_ViewBinding implements Unbinder {
  private TabCircleNoticeLikeFragment target;

  @UiThread
  public TabCircleNoticeLikeFragment_ViewBinding(TabCircleNoticeLikeFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The id rl_refresh is bound to the LinearLayout field llRefresh, so a view under that id of
    // any other class fails the lookup with a message naming llRefresh.
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCircleNoticeLikeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.llRefresh = null;
    target.llNoData = null;
  }
}
