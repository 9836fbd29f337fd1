/*
 * Finds the list, refresh layout, no-data view and refresh row inside the activity's view and
 * stores them in its fields. unbind nulls them and the target, so a second call throws.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class AuditNoticeActivity_ViewBinding implements Unbinder {
  private AuditNoticeActivity target;

  @UiThread
  public AuditNoticeActivity_ViewBinding(AuditNoticeActivity target) {
    // With no view given, lookups start at the window's decor view, which holds the whole content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditNoticeActivity_ViewBinding(AuditNoticeActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if the id is missing or the view has
    // another class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.llRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'llRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditNoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.llNoData = null;
    target.llRefresh = null;
  }
}
