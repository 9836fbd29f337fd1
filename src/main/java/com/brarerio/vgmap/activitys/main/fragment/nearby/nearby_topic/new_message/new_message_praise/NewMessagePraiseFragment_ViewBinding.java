/*
 * Connects the fragment's no-data view, loading container, list and refresh layout to their layout
 * ids, and unbind clears those fields so the fragment drops the view references.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.new_message.new_message_praise;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;

public class NewMessagePraiseFragment_ViewBinding implements Unbinder {
  private NewMessagePraiseFragment target;

  @UiThread
  public NewMessagePraiseFragment_ViewBinding(NewMessagePraiseFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the requested
    // class.
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNoDataView'", NoDataView.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMessagePraiseFragment target = this.target;
    // Unbinding twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoDataView = null;
    target.mRlRefresh = null;
    target.mRecyclerview = null;
    target.refreshLayout = null;
  }
}
