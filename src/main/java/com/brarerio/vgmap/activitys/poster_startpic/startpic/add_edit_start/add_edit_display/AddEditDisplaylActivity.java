/*
 * Shows an organization's start-up picture page in a web view and lets the user edit it or upload
 * a capture of it. initView reads the picture bean from the launching intent and the cached
 * organization list, builds the web view, and loads the page; the share control and bottom bar
 * stay hidden until the page reports full progress. Editing opens a detail screen for a result and
 * reloads the page when it returns OK. Uploading asks for confirmation, draws the web view into a
 * bitmap, saves it to a file off the main thread, and hands the file path to the presenter, which
 * calls back through the contract methods below.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_display;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.add_edit_start.add_edit_detail.AddEditOpenDetailActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.SalerStartPicBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 开机报的机构展示页面
 */

public class AddEditDisplaylActivity extends BaseActivity implements AddEditDisplaylContract.View{
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.frame_webview)
    FrameLayout frameWebview;
    /**
     * Not bound from the layout; initView creates it and adds it to frameWebview.
     */
    MyWebView webView;
    @BindView(R.id.tv_edit_startAdd)
    TextView tvEditStartAdd;
    @BindView(R.id.tv_upload_startAdd)
    TextView tvUploadStartAdd;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.self_share)
    SharingControlView selfShare;

    private KProgressHUD hud;
    public static final String ARG_SALER_BEAN="arg_salers";
    public SalerStartPicBean.ListBean startPicBean;
    public static final String ARG_JSON_SPID="arg_jspn_spid";
    private String spid;
    private ACache mOrgAcache;
    private String mOrgJsonString;
    private MarkerListBean markerListBean;
    private AddEditDisplaylContract.Presenter mPresenter;
    public static final String ARG_PICURL = "arg_picurl";
    /**
     * Request code matched in onActivityResult so only a result from the edit screen triggers a
     * reload.
     */
    private int REQUEST_CODE=110;
    private String startPicurl=null;
    /**
     * File paths handed to the presenter; entries are only added here, so after two uploads the
     * list holds both paths.
     */
    private List<String> mListPicUrlOrPath = new ArrayList<>();
    ShareWeightsBean shareWeights=new ShareWeightsBean();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_edit_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter's constructor calls setPresenter on this activity, which fills mPresenter
        // before any button click can use it.
        new AddEditDisplaylPresenter(this);
        initView();
    }

    private void initView() {
        hud = KProgressHUD.create(this);
        selfShare.setVisibility(View.GONE);
        relBottom.setVisibility(View.GONE);


        Intent intent = getIntent();
        // The bean comes from JSON in the ARG_SALER_BEAN extra, and spid is its id as a string.
        startPicBean = new Gson().fromJson(intent.getStringExtra(ARG_SALER_BEAN), SalerStartPicBean.ListBean.class);
        spid=String.valueOf(startPicBean.id);
        webView = new MyWebView(this);
        mOrgAcache = ACache.get(MyApplication.getContext());
        // The organization list cached under "my_orgs" is parsed and later handed to the share
        // control.
        mOrgJsonString = mOrgAcache.getAsString("my_orgs");
        markerListBean = new Gson().fromJson(mOrgJsonString,MarkerListBean.class);


        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setAppCacheEnabled(true);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameWebview.addView(webView, params);

        int phoneWidth = ViewUtils.getPhoneWidth(this);
        // Keeps a 375:517 aspect ratio; for a 1080-pixel-wide screen, 1080*517/375 = 1488.96,
        // truncated by integer division to 1488.
        int webHeight=phoneWidth*517/375;
        // The cast requires frameWebview's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) frameWebview.getLayoutParams();
        layoutParams.width = phoneWidth;
        layoutParams.height = webHeight;
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        frameWebview.setLayoutParams(layoutParams);


        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Skips view updates once the activity is finishing, since the page can keep
                // loading after finish.
                if (!isFinishing()) {
                    //web界面加载完成
                    if (newProgress == 100) {
                        selfShare.setVisibility(View.VISIBLE);
                        relBottom.setVisibility(View.VISIBLE);
                        rlRefresh.setVisibility(View.GONE);
                        frameWebview.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the web view follow links itself instead of handing them to
                // another app.
                return false;
            }
        });
        // The share control receives the web view, progress dialog, activity and organization list
        // so it can act on the page shown here.
        shareWeights.shareFrom = 8;
        shareWeights.myWebView=webView;
        shareWeights.huds = hud;
        shareWeights.activity = this;
        shareWeights.markerListBean=markerListBean;
        selfShare.setData(shareWeights);
        loadUrl();
    }

    private void loadUrl() {
        // Nothing loads when jsp is empty; otherwise the address is a fixed base plus jsp, with
        // the picture id and the current user id as query parameters.
        if (!TextUtils.isEmpty(startPicBean.jsp)){
            webView.loadUrl("https://api.startpic.example/".concat(startPicBean.jsp).concat("?spid=").concat(String.valueOf(startPicBean.id)).
                    concat("&uid=").concat(UserRepository.getInstance().getUid()));
            LogUtils.i("节日海报地址：","https://api.startpic.example/".concat(startPicBean.jsp).concat("?spid=").concat(String.valueOf(startPicBean.id)).
                    concat("&uid=").concat(UserRepository.getInstance().getUid()));

        }
    }

    /**
     * One handler serves both buttons, choosing the action by view id.
     */
    @OnClick({R.id.tv_edit_startAdd, R.id.tv_upload_startAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_startAdd:
                Intent i=new Intent(this,AddEditOpenDetailActivity.class);
                // The key string is the same as ARG_JSON_SPID, and the id is passed as its numeric
                // value, not the spid string.
                i.putExtra("arg_jspn_spid",startPicBean.id);
                startActivityForResult(i,REQUEST_CODE);
                break;
            case R.id.tv_upload_startAdd:
                //上传海报
                new IOSStyleDialog(this, "提示", "您确认要为您名下的样板机构上传开机广告吗？", "确认上传", "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        uploadOrgStartPic();
                    }
                }, null).show();
                break;
        }
    }

    private void uploadOrgStartPic() {
        // The bitmap is drawn from the web view on the calling thread before the background task
        // starts, so the task only writes the file.
        Bitmap bitmap = BitmapUtil.saveViewToBitmap(this, webView);
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                File newFile=BitmapUtil.saveBitmapFileToImageCut(bitmap);
                // If saving fails the method simply stops: no progress dialog, message or
                // presenter call follows.
                if (newFile!=null){
                    String path = newFile.getPath();
                    mListPicUrlOrPath.add(path);
                    // The presenter is called back on the main thread because it shows the
                    // progress dialog and toasts.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.uploadImage(spid, mListPicUrlOrPath);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only an OK result from the edit screen reloads; the refresh indicator stays visible
        // until onProgressChanged reaches 100.
        if (requestCode==REQUEST_CODE&&resultCode==Activity.RESULT_OK){
            startPicurl=intent.getStringExtra(AddEditDisplaylActivity.ARG_PICURL);
            rlRefresh.setVisibility(View.VISIBLE);
            loadUrl();
        }
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void disMissHud() {
        hud.dismiss();
    }

    @Override
    public void finishActivity() {
        // Reports OK to the screen that opened this one before closing, after the presenter's
        // upload chain succeeds.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public boolean isViewFinish() {
        // The presenter checks this in every callback before touching the views.
        return isFinishing();
    }

    @Override
    public void setPresenter(AddEditDisplaylContract.Presenter mPresenter) {
        this.mPresenter=mPresenter;
    }

    /**
     * Every close, whether by the presenter or by the user, also clears the cut-image directory,
     * and does so on a background thread after super.finish.
     */
    @Override
    public void finish() {
        super.finish();
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                BitmapUtil.deleteCutImgDirectory();
            }
        });
    }
}
