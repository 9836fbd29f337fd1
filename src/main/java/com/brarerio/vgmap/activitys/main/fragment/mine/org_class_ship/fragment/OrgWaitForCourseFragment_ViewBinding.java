/*
 * Binds the seven view fields of OrgWaitForCourseFragment to views found by id in a root view, and
 * clears them again on unbind. The constructor needs the inflated layout, and each binding can be
 * unbound once.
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

public class OrgWaitForCourseFragment_ViewBinding implements Unbinder {
  private OrgWaitForCourseFragment target;

  @UiThread
  public OrgWaitForCourseFragment_ViewBinding(OrgWaitForCourseFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; otherwise ButterKnife throws,
    // and the quoted field name appears in its error message.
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
    OrgWaitForCourseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind call fail with the exception above
    // rather than repeat the work.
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
