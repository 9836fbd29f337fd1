/*
 * Shows a poster web page in a web view sized to the screen width, and lets the user save the
 * poster through a page script or open an editor screen. newInstance packs orgid and rbiid into
 * the fragment arguments, and onCreate reads them back. initView, run from initData3, builds the
 * HUD, web view and JavaScript bridge, wires up the share control, and loads the page. The page is
 * reloaded after a share completes and when the editor returns result 100. mOrgid must be set
 * before initView, since the page URL and the share bean both read it.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.inviteposter_fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.edit_startpic_self.EditStartPicSelfActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.bean.StartPicTransferData;
import com.brarerio.vgmap.utils.JsInterfaceManager;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.SharingControlView;

public class InvitePosterFragmant extends BaseFragment {
    /**
     * Argument keys, also reused as the intent extra keys when the editor activity is started.
     */
    public static final String       ARG_ORGID="arg_orgid";
    public static final String       ARG_RBIID="arg_rbiid";
    public              String       mOrgid;
    public              int          mRbiid;
    /**
     * Request code for the editor activity; onActivityResult matches it before reloading.
     */
    private static final int REQUEST_CODE = 200;
    @BindView(R.id.frame_webview)
    FrameLayout          frameWebview;
    @BindView(R.id.self_share)
    SharingControlView   selfShare;
    @BindView(R.id.tv_edit_self)
    TextView             tvEditSelf;
    @BindView(R.id.rel_bottom)
    RelativeLayout       relBottom;
    @BindView(R.id.pb)
    ProgressBar          pb;
    @BindView(R.id.rl_refresh)
    LinearLayout         rlRefresh;
    @BindView(R.id.progress)
    ProgressBar          progress;
    @BindView(R.id.img_dowmload)
    ImageView            imgDowmload;
    private KProgressHUD             hud;
    private MyWebView                myWebView;
    /**
     * Filled in by initView and handed to the share control, so the control works on this
     * fragment's web view and bridge.
     */
    private ShareWeightsBean         shareWeightsBean=new ShareWeightsBean();
    private JsInterfaceManager       jsInterfaceManager;

    /**
     * data must be non-null; only its rbiid and orgid are carried over into the arguments bundle.
     */
    public static InvitePosterFragmant newInstance(StartPicTransferData data) {
        Bundle bundle=new Bundle();
        bundle.putInt(ARG_RBIID,data.getRbiid());
        bundle.putString(ARG_ORGID,data.getOrgid());
        InvitePosterFragmant fragmant=new InvitePosterFragmant();
        fragmant.setArguments(bundle);
        return fragmant;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the fields keep their defaults (null and 0), so newInstance is the
        // expected way to create this fragment.
        if(bundle!=null){
            mOrgid=bundle.getString(ARG_ORGID);
            mRbiid=bundle.getInt(ARG_RBIID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invite_poster_fragmant;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        initView();
    }

    private void initView() {
        hud=KProgressHUD.create(getActivity());
        myWebView=new MyWebView(getActivity());
        // The bridge gets the same HUD so its callbacks can close it. It is registered below under
        // the name "android", which is how page scripts reach it.
        jsInterfaceManager=new JsInterfaceManager(getContext(),hud,0);
        jsInterfaceManager.setGoneRefreshCallBack(new JsInterfaceManager.GoneRefreshCallBack() {
            @Override
            public void goneRefresh() {

                // Skips touching views once the fragment's view is finished. Otherwise it closes
                // the HUD opened for a download and hides the refresh layout.
                if(!isViewFinish()) {
                    hud.dismiss();
                    rlRefresh.setVisibility(View.GONE);
                }
            }
        });
        myWebView.addJavascriptInterface(jsInterfaceManager,"android");
        WebSettings settings = myWebView.getSettings();
        settings.setDomStorageEnabled(true);//开启数据存储
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存机制
        settings.setDefaultTextEncodingName("utf-8");//设置文本编码
        settings.setBlockNetworkImage(false);//不阻止加载网络图片
        settings.setJavaScriptEnabled(true);//设置支持js脚本
        settings.setBuiltInZoomControls(true);//开启内置缩放控件
        settings.setAppCacheEnabled(true);//开启缓存
        FrameLayout.LayoutParams layoutParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        frameWebview.addView(myWebView,layoutParams);
        // The frame keeps a fixed 375:517 width-to-height ratio using integer math. For example, a
        // width of 750 gives 750*517/375 = 1034 px.
        int phoneWidth = ViewUtils.getPhoneWidth(getActivity());
        int height=phoneWidth*517/375;
        // The cast assumes the frame's parent is a RelativeLayout. CENTER_VERTICAL centres the
        // resized frame vertically within it.
        RelativeLayout.LayoutParams layoutParams1= (RelativeLayout.LayoutParams) frameWebview.getLayoutParams();
        layoutParams1.width=phoneWidth;
        layoutParams1.height=height;
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        frameWebview.setLayoutParams(layoutParams1);
        myWebView.setWebChromeClient(new WebChromeClient(){

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress updates are ignored after the view is gone, because the bound fields
                // may already be cleared.
                if(!isViewFinish()){
                    progress.setProgress(newProgress);
                    // At 100 the page is fully loaded, so the frame and share control are revealed
                    // and the progress bar hidden. Three seconds later the share switch is turned
                    // off, but only if the activity is still alive.
                    if(newProgress==100){
                        settings.setBlockNetworkImage(false);
                        selfShare.setVisibility(View.GONE);
                        selfShare.setVisibility(View.VISIBLE);
                        frameWebview.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(getActivity()!=null&&!getActivity().isFinishing()){
                                    selfShare.shareSwitch(false);
                                }
                            }
                        },3000);
                    }
                }
            }
        });
        // Returning false keeps every link inside this web view instead of handing it to another
        // app.
        myWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return false;
            }
        });
        shareWeightsBean.shareFrom=9;
        shareWeightsBean.myWebView=myWebView;
        shareWeightsBean.orgid=mOrgid;
        shareWeightsBean.jsInterfaceManager=jsInterfaceManager;
        shareWeightsBean.activity=getActivity();
        selfShare.setData(shareWeightsBean);
        // After a share finishes, the page is loaded again from scratch.
        selfShare.setCompleteCallBback(new SharingControlView.ShareCompleteCallBback() {
            @Override
            public void shareComplete() {

                loadUrl();
            }
        });
        loadUrl();
    }

    private void loadUrl() {
        // The URL is built from a fixed base and page path, plus the orgid and a fixed type of 01.
        String captainTemplateUrl = "https://api.poster.example/".concat("jsp/webh5/app_studyOrgDown.jsp").concat("?orgid=").concat(mOrgid).concat("&type=" +
                "01");
        myWebView.loadUrl(captainTemplateUrl);
        LogUtils.i("邀请海报：",captainTemplateUrl);
    }

    @OnClick({R.id.tv_edit_self, R.id.img_dowmload})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // The bridge's web type is set to 1 before the page's establish_img function is called
            // through a javascript: URL. The "downloading" HUD stays up until a dismiss, such as
            // the bridge's goneRefresh callback.
            case R.id.img_dowmload:
                hud.setLabel("正在下载");
                hud.show();
                jsInterfaceManager.setWebType(1);
                myWebView.loadUrl("javascript:establish_img()");
                break;
            // The editor receives the same rbiid and orgid under the same keys, and its result
            // comes back through REQUEST_CODE.
            case R.id.tv_edit_self:
                Intent intent = new Intent(getActivity(), EditStartPicSelfActivity.class);
                intent.putExtra(ARG_RBIID,mRbiid);
                intent.putExtra(ARG_ORGID,mOrgid);
                startActivityForResult(intent,REQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the share SDK first, so its share flows can finish whatever
        // the request code is.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);

        // The page is reloaded only when the editor returns result 100.
        if(requestCode==REQUEST_CODE&&resultCode==100){
            loadUrl();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share SDK state tied to the host activity when the fragment is destroyed.
        UMShareAPI.get(getActivity()).release();
    }
}
