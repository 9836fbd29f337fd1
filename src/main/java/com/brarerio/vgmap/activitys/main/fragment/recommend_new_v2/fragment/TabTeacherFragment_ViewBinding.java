/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and sets them back
 * to null on unbind.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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

/**
 * Keeps the fragment only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class TabTeacherFragment_ViewBinding implements Unbinder {
  private TabTeacherFragment target;

  @UiThread
  public TabTeacherFragment_ViewBinding(TabTeacherFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a view that is missing or of the wrong class fails
    // here, and the quoted field name goes into the error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'refreshLayout'", RelativeLayout.class);
    target.specRefresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'specRefresh'", LinearLayout.class);
    target.indexRefresh = Utils.findRequiredViewAsType(source, R.id.ll_top_refresh, "field 'indexRefresh'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'srl'", SmartRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Can be called only once: a second call throws because the target has already been set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    TabTeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call fails at the null check above.
    this.target = null;

    // Nulling every bound view stops the fragment from holding the destroyed view hierarchy.
    target.refreshLayout = null;
    target.specRefresh = null;
    target.indexRefresh = null;
    target.recyclerview = null;
    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.progressBar = null;
  }
}
