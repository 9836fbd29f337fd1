/*
 * Binds the fragment's five view fields to views found by id in the given root view, using Butter
 * Knife's required lookups, which fail on a missing id or a wrong view type. unbind sets those
 * fields back to null and drops the target, so it can run only once.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.org_other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class OrgOtherFragment_ViewBinding implements Unbinder {
  private OrgOtherFragment target;

  @UiThread
  public OrgOtherFragment_ViewBinding(OrgOtherFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.viewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'viewNoData'", ViewStub.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgOtherFragment target = this.target;
    // The target is set to null below, so a second unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.srl = null;
    target.viewNoData = null;
    target.pb = null;
    target.rlRefresh = null;
  }
}
