/*
 * Copies the views of a fragment layout into the fields of a StoreListFragment and clears them
 * again later. The constructor looks up seven views in the source view by resource id and casts
 * each to its field type. unbind() nulls the same seven fields and may run only once per binding.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.store_list_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class StoreListFragment_ViewBinding implements Unbinder {
  private StoreListFragment target;

  @UiThread
  public StoreListFragment_ViewBinding(StoreListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source view or the view is not of the
    // requested class, so a layout missing any of these views fails here at bind time; the quoted
    // field name is used in that error message.
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.mImgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'mImgNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mTvShipSum = Utils.findRequiredViewAsType(source, R.id.tv_ship_sum, "field 'mTvShipSum'", TextView.class);
    target.mRvShip = Utils.findRequiredViewAsType(source, R.id.rv_ship, "field 'mRvShip'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListFragment target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are reset, so the guard above already blocks any repeat
    // call.
    this.target = null;

    target.mPb = null;
    target.mRlRefresh = null;
    target.mImgNoData = null;
    target.mTvNoData = null;
    target.mLlNoData = null;
    target.mTvShipSum = null;
    target.mRvShip = null;
  }
}
