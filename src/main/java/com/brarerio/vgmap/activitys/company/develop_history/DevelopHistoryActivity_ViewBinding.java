/*
 * Connects the activity's seven view fields to views in its layout by id, and clears them again on
 * unbind. Each lookup goes through ButterKnife's Utils, which throws with the field's name when a
 * required view is missing or has the wrong type.
 */
package com.brarerio.vgmap.activitys.company.develop_history;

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
import com.brarerio.vgmap.weigets.TopBar;

public class DevelopHistoryActivity_ViewBinding implements Unbinder {
  private DevelopHistoryActivity target;

  @UiThread
  public DevelopHistoryActivity_ViewBinding(DevelopHistoryActivity target) {
    // With no explicit root, views are searched from the activity window's decor view, so the
    // content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevelopHistoryActivity_ViewBinding(DevelopHistoryActivity target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'mTopBar'", TopBar.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mImgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'mImgNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevelopHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call hits the null check above
    // and throws rather than doing nothing.
    this.target = null;

    target.mTopBar = null;
    target.mPb = null;
    target.mRlRefresh = null;
    target.mRecyclerview = null;
    target.mImgNoData = null;
    target.mTvNoData = null;
    target.mLlNoData = null;
  }
}
