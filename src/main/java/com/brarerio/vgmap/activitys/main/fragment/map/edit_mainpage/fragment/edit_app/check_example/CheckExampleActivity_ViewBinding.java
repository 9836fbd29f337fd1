/*
 * Binds CheckExampleActivity's three layout fields from the window's decor view, or from a given
 * source view, and clears them on unbind. Each lookup throws if the id is missing or has another
 * type, so the layout must contain all three. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.check_example;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;

public class CheckExampleActivity_ViewBinding implements Unbinder {
  private CheckExampleActivity target;

  @UiThread
  public CheckExampleActivity_ViewBinding(CheckExampleActivity target) {
    // The decor view lets the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckExampleActivity_ViewBinding(CheckExampleActivity target, View source) {
    this.target = target;

    target.mFrameWebview = Utils.findRequiredViewAsType(source, R.id.frame_webview, "field 'mFrameWebview'", FrameLayout.class);
    target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
    target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckExampleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFrameWebview = null;
    target.mPb = null;
    target.mRlRefresh = null;
  }
}
