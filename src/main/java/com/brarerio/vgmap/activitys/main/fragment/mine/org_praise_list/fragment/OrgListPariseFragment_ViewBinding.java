/*
 * Binds the seven view fields of OrgListPariseFragment to views found by id under a given root,
 * and unbind sets them back to null. Each lookup is required and type-checked, so a missing id or
 * a wrong view class fails at bind time with the field name in the message.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_praise_list.fragment;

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

public class OrgListPariseFragment_ViewBinding implements Unbinder {
  private OrgListPariseFragment target;

  @UiThread
  public OrgListPariseFragment_ViewBinding(OrgListPariseFragment target, View source) {
    this.target = target;

    target.rvParise = Utils.findRequiredViewAsType(source, R.id.rv_parise, "field 'rvParise'", AutoLoadMoreRecycleView.class);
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
    OrgListPariseFragment target = this.target;
    // unbind works once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail; the fields are then nulled so the
    // fragment keeps no views after unbinding.
    this.target = null;

    target.rvParise = null;
    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.pb = null;
    target.rlRefresh = null;
  }
}
