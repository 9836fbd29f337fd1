/*
 * Binds PostCommentListFragment's five view fields to views found by id in the inflated layout,
 * and clears them on unbind. The constructor looks up each id in source with
 * findRequiredViewAsType, which throws if a view is missing or has the wrong class; each
 * field-name string only labels that error. unbind sets every field to null so the fragment no
 * longer holds the views, and it throws if called a second time.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.post_detail.fragment;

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

public class PostCommentListFragment_ViewBinding implements Unbinder {
  private PostCommentListFragment target;

  @UiThread
  public PostCommentListFragment_ViewBinding(PostCommentListFragment target, View source) {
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
    PostCommentListFragment target = this.target;
    // target is set to null just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllcomment = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.pb = null;
    target.rlRefresh = null;
  }
}
