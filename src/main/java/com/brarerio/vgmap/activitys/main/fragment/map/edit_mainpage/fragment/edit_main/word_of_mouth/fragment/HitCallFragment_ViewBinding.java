/*
 * Connects HitCallFragment's bound view fields to the views in its inflated layout and clears them
 * again. The constructor looks up each id under source and casts it to the field's type;
 * findRequiredViewAsType throws, naming the field, if a view is missing or of the wrong type.
 * unbind nulls every field and may run only once, because a second call finds target already
 * cleared and throws IllegalStateException.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.fragment;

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

public class HitCallFragment_ViewBinding implements Unbinder {
  /**
   * Held only between the constructor and unbind; unbind sets it to null.
   */
  private HitCallFragment target;

  @UiThread
  public HitCallFragment_ViewBinding(HitCallFragment target, View source) {
    this.target = target;

    target.rvLaunch = Utils.findRequiredViewAsType(source, R.id.rv_launch, "field 'rvLaunch'", AutoLoadMoreRecycleView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HitCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Dropping the view references lets the views be collected after the fragment's view is
    // destroyed.
    target.rvLaunch = null;
    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.pb = null;
    target.rlRefresh = null;
  }
}
