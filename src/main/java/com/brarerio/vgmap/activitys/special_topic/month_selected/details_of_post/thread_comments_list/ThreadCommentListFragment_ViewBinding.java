/*
 * Connects the fragment's view fields to the inflated layout: five views are looked up by id, cast
 * to their field types and assigned. The lookup helper throws when a required view is missing or
 * of the wrong type, so a layout mismatch fails at bind time. Unbinding nulls the same fields and
 * can happen only once.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class ThreadCommentListFragment_ViewBinding implements Unbinder {
  private ThreadCommentListFragment target;

  @UiThread
  public ThreadCommentListFragment_ViewBinding(ThreadCommentListFragment target, View source) {
    this.target = target;

    target.rvAllcomment = Utils.findRequiredViewAsType(source, R.id.rv_allcomment, "field 'rvAllcomment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreadCommentListFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even a repeated call after a partial unbind is refused.
    this.target = null;

    target.rvAllcomment = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.pb = null;
    target.rlRefresh = null;
  }
}
