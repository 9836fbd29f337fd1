/*
 * Connects the fragment's four view fields to views found by id under the given root view and
 * clears them again on unbind. Each lookup is required and typed, so a missing id or a view of
 * another class fails at bind time, with the quoted field name in the message.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class TabCircleNoticeCommentFragment_ViewBinding implements Unbinder {
  private TabCircleNoticeCommentFragment target;

  @UiThread
  public TabCircleNoticeCommentFragment_ViewBinding(TabCircleNoticeCommentFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabCircleNoticeCommentFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields is what lets the fragment's null checks on smartRefreshLayout and
    // llRefresh skip work once the views are gone.
    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.llRefresh = null;
    target.llNoData = null;
  }
}
