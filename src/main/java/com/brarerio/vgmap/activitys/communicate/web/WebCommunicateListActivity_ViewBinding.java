/*
 * Binds the activity's four annotated view fields to their views in the layout and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view. Each
 * lookup is by id and required type and is named by its field in any failure message.
 */
package com.brarerio.vgmap.activitys.communicate.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.TopBar;

public class WebCommunicateListActivity_ViewBinding implements Unbinder {
  private WebCommunicateListActivity target;

  @UiThread
  public WebCommunicateListActivity_ViewBinding(WebCommunicateListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebCommunicateListActivity_ViewBinding(WebCommunicateListActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'll_refresh'", LinearLayout.class);
    target.llCommit = Utils.findRequiredViewAsType(source, R.id.ll_commit, "field 'llCommit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebCommunicateListActivity target = this.target;
    // A binding can be cleared only once, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, which is why its web callbacks check
    // ll_refresh before use.
    target.topBar = null;
    target.webView = null;
    target.ll_refresh = null;
    target.llCommit = null;
  }
}
