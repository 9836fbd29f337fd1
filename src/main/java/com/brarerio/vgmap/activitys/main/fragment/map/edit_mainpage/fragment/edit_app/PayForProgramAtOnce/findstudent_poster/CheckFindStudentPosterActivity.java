/*
 * Hosts a promotion web page for a small-program offer and lets the user share it, apply for it or
 * pay for it. The view side of a presenter contract: the presenter does the requests and calls
 * back into the public methods here, and the click handlers call the presenter. The page's
 * JavaScript reports the current, minimum and maximum price into three string fields. The pay
 * dialog and the share description read those fields. An Alipay result is read on a worker thread
 * and handled on the UI thread, while a WeChat result arrives later through three observers. A
 * location picker fills in the apply dialog through onActivityResult.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.findstudent_poster;

import android.arch.lifecycle.Observer;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppShareData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.check_shareapp_poster.CheckSmallAppPosterActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.check_example.CheckExampleActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.PayResult;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.pay.wechat_pay_result.SendPayResultManager;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.JsInterfaceManager;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ShareLocalImageManager;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.ApplyForSmallAppDialog;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.ShareSmallAppPosterDialog;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

/**
 * The user's identity from UserRepository decides which share controls are visible, which query
 * flags go into the page URL and which parameters go into the share link.
 */
public class CheckFindStudentPosterActivity extends BaseActivity implements CheckFindStudentPosterContract.View{


    @BindView(R.id.top_bar)
    TopBar mTopBar;

    @BindView(R.id.tv_apply)
    TextView mTvApply;

    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;

    @BindView(R.id.rel_scrollView)
    RelativeLayout mRelScrollView;

    @BindView(R.id.img_payLogo)
    CircleImageView mImgPayLogo;

    @BindView(R.id.rl_applynow)
    RelativeLayout mRlApplynow;

    @BindView(R.id.img_Salers_share)
    ImageView mImgSalersShare;

    @BindView(R.id.rel_show_and_pay)
    RelativeLayout mRelShowAndPay;

    @BindView(R.id.pb)
    ProgressBar mPb;

    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;

    @BindView(R.id.webView)
    MyWebView mWebView;

    @BindView(R.id.rel_showexample)
    RelativeLayout mRelShowexample;

    @BindView(R.id.top_blue)
    RelativeLayout mTopBlue;

    @BindView(R.id.rl_display)
    RelativeLayout mRlDisplay;

    @BindView(R.id.img_toShare)
    ImageView mImgToShare;

    @BindView(R.id.tv_Twiceapply)
    TextView mTvTwiceapply;

    @BindView(R.id.rel_share)
    RelativeLayout mRelShare;

    @BindDrawable(R.drawable.bg_greyuser)
    Drawable greyBg;

    @BindDrawable(R.drawable.bg_applynow)
    Drawable orangeBg;

    @BindDrawable(R.mipmap.map256)
    Drawable shareLogo;

    /**
     * One instance is filled by getSharePosterId and handed to ShareSmallAppPosterDialog. Before
     * any poster id has arrived, its fields are whatever the bean starts with.
     */
    private final SmallAppShareData mShareInfoData = new SmallAppShareData();

    private ShareLocalImageManager mShareLocalImageManager = new ShareLocalImageManager();

    private CheckFindStudentPosterContract.Presenter mPresenter;
    private KProgressHUD hud;
    private DialogMultiSelect mDialogMultiSelect;

    private JsInterfaceManager jsInterfaceManager;

    /**
     * These are defaults kept as strings until the page's getInfo callback overwrites them. They
     * are passed unchanged to the pay dialog, and nowMoney also goes into the share description.
     */
    private String nowMoney = "1090";
    private String minMoney = "1090";
    private String maxMoney = "3600";

    /**
     * The base page URL. loadUrl appends a qr flag to it, and isPageUrl compares only its host.
     */
    private static final String PAGE_URL = "https://api.citylink.example/jsp/webh5/smallProgramExtension.html?openWhere=01&ostype=01";



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_find_student_poster;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The instance is not kept here. mPresenter is assigned only in setPresenter, and the
        // click handlers need it set before the user taps anything.
        new CheckFindStudentPosterPresenter(this);

        // The observers are registered with this activity as lifecycle owner, so they only act
        // while the activity is alive.
        setWxLiveData();

        initView();

    }

    private void initView() {
        // Hidden by default and shown again below only for users with a sale identity.
        mImgSalersShare.setVisibility(View.GONE);

        // Every share callback is empty, so start, result, error and finish events from the
        // manager are ignored here.
        mShareLocalImageManager.setShareCallBack(new ShareLocalImageManager.ShareCallBack() {
            @Override
            public void startCallBack(SHARE_MEDIA share_media) {

            }

            @Override
            public void resultCallBack(SHARE_MEDIA share_media) {

            }

            @Override
            public void errorCallBack(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void finishCallBack(SHARE_MEDIA share_media) {
            }
        });


        jsInterfaceManager = new JsInterfaceManager(this);

        hud = HUDUtils.createLight(this);

        // The sale identity is checked first, so a user with both sale and org identity gets the
        // sales layout. The org and plain branches differ only in hiding mTopBlue.
        if (UserRepository.getInstance().isHasSaleIdentity()){
            mRelShare.setVisibility(View.GONE);
            mTopBlue.setVisibility(View.GONE);
            mImgSalersShare.setVisibility(View.VISIBLE);

        }else if (UserRepository.getInstance().isOrgIdenty()){
            mTopBlue.setVisibility(View.GONE);
            Glide.with(this).load(UserRepository.getInstance().getUser().getUserBean().user.picsurl)
                    .into(mImgPayLogo);
            mRelShare.setVisibility(View.VISIBLE);
            mImgSalersShare.setVisibility(View.GONE);

        }else {
            Glide.with(this).load(UserRepository.getInstance().getUser().getUserBean().user.picsurl)
                    .into(mImgPayLogo);
            mRelShare.setVisibility(View.VISIBLE);
            mImgSalersShare.setVisibility(View.GONE);
        }


        // Loads the avatar once more after the branch, so mImgPayLogo is filled in every case,
        // including the sales layout.
        Glide.with(this).load(UserRepository.getInstance().getUser().getUserBean().user.picsurl)
                .into(mImgPayLogo);

        // Exposes jsInterfaceManager to page scripts under the name "android". This must happen
        // before loadUrl so the first page load can call it.
        mWebView.addJavascriptInterface(jsInterfaceManager,"android");

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // The activity may be finishing while the page still loads. Network images are
                // unblocked on each progress tick, and the refresh overlay is hidden only when
                // progress reaches 100.
                if (!isFinishing()){
                    mWebView.getSettings().setBlockNetworkImage(false);
                    if (i == 100){
                        mRlRefresh.setVisibility(View.GONE);
                    }
                }

            }
        });

        // The page supplies the prices in the order current, minimum, maximum. A later call simply
        // replaces the earlier values.
        jsInterfaceManager.setGetCamPaignCallBack(new JsInterfaceManager.GetCamPaignCallBack() {
            @Override
            public void getInfo(String s, String s1, String s2) {
                nowMoney = s;
                minMoney = s1;
                maxMoney = s2;

            }
        });

        // Returning false lets the WebView load the link itself. Returning true means the app has
        // taken it, so links to other hosts or schemes go to the system and never load inside the
        // page.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                if (isPageUrl(s)) {
                    return false;
                }
                try {
                    // For example, a tel: or intent-style link opens the matching app. If no app
                    // handles it, the exception is logged and the link is still consumed.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                } catch (ActivityNotFoundException e) {
                    LogUtils.e("webView", "no activity for " + s);
                }
                return true;
            }

        });

        // Called last, so the first navigation already has the JS interface and both clients in
        // place.
        loadUrl();
    }

    /**
     * Returns true only for http or https URLs whose host equals PAGE_URL's host, ignoring case.
     * Path, port and query are not compared. A null URL, a non-web scheme such as "tel:" or any
     * other host returns false.
     */
    private boolean isPageUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return false;
        }
        String host = uri.getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(PAGE_URL).getHost());
    }

    private void loadUrl() {
        String url = PAGE_URL;

        // The flag is appended after the existing query, so a sales user loads
        // "...&ostype=01&qr=00" and everyone else loads "...&qr=01".
        if (UserRepository.getInstance().isHasSaleIdentity()){
            url = url.concat("&qr=00");
        }else {
            url = url.concat("&qr=01");
        }

        mWebView.loadUrl(url);
    }

    /**
     * Both share entry points open the same share-type chooser. rl_display opens the apply form
     * and rl_applynow opens the payment form.
     */
    @OnClick({R.id.img_Salers_share,R.id.rel_showexample,R.id.img_toShare,R.id.rl_display,R.id.rl_applynow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_Salers_share:
                showDeleteBottomDialog();
                break;

            case R.id.rel_showexample:
                startActivity(new Intent(this,CheckExampleActivity.class));
                break;

            case R.id.img_toShare:
                showDeleteBottomDialog();
                break;

            case R.id.rl_display:

                showApplyDialog();

                break;

            case R.id.rl_applynow:
                showPayForOrgDialog();
                break;

        }
    }

    /**
     * Prefills the dialog with the user's name and phone. Submitting only hides the soft keyboard,
     * and the entered values are not used.
     */
    private void showCommitDialog() {
        DialogUtil.showApplyForSmallProgramDialog(this, "个人信息",
                UserRepository.getInstance().getUser().getUserBean().user.uname,
                UserRepository.getInstance().getUser().getUserBean().user.phone, new DialogUtil.ApplyForSmallProgramCallBack() {
                    @Override
                    public void submitClickCallBack(String name, String phone, String editText) {
                        KeyboardUtils.hideInputForce(CheckFindStudentPosterActivity.this);
                    }
                });
    }


    @Override
    public void setPresenter(CheckFindStudentPosterContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * hud is created in initView, so the presenter must not call this or dismissHud before
     * initViews3 has run.
     */
    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    /**
     * Lets the presenter skip UI updates once the activity has started finishing.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void showRefresh() {
        mRlRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissRefresh() {
        mRlRefresh.setVisibility(View.GONE);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs through ThreadUtils.exec. The second
     * argument, true, asks the SDK to show its own loading UI. The parsed result is then posted
     * back with runOnUiThread.
     */
    @Override
    public void toShowAliPay(String orderInfo) {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(CheckFindStudentPosterActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                PayResult payResult = new PayResult(result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the activity is already finishing, the result is dropped without a
                        // dialog or toast.
                        if (!isFinishing()){
                            String resultInfo = payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {

                                String tip="支付成功:" + resultInfo;
                                LogUtils.i("支付结果",tip);

                                showEntrySuccessDialog();



                            } else {
                                // Every other status, including a cancelled payment, ends up here
                                // and shows the same failure toast. The raw status goes to the
                                // log.
                                String tip = "支付失败";
                                toastMsg(tip);
                                LogUtils.e("支付结果","支付失败"+resultStatus);
                            }
                        }

                    }
                });
            }
        });

    }

    /**
     * Both the Alipay and WeChat success paths end here. The confirm callback is empty, so the
     * dialog only informs the user.
     */
    public void showEntrySuccessDialog() {

        DialogUtil.getInstance().showCommitSuccesDialog(this, R.mipmap.succes_ico, "付费成功", "云帆销售人员将及时与您联系", "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
            @Override
            public void commit() {

            }
        });
    }


    /**
     * This only hands the request to WeChat. The outcome comes back later through the observers
     * set up in setWxLiveData.
     */
    @Override
    public void toShowWeChatPay(PayReq req) {
        MyApplication.getWechatApi().sendReq(req);
    }

    /**
     * Builds the share link from the user's identity. A user whose phone matches the fixed number
     * gets qr=03 with only appshid and saleid. Otherwise: org plus sale gives qr=00 with saleid,
     * portrait, name and phone, then uidtype 01 or 00 depending on the current identity. Sale only
     * gives qr=00 without saleid and with uidtype=00. Org only gives qr=01 with saleid, portrait
     * and uidtype=01. With none of these, shareUrl keeps its previous value.
     */
    @Override
    public void getSharePosterId(int shareType, String imgShId) {
        String mPhone = UserRepository.getInstance().getUserPhone();

        if (TextUtils.equals(UserRepository.getInstance().getUserPhone(), "13000000000")){
            mShareInfoData.shareUrl = "https://www.citylink.example/jsp/webh5/smallProgramExtension.html?appshid="+imgShId+"&saleid="+UserRepository.getInstance().getUid() +"&qr=03";
        } else {


        if (UserRepository.getInstance().isHasOrgIdentity() && UserRepository.getInstance().isHasSaleIdentity()){
            // The user's values are concatenated as they are, so the link carries exactly the
            // stored avatar URL, name and phone.
            mShareInfoData.shareUrl = "https://www.citylink.example/jsp/webh5/smallProgramExtension.html?appshid="+imgShId+"&saleid="+UserRepository.getInstance().getUid() +"&qr=00"
                    +"&portrait="+UserRepository.getInstance().getUser().getUserBean().user.picsurl+"&salename="+UserRepository.getInstance().getUser().getUserBean().user.uname
                    +"&salephone="+UserRepository.getInstance().getUser().getUserBean().user.phone;
            if (UserRepository.getInstance().isOrgIdenty()){
                mShareInfoData.shareUrl = mShareInfoData.shareUrl.concat("&uidtype=01");
            }else if (UserRepository.getInstance().isSaleIdenty()){
                mShareInfoData.shareUrl = mShareInfoData.shareUrl.concat("&uidtype=00");
            }

        }else if (UserRepository.getInstance().isHasSaleIdentity()){
            mShareInfoData.shareUrl = "https://www.citylink.example/jsp/webh5/smallProgramExtension.html?appshid="+imgShId+"&qr=00"
                    +"&portrait="+UserRepository.getInstance().getUser().getUserBean().user.picsurl+"&salename="+UserRepository.getInstance().getUser().getUserBean().user.uname
                    +"&salephone="+UserRepository.getInstance().getUser().getUserBean().user.phone+"&uidtype=00";
        }else if (UserRepository.getInstance().isHasOrgIdentity()){
            mShareInfoData.shareUrl = "https://www.citylink.example/jsp/webh5/smallProgramExtension.html?appshid="+imgShId+"&saleid="+UserRepository.getInstance().getUid() +"&qr=01"
                    +"&portrait="+UserRepository.getInstance().getUser().getUserBean().user.picsurl+"&uidtype=01";
        }

        }

            // Logo, title and description are set on every path. The description uses the latest
            // nowMoney, so with the default it reads "1090元/年".
            mShareInfoData.shareLogo = UserRepository.getInstance().getUser().getUserBean().user.picsurl;

            mShareInfoData.shareTitle = "云帆导览特供版微信小程序，低价实用，超乎你想象！";
            mShareInfoData.shareDesc = "限时惊爆价："+nowMoney+"元/年，是您打着灯笼也找不到的品质与价格";

        // shareByType must come after setShareRadiusImageData, which gives the manager the data
        // and share target it uses.
        mShareLocalImageManager.setShareRadiusImageData(this,mShareInfoData,hud, ShareLocalImageManager.getEnumFromShareType(shareType),R.mipmap.map256);
        mShareLocalImageManager.shareByType();
    }

    @Override
    public void gotoCheckSmallAppActivity(String appshid) {
        // The target activity receives the id under the key "sp_app_shid".
        Intent intent = new Intent(this, CheckSmallAppPosterActivity.class);
        intent.putExtra("sp_app_shid",appshid);
        startActivity(intent);
    }

    /**
     * Along with setApplyBtnTex and the two background setters, this lets the presenter restyle
     * rl_display. The two drawables are bound from resources when the view is bound.
     */
    @Override
    public void setApplyButtonEnable(boolean enable) {
        mRlDisplay.setEnabled(enable);
    }

    @Override
    public void showCommitSuccessDialog() {
        DialogUtil.showDialogTitleCommit(CheckFindStudentPosterActivity.this, "提示", "申请成功，云帆销售人员将尽快与您联系", new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {

            }
        });
    }

    @Override
    public void setApplyBtnTex(String s) {
        mTvTwiceapply.setText(s);
    }

    @Override
    public void setApplyBtnOrangeBg() {
        mRlDisplay.setBackground(orangeBg);
    }

    @Override
    public void setApplyBtnGreyBg() {
        mRlDisplay.setBackground(greyBg);
    }

    /**
     * Builds the share-type chooser. Position 0 asks the presenter to share with type 100, and
     * position 1 opens the share dialog. The chooser is dismissed after either choice.
     */
    private void showDeleteBottomDialog() {

        String[] strings;
        if (UserRepository.getInstance().isOrgIdenty()) {
            strings = new String[]{"推广海报", "网页链接"};
        } else {
            strings = new String[]{"推广海报", "网页链接"};
        }

        mDialogMultiSelect = new DialogMultiSelect(this, false, "请选择分享类型",
                strings, false,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                mPresenter.shareFromApp(100);
                                mDialogMultiSelect.dismiss();
                                break;

                            case 1:
                                showShareDialog();
                                mDialogMultiSelect.dismiss();
                                break;
                            case 2:
                                ToastUtil.toastCenter(CheckFindStudentPosterActivity.this,"敬请期待");
                                mDialogMultiSelect.dismiss();
                                break;


                            default:
                                break;
                        }
                    }
                });
        mDialogMultiSelect.setFormat(0);
        mDialogMultiSelect.show();
    }

    private void showShareDialog() {
        // The dialog gets the shared mShareInfoData instance. The copy action sends type 100, the
        // same value the chooser's first entry sends.
        ShareSmallAppPosterDialog shareSmallApp = new ShareSmallAppPosterDialog(this, mShareInfoData);
        shareSmallApp.setShareListener(new ShareSmallAppPosterDialog.ShareListener() {
            @Override
            public void onShare(int shareType) {

                // Forwards the type the user picked, so the presenter can fetch a poster id and
                // call back into getSharePosterId.
                mPresenter.shareFromApp(shareType);

            }

        });

        shareSmallApp.setCopyListener(new ShareSmallAppPosterDialog.CopyListener() {
            @Override
            public void onCopy() {
               mPresenter.shareFromApp(100);
            }
        });


        shareSmallApp.show();
    }


    /**
     * Prefills the payment form with the org name, the user's name and phone, and the current
     * price range reported by the page.
     */
    private void showPayForOrgDialog() {


        String orgname = UserRepository.getInstance().getUser().getUserBean().user.uname;

        DialogUtil.showSmallAppPayDialog(this, UserRepository.getInstance().getUser().getUserBean().rbioname, orgname,
                UserRepository.getInstance().getUserPhone(), nowMoney, minMoney, maxMoney, new DialogUtil.smallAppPayCallBack() {
                    @Override
                    public void commit(String orgname, String orgapplicant, String applicantphone, String money, String repayvalue,String paymethod) {
                        SmallAppPayData data = new SmallAppPayData();
                        data.money = money;
                        data.orgname = orgname;
                        data.payname = orgapplicant;
                        data.paymenttype = repayvalue;
                        data.payphone = applicantphone;
                        // paymethod is always "01", whatever the dialog passes in. The repayvalue
                        // argument becomes paymenttype.
                        data.paymethod = "01";
                        data.tradplattype = "dt";

                        mPresenter.payForSmallApp(data);
                    }
                });

    }


    /**
     * Each observer acts only on Boolean.TRUE, so null or false values do nothing.
     */
    private void setWxLiveData() {
        SendPayResultManager.getInstance().getSuccessLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {

                if (Boolean.TRUE.equals(aBoolean)){
                    // 支付成功
                    LogUtils.i("微信支付结果","微信支付成功");
                    showEntrySuccessDialog();
                }
            }
        });
        SendPayResultManager.getInstance().getCancelLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(Boolean.TRUE.equals(aBoolean)){
                toastMsg("支付取消");

                }
            }
        });
        SendPayResultManager.getInstance().getFailLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(Boolean.TRUE.equals(aBoolean)){
                    toastMsg("支付失败");
                }
            }
        });

    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes every result to the Umeng share API first, so share callbacks still arrive
        // whatever the request code is.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Only a successful location pick with a non-null intent goes further. Any other result
        // has already been fully handled by the line above.
        if (requestCode == REQ_LOCATION && resultCode == RESULT_OK && null != data){
            String localName = data.getStringExtra("value");
            if (!TextUtils.isEmpty(localName) && smallAppDialog != null){
                smallAppDialog.setLocalText(localName);
            }

            // Stored so that the next opening of the picker starts from the last chosen district.
            if (!TextUtils.isEmpty(data.getStringExtra("code"))){
                districtCode = data.getStringExtra("code");
            }

            String result_p = data.getStringExtra("result_p");
            String result_c = data.getStringExtra("result_c");
            // The area code is read from the key "result_A", with a capital A, unlike the other
            // two keys.
            String result_a = data.getStringExtra("result_A");

            // The apply dialog may never have been created, so each code is set only when both the
            // dialog exists and the value is non-empty.
            if (smallAppDialog != null){
                if (!TextUtils.isEmpty(result_p)){
                    smallAppDialog.setProvinceCode(result_p);
                }
                if (!TextUtils.isEmpty(result_c)){
                    smallAppDialog.setCityCode(result_c);
                }
                if (!TextUtils.isEmpty(result_a)){
                    smallAppDialog.setAreaCode(result_a);
                }
            }
        }

    }


    /**
     * The request code matched in onActivityResult to recognise a reply from the location picker.
     */
    private static final int REQ_LOCATION = 120;
    /**
     * Stays null until a picker result carries a non-empty "code". It is passed as "arg_default"
     * when the picker opens.
     */
    private String districtCode;
    /**
     * Holds the most recently created apply dialog. Each showApplyDialog call replaces it, so
     * picker results always go to the latest form.
     */
    private ApplyForSmallAppDialog smallAppDialog;
    private void showApplyDialog() {

        String phone;
        String uname;
        // A logged-out user gets empty name and phone fields instead of a lookup on the user bean.
        if (UserRepository.getInstance().userIsLogin()){
            phone = UserRepository.getInstance().getUser().getUserBean().user.phone;
            uname = UserRepository.getInstance().getUser().getUserBean().user.uname;

        }else {
            phone = "";
            uname = "";
        }
         smallAppDialog = new ApplyForSmallAppDialog(this, uname, phone, new ApplyForSmallAppDialog.ApplyForAppListener() {
            @Override
            public void gotoSelectLocalCode() {
                gotoSelectLocalActivity();
            }

            @Override
            public void submitClickCallBack(String orgapplicant, String mobile, String address_p, String address_c, String address_a, String address_l) {
                // Forwards the applicant, mobile and four address fields to the presenter in the
                // order the dialog supplies them.
                mPresenter.commitSmallApp(orgapplicant, mobile, address_p, address_c, address_a, address_l);
            }

        });
    }

    private void gotoSelectLocalActivity() {
        Intent intent = new Intent(this, LocationSelectActivity.class);
        intent.putExtra("arg_default", districtCode);
        // Started for a result so the choice returns through onActivityResult under REQ_LOCATION.
        startActivityForResult(intent, REQ_LOCATION);
    }



}
