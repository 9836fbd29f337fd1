/*
 * Shows a poster page in an embedded web view sized to the poster's height-to-width ratio, with
 * share, download, organization switching and edit actions. initData parses the poster JSON given
 * to start(), and initView builds the web view, JS bridge and sharing control. The organization
 * list LiveData then triggers loadUrl each time it yields a value. Share and download reports go
 * through NoticePosterPresenter, whose success calls cacheBeanAddCount. Edit clicks ask the
 * presenter to choose the edit route, and organization changes return through onActivityResult,
 * which updates the ids and reloads the page.
 */
package com.brarerio.vgmap.activitys.poster_startpic.notice_poster;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.poster_startpic.edit_poster_details.EditPosterPicCoverActivity;
import com.brarerio.vgmap.activitys.share_code.MoreOrgActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.PosterDetailBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.JsInterfaceManager;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.SharingControlView;

import java.util.List;

/**
 * 通告海报
 */

public class NoticePosterWebActivity extends BaseActivity implements NoticePosterContract.View {


    @BindView(R.id.img_pyq)
    ImageView imgPyq;
    @BindView(R.id.img_weixin)
    ImageView imgWeixin;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_weibo)
    ImageView imgWeibo;
    @BindView(R.id.img_qzon)
    ImageView imgQzon;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.fl_webview)
    FrameLayout flWebview;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_more_org)
    TextView tvMoreOrg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.self_share)
    SharingControlView selfShare;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.rl_edit_back)
    RelativeLayout rlEditBack;
    @BindView(R.id.btn_download)
    Button btnDownLoad;
    @BindView(R.id.btn_edit)
    Button btnEdit;
    @BindView(R.id.rel_bottom_edits)
    RelativeLayout relBottomEdits;

    private String mOrgid = null;
    private PosterDetailBean posterDetailData;
    private String mType;
    private String fid = null;
    /**
     * Handed to the sharing control; later changes to its fields reach the control only through
     * further setData calls.
     */
    private ShareWeightsBean shareWeightsBean = new ShareWeightsBean();//给分享控件绑定的bean

    /**
     * The poster travels as JSON that initData parses back into PosterDetailBean; a missing extra
     * makes Gson return null and initData then fails reading postscale.
     */
    public static void start(Context context, String srtpostJson) {
        Intent starter = new Intent(context, NoticePosterWebActivity.class);
        starter.putExtra("arg_smart_post_json", srtpostJson);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_notice_poster;
    }

    @Override
    protected void initViews3() {
        // initData runs first because it sets mPosterScale, which the sizing in initView reads.
        super.initViews3();

        initData();
        initView();

        // The presenter constructor calls setPresenter, so mPresenter is usable only from here on.
        new NoticePosterPresenter(this);
        mPresenter.start();
    }

    private void initData() {
        mOrgAcache = ACache.get(MyApplication.getContext());
        Intent intent = getIntent();
        String PosterJsonData = intent.getStringExtra("arg_smart_post_json");
        Gson gson = new Gson();
        posterDetailData = gson.fromJson(PosterJsonData, PosterDetailBean.class);
        mPosterScale = posterDetailData.postscale;

        String title = posterDetailData.topBarTitle;
        mType = posterDetailData.type;
        mUrl = posterDetailData.jspurl;
        fid = posterDetailData.fid;
        mPosterId = posterDetailData.id;
        mRbiid = posterDetailData.mrbiid;

        //回显普通的title设置
        tvTitle.setText(title);

        // The callback calls loadUrl, which uses mWebView created by initView after this
        // registration, so it must not arrive before initView has run.
        UserRepository.getInstance().getMyAddVOrglistLiveData().observe(this, new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@Nullable MarkerListBean markerListBean) {
                if (markerListBean != null) {
                    orgListBean = markerListBean;
                    shareWeightsBean.markerListBean = orgListBean;
                    // The more-org link hides for a list of 0 or 1 entries and shows for a longer
                    // list or when list is null.
                    if (orgListBean.list != null && orgListBean.list.size() <= 1) {
                        tvMoreOrg.setVisibility(View.GONE);
                    } else {
                        tvMoreOrg.setVisibility(View.VISIBLE);
                    }
                    // Takes the orgid of the first entry whose rbiid equals mRbiid; with no match
                    // mOrgid keeps its earlier value, null at first.
                    int size = orgListBean.list == null ? 0 : orgListBean.list.size();
                    for (int i = 0; i < size; i++) {
                        if (mRbiid == orgListBean.list.get(i).rbiid) {
                            mOrgid = orgListBean.list.get(i).orgid;
                            break;
                        }
                    }
                    loadUrl();
                }
            }
        });
        // Registered above before this call, so any value it posts to the LiveData reaches the
        // observer.
        UserRepository.getInstance().getMyOrgList();
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        mWebView = new MyWebView(this);
        // The HUD goes to the JS bridge as well. Its callback hides the refresh panel, skipped
        // while the activity is finishing.
        jsInterfaceManager = new JsInterfaceManager(this, mHud, 0);
        jsInterfaceManager.setDismissRefreshCallBack(new JsInterfaceManager.DismissRefreshCallBack() {
            @Override
            public void dismissRefreshLinearlayout() {
                if (!isViewFinished()) {
                    rlRefresh.setVisibility(View.GONE);
                }

            }
        });
        // Page scripts reach jsInterfaceManager under the name android.
        mWebView.addJavascriptInterface(jsInterfaceManager, "android");
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flWebview.addView(mWebView, layoutParams);

        int phoneHeight = ViewUtils.getPhoneHeightWithAnyBar(this);
        int phoneWidth = ViewUtils.getPhoneWidth(this);
        // Default box is full width by phone height plus 5dp.
        int height = phoneHeight + ViewUtils.dp2px(this, 5f);

        //海报的scale
        double postscale;
        //手机自身的scale
        double phoneScale = ViewUtils.getPhoneScale(this);
        postscale = mPosterScale;
        // Example with width 1080: ratio 0.75 gives height 810; ratio 1.61 on a phone at 2.0 gives
        // 1738 (1738.8 truncated); ratio 1.61 on a phone at 1.5 keeps the default height. A ratio
        // of exactly 1 on a phone above 1 gives a square box.
        if (postscale < 1 && postscale > 0) {
            height = (int) (phoneWidth * postscale);
        } else if (phoneScale > postscale) {
            height = (int) (phoneWidth * postscale);
        } else if (postscale > 1 && phoneScale < postscale) {
            phoneWidth = ViewUtils.getPhoneWidth(this);
        }
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) flWebview.getLayoutParams(); //取控件当前的布局参数
        linearParams.width = phoneWidth;
        linearParams.height = height;
        // Only ratios strictly between 0 and 1 are centered vertically; all others are centered
        // horizontally.
        if (postscale < 1 && postscale > 0) {
            linearParams.addRule(RelativeLayout.CENTER_VERTICAL);
        } else {
            linearParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        }
        flWebview.setLayoutParams(linearParams);//使设置好的布局参数应用到控件


        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                if (!isFinishing()) {
                    // At 100 percent the old share row is replaced by the sharing control, and the
                    // web frame that onActivityResult hides during reloads is shown again.
                    if (i == 100) {
                        llShare.setVisibility(View.GONE);
                        selfShare.setVisibility(View.VISIBLE);
                        flWebview.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false keeps every navigation inside this web view.
                return false;
            }
        });
        // The sharing control gets the web view, HUD, activity and JS bridge before setData binds
        // them.
        shareWeightsBean.shareFrom = 4;
        shareWeightsBean.myWebView = mWebView;
        shareWeightsBean.huds = mHud;
        shareWeightsBean.activity = NoticePosterWebActivity.this;
        shareWeightsBean.jsInterfaceManager = jsInterfaceManager;
        selfShare.setData(shareWeightsBean);
        selfShare.setShareCallBack(new SharingControlView.ShareCallBack() {
            @Override
            public void shareHome(int shareType) {
                // Each share is reported with the current ids; mOrgid is still null if no
                // organization matched.
                mPresenter.censusSharedRecared(fid, mPosterId, mRbiid, mOrgid, shareType);
            }
        });
    }

    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    private MyWebView mWebView;
    private ACache mOrgAcache;
    private KProgressHUD mHud;
    private String mUrl;
    private int mRbiid;
    private int mPosterId;
    private JsInterfaceManager jsInterfaceManager;
    private MarkerListBean orgListBean;
    /**
     * Index of the organization picked in MoreOrgActivity, 0 until a result arrives;
     * cacheBeanAddCount bumps the share count at this index.
     */
    private int mPosition;
    /**
     * Overwritten by initData from the poster JSON before initView reads it.
     */
    private double mPosterScale = 1.61d;//海报的高宽比
    private NoticePosterContract.Presenter mPresenter;

    private void loadUrl() {
        String fullUrl = null;
        if (!TextUtils.isEmpty(mUrl)) {
            // Example: jspurl a.jsp, rbiid 7, id 3, type x gives the base address followed by
            // a.jsp?rbiid=7&id=3&type=x&ostype=01. Nothing loads when jspurl is empty.
            fullUrl = "https://api.poster.example/" + mUrl + "?rbiid=" + mRbiid + "&id=" + mPosterId + "&type=" + mType + "&ostype=01";
            mWebView.loadUrl(fullUrl);
            LogUtils.i("海报url:", fullUrl);
        }
    }

    @OnClick({R.id.tv_more_org, R.id.btn_download, R.id.btn_edit, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more_org:
                toMoreActivity();
                break;
            case R.id.btn_download:
                downLoadPic();
                break;
            case R.id.btn_edit:
                // The presenter picks the edit route from the comma-separated defautpic list.
                mPresenter.judgemdefaultSize(posterDetailData.defautpic);
                break;
            case R.id.img_close:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Passed as the share type, so a download is counted like a share.
     */
    public static final int WEB_DOWNLOAD_TYPE = 100;

    //下载webview图片
    private void downLoadPic() {
        final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        AndPermission.with(this)
                .runtime()
                .permission(permissions)
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        LogUtils.i("权限判断", "拒绝");
                        // Only a permanent denial shows the toast and opens the app settings; an
                        // ordinary denial just logs.
                        if (AndPermission.hasAlwaysDeniedPermission(MyApplication.getContext(), permissions)) {
                            ToastUtil.toastCenter(getApplicationContext(), "请开启示例应用文件读写权限~");
                            startActivity(CommonUtil.getAppDetailSettingIntent());
                        }
                    }

                })
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        LogUtils.i("设备权限判断", "允许");
                        mHud.setLabel("正在下载");
                        mHud.show();
                        // The bridge's web type is set before the page script starts the download.
                        jsInterfaceManager.setWebType(1);
                        downloadWebView();
                    }
                }).start();
    }

    @Override
    public void downloadWebView() {
        // Runs the page's downloadImg script; the count report that follows does not wait for it.
        mWebView.loadUrl("javascript:downloadImg()");
        mPresenter.censusSharedRecared(fid, mPosterId, mRbiid, mOrgid, WEB_DOWNLOAD_TYPE);
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void goToNormalEdit() {
        // Serialized from posterDetailData, which onActivityResult keeps updated with the chosen
        // organization.
        Gson gson = new Gson();
        String json = gson.toJson(posterDetailData);
        EditPosterPicCoverActivity.start(this, json);
    }

    @Override
    public void gotoMuchPicEdit() {
        // Opens the same editor with the same JSON as goToNormalEdit.
        Gson gson = new Gson();
        String json = gson.toJson(posterDetailData);
        EditPosterPicCoverActivity.start(this, json);
    }

    public static final int REQ_MOREORG = 1;

    private void toMoreActivity() {
        Intent intent2 = new Intent(NoticePosterWebActivity.this, MoreOrgActivity.class);
        intent2.putExtra("rbiname", "");
        intent2.putExtra("arg_addv_flg", true);
        // The current rbiid goes out as a string under new_id, and the result comes back under the
        // same key.
        intent2.putExtra("new_id", String.valueOf(mRbiid));
        startActivityForResult(intent2, REQ_MOREORG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the share SDK sees every result, whatever request it answers.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == MoreOrgActivity.RES_MORE && requestCode == REQ_MOREORG) {
            // Integer.valueOf throws NumberFormatException unless new_id is a decimal integer. The
            // ids also go into posterDetailData so later edit screens get the new organization.
            mRbiid = Integer.valueOf(data.getStringExtra("new_id"));
            mOrgid = data.getStringExtra("orgid");
            posterDetailData.mrbiid = mRbiid;
            posterDetailData.mOrgid = mOrgid;
            mPosition = data.getIntExtra("result_index", 0);
            shareWeightsBean.mpositon = mPosition;
            selfShare.setData(shareWeightsBean);
            // The page and sharing control stay hidden behind the refresh panel until loading
            // reaches 100 and the JS callback hides the panel.
            llShare.setVisibility(View.GONE);
            selfShare.setVisibility(View.GONE);
            rlRefresh.setVisibility(View.VISIBLE);
            flWebview.setVisibility(View.GONE);
            loadUrl();
        }
        //编辑修改
        if (requestCode == 10 && resultCode == 11) {
            // Reloads with unchanged ids.
            llShare.setVisibility(View.GONE);
            rlRefresh.setVisibility(View.VISIBLE);
            flWebview.setVisibility(View.GONE);
            loadUrl();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    //当前Activity销毁时需要清理释放资源。
    @Override
    protected void onDestroy() {
        // The web view is destroyed before its container is emptied, and super runs last.
        if (mWebView != null) {
            mWebView.destroy();
        }
        flWebview.removeAllViews();
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    public void setPresenter(NoticePosterContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void cacheBeanAddCount() {
        // No-op until the organization list has arrived.
        if (orgListBean == null) {
            return;
        }
        // Example: mPosition 2 with sharefesnum 5 becomes 6. An out-of-range position skips the
        // increment but still rewrites the cache and rebinds.
        if (orgListBean.list != null && mPosition < orgListBean.list.size()) {
            int sharefesnum = orgListBean.list.get(mPosition).sharefesnum;
            orgListBean.list.get(mPosition).sharefesnum = ++sharefesnum;
        }
        // The whole list is stored as JSON under my_orgs.
        mOrgAcache.put("my_orgs", new Gson().toJson(orgListBean));
        shareWeightsBean.markerListBean = orgListBean;
        if (selfShare != null) {
            selfShare.setData(shareWeightsBean);
        }
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }
}
