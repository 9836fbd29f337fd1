/*
 * Binds the list fragment's recycler, refresh layout, empty-data view, progress bar and tip views
 * from an inflated layout into its fields, and releases them again. The constructor must run
 * against the inflated view before the fragment uses those fields, and unbind clears them once.
 * The binding holds the fragment only until unbind runs.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.orglsit_view.payattention_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.AutoLoadMoreRecycleView;
import com.brarerio.vgmap.weigets.NoDataView;

public class PayAttentionListFragment_ViewBinding implements Unbinder {
  private PayAttentionListFragment target;

  @UiThread
  public PayAttentionListFragment_ViewBinding(PayAttentionListFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes construction fail
    // instead of leaving a null field.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_, "field 'mRv'", AutoLoadMoreRecycleView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'mNoDataView'", NoDataView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'mImgClose'", ImageView.class);
    target.mRlTips = Utils.findRequiredViewAsType(source, R.id.rl_tips, "field 'mRlTips'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayAttentionListFragment target = this.target;
    // A second unbind throws, because target was nulled on the first one; clearing the reference
    // before the fields means the binding no longer holds the fragment afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSrl = null;
    target.mNoDataView = null;
    target.mPb = null;
    target.mRlRefresh = null;
    target.mTvTips = null;
    target.mImgClose = null;
    target.mRlTips = null;
  }
}
