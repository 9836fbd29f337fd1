/*
 * Shows an organisation's enterprise home page in a MyWebView and passes page data to the rest of
 * the app. initData3 creates CompanyWebPresenter, which registers itself through setPresenter, and
 * then initData builds the web view and a JavaScript bridge, sizes the frame, hooks the progress
 * and scroll callbacks, and loads the page. When the page sends organisation JSON through the
 * bridge, the fragment posts an OrgDetailInitEvent on RxBus, asks the presenter to count a read,
 * and sets up the share bar. Shares made from that bar are counted in turn. onDestroy removes the
 * web view from its frame.
 */
package com.brarerio.vgmap.activitys.company.companyweb;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.OrgDetailInitEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.JsInterfaceManager;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.SharingControlView;

public class CompanyWebFragment extends BaseFragment implements CompanyWebContract.View {

    /**
     * Organisation id read from the host activity's intent extra rbiid, 0 when that extra is
     * absent; it goes into the page URL and into the read count.
     */
    private int mRbiid;

    @BindView(R.id.frame_webview)
    FrameLayout mFrameWebview;
    //进度条
    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.share_controll)
    SharingControlView mShareControll;

    /**
     * Running total of the negated scroll values that MyWebView reports; its sign decides whether
     * the share bar is on or off.
     */
    private int mScrollY;

    private KProgressHUD mHud;
    private MyWebView mWebView;
    private JsInterfaceManager jsInterfaceManager;

    /**
     * Share settings handed to the share bar once the organisation data arrives from the page.
     */
    private ShareWeightsBean mShareWeightsBean = new ShareWeightsBean();
    private CompanyWebContract.Presenter mPresenter;

    private static CompanyWebFragment instance;

    public CompanyWebFragment() {
    }

    /**
     * Puts rbiid into the arguments bundle, while initData takes the id from the activity intent.
     */
    public static CompanyWebFragment newInstance(int rbiid) {
        Bundle bundle = new Bundle();
        bundle.putInt("rbiid", rbiid);
        CompanyWebFragment fragment = new CompanyWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the static instance when it is set, and otherwise a new fragment with no arguments.
     */
    public static CompanyWebFragment getInstance(){
        return instance == null ? new CompanyWebFragment() : instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_web;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        // Constructing the presenter sets mPresenter through setPresenter; this must happen before
        // initData attaches callbacks that call mPresenter.
        new CompanyWebPresenter(this);

        initData();

    }

    private void loadUrl() {
        // For mRbiid 42 the query part becomes ?rbiid=42&openWhere=01&type=01, appended to the
        // fixed base address and the page path.
        String url = "https://api.service.example/"
                .concat("jsp/webh5/enterprise/app_enterpriseHomePage.html")
                .concat("?rbiid=")
                .concat(mRbiid+"")
                .concat("&openWhere=01&")
                .concat("type=01");

        // A logged-in user with the sale identity also gets &sale=01 at the end of the URL.
        if (UserRepository.getInstance().userIsLogin()
                && UserRepository.getInstance().isSaleIdenty()) {
            url += "&sale=01";
        }
        mWebView.loadUrl(url);
        LogUtil.e("企业类型机构主页url", url);
    }


    private void initData() {

        // The HUD is created first so that it can be handed to the bridge through setJsData once
        // the organisation data arrives.
        mHud = KProgressHUD.create(getContext());

        mRbiid = getActivity().getIntent().getIntExtra("rbiid", 0);
        jsInterfaceManager = new JsInterfaceManager(getContext());
        mWebView = new MyWebView(getContext());
        mWebView.requestDisallowInterceptTouchEvent(true);
        // Page scripts reach the bridge through the JavaScript object named android.
        mWebView.addJavascriptInterface(jsInterfaceManager, "android");
        jsInterfaceManager.setGetOrgInfoCallBack(new JsInterfaceManager.GetOrgInfoCallBack() {
            @Override
            public void getOrgInfoBean(String json) {

                // Gson returns null for null or empty JSON. A null bean, or a view that has
                // already finished, ends the callback before any event is posted or any count is
                // made.
                OrgDetailBean orgDetailBean = new Gson().fromJson(json, OrgDetailBean.class);
                if(orgDetailBean == null || isViewFinish()){
                    return;
                }

                RxBus.getInstance().post(new OrgDetailInitEvent(orgDetailBean));

                //添加阅读次数
                mPresenter.addReadOrgShreNum("00", String.valueOf(mRbiid), null, orgDetailBean.info.myorg);

                // The organisation's rbiid, orgid and logo are passed to the bridge, which is then
                // registered again under the same name.
                jsInterfaceManager.setJsData(mHud, orgDetailBean.info.rbiid, orgDetailBean.info.orgid, orgDetailBean.info.rbilogo);
                mWebView.addJavascriptInterface(jsInterfaceManager, "android");
                if (mShareWeightsBean != null) {
                    mShareWeightsBean.activity = getActivity();
                    mShareWeightsBean.shareFrom = 15;
                    mShareWeightsBean.info = orgDetailBean.info;
                    mShareControll.setData(mShareWeightsBean);
                    // Each share from the bar counts one share with openWhere 01, the
                    // organisation's own rbiid, and a parameter that CommonUtil.getHomeShareParam
                    // derives from the share type.
                    mShareControll.setShareCallBack(new SharingControlView.ShareCallBack() {
                        @Override
                        public void shareHome(int type) {
                            //添加分享次数
                            mPresenter.addReadOrgShreNum("01", String.valueOf(orgDetailBean.info.rbiid), CommonUtil.getHomeShareParam(type), orgDetailBean.info.myorg);
                        }
                    });
                }
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        mFrameWebview.addView(mWebView, params);

        //动态设置高度
        int screenHeight = ViewUtils.getPhoneHeightWithAnyBar(getContext());
        // The frame is set to the phone width and to the full screen height including bars, plus 5
        // dp in pixels. If dp2px(5) gives 15, a height of 1920 px becomes 1935 px.
        int aimedHeight = screenHeight + ViewUtils.dp2px(getContext(), 5);
        int aimedWidth = ViewUtils.getPhoneWidth(getContext());
        // The cast requires the frame's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) mFrameWebview.getLayoutParams();
        rl.width = aimedWidth;
        rl.height = aimedHeight;
        mFrameWebview.setLayoutParams(rl);

        //webview进度回调
        // 等同于 Android WebView的 WebChromeClient类
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);

                // Progress reports that arrive after the view is finished are ignored. At exactly
                // 100 the web frame is shown and the refresh layout is hidden.
                if(!isViewFinish()){
                    //如果页面加载进度达到100% 证明页面加载完成
                    if(i == 100){
                        mFrameWebview.setVisibility(View.VISIBLE);
                        mRlRefresh.setVisibility(View.GONE);
                    }
                }
            }
        });

        //设置网页在webview加载
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false keeps every navigation inside this web view rather than passing
                // it elsewhere.
                return false;
            }
        });

        mWebView.setOnScrollChangedCallback(new MyWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                // Each t is subtracted from the total. A total whose px2dp value is negative
                // switches sharing off, exactly 0 switches it on, and a positive total leaves it
                // unchanged. For example, t = 30 and then t = -30 brings the total back to 0 and
                // turns sharing on.
                mScrollY = mScrollY - t;
                if(ViewUtils.px2dp(getActivity(), mScrollY) < 0){
                    mShareControll.shareSwitch(false);
                }else if(ViewUtils.px2dp(getActivity(), mScrollY) == 0){
                    mShareControll.shareSwitch(true);
                }
            }
        });

        // Loading comes last, after the clients and the bridge are attached, so that early page
        // callbacks reach them.
        loadUrl();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bound field is checked because it may already have been cleared when onDestroy runs.
        if(mFrameWebview != null) {
            mFrameWebview.removeAllViews();
        }
    }

    @Override
    public void setPresenter(CompanyWebContract.Presenter presenter) {
        // Stored so that the bridge and share callbacks created in initData can reach the
        // presenter.
        mPresenter = presenter;
    }
}
