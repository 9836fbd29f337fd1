/*
 * Finds the top bar, progress bar and web view of InteractLikDetailActivity inside a root view and
 * assigns them to the activity's fields. The one-argument constructor uses the window's decor view
 * as that root. unbind nulls those fields and may run only once per binding.
 */
package com.brarerio.vgmap.activitys.org_interact.link_detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Binds the top bar, progress bar and web view of InteractLikDetailActivity; unbind() may run only
 * once.
 */
public class InteractLikDetailActivity_ViewBinding implements Unbinder {
    private InteractLikDetailActivity target;

    @UiThread
    public InteractLikDetailActivity_ViewBinding(InteractLikDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InteractLikDetailActivity_ViewBinding(InteractLikDetailActivity target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBar.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", MyWebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InteractLikDetailActivity target = this.target;
        // target is nulled on the first unbind, so a repeat call throws instead of clearing fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.pb = null;
        target.webView = null;
    }
}
