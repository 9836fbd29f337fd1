/*
 * Shows a top bar above a web view that loads one fixed agreement page when the activity's data
 * setup runs.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

public class SmallAppServiceAgreementActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.webView)
    MyWebView webView;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_small_app_service_agreement;
    }

    @Override
    protected String getPageName() {
        return "蔚来地图机构小程序服务协议";
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
    }

    private void initView() {
        // The address is fixed, so the page shown does not depend on anything passed to the
        // activity.
        webView.loadUrl("http://static.mapsite.example/html/sys/wechat_protocol.html");
    }
}
