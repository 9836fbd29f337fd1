/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind.
 */
package com.brarerio.vgmap.activitys.institutional_fans.fragments;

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

public class RoundFansListFragment_ViewBinding implements Unbinder {
  private RoundFansListFragment target;

  @UiThread
  public RoundFansListFragment_ViewBinding(RoundFansListFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or, for typed lookups,
    // if the view has another class. The layout and the fields must therefore stay in step.
    target.tvAttentionTitle = Utils.findRequiredViewAsType(source, R.id.tv_attention_title, "field 'tvAttentionTitle'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.relTopTex = Utils.findRequiredViewAsType(source, R.id.rel_top_tex, "field 'relTopTex'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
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
    RoundFansListFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.tvAttentionTitle = null;
    target.viewLine = null;
    target.relTopTex = null;
    target.recyclerview = null;
    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.pb = null;
    target.rlRefresh = null;
  }
}
