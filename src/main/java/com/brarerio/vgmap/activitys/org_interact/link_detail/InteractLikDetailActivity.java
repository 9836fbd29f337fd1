package com.brarerio.vgmap.activitys.org_interact.link_detail;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * 互动中插入的链接（不是机构主页的链接）在这里打开
 */
public class InteractLikDetailActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.webview)
    MyWebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_interact_link_detail;
    }

    @Override
    protected String getPageName() {
        return "互动链接详情";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // Progress can arrive while the activity is finishing, and the views are not
                // updated then.
                if (!isFinishing()) {
                    pb.setProgress(progress);
                    // The bar is hidden at 100 and nothing in this class shows it again for later
                    // pages.
                    if (progress == 100) {
                        pb.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (!isFinishing() && !TextUtils.isEmpty(title)) {
                    topBar.setTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With a null URL, false lets the web view handle the navigation itself.
                if (url == null) return false;
                // Only these two prefixes stay in the web view, and any other scheme goes to the
                // intent below.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return false;
                }
                // 其他协议交给系统处理，没有能处理的应用时忽略
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // true tells the web view not to load the non-http URL itself.
                return true;
            }
        });
        String url = getIntent().getStringExtra("link_url");
        // With an empty or missing extra, nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            // 没有协议头的链接按http打开
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                url = "http://".concat(url);
            }
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // The null check covers a back press that arrives after the views are unbound.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
