/*
 * Binds the activity's layout views to its fields on creation and clears them on unbind. Each
 * lookup fails at once if an id is missing or has the wrong type. The WebView is not bound here
 * because the activity builds it in code.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.check_shareapp_poster;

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
import com.brarerio.vgmap.weigets.TopBar;

public class CheckSmallAppPosterActivity_ViewBinding implements Unbinder {
    private CheckSmallAppPosterActivity target;

    @UiThread
    public CheckSmallAppPosterActivity_ViewBinding(CheckSmallAppPosterActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckSmallAppPosterActivity_ViewBinding(CheckSmallAppPosterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent or not of the given class, naming
        // the field in the message.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'mTopBar'", TopBar.class);
        target.mFrameWebview = Utils.findRequiredViewAsType(source, R.id.frame_webview, "field 'mFrameWebview'", FrameLayout.class);
        target.mShareControll = Utils.findRequiredViewAsType(source, R.id.share_controll, "field 'mShareControll'", SharingControlView.class);
        target.mPb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mPb'", ProgressBar.class);
        target.mRlRefresh = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'mRlRefresh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckSmallAppPosterActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so the binding holds no reference to the
        // activity afterwards.
        this.target = null;

        target.mTopBar = null;
        target.mFrameWebview = null;
        target.mShareControll = null;
        target.mPb = null;
        target.mRlRefresh = null;
    }
}
