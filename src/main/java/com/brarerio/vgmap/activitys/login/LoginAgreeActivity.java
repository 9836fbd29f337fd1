/*
 * Shows the user agreement and privacy terms in a web view. The view is built in code, placed into
 * the layout's container and pointed at the agreement page. The top bar's back image closes the
 * screen.
 */
package com.brarerio.vgmap.activitys.login;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.constants.NetConstants;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * 用户协议与隐私条款
 */
public class LoginAgreeActivity extends BaseActivity {

    /** 协议页面，与其它h5页面同在分享域名下*/
    public static final String AGREEMENT_URL = NetConstants.SHARE_URL + "jsp/webh5/userAgreement.html";

    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.fl_webview)
    FrameLayout flWebView;

    private MyWebView mWebView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login_agree;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        topBar.setTitle("用户协议与隐私条款");
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The web view is created in code rather than inflated. It is added to the FrameLayout
        // with MATCH_PARENT on both sides, so it fills the container, and only then starts loading
        // the page.
        mWebView = new MyWebView(this);
        flWebView.addView(mWebView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.loadUrl(AGREEMENT_URL);
    }

    @Override
    protected String getPageName() {
        return "用户协议界面";
    }
}
