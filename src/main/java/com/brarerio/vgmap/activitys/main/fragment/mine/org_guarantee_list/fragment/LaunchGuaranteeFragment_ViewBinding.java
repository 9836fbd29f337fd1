/*
 * Binds seven views of LaunchGuaranteeFragment, looked up by id under the given root view, into
 * the fragment's package-visible fields, and nulls them again on unbind. The caller must pass the
 * inflated fragment layout as source. Each lookup throws if its id is missing or has another type,
 * so the layout must contain all seven. Unlike the activity binding, there is no constructor that
 * picks the root itself. Fields stay bound until unbind, and calling unbind a second time throws
 * because target is cleared on the first call.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragment;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.brarerio.vgmap.R;

public class LaunchGuaranteeFragment_ViewBinding implements Unbinder {
  private LaunchGuaranteeFragment target;

  @UiThread
  public LaunchGuaranteeFragment_ViewBinding(LaunchGuaranteeFragment target, View source) {
    this.target = target;

    target.rvLaunch = Utils.findRequiredViewAsType(source, R.id.rv_launch, "field 'rvLaunch'", RecyclerView.class);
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
    LaunchGuaranteeFragment target = this.target;
    // Guards against a double unbind: once target is null, the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLaunch = null;
    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
    target.pb = null;
    target.rlRefresh = null;
  }
}
