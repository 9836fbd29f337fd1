/*
 * Connects the fragment's @BindView fields to the views of its inflated layout and releases them
 * again. The constructor looks up each id in the source view with a required, typed lookup, which
 * throws when the view is absent or of another type. unbind drops the fragment reference first and
 * then nulls every bound field.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage.fragment;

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

public class OrgInviteFragment_ViewBinding implements Unbinder {
  private OrgInviteFragment target;

  @UiThread
  public OrgInviteFragment_ViewBinding(OrgInviteFragment target, View source) {
    this.target = target;

    // The quoted field name is used only in the lookup's error message.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.tvInviteCount = Utils.findRequiredViewAsType(source, R.id.tv_invite_count, "field 'tvInviteCount'", TextView.class);
    target.rvLaunch = Utils.findRequiredViewAsType(source, R.id.rv_launch, "field 'rvLaunch'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrgInviteFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.pb = null;
    target.rlRefresh = null;
    target.tvInviteCount = null;
    target.rvLaunch = null;
    target.srl = null;
    target.imgNoData = null;
    target.tvNoData = null;
    target.llNoData = null;
  }
}
