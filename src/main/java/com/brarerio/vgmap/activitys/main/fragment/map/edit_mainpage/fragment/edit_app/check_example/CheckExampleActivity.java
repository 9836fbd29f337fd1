/*
 * Shows an example page in a full-screen web view built in code rather than taken from the layout.
 * initData2 builds the web view, exposes a JsInterfaceManager to page scripts, sizes the container
 * and installs progress and navigation handlers. Only then does it start loading, so the handlers
 * are in place for the first page. The container becomes visible and the refresh layout hides once
 * progress reaches 100.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.check_example;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.JsInterfaceManager;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.MyWebView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class CheckExampleActivity extends BaseActivity {


    @BindView(R.id.frame_webview)
    FrameLayout mFrameWebview;
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;


    private MyWebView mMyWebView;
    private static final String EXAMPLE_URL = "https://api.sample-host.example/jsp/webh5/smallProgramExtensionExample.html";
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_example;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        mMyWebView = new MyWebView(this);

        mMyWebView.setVerticalScrollBarEnabled(true);
        mMyWebView.setHorizontalScrollBarEnabled(true);
        // Page scripts reach the JsInterfaceManager methods through the global name android.
        mMyWebView.addJavascriptInterface(new JsInterfaceManager(this), "android");

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        mFrameWebview.addView(mMyWebView, lp);

        // The container is made as wide as the screen and 5dp taller than the full screen height,
        // bars included.
        int height = ViewUtils.getPhoneHeightWithAnyBar(this);
        int h = height + ViewUtils.dp2px(this, 5);
        int width = ViewUtils.getPhoneWidth(this);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFrameWebview.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = h;
        mFrameWebview.setLayoutParams(layoutParams);

        mMyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks can arrive after finish(); this check leaves the views alone
                // once the activity is finishing.
                if (!isFinishing()) {
                    if (newProgress == 100) {
                        mFrameWebview.setVisibility(View.VISIBLE);
                        mRlRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });

        mMyWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Only links with the example page's scheme and host load in this WebView; other
                // links are not loaded.
                Uri target = Uri.parse(s);
                Uri example = Uri.parse(EXAMPLE_URL);
                // A link with no scheme or host yields null from the target Uri, and equals on the
                // constant's non-null parts treats that as a mismatch, so such links are blocked
                // too. Returning false lets this web view load matching links itself.
                return !(example.getScheme().equals(target.getScheme())
                        && example.getHost().equals(target.getHost()));
            }
        });
        loadUrl();
    }

    private void loadUrl() {
        mMyWebView.loadUrl(EXAMPLE_URL);
    }

    @Override
    public void finish() {
        super.finish();
        // The screen returned to has no enter animation; this screen leaves with
        // activity_fada_out.
        overridePendingTransition(0, R.anim.activity_fada_out);
    }

    class MyOnTabListener implements PhotoViewAttacher.OnPhotoTapListener{
        CheckExampleActivity activity;
        @Override
        public void onPhotoTap(View view, float v, float v1) {
            activity.finish();
        }
    }
}
