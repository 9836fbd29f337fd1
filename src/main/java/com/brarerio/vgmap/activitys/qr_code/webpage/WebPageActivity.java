/*
 * Shows whatever string the launching Intent carries under ARG_URL. An http or https link is
 * either sent to IntentOrgModelImpl, when CommonUtil finds a non-zero rbiid in it, or loaded into
 * a MyWebView that is created at runtime and placed inside flWebView. Any other string appears as
 * plain text in tvContent. The progress bar appears when a page starts and hides once loading
 * reaches 100. Back first steps through the WebView's history, and only then finishes with
 * RESULT_OK.
 */
package com.brarerio.vgmap.activitys.qr_code.webpage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

public class WebPageActivity extends BaseActivity {

    public static final String ARG_URL = "arg_url";
    public static final String ARG_TITLE = "arg_title";

    @BindView(R.id.fl_webview)
    FrameLayout flWebView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.pb)
    ProgressBar progressBar;

    private MyWebView mWebView;

    /**
     * The token argument is stored under ARG_URL, so it is the address or text that initWebView
     * later shows.
     */
    public static void start(Context context,String token,String title){
        Intent intent=new Intent(context,WebPageActivity.class);
        intent.putExtra(ARG_URL,token);
        intent.putExtra(ARG_TITLE,title);
        context.startActivity(intent);
    }


    @Override
    protected void initViews3() {
        super.initViews3();
        // The layout-bound views must already be set here, because initWebView uses topBar,
        // flWebView and tvContent directly.
        initWebView();
    }

    private void initWebView(){
        Intent intent=getIntent();
        String url=intent.getStringExtra(ARG_URL);
        String title=intent.getStringExtra(ARG_TITLE);

        LogUtils.i("WebPageActivity传入地址",url);

        // A null or empty address shows a toast and stops, so mWebView stays null and the back key
        // simply finishes the screen.
        if(TextUtils.isEmpty(url)){
            ToastUtil.makeText(this,"address is empty",1000);
            return;
        }

        // The title is optional; when it is null or empty, the TopBar keeps whatever title it
        // already has.
        if(!TextUtils.isEmpty(title)){
            topBar.setTitle(title);
        }

        if(url.startsWith("http://") || url.startsWith("https://")){
            // A result of 0 is taken to mean the link names no organisation.
            int rbiid= CommonUtil.getRbiidFromWebLink(url);
            //机构
            if(rbiid!=0){
                IntentOrgModelImpl model=new IntentOrgModelImpl();
                // In this branch no WebView is created, so mWebView stays null.
                model.judgeGoToWitchActivity(this,rbiid,false,false,true);
            }
            //一般页面
            else {
                mWebView=new MyWebView(this);
                // -1 is MATCH_PARENT, so the WebView fills the frame in both directions.
                FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(-1,-1);
                flWebView.addView(mWebView,params);
                mWebView.loadUrl(url);
                tvContent.setVisibility(View.GONE);


                mWebView.setWebChromeClient(new WebChromeClient(){
                    @Override
                    public void onProgressChanged(WebView webView, int i) {
                        super.onProgressChanged(webView, i);
                        // The null check covers a callback that arrives after the binding's unbind
                        // has cleared progressBar.
                        if(progressBar!=null){
                            progressBar.setProgress(i);
                            // Hiding the bar at 100 is undone by onPageStarted when the next page
                            // begins loading.
                            if(i==100){
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }
                });

                mWebView.setWebViewClient(new WebViewClient(){
                    @Override
                    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                        super.onPageStarted(webView, s, bitmap);
                        if(progressBar!=null){
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }
        }
        //纯文本
        else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(url);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qr_code_webpage;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The history check runs first so that back moves the page back instead of closing the
        // screen; mWebView is null for plain text and organisation links.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // When there is no history to go back through, the screen finishes with RESULT_OK, and
            // the key event is still passed on to super.
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The dynamically added WebView is detached from the frame before the base class tears the
        // screen down.
        flWebView.removeAllViews();
        super.onDestroy();
    }
}
