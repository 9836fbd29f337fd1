/*
 * Fills the activity's topBar and webView fields from its view tree, and clears them again on
 * unbind. The one-argument constructor searches from the window's decor view.
 * findRequiredViewAsType throws if an id is absent or has another type, so the layout must hold
 * both views.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

public class SmallAppServiceAgreementActivity_ViewBinding implements Unbinder {
  private SmallAppServiceAgreementActivity target;

  @UiThread
  public SmallAppServiceAgreementActivity_ViewBinding(SmallAppServiceAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmallAppServiceAgreementActivity_ViewBinding(SmallAppServiceAgreementActivity target,
      View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallAppServiceAgreementActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.webView = null;
  }
}
