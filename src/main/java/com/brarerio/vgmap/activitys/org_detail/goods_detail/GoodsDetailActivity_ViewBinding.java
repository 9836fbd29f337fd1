/*
 * Fills the activity's bound view fields by looking up each id in a source view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the source, so it
 * must run after the content view is set.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // findRequiredView throws when an id is not found, so each of these six ids must exist in the
    // layout.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mViewType = Utils.findRequiredView(source, R.id.view_type, "field 'mViewType'");
    target.mRlBackCenter = Utils.findRequiredViewAsType(source, R.id.rl_back_center, "field 'mRlBackCenter'", RelativeLayout.class);
    target.mViewGray = Utils.findRequiredView(source, R.id.view_gray, "field 'mViewGray'");
    target.mRlTopBar = Utils.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'mRlTopBar'", RelativeLayout.class);
    target.mTopbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopbar'", TopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mViewType = null;
    target.mRlBackCenter = null;
    target.mViewGray = null;
    target.mRlTopBar = null;
    target.mTopbar = null;
  }
}
