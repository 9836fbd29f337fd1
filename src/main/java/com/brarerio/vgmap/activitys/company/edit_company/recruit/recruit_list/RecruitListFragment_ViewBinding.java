/*
 * Binds seven view fields of RecruitListFragment to views found by id under a given root view, and
 * clears them again on unbind. The constructor fills every field, so the fragment can use them
 * only after it has run. unbind nulls the same fields and drops the stored target, so each binding
 * object can be unbound once.
 */
package com.brarerio.vgmap.activitys.company.edit_company.recruit.recruit_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.NoDataView;
import com.brarerio.vgmap.weigets.ObservableScrollView;
import com.brarerio.vgmap.weigets.SharingControlView;

public class RecruitListFragment_ViewBinding implements Unbinder {
  private RecruitListFragment target;

  @UiThread
  public RecruitListFragment_ViewBinding(RecruitListFragment target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another class stops binding
    // with an exception that names the field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.mShareControll = Utils.findRequiredViewAsType(source, R.id.share_controll, "field 'mShareControll'", SharingControlView.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", ObservableScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitListFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its views are gone.
    target.recycler = null;
    target.srl = null;
    target.mRlRefresh = null;
    target.noDataView = null;
    target.mShareControll = null;
    target.mPb = null;
    target.mScrollview = null;
  }
}
