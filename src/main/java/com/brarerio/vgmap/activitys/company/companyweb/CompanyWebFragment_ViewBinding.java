/*
 * Assigns the four views CompanyWebFragment needs from an inflated layout to its fields.
 * Utils.findRequiredViewAsType raises an error when an id is missing or has another type. unbind
 * nulls those fields and the target reference, and it may run only once.
 */
package com.brarerio.vgmap.activitys.company.companyweb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.SharingControlView;

public class CompanyWebFragment_ViewBinding implements Unbinder {
  private CompanyWebFragment target;

  @UiThread
  public CompanyWebFragment_ViewBinding(CompanyWebFragment target, View source) {
    this.target = target;

    target.mFrameWebview = Utils.findRequiredViewAsType(source, R.id.frame_webview, "field 'mFrameWebview'", FrameLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    target.mShareControll = Utils.findRequiredViewAsType(source, R.id.share_controll, "field 'mShareControll'", SharingControlView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyWebFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameWebview = null;
    target.mPb = null;
    target.mRlRefresh = null;
    target.mShareControll = null;
  }
}
