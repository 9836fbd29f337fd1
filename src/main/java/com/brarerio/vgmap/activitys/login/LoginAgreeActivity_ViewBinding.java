/*
 * Binds the top bar and the web-view container of a LoginAgreeActivity into its fields, and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view.
 * Each binding can be unbound only once.
 */
package com.brarerio.vgmap.activitys.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class LoginAgreeActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields were filled. It is held until unbind, and null marks the
   * bindings as cleared.
   */
  private LoginAgreeActivity target;

  @UiThread
  public LoginAgreeActivity_ViewBinding(LoginAgreeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAgreeActivity_ViewBinding(LoginAgreeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given type. The quoted text names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    target.flWebView = Utils.findRequiredViewAsType(source, R.id.fl_webview, "field 'flWebView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginAgreeActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.flWebView = null;
  }
}
