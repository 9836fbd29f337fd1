/*
 * Connects SmsChooseOrgActivity to its layout. The top bar, progress bar, refresh container and
 * organisation list are looked up by id and stored in the activity's fields, and unbind clears
 * them.
 */
package com.brarerio.vgmap.activitys.pay.smspay.sms_choose_org;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class SmsChooseOrgActivity_ViewBinding implements Unbinder {
  private SmsChooseOrgActivity target;

  @UiThread
  public SmsChooseOrgActivity_ViewBinding(SmsChooseOrgActivity target) {
    // With no root given, lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsChooseOrgActivity_ViewBinding(SmsChooseOrgActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'rlRefresh'", LinearLayout.class);
    target.rvChooseOrg = Utils.findRequiredViewAsType(source, R.id.rv_choose_org, "field 'rvChooseOrg'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmsChooseOrgActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.pb = null;
    target.rlRefresh = null;
    target.rvChooseOrg = null;
  }
}
