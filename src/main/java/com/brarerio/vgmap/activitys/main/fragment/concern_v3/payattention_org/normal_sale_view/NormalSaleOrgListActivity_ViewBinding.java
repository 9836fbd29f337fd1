/*
 * Binds the activity's view fields for ButterKnife. The constructor looks up each required view by
 * id, by default from the window's decor view, and assigns it to the matching activity field.
 * unbind clears those fields and the target so the views are no longer referenced.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.normal_sale_view;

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

public class NormalSaleOrgListActivity_ViewBinding implements Unbinder {
  private NormalSaleOrgListActivity target;

  @UiThread
  public NormalSaleOrgListActivity_ViewBinding(NormalSaleOrgListActivity target) {
    // Uses the whole window's decor view as the root in which the ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NormalSaleOrgListActivity_ViewBinding(NormalSaleOrgListActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mViewNoData = Utils.findRequiredViewAsType(source, R.id.view_no_data, "field 'mViewNoData'", ViewStub.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalSaleOrgListActivity target = this.target;
    // A second unbind fails loudly because the target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mViewNoData = null;
    target.mSrl = null;
    target.mPb = null;
    target.mRlRefresh = null;
  }
}
