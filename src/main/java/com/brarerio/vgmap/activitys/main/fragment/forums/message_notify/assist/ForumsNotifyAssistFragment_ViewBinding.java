/*
 * Looks up the fragment's five view fields by id in its inflated layout and clears them again on
 * unbind. Each lookup throws, naming the field, if the id is missing or the view has a different
 * type.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.message_notify.assist;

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

public class ForumsNotifyAssistFragment_ViewBinding implements Unbinder {
  private ForumsNotifyAssistFragment target;

  @UiThread
  public ForumsNotifyAssistFragment_ViewBinding(ForumsNotifyAssistFragment target, View source) {
    this.target = target;

    target.rvAllassist = Utils.findRequiredViewAsType(source, R.id.rv_allassist, "field 'rvAllassist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForumsNotifyAssistFragment target = this.target;
    // unbind may run only once: the target reference is dropped first, so a second call throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment stop holding its views after they are released.
    target.rvAllassist = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.pb = null;
    target.rlRefresh = null;
  }
}
