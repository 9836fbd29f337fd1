/*
 * Binds the fragment's five view fields to views looked up by id in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.fragment_comment;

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

public class SpecialCommentFragment_ViewBinding implements Unbinder {
  private SpecialCommentFragment target;

  @UiThread
  public SpecialCommentFragment_ViewBinding(SpecialCommentFragment target, View source) {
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
    // target is nulled before the fields, so a second unbind throws IllegalStateException instead
    // of running again.
    SpecialCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the view tree once its views are gone.
    target.rvAllcomment = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.pb = null;
    target.rlRefresh = null;
  }
}
