/*
 * Shows the mini-program management screen, choosing among a login prompt, a promotion page for
 * users without a program, a detail card for one program, or a list of several programs, based on
 * identity checks in UserRepository. The presenter held in mPresenter loads program lists, visitor
 * records, share ids and payment orders, and answers through the view methods implemented here,
 * which fill the widgets and badge counts. An embedded web page reports campaign prices through a
 * JavaScript bridge, and those prices feed the pay dialog and the share text. Payments go through
 * Alipay on a worker thread or through WeChat, whose outcome arrives through LiveData observers
 * registered at setup. Child screens receive the current program as JSON, and onActivityResult
 * merges their returned badge counts or chosen location back into the shown state.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppShareData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.check_shareapp_poster.CheckSmallAppPosterActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.findstudent_poster.CheckFindStudentPosterActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.adapter.EditAppManyOrgsAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.adapter.EditAppManyOrgsViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppRecordBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.brance_orgs.BranceOrgsActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.check_example.CheckExampleActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.ClassAndStoreActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.bean.ClassRedBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load.PayAndLoadActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.CompanyServiceShipActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.SmallAppManagerActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.SmallAppVisitorRecordActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.adapter.SmallAppVisitorRecordAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask.WaitForAskActivity;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.gps.VisitorGpsActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.PayResult;
import com.brarerio.vgmap.bean.User;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.pay.wechat_pay_result.SendPayResultManager;
import com.brarerio.vgmap.utils.CommonUtil;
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
import com.brarerio.vgmap.weigets.TextShowMainView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host activity must implement SmallAppListener, which onAttach checks. Fields below outlive a
 * single load, because onResume reruns initData every time the fragment comes back to the front.
 */
public class EditSmallProgramFragment extends BaseFragment implements EditSmallProgramContract.View {

    @BindView(R.id.webView)
    MyWebView mWebView;
    @BindView(R.id.rv_many_orgs)
    RecyclerView rvManyOrgs;
    @BindView(R.id.rel_showexample)
    RelativeLayout mRelShowexample;
    @BindView(R.id.rel_topInfo)
    RelativeLayout relTopInfo;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_orgname)
    TextView tvOrgname;
    @BindView(R.id.tvv_address)
    TextView tvvAddress;
    @BindView(R.id.tv_validity)
    TextView tvValidity;
    @BindView(R.id.rel_validity)
    RelativeLayout relValidity;
    @BindView(R.id.top_blue)
    RelativeLayout mTopBlue;
    @BindView(R.id.tv_share_title)
    TextView mTvShareTitle;
    @BindView(R.id.img_payLogo)
    CircleImageView mImgPayLogo;
    @BindView(R.id.img_toShare)
    ImageView mImgToShare;
    @BindView(R.id.img_Salers_share)
    ImageView mImgSalersShare;
    @BindView(R.id.rel_share)
    RelativeLayout mRelShare;
    @BindView(R.id.rel_show_and_pay)
    RelativeLayout mRelShowAndPay;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.tsm_visitorRecord)
    TextShowMainView tsmVisitorRecord;
    @BindView(R.id.rv_visitor)
    RecyclerView rvVisitor;
    @BindView(R.id.tsm_orgManager)
    TextShowMainView tsmOrgManager;
    @BindView(R.id.tsm_waitForAsk)
    TextShowMainView mTsmWaitForAsk;
    @BindView(R.id.tsm_payAndloadPay)
    TextShowMainView mTsmPayAndloadPay;
    @BindView(R.id.tsm_classAndStore)
    TextShowMainView mTsmClassAndStore;
    @BindView(R.id.scroll_oneOrg)
    NestedScrollView mScrollOneOrg;
    @BindView(R.id.card_oneOrg_view)
    CardView cardOneOrgView;
    @BindView(R.id.rel_scrollView)
    RelativeLayout relScrollView;
    @BindView(R.id.rel_checkAllVisitor)
    RelativeLayout relCheckAllVisitor;
    @BindView(R.id.ll_outsideAll)
    LinearLayout mLlOutsideAll;
    @BindView(R.id.pb)
    ProgressBar pb;

    /**
     * Loading placeholder. It is hidden when the web page reaches full progress, and also whenever
     * one of the show...View methods picks a layout.
     */
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    /**
     * orangeBg and greyBg are the two backgrounds that setApplyBtnOrangeBg and setApplyBtnGreyBg
     * swap onto rlDisplay, the apply button container.
     */
    @BindDrawable(R.drawable.bg_applynow)
    Drawable orangeBg;
    @BindDrawable(R.drawable.bg_greyuser)
    Drawable greyBg;
    @BindView(R.id.rl_applynow)
    RelativeLayout rlApplynow;
    @BindDrawable(R.mipmap.map256)
    Drawable shareLogo;

    @BindView(R.id.line_course)
    View lineCourse;
    @BindView(R.id.line_pay)
    View linePay;
    @BindView(R.id.line_wfa)
    View lineWfa;
    @BindView(R.id.view_visirorBottom)
    View viewVisirorBottom;


    @BindView(R.id.rl_display)
    RelativeLayout rlDisplay;

    @BindView(R.id.tv_apply)
    TextView mTvApply;
    @BindView(R.id.tv_Twiceapply)
    TextView mTvTwiceapply;


    /**
     * Share payload. getSharePosterId rebuilds it, and getCopyShare appends an id to its shareUrl,
     * so a copied link reflects whatever URL the last poster request produced.
     */
    private SmallAppShareData mShareInfoData = new SmallAppShareData();

    /**
     * mRecordAdapter shows the single-program visitor preview. mEditSmallAdapter shows one row per
     * program when the user has several.
     */
    private SmallAppVisitorRecordAdapter mRecordAdapter;
    private EditAppManyOrgsAdapter mEditSmallAdapter;

    private KProgressHUD hud;

    private DialogMultiSelect mDialogMultiSelect;
    /**
     * Request code used when the header of the single-program card opens the branch organization
     * screen.
     */
    public static final int REQ_BRANC_ORGS = 0X65;

    /**
     * Program shown in the single-program card, serialized into the child screens opened from it.
     * It starts as an empty bean, so the null checks in onViewClicked pass even before the first
     * load.
     */
    private SmallAppListBean.ListBean mListBean = new SmallAppListBean.ListBean();

    /**
     * Backing list handed to mRecordAdapter by setListData. It is cleared and refilled on every
     * record response.
     */
    private List<SmallAppRecordBean.ListBean> mRecordList = new ArrayList<>();

    /**
     * Set through setFromOperate. initData compares it with 0X04 to decide whether an organization
     * user skips the program query.
     */
    private int fromOperate;

    private EditSmallProgramContract.Presenter mPresenter;
    private JsInterfaceManager jsInterfaceManager;

    /**
     * Kept as a field so that a location picked in LocationSelectActivity can be written back into
     * this dialog from onActivityResult.
     */
    private ApplyForSmallAppDialog smallAppDialog;
    /**
     * One request code shared by the class/store screen, the service/ship screen and the location
     * picker. onActivityResult tells their results apart by the result code, not the request code.
     */
    private static final int REQ_LOCATION = 0X78;

    /**
     * Last district code returned by the location picker. It is passed back as the picker's
     * default on the next visit.
     */
    private String districtCode;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_small_app;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        // mPresenter is only assigned in setPresenter, and initData dereferences it for
        // organization users, so the presenter has to be registered before initData below runs.
        new EditSmallProgramPresenter(this);
        initView();
        initData();
        setWxLiveData();
    }

    private void initView() {

        // Giving the outer layout focus keeps the initial focus off child views when the screen
        // opens.
        mLlOutsideAll.setFocusableInTouchMode(true);
        mLlOutsideAll.requestFocus();
        jsInterfaceManager = new JsInterfaceManager(getContext());
        hud = HUDUtils.createLight(getContext());
        mRecordAdapter = new SmallAppVisitorRecordAdapter();
        mEditSmallAdapter = new EditAppManyOrgsAdapter();
        rvManyOrgs.setAdapter(mEditSmallAdapter);
        // Exposes jsInterfaceManager to the page scripts under the name "android". It is added
        // before loadUrl at the end of this method, so the bridge is available on the first page
        // load.
        mWebView.addJavascriptInterface(jsInterfaceManager, "android");
        WebSettings webSettings = mWebView.getSettings();
        // All four share callbacks are empty, so starting, finishing or failing a share has no
        // visible effect on this screen.
        mShareLocalImageManager.setShareCallBack(new ShareLocalImageManager.ShareCallBack() {
            @Override
            public void startCallBack(SHARE_MEDIA shareMedia) {
            }

            @Override
            public void resultCallBack(SHARE_MEDIA shareMedia) {
            }

            @Override
            public void errorCallBack(SHARE_MEDIA shareMedia, Throwable throwable) {
            }

            @Override
            public void finishCallBack(SHARE_MEDIA shareMedia) {
            }
        });
        // Enables DOM storage so that page scripts using web storage can run inside this WebView.
        webSettings.setDomStorageEnabled(true);
        rvManyOrgs.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvVisitor.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The visitor list sits inside the single-program scroll view. Turning off its own nested
        // scrolling lets the outer view do all the scrolling.
        rvVisitor.setNestedScrollingEnabled(false);
        imgBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), CheckFindStudentPosterActivity.class);
                startActivity(intent);
            }
        });
        // The page reports current, minimum and maximum campaign prices as strings, which
        // overwrite the defaults declared near the end of the class. The pay dialog and the share
        // description read these fields, so they show the defaults until the page has called back.
        jsInterfaceManager.setGetCamPaignCallBack(new JsInterfaceManager.GetCamPaignCallBack() {
            @Override
            public void getInfo(String nowMoney, String minMoney, String maxMoney) {
                EditSmallProgramFragment.this.nowMoney = nowMoney;
                EditSmallProgramFragment.this.minMoney = minMoney;
                EditSmallProgramFragment.this.maxMoney = maxMoney;
            }
        });
        mRecordAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<SmallAppRecordBean.ListBean>() {
            @Override
            public void onItemClick(SmallAppRecordBean.ListBean data, int position) {
                //点击record跳转至地图
                Intent intent = new Intent(getActivity(), VisitorGpsActivity.class);
                // A record whose readflg is "00" counts toward the visitor badge. Opening it flips
                // the flag to "01", refreshes that row, and lowers the badge by one, as long as
                // the count is still above zero, so it never goes negative.
                if (onlyOneBean.rebviscnt > 0 && TextUtils.equals(data.readflg, "00")) {
                    data.readflg = "01";
                    mRecordAdapter.notifyItemChanged(position);
                    onlyOneBean.rebviscnt--;
                    initVisRed(onlyOneBean.rebviscnt);
                }
                // An empty value or the literal "0,0" means no position and gives a toast instead.
                // Otherwise the first part is used as longitude and the second as latitude. For
                // example, "116.4,39.9" gives lo="116.4" and la="39.9".
                if (!TextUtils.isEmpty(data.sharegps) && !TextUtils.equals(data.sharegps, "0,0")) {
                    String[] split = data.sharegps.split(",");

                    // A value with no comma yields one part, so the map opens with only the title
                    // and no coordinates.
                    if (split.length > 1) {
                        intent.putExtra("la", split[1]);
                        intent.putExtra("lo", split[0]);
                    }
                    intent.putExtra("title", data.sharegexplain);
                    startActivity(intent);
                } else {
                    ToastUtil.toastCenter(getActivity(), "未获取到访客位置");
                }

            }
        });

        // Row actions in the multi-program list. Each one serializes the row's bean for the target
        // screen. The visitor, wait-for-ask and pay rows zero their own counter and redraw the row
        // first, so the badge is already gone when the user returns.
        mEditSmallAdapter.setItemSwitchClickCallback(new EditAppManyOrgsViewHolder.itemSwitchClickCallback() {
            @Override
            public void selectOrgsClick(SmallAppListBean.ListBean listBean, int posion) {
                Intent intent = new Intent(getActivity(), BranceOrgsActivity.class);
                intent.putExtra("org_brancechange", new Gson().toJson(listBean));
                startActivity(intent);
            }

            @Override
            public void selectManagerClick(SmallAppListBean.ListBean listBean, int posion) {
                Intent intent = new Intent(getActivity(), SmallAppManagerActivity.class);
                intent.putExtra("smallapp_jsonbean", new Gson().toJson(listBean));
                startActivity(intent);
            }

            @Override
            public void selectVisitorClick(SmallAppListBean.ListBean listBean, int posion) {
                Intent intent = new Intent(getActivity(), SmallAppVisitorRecordActivity.class);
                intent.putExtra("smallapp_jsonbean", new Gson().toJson(listBean));
                listBean.rebviscnt = 0;
                mEditSmallAdapter.notifyItemChanged(posion);
                startActivity(intent);
            }

            @Override
            public void selectWaitForAskClick(SmallAppListBean.ListBean listBean, int posion) {
                listBean.rebrecnt = 0;
                mEditSmallAdapter.notifyItemChanged(posion);
                Intent intent = new Intent(getActivity(), WaitForAskActivity.class);
                intent.putExtra("smallapp_jsonbean", new Gson().toJson(listBean));
                startActivity(intent);
            }

            @Override
            public void selectPayAndLoadClick(SmallAppListBean.ListBean listBean, int posion) {
                Intent intent = new Intent(getActivity(), PayAndLoadActivity.class);
                intent.putExtra("smallapp_jsonbean", new Gson().toJson(listBean));
                listBean.rebbillcnt = 0;
                mEditSmallAdapter.notifyItemChanged(posion);
                startActivity(intent);
            }

            @Override
            public void selectClassAndStoreClick(SmallAppListBean.ListBean listBean, int posion) {
                Intent intent = new Intent(getContext(), ClassAndStoreActivity.class);
                intent.putExtra("index", posion);
                intent.putExtra("smallapp_jsonbean", new Gson().toJson(listBean));
                // Remembers which row launched the screen, so onActivityResult can write the
                // returned badge counts into the matching entry of appList.
                nowAppPosition = posion;
                // Launched with REQ_LOCATION. These screens answer with result code REQ_LOCATION,
                // which onActivityResult handles in its first branch.
                startActivityForResult(intent, REQ_LOCATION);
            }

            @Override
            public void selectServiceAndShipClick(SmallAppListBean.ListBean listBean, int posion) {
                Intent intent = new Intent(getContext(), CompanyServiceShipActivity.class);
                intent.putExtra("index", posion);
                intent.putExtra("smallapp_jsonbean", new Gson().toJson(listBean));
                nowAppPosition = posion;
                startActivityForResult(intent, REQ_LOCATION);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The page may finish loading after the fragment is detached or the host is
                // finishing, so view changes are skipped in that case.
                if (!isViewFinished()) {
                    if (newProgress == 100) {
                        rlRefresh.setVisibility(View.GONE);
                        mWebView.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the WebView load every navigated URL in place rather than
                // handing it to another app.
                return false;
            }

        });

        loadUrl();

    }

    /**
     * Updates only the visitor row badge. Unlike showOneSmallAppView, it shows the count without
     * the 99 cap.
     */
    private void initVisRed(Integer rebviscnt) {
        if (rebviscnt > 0) {
            //有红点
            tsmVisitorRecord.setRightRedTextVis(View.VISIBLE);
            tsmVisitorRecord.setRightRedTextInteger(rebviscnt);

        } else {
            tsmVisitorRecord.setRightRedTextVis(View.GONE);

        }
    }

    /**
     * Sales-identity users load the page with qr=00 and everyone else with qr=01. The rest of the
     * URL is identical.
     */
    private void loadUrl() {
        String targetUrl;
        if (UserRepository.getInstance().isHasSaleIdentity()) {
            targetUrl = "https://api.smallapp.example/jsp/webh5/smallProgramExtension.html?openWhere=01&ostype=01".concat("&qr=00");
        } else {
            targetUrl = "https://api.smallapp.example/jsp/webh5/smallProgramExtension.html?openWhere=01&ostype=01".concat("&qr=01");
        }

        mWebView.loadUrl(targetUrl);
    }

    /**
     * Affects only later initData runs, so it must be called before the fragment's first initData
     * or before the next onResume.
     */
    public void setFromOperate(int fromOperate) {

        this.fromOperate = fromOperate;
    }

    /**
     * Picks the initial layout. Only organization users trigger a server query here; the other
     * branches render from local user data. If none of the identity checks matches, the views are
     * left unchanged.
     */
    private void initData() {
        //非登录跳转
        if (!UserRepository.getInstance().userIsLogin()) {
            //未登录（灰色按钮）
            showNologinView();
            //已登陆情况
        } else if (UserRepository.getInstance().isOrgIdenty()) {
            //已登陆的机构身份
            if (fromOperate == 0X04) {
                // When fromOperate is 0X04, an organization user sees the promotion layout instead
                // of their program list.
                showNoSmallAppView();
            } else {
                mPresenter.getSmallAppList();
            }
        } else if (UserRepository.getInstance().isSaleIdenty()) {
            //人脉销售身份
            showSalersView();
        } else if (UserRepository.getInstance().isNormalIdenty()) {
            //用户基本信息
            showNoSmallAppView();
        }
    }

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
        ToastUtil.toastCenter(getContext(), msg);
    }

    /**
     * True once the fragment has lost its activity or the activity is finishing. The asynchronous
     * callbacks use it to avoid touching views afterwards.
     */
    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void showRefresh() {
        rlApplynow.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissRefresh() {
        rlRefresh.setVisibility(View.GONE);
    }

    /**
     * Promotion layout for users without a program. It needs the user, the user bean and its inner
     * user info; if any of them is missing, it returns before changing any view.
     */
    @Override
    public void showNoSmallAppView() {
        User user = UserRepository.getInstance().getUser();
        if (user == null) {
            return;
        }
        UserBean bean = user.getUserBean();
        if (bean == null) {
            return;
        }
        UserBean.UserInfo userBean = bean.user;
        if (userBean == null) {
            return;
        }

        rlRefresh.setVisibility(View.GONE);

        relScrollView.setVisibility(View.VISIBLE);
        mScrollOneOrg.setVisibility(View.GONE);
        cardOneOrgView.setVisibility(View.GONE);
        rvManyOrgs.setVisibility(View.GONE);

        // Sales users get the sales share button in place of the personal share panel.
        // Organization and plain users both see their own avatar, and only the organization branch
        // also hides the blue top bar.
        if (UserRepository.getInstance().isHasSaleIdentity()) {
            //人脉销售
            mRelShare.setVisibility(View.GONE);
            mTopBlue.setVisibility(View.GONE);
            mImgSalersShare.setVisibility(View.VISIBLE);
        } else if (UserRepository.getInstance().isOrgIdenty()) {
            //机构
            mTopBlue.setVisibility(View.GONE);
            Glide.with(getContext()).load(userBean.picsurl).into(mImgPayLogo);
            mRelShare.setVisibility(View.VISIBLE);
            mImgSalersShare.setVisibility(View.GONE);
        } else {
            //用户基本信息
            Glide.with(getContext()).load(userBean.picsurl).into(mImgPayLogo);
            mRelShare.setVisibility(View.VISIBLE);
            mImgSalersShare.setVisibility(View.GONE);
        }
    }

    /**
     * Sales layout. The page is reloaded here so its qr parameter is recomputed from the current
     * identity.
     */
    private void showSalersView() {
        relScrollView.setVisibility(View.VISIBLE);
        mScrollOneOrg.setVisibility(View.GONE);
        cardOneOrgView.setVisibility(View.GONE);
        rvManyOrgs.setVisibility(View.GONE);
        mRelShare.setVisibility(View.GONE);
        mTopBlue.setVisibility(View.GONE);
        mImgSalersShare.setVisibility(View.VISIBLE);
        loadUrl();
    }

    /**
     * Logged-out layout. It uses a bundled head image, because there is no user avatar to load.
     */
    private void showNologinView() {
        rlRefresh.setVisibility(View.GONE);

        relScrollView.setVisibility(View.VISIBLE);
        mScrollOneOrg.setVisibility(View.GONE);
        cardOneOrgView.setVisibility(View.GONE);
        rvManyOrgs.setVisibility(View.GONE);
        mTopBlue.setVisibility(View.GONE);
        Glide.with(getContext()).load(R.mipmap.jiaoshi_head).into(mImgPayLogo);
        mRelShare.setVisibility(View.VISIBLE);
        mImgSalersShare.setVisibility(View.GONE);
    }

    /**
     * The dialog's share buttons pass their type to the presenter. The copy button always passes
     * 100, which the existing comment ties to a link appended on the returned address.
     */
    private void showShareDialog() {
        ShareSmallAppPosterDialog dialog = new ShareSmallAppPosterDialog(getContext(), mShareInfoData);
        dialog.setShareListener(new ShareSmallAppPosterDialog.ShareListener() {
            @Override
            public void onShare(int type) {
                //通过对应的分享类型去拿到id，根据id生成图片等资料
                mPresenter.shareFromApp(type);
            }
        });
        dialog.setCopyListener(new ShareSmallAppPosterDialog.CopyListener() {
            @Override
            public void onCopy() {
                //链接拼接在返回的地址上，所以这里type=100
                mPresenter.shareFromApp(100);
            }
        });
        dialog.show();
    }

    /**
     * Pre-fills the pay dialog with the user's organization name and user name, but only when
     * logged in. Otherwise both stay empty strings. The phone comes from getUserPhone in either
     * case.
     */
    private void showPayForOrgDialog() {

        String uname = "";
        String rbioname = "";
        if (UserRepository.getInstance().userIsLogin()) {
            rbioname = UserRepository.getInstance().getUser().getUserBean().rbioname;
            uname = UserRepository.getInstance().getUser().getUserBean().user.uname;
        }

        // The price fields reported by the web page, or their defaults, are passed so the dialog
        // can show the current price and its bounds.
        DialogUtil.showSmallAppPayDialog(getContext(), rbioname, uname, UserRepository.getInstance().getUserPhone(), nowMoney, minMoney, maxMoney, new DialogUtil.smallAppPayCallBack() {
            @Override
            public void commit(String targetOrgName, String contactName, String contactPhone, String needPayMoney, String payMethod, String message) {

                SmallAppPayData data = new SmallAppPayData();
                data.money = needPayMoney;
                data.orgname = targetOrgName;
                data.payname = contactName;
                data.paymenttype = payMethod;
                data.payphone = contactPhone;
                // paymethod and tradplattype are fixed for every order from this screen. The
                // remaining fields come from what the user entered in the dialog.
                data.paymethod = "01";
                data.tradplattype = "dt";
                data.message = message;
                mPresenter.payForSmallApp(data);
            }
        });


    }

    /**
     * Share-type menu with two entries. Position 0 sends type 100 straight to the presenter, and
     * position 1 opens the full share dialog. The option list is the same for organization and
     * other users.
     */
    private void showDeleteBottomDialog() {
        String[] strings;

        if (UserRepository.getInstance().isOrgIdenty()) {
            strings = new String[]{"推广海报", "网页链接"};

        } else {
            strings = new String[]{"推广海报", "网页链接"};

        }
        mDialogMultiSelect = new DialogMultiSelect(getContext(),
                false,
                "请选择分享类型", strings, false,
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
                                ToastUtil.toastCenter(getContext(), "敬请期待");
                                mDialogMultiSelect.dismiss();
                                break;

                        }
                    }
                });
        mDialogMultiSelect.setFormat(0);
        mDialogMultiSelect.show();
    }

    /**
     * Bean behind the single-program badges. showOneSmallAppView replaces it, and the click
     * handlers zero its counters and redraw from it.
     */
    private SmallAppListBean.ListBean onlyOneBean = new SmallAppListBean.ListBean();

    /**
     * Renders the single-program card. It is also called from onViewClicked after a counter is
     * cleared, so each call re-runs the visitor record request for a single-organization program.
     */
    @Override
    public void showOneSmallAppView(SmallAppListBean.ListBean listBean) {
        rlRefresh.setVisibility(View.GONE);

        // Badge numbers are capped at this value. For example, 150 unread visitors show as 99.
        final int MAX_READ = 99;

        // onlyOneBean and mListBean end up pointing at the same bean, so a counter cleared through
        // one is also seen through the other.
        onlyOneBean = listBean;

        mRecordAdapter.setmRbioName(listBean.rbioname);
        relScrollView.setVisibility(View.GONE);
        mListBean = listBean;
        mScrollOneOrg.setVisibility(View.VISIBLE);
        cardOneOrgView.setVisibility(View.VISIBLE);
        rvManyOrgs.setVisibility(View.GONE);
        tvOrgname.setText(listBean.name);
        Glide.with(getContext()).load(listBean.rbilogo).into(imgLogo);
        // orgids is a comma-separated list. One entry means a single organization, so its address
        // is shown and the header is disabled. Several entries show the branch count and make the
        // header open the branch screen. An empty string still splits into one element.
        String[] split = listBean.orgids.split(",");
        if (split.length == 1) {
            //只有一个机构
            tvvAddress.setText(listBean.rbiaddress);
            relTopInfo.setEnabled(false);
        } else {
            //有多个机构
            relTopInfo.setEnabled(true);
            tvvAddress.setText("分支机构总数:" + listBean.orgcnt);
        }

        if (TextUtils.isEmpty(listBean.failuretime)) {
            tvValidity.setText("有效期至：暂无");
        } else {
            tvValidity.setText("有效期至：" + listBean.failuretime);
        }
        // An admin count of zero shows no hint rather than "0".
        if (listBean.admcnt == 0) {
            tsmOrgManager.setRightHintTex("");
        } else {
            tsmOrgManager.setRightHintTex(listBean.admcnt + "");

        }
        tsmVisitorRecord.setTitles("访客记录");

        // While there are unread visitors, the badge replaces the total. Otherwise the total
        // appears as people and visits, for example "3人/5次", or nothing when there are no
        // visitors.
        if (listBean.rebviscnt > 0) {
            //有红点
            tsmVisitorRecord.setRightHintTex("");
            tsmVisitorRecord.setRightRedTextVis(View.VISIBLE);
            tsmVisitorRecord.setRightRedTextInteger(listBean.rebviscnt > MAX_READ ? MAX_READ : listBean.rebviscnt);

        } else {
            tsmVisitorRecord.setRightRedTextVis(View.GONE);
            if (listBean.viscnt == 0) {
                tsmVisitorRecord.setRightHintTex("");
            } else {
                tsmVisitorRecord.setRightHintTex(listBean.viscnt + "人/" + listBean.visnum + "次");
            }

        }
        //S03 类型不显示待咨询、付费和课程项
        if (TextUtils.equals(listBean.cate, "S03")) {
            mTsmWaitForAsk.setVisibility(View.GONE);
            mTsmPayAndloadPay.setVisibility(View.GONE);
            mTsmClassAndStore.setVisibility(View.GONE);
            lineCourse.setVisibility(View.GONE);
            linePay.setVisibility(View.GONE);
            lineWfa.setVisibility(View.GONE);
        } else {
            mTsmWaitForAsk.setVisibility(View.VISIBLE);
            mTsmPayAndloadPay.setVisibility(View.VISIBLE);
            mTsmClassAndStore.setVisibility(View.VISIBLE);
            lineCourse.setVisibility(View.VISIBLE);
            linePay.setVisibility(View.VISIBLE);
            lineWfa.setVisibility(View.VISIBLE);

        }
        // The wait-for-ask, pay and class/store rows follow the same pattern as the visitor row.
        // The difference is that a zero total shows "0" instead of an empty hint.
        if (listBean.rebrecnt > 0) {
            //有红点
            mTsmWaitForAsk.setRightHintTex("");
            mTsmWaitForAsk.setRightRedTextVis(View.VISIBLE);
            mTsmWaitForAsk.setRightRedTextInteger(listBean.rebrecnt > MAX_READ ? MAX_READ : listBean.rebrecnt);

        } else {
            mTsmWaitForAsk.setRightRedTextVis(View.GONE);
            if (listBean.recnt == 0) {

                mTsmWaitForAsk.setRightHintTex("0");
            } else {
                mTsmWaitForAsk.setRightHintTex(listBean.recnt + "");
            }
        }

        if (listBean.rebbillcnt > 0) {
            //有红点
            mTsmPayAndloadPay.setRightHintTex("");
            mTsmPayAndloadPay.setRightRedTextVis(View.VISIBLE);
            mTsmPayAndloadPay.setRightRedTextInteger(listBean.rebbillcnt > MAX_READ ? MAX_READ : listBean.rebbillcnt);

        } else {
            mTsmPayAndloadPay.setRightRedTextVis(View.GONE);
            if (listBean.billcnt == 0) {
                mTsmPayAndloadPay.setRightHintTex("0");
            } else {
                mTsmPayAndloadPay.setRightHintTex(listBean.billcnt + "");
            }
        }

        if (listBean.rebccsum > 0) {
            //有红点
            mTsmClassAndStore.setRightHintTex("");
            mTsmClassAndStore.setRightRedTextVis(View.VISIBLE);
            mTsmClassAndStore.setRightRedTextInteger(listBean.rebccsum > MAX_READ ? MAX_READ : listBean.rebccsum);

        } else {
            mTsmClassAndStore.setRightRedTextVis(View.GONE);
            if (listBean.ccsum == 0) {
                mTsmClassAndStore.setRightHintTex("0");
            } else {
                mTsmClassAndStore.setRightHintTex(listBean.ccsum + "");
            }
        }

        // Visitor records are requested only for a single organization, asking for the first page
        // of that organization and this appid. With several organizations, the preview section
        // stays hidden.
        if (split.length == 1) {
            mPresenter.getSmallAppRecordList(1, split[0], listBean.appid);
        } else {
            rvVisitor.setVisibility(View.GONE);
            viewVisirorBottom.setVisibility(View.GONE);
            relCheckAllVisitor.setVisibility(View.GONE);
        }

    }

    @Override
    public void showManySmallAppsView(SmallAppListBean smallAppListBean) {
        // appList is cleared and refilled in place, and the adapter is given this same list. Row
        // positions stored in nowAppPosition therefore index into it directly.
        appList.clear();
        rlRefresh.setVisibility(View.GONE);

        relScrollView.setVisibility(View.GONE);
        mScrollOneOrg.setVisibility(View.GONE);
        cardOneOrgView.setVisibility(View.GONE);
        rvManyOrgs.setVisibility(View.VISIBLE);

        appList.addAll(smallAppListBean.list);
        mEditSmallAdapter.setListData(appList);
        mEditSmallAdapter.notifyDataSetChanged();
    }

    /**
     * The submit callback only hides the keyboard; the entered values are not used here.
     */
    @Override
    public void showCommitDialog() {

        String uname = "";
        String phone = "";
        if (UserRepository.getInstance().userIsLogin()) {
            phone = UserRepository.getInstance().getUser().getUserBean().user.phone;
            uname = UserRepository.getInstance().getUser().getUserBean().user.uname;

        }
        DialogUtil.showApplyForSmallProgramDialog(getContext(), "个人信息", uname, phone, new DialogUtil.ApplyForSmallProgramCallBack() {
            @Override
            public void submitClickCallBack(String orgname, String phone, String code) {
                KeyboardUtils.hideInputForce(getActivity());
            }
        });

    }

    @Override
    public void setSmallRecordList(SmallAppRecordBean smallAppRecordBean) {
        mRecordList.clear();
        //设置访客record记录
        rvVisitor.setAdapter(mRecordAdapter);
        // A null or empty list hides the preview, its divider and the show-all entry together.
        if (smallAppRecordBean.list == null || smallAppRecordBean.list.size() == 0) {
            rvVisitor.setVisibility(View.GONE);
            viewVisirorBottom.setVisibility(View.GONE);
            relCheckAllVisitor.setVisibility(View.GONE);
        } else {
            rvVisitor.setVisibility(View.VISIBLE);
            viewVisirorBottom.setVisibility(View.VISIBLE);
            relCheckAllVisitor.setVisibility(View.VISIBLE);

            mRecordList.addAll(smallAppRecordBean.list);
            mRecordAdapter.setListData(mRecordList);
            mRecordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Uses the drawable passed in by the caller, which shadows the greyBg field.
     */
    @Override
    public void setApplyButtonBack(Drawable greyBg) {
        rlDisplay.setBackground(greyBg);
    }

    @Override
    public void setApplyButtonEnable(boolean b) {
        rlDisplay.setEnabled(b);
    }

    @Override
    public void showCommitSuccessDialog() {
        DialogUtil.showDialogTitleCommit(getContext(), "提示", "申请成功，远航销售人员将尽快与您联系", new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {

            }
        });
    }

    @Override
    public void setApplyBtnTex(String text) {
        mTvTwiceapply.setText(text);
    }

    @Override
    public void setApplyBtnOrangeBg() {
        rlDisplay.setBackground(orangeBg);
    }

    @Override
    public void setApplyBtnGreyBg() {
        rlDisplay.setBackground(greyBg);
    }


    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a worker thread, and only the result
     * handling returns to the UI thread.
     */
    @Override
    public void toShowAliPay(String orderInfo) {
        final Activity activity = getActivity();
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                final PayResult payResult = new PayResult(result);

                // The activity captured before the payment started is used here, since the
                // fragment may be detached by the time the payment returns.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The user may have left the screen during payment, so the result is
                        // dropped if the view is finished.
                        if (!isViewFinished()) {
                            String resultInfo = payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                LogUtils.i("支付结果", "支付成功:" + resultInfo);
                                showEntrySuccessDialog();
                            } else {
                                toastMsg("支付失败");
                                LogUtils.e("支付结果", "支付失败" + resultStatus);

                            }
                        }

                    }
                });

            }
        });
    }

    /**
     * Only sends the request. The payment outcome comes back through the observers registered in
     * setWxLiveData.
     */
    @Override
    public void toShowWeChatPay(PayReq payReq) {
        MyApplication.getWechatApi().sendReq(payReq);
    }

    /**
     * Builds the share URL from the poster id, testing identities in a fixed order: first one
     * specific account matched by phone, then users holding both organization and sales
     * identities, then sales only, then organization only, then everyone else. The first match
     * wins, so a dual-identity user never reaches the single-identity branches.
     */
    @Override
    public void getSharePosterId(int shareType, String data) {
        //data是海报id

        if (TextUtils.equals(UserRepository.getInstance().getUserPhone(), "13800000000")) {
            //指定账号使用 qr=03 的分享链接
            mShareInfoData.shareUrl = "https://www.smallapp.example/jsp/webh5/smallProgramExtension.html" + "?appshid=" + data + "&saleid=" + UserRepository.getInstance().getUid() + "&qr=03";

        } else if (UserRepository.getInstance().isHasOrgIdentity()
                && UserRepository.getInstance().isHasSaleIdentity()) {
            //双重身份
            mShareInfoData.shareUrl = "https://www.smallapp.example/jsp/webh5/smallProgramExtension.html" + "?appshid=" + data + "&saleid=" + UserRepository.getInstance().getUid() + "&qr=00" + "&portrait=" +

                    UserRepository.getInstance().getUser().getUserBean().user.picsurl + "&salename=" +
                    UserRepository.getInstance().getUser().getUserBean().user.uname + "&salephone=" +
                    UserRepository.getInstance().getUser().getUserBean().user.phone;


            // The uidtype suffix follows the identity currently in use: 01 for organization and 00
            // for sales. If neither check passes, no uidtype is added.
            if (UserRepository.getInstance().isOrgIdenty()) {
                mShareInfoData.shareUrl = mShareInfoData.shareUrl.concat("&uidtype=01");

            } else if (UserRepository.getInstance().isSaleIdenty()) {
                mShareInfoData.shareUrl = mShareInfoData.shareUrl.concat("&uidtype=00");
            }


        } else if (UserRepository.getInstance().isHasSaleIdentity()) {
            //人脉销售
            mShareInfoData.shareUrl = "https://www.smallapp.example/jsp/webh5/smallProgramExtension.html" + "?appshid=" + data + "&qr=00" + "&portrait=" + UserRepository.getInstance().getUser().getUserBean().user.picsurl + "&salename=" + UserRepository.getInstance().getUser().getUserBean().user.uname + "&salephone=" + UserRepository.getInstance().getUser().getUserBean().user.phone + "&uidtype=00";

        } else if (UserRepository.getInstance().isHasOrgIdentity()) {

            mShareInfoData.shareUrl = "https://www.smallapp.example/jsp/webh5/smallProgramExtension.html" + "?appshid=" + data + "&saleid=" + UserRepository.getInstance().getUid() + "&qr=01" + "&portrait=" + UserRepository.getInstance().getUser().getUserBean().user.picsurl + "&uidtype=01";
        } else {

            // The fallback link has the same form as the organization-only link.
            mShareInfoData.shareUrl = "https://www.smallapp.example/jsp/webh5/smallProgramExtension.html" + "?appshid=" + data + "&saleid=" + UserRepository.getInstance().getUid() + "&qr=01" + "&portrait=" + UserRepository.getInstance().getUser().getUserBean().user.picsurl + "&uidtype=01";

        }

        // The description embeds the current price string. With the default nowMoney of "360", it
        // reads "限时惊爆价：360元/年，…".
        mShareInfoData.shareLogo = UserRepository.getInstance().getUser().getUserBean().user.picsurl;
        mShareInfoData.shareTitle = "远航地图特供版微信小程序，低价实用，超乎你想象！";
        mShareInfoData.shareDesc = "限时惊爆价：" + nowMoney + "元/年，是您打着灯笼也找不到的品质与价格";

        // shareType is mapped to the share platform enum, and the hud and a bundled logo drawable
        // are handed over before shareByType starts the share.
        mShareLocalImageManager.setShareRadiusImageData(getActivity(), mShareInfoData, hud, ShareLocalImageManager.getEnumFromShareType(shareType), R.mipmap.map256);
        mShareLocalImageManager.shareByType();

    }

    private ShareLocalImageManager mShareLocalImageManager = new ShareLocalImageManager();

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    public void getCopyShare(String shid) {
        CommonUtil.copyText(getContext(), mShareInfoData.shareUrl + shid);
    }

    @Override
    public void gotoCheckSmallAppActivity(String shid) {
        Intent intent = new Intent(getContext(), CheckSmallAppPosterActivity.class);
        intent.putExtra("sp_app_shid", shid);
        startActivity(intent);
    }

    @Override
    public void setSmallAppBean(SmallAppListBean smallAppBean) {
        mSmallListener.rebackRoMainBean(smallAppBean);
    }

    /**
     * Set by the presenter through setHasOnlyOne. onActivityResult uses it to choose between
     * updating onlyOneBean and updating a row of appList.
     */
    private boolean hasOnlyOneApp = false;

    @Override
    public void setHasOnlyOne(boolean hasOnlyOne) {
        this.hasOnlyOneApp = hasOnlyOne;
    }

    /**
     * The three observers are tied to this fragment's lifecycle, so they deliver only while it is
     * active. Each acts only on a TRUE value. A failure also finishes the host activity with
     * RESULT_CANCELED.
     */
    private void setWxLiveData() {
        SendPayResultManager.getInstance()
                .getSuccessLiveData()
                .observe(this, new android.arch.lifecycle.Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (Boolean.TRUE.equals(aBoolean)) {
                            LogUtils.i("微信支付结果", "微信支付成功");
                            showEntrySuccessDialog();
                        }
                    }
                });
        SendPayResultManager.getInstance()
                .getCancelLiveData()
                .observe(this, new android.arch.lifecycle.Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (Boolean.TRUE.equals(aBoolean)) {
                            toastMsg("支付取消");
                        }
                    }
                });
        SendPayResultManager.getInstance()
                .getFailLiveData()
                .observe(this, new android.arch.lifecycle.Observer<Boolean>() {
                    @Override
                    public void onChanged(@Nullable Boolean aBoolean) {
                        if (Boolean.TRUE.equals(aBoolean)) {
                            toastMsg("支付失败");
                            getActivity().setResult(Activity.RESULT_CANCELED);
                            getActivity().finish();
                        }
                    }
                });
    }


    @Override
    public void setPresenter(EditSmallProgramContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * One handler for every bound click. The cases that clear a counter first zero it on
     * onlyOneBean, redraw the card and then open the child screen, so the badge is gone on return.
     */
    @OnClick({R.id.rel_showexample, R.id.rel_topInfo, R.id.img_toShare
            , R.id.tsm_visitorRecord, R.id.tsm_orgManager, R.id.tsm_waitForAsk
            , R.id.tsm_payAndloadPay, R.id.tsm_classAndStore, R.id.rel_checkAllVisitor
            , R.id.img_Salers_share, R.id.rl_applynow, R.id.rl_display})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_display:
                showApplyDialog();
                break;
            case R.id.img_toShare:
                showDeleteBottomDialog();
                break;
            case R.id.img_Salers_share:
                showDeleteBottomDialog();
                break;
            case R.id.rel_showexample:
                //点击展示示例
                startActivity(new Intent(getActivity(), CheckExampleActivity.class));
                break;
            // The header is enabled only when the program spans several organizations, as set in
            // showOneSmallAppView. It opens the branch screen for a result, with org_fromtye set.
            case R.id.rel_topInfo:
                //有多个机构
                if (mListBean != null) {
                    Intent intent_orgs = new Intent(getActivity(), BranceOrgsActivity.class);
                    intent_orgs.putExtra("org_brancechange", new Gson().toJson(mListBean));
                    intent_orgs.putExtra("org_fromtye", 0X01);
                    startActivityForResult(intent_orgs, REQ_BRANC_ORGS);
                }

                break;
            // Besides zeroing the badge, every loaded record is marked read locally so the preview
            // rows stop showing as unread before the full record screen opens.
            case R.id.tsm_visitorRecord:
                if (mListBean != null) {

                    onlyOneBean.rebviscnt = 0;
                    showOneSmallAppView(onlyOneBean);
                    if (mRecordList == null || mRecordList.isEmpty()) {

                    } else {
                        for (SmallAppRecordBean.ListBean listBean : mRecordList) {
                            listBean.readflg = "01";
                        }
                    }

                    mRecordAdapter.notifyDataSetChanged();
                    Intent intent = new Intent(getActivity(), SmallAppVisitorRecordActivity.class);
                    intent.putExtra("smallapp_jsonbean", new Gson().toJson(mListBean));
                    startActivity(intent);
                }
                break;
            case R.id.tsm_orgManager:
                if (mListBean != null) {
                    Intent intent = new Intent(getActivity(), SmallAppManagerActivity.class);
                    intent.putExtra("smallapp_jsonbean", new Gson().toJson(mListBean));
                    startActivity(intent);
                }
                break;
            case R.id.tsm_waitForAsk:
                //jump to 待咨询房客
                if (onlyOneBean == null || mListBean == null) {
                    return;
                }
                onlyOneBean.rebrecnt = 0;
                showOneSmallAppView(onlyOneBean);
                mTsmWaitForAsk.setRightRedTextVis(View.GONE);

                Intent intent = new Intent(getActivity(), WaitForAskActivity.class);
                intent.putExtra("smallapp_jsonbean", new Gson().toJson(mListBean));
                startActivity(intent);

                break;
            case R.id.tsm_payAndloadPay:
                if (onlyOneBean == null || mListBean == null) {
                    return;
                }
                onlyOneBean.rebbillcnt = 0;
                showOneSmallAppView(onlyOneBean);
                mTsmPayAndloadPay.setRightRedTextVis(View.GONE);

                Intent intent_pay = new Intent(getActivity(), PayAndLoadActivity.class);
                intent_pay.putExtra("smallapp_jsonbean", new Gson().toJson(mListBean));
                startActivity(intent_pay);
                break;
            case R.id.tsm_classAndStore:
                if (onlyOneBean == null || mListBean == null) {
                    return;
                }
                onlyOneBean.rebccsum = 0;
                showOneSmallAppView(onlyOneBean);

                Intent intent_cs = new Intent(getContext(), ClassAndStoreActivity.class);
                intent_cs.putExtra("smallapp_jsonbean", new Gson().toJson(mListBean));
                // The class/store screen answers with result code REQ_LOCATION. Because
                // hasOnlyOneApp is true in this layout, onActivityResult updates onlyOneBean and
                // does not read nowAppPosition.
                startActivityForResult(intent_cs, REQ_LOCATION);
                break;
            // There is no null check in this case; onlyOneBean is non-null from construction and
            // is only replaced by showOneSmallAppView.
            case R.id.rel_checkAllVisitor:
                onlyOneBean.rebviscnt = 0;
                showOneSmallAppView(onlyOneBean);

                Intent intent_allVis = new Intent(getActivity(), SmallAppVisitorRecordActivity.class);
                intent_allVis.putExtra("smallapp_jsonbean", new Gson().toJson(mListBean));
                startActivity(intent_allVis);
                break;
            case R.id.rl_applynow:
                showPayForOrgDialog();
                break;
        }
    }

    /**
     * Shown after an Alipay result marked as success or a WeChat success event. Its confirm
     * callback does nothing.
     */
    public void showEntrySuccessDialog() {
        DialogUtil.getInstance().showCommitSuccesDialog(getContext(), R.mipmap.succes_ico, "付费成功", "远航销售人员将及时与您联系", "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
            @Override
            public void commit() {

            }
        });

    }

    private SmallAppListener mSmallListener;
    List<SmallAppListBean.ListBean> appList = new ArrayList<>();

    /**
     * Host callback that receives the program list passed into setSmallAppBean.
     */
    public interface SmallAppListener {
        void rebackRoMainBean(SmallAppListBean appBean);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement SmallAppListener makes attaching fail with
        // IllegalArgumentException.
        if (context instanceof SmallAppListener) {
            mSmallListener = (EditMainPageOrSmallAppActivity) context;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInfoChangeListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference after detach stops setSmallAppBean from reaching a host that is
        // gone.
        mSmallListener = null;
    }

    /**
     * Default campaign prices, used until the web page reports its own values through the
     * JavaScript bridge.
     */
    private String nowMoney = "360";
    private String minMoney = "1090";
    private String maxMoney = "3600";

    /**
     * Row index in appList of the program whose class/store or service/ship screen was opened
     * last.
     */
    private int nowAppPosition = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code equal to REQ_LOCATION means the class/store or service/ship screen returned
        // its badge counts as JSON under "course_ship_red".
        if (requestCode == REQ_LOCATION && resultCode == REQ_LOCATION) {
            if (data != null) {
                //是从跳转的界面回流
                Gson gson = new Gson();
                ClassRedBean smallAppListBean = gson.fromJson(data.getStringExtra("course_ship_red"), ClassRedBean.class);
                int courseRed = smallAppListBean.courseWaitRed;
                int shipSerRed = smallAppListBean.shipBuyRed;
                // The row badge is the sum of both counts. For example, 2 waiting course items
                // plus 3 ship purchases gives a badge of 5.
                int redSum = 0;
                redSum += courseRed;
                redSum += shipSerRed;

                // With one program, the counts go onto onlyOneBean and the badge is set directly,
                // without the 99 cap. With several programs, they are written into the row that
                // launched the screen.
                if (hasOnlyOneApp) {
                    //一家独占
                    onlyOneBean.rebcurcnt = 0;
                    onlyOneBean.rebrecurcnt = courseRed;
                    onlyOneBean.rebcomcnt = shipSerRed;
                    if (redSum > 0) {
                        mTsmClassAndStore.setRightRedTextVis(View.VISIBLE);
                        mTsmClassAndStore.setRightRedTextInteger(redSum);
                    } else {
                        mTsmClassAndStore.setRightRedTextVis(View.GONE);
                    }
                } else {
                    // rebccsum gets the summed count when positive, and 0 otherwise.
                    if (redSum > 0) {
                        appList.get(nowAppPosition).rebccsum = redSum;
                    } else {
                        appList.get(nowAppPosition).rebccsum = 0;
                    }

                    appList.get(nowAppPosition).rebcurcnt = 0;
                    appList.get(nowAppPosition).rebrecurcnt = courseRed;
                    appList.get(nowAppPosition).rebcomcnt = shipSerRed;
                    // The adapter is given the same list again and fully redrawn, so the updated
                    // row shows its new badge.
                    mEditSmallAdapter.setListData(appList);
                    mEditSmallAdapter.notifyDataSetChanged();
                }

            }


        } else if (requestCode == REQ_LOCATION && resultCode == Activity.RESULT_OK && data != null) {
            String result = data.getStringExtra("value");

            if (!TextUtils.isEmpty(result)) {
                smallAppDialog.setLocalText(result);
            }
            // The district code is stored only when non-empty, so a blank answer keeps the
            // previous default for the next picker visit.
            if (!TextUtils.isEmpty(data.getStringExtra("code"))) {
                districtCode = data.getStringExtra("code");
            }

            String result_p = data.getStringExtra("result_p");
            String result_c = data.getStringExtra("result_c");
            String result_a = data.getStringExtra("result_A");
            // Each of the three codes is applied only when non-empty, leaving earlier dialog
            // values in place otherwise.
            if (smallAppDialog != null) {
                if (!TextUtils.isEmpty(result_p)) {
                    smallAppDialog.setProvinceCode(result_p);

                }
                if (!TextUtils.isEmpty(result_c)) {
                    smallAppDialog.setCityCode(result_c);

                }
                if (!TextUtils.isEmpty(result_a)) {
                    smallAppDialog.setAreaCode(result_a);

                }
            }

        }
    }


    /**
     * Builds the apply dialog with the user's name and phone when logged in, and empty strings
     * otherwise. It is kept in smallAppDialog so a location chosen later can be written back into
     * it.
     */
    private void showApplyDialog() {
        String uname = "";
        String phone = "";
        if (UserRepository.getInstance().userIsLogin()) {
            phone = UserRepository.getInstance().getUser().getUserBean().user.phone;
            uname = UserRepository.getInstance().getUser().getUserBean().user.uname;

        }
        smallAppDialog = new ApplyForSmallAppDialog(getContext(), uname, phone, new ApplyForSmallAppDialog.ApplyForAppListener() {
            @Override
            public void submitClickCallBack(String orgName, String contactName, String contactPhone, String provinceCode, String cityCode, String areaCode) {
                // Submitting sends the organization name, the contact and the three region codes,
                // as last set by the picker, to the presenter.
                mPresenter.commitSmallApp(orgName, contactName, contactPhone, provinceCode, cityCode, areaCode);

            }

            @Override
            public void gotoSelectLocalCode() {
                gotoSelectLocalActivity();

            }
        });

    }

    /**
     * The literal 0X78 has the same value as REQ_LOCATION, so a RESULT_OK reply lands in the
     * location branch of onActivityResult. districtCode preselects the last chosen district.
     */
    private void gotoSelectLocalActivity() {
        Intent intent = new Intent(getContext(), LocationSelectActivity.class);
        intent.putExtra("arg_default", districtCode);
        startActivityForResult(intent, 0X78);
    }


}
