/*
 * Connects the seven view fields of OrgShipBuyFragment to views in its inflated layout by id, and
 * releases them on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;

public class OrgShipBuyFragment_ViewBinding implements Unbinder {
  private OrgShipBuyFragment target;

  @UiThread
  public OrgShipBuyFragment_ViewBinding(OrgShipBuyFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", AutoLoadMoreRecycleView.class);
    target.mImgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'mImgNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgShipBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mImgNoData = null;
    target.mTvNoData = null;
    target.mLlNoData = null;
    target.mSrl = null;
    target.mPb = null;
    target.mRlRefresh = null;
  }
}
