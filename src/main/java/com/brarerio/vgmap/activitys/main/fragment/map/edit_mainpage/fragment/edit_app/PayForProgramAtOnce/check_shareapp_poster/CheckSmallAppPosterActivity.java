/*
 * Shows a promotional poster page in an embedded WebView and lets the user share it through a
 * SharingControlView. initViews3 wires everything in a fixed order: it creates the presenter,
 * reads the app id from the Intent, builds the WebView and sizes its frame, installs the progress
 * and link-loading clients, hands the WebView to the share control, and only then calls loadUrl.
 * The poster URL is built from the user's identity held in UserRepository. The presenter reports
 * back through the View methods; each callback first checks isViewFinished so a closing screen is
 * left alone.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.check_shareapp_poster;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppShareData;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.JsInterfaceManager;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.TopBar;

public class CheckSmallAppPosterActivity extends BaseActivity implements CheckSmallAppPosterContract.View {
    /**
     * Intent extra key for the app id; initViews3 reads it and loadUrl appends it as the appshid
     * query parameter.
     */
    public static final String APP_SHID = "sp_app_shid";

    /**
     * webview显示区
     */
    @BindView(R.id.frame_webview)
    FrameLayout mFrameWebview;
    /**
     * 顶部标题
     */
    @BindView(R.id.top_bar)
    TopBar mTopBar;
    /**
     * 分享区
     */
    @BindView(R.id.share_controll)
    SharingControlView mShareControll;

    /**
     * Created in initViews3 rather than bound, because ButterKnife only binds views that exist in
     * the layout.
     */
    MyWebView webView;

    @BindView(R.id.pb)
    ProgressBar mPb;

    /**
     * 分享内容bean
     */
    private final SmallAppShareData mShareInfoData = new SmallAppShareData();

    /**
     * Assigned by the presenter's constructor through setPresenter, not by this class.
     */
    private CheckSmallAppPosterContract.Presenter mPresenter;
    private KProgressHUD mHud;

    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;

    /**
     * Passed to the share control; by then it holds this activity, the share source code and the
     * WebView.
     */
    private ShareWeightsBean mShareWeightsBean = new ShareWeightsBean();

    /**
     * Stays null if the Intent has no extra, and string concatenation then puts the text "null"
     * into the URL.
     */
    private String mAppShid = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_small_app_poster;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The constructor calls setPresenter on this activity, so creating the presenter is what
        // assigns mPresenter; the returned object is not kept anywhere else.
        new CheckSmallAppPosterPresenter(this);
        setTopStatusBarColor(R.color.colorPrimaryDark, R.color.white);

        setSystemFontDark(true);
        applyStatusBar();
        mTopBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must be read before loadUrl runs at the end of this method, because the URL uses it.
        mAppShid = getIntent().getStringExtra(APP_SHID);
        mShareControll.setVisibility(View.VISIBLE);
        // showHud and dismissHud use this, so it must exist before any presenter share call
        // reaches them.
        mHud = HUDUtils.createLight(this);
        mShareWeightsBean.activity = this;
        mShareWeightsBean.shareFrom = 14;
        webView = new MyWebView(this);
        // Page scripts reach JsInterfaceManager through the global name android, for example
        // window.android.
        webView.addJavascriptInterface(new JsInterfaceManager(this), "android");

        mShareControll.setCompleteCallBback(new SharingControlView.ShareCompleteCallBback() {
            @Override
            public void shareComplete() {
                ToastUtil.toastCenter(CheckSmallAppPosterActivity.this, "分享成功");
            }
        });


        int width = ViewUtils.getPhoneWidth(this);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The home-share callback is empty, so a home share from the control does nothing on this
        // screen.
        mShareControll.setShareCallBack(new SharingControlView.ShareCallBack() {

            @Override
            public void shareHome(int type) {
            }
        });
        FrameLayout.LayoutParams wvParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameWebview.addView(webView, wvParams);
        // The cast assumes the frame's parent is a RelativeLayout; any other parent would throw
        // ClassCastException here.
        RelativeLayout.LayoutParams flParams = (RelativeLayout.LayoutParams) mFrameWebview.getLayoutParams();
        flParams.width = width;
        // The height keeps a fixed 1.608 ratio to the screen width; for example, width 1080 gives
        // 1080 × 1.608 = 1736.64, which the int cast truncates to 1736.
        flParams.height = (int) (width * 1.608);
        flParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mFrameWebview.setLayoutParams(flParams);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Skips view changes once the activity is finishing. Progress below 100 changes
                // nothing; only a complete load reveals the poster and share control and hides the
                // refresh view.
                if (!isFinishing()) {
                    if (newProgress == 100) {
                        mShareControll.setVisibility(View.VISIBLE);
                        mRlRefresh.setVisibility(View.GONE);
                        mFrameWebview.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links on the poster host load in place; links to any other host are not loaded.
                String host = Uri.parse(url).getHost();
                // Uri.getHost returns null for URLs that have no host, such as javascript: links,
                // so the equals check fails and those are not loaded either.
                return !"poster.example".equals(host);
            }

        });

        // The WebView must be in the bean before setData hands the bean to the share control.
        mShareWeightsBean.myWebView = webView;

        mShareControll.setData(mShareWeightsBean);
        // Runs last, so the first page load already uses the settings, clients and frame size set
        // above.
        loadUrl();
    }

    @Override
    public void setPresenter(CheckSmallAppPosterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getPosterId(int type, String posterId) {

    }

    @Override
    public void getPosterCopy(String copy) {

    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud(String msg) {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    /**
     * Sale identity is checked first, so a user who also has org identity still gets type=2. Both
     * other branches build the same type=1 URL. For example, authId a1 and app id s9 load
     * ...wxspreadPoster.html?authId=a1&ostype=01&type=2&appshid=s9. Each log line replaces the
     * authId with *** and leaves out the ? separator, so the logged text is not the exact URL
     * loaded.
     */
    private void loadUrl() {
        if (UserRepository.getInstance().isHasSaleIdentity()) {

            webView.loadUrl("https://poster.example/jsp/webh5/" + "wxspreadPoster.html?" +
                    "authId=" + UserRepository.getInstance().getAuthId() +
                    "&ostype=01" +
                    "&type=2" + "&appshid=" + mAppShid);
            LogUtils.i("====","https://poster.example/jsp/webh5/" + "wxspreadPoster.html" +
                    "authId=***" +
                    "&ostype=01" +
                    "&type=2" + "&appshid=" + mAppShid);


        } else {
            if (UserRepository.getInstance().isOrgIdenty()) {
                webView.loadUrl("https://poster.example/jsp/webh5/" + "wxspreadPoster.html?" +
                        "authId=" + UserRepository.getInstance().getAuthId() +
                        "&ostype=01" +
                        "&type=1" + "&appshid=" + mAppShid);
                LogUtils.i("====","https://poster.example/jsp/webh5/" + "wxspreadPoster.html" +
                        "authId=***" +
                        "&ostype=01" +
                        "&type=1" + "&appshid=" + mAppShid);


            } else {
                webView.loadUrl("https://poster.example/jsp/webh5/" + "wxspreadPoster.html?" +
                        "authId=" + UserRepository.getInstance().getAuthId() +
                        "&ostype=01" +
                        "&type=1" + "&appshid=" + mAppShid);
                LogUtils.i("====","https://poster.example/jsp/webh5/" + "wxspreadPoster.html" +
                        "authId=***" +
                        "&ostype=01" +
                        "&type=1" + "&appshid=" + mAppShid);


            }
        }

    }


}
