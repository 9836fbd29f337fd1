/*
 * Shows one organization's detail page: a header with name, address, fan count, level icon and
 * blurred logo, a three-page ViewPager, and a bottom bar whose buttons depend on the viewer's
 * role. initViews3 binds animations, pager and listeners, attaches the presenter, then asks it for
 * the org info using the rbiid read from the intent; the presenter answers through onGetOrgInfo,
 * which caches the bean, fills the header, resets the buttons and sets the role flags. The
 * presenter drives the initBtn role methods and the other View callbacks; these read the cached
 * infoBean and the flags, so they depend on onGetOrgInfo having run. Results from child screens
 * and RxBus events either patch infoBean fields in place or request the org info again, and a
 * repository LiveData drives the bottom bar's show and hide animation.
 */
package com.brarerio.vgmap.activitys.org_detail;

import android.arch.lifecycle.Observer;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.communicate.web.WebCommunicateListActivity;
import com.brarerio.vgmap.activitys.correction.CorrectionErrorActivity;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.my_credit_ensure.SelectMyOrgEnsureActivity;
import com.brarerio.vgmap.activitys.org_claim.one.OrgClaimStepOneActivity;
import com.brarerio.vgmap.activitys.org_detail.adpter.OrgdetailPagerAdapter;
import com.brarerio.vgmap.activitys.org_detail.comments.OrgCommentsActivity;
import com.brarerio.vgmap.activitys.org_detail.home_page.HomePageFragment;
import com.brarerio.vgmap.activitys.org_detail.info.OrgInformationFragment;
import com.brarerio.vgmap.activitys.org_detail.login_dialog.LoginDialogFragment;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.OrgDynamicFragment;
import com.brarerio.vgmap.activitys.personal_created_call.PersonalCallActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.MyOrgCanCreditInsurBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.bean.umeng_share.UmengShareLinkItem;
import com.brarerio.vgmap.data.org_detail.OrgDetailRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.share.SimpleShareListener;
import com.brarerio.vgmap.domain.share.UmengShareManager;
import com.brarerio.vgmap.event.AddTeacherEvent;
import com.brarerio.vgmap.event.DeleteOrgAddCreditEvent;
import com.brarerio.vgmap.event.DeleteOrgEvent;
import com.brarerio.vgmap.event.LoginAfterClaimEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LoginPersonalCallEvent;
import com.brarerio.vgmap.event.OrgClaimEvent;
import com.brarerio.vgmap.event.OrgCreateEnsure;
import com.brarerio.vgmap.event.OrgEditEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ClipboardUtils;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.ChristmasView;
import com.brarerio.vgmap.weigets.DialogMultiSelect;

import rx.Subscription;
import rx.functions.Action1;

/**
 * View side of OrgDetailContract: the presenter reaches this activity only through the contract
 * methods, and it is handed to the activity through setPresenter.
 */
public class OrgDetailActivity extends BaseActivity implements OrgDetailContract.View {
    /**
     * Plays the like animation when startPriseAnimator runs.
     */
    @BindView(R.id.christ_dianzan)
    ChristmasView christmasView;
    /**
     * Follow toggle; its activated state mirrors infoBean.isConcern() and is updated from role
     * setup, setConcernBtnState and the comments screen's result.
     */
    @BindView(R.id.img_concern)
    ImageView  imgConcern;
    @BindView(R.id.rl_zhuye)
    LinearLayout rlZhuye;
    @BindView(R.id.rl_info)
    LinearLayout rlInfo;
    @BindView(R.id.rl_sign_up)
    LinearLayout rlSignUp;
    @BindView(R.id.line_zhuye)
    View         lineZhuye;
    @BindView(R.id.line_info)
    View            lineInfo;
    @BindView(R.id.line_sign_up)
    View            lineSignUp;
    @BindView(R.id.container)
    RelativeLayout  rootView;
    @BindView(R.id.tv_top_fan_num)
    TextView        tvTopFanNum;
    @BindView(R.id.img_close)
    ImageView       imgClose;
    @BindView(R.id.img_info_icon)
    ImageView       imgInfoIcon;
    /**
     * Slide-in info bar; toggled by img_info_icon and hidden on every tab change through
     * resetTabView.
     */
    @BindView(R.id.rl_sale_bar)
    RelativeLayout  rlInfoBar;
    @BindView(R.id.tv_liven)
    TextView        tvLiven;
    @BindView(R.id.ll_edit_and_delet)
    LinearLayout    llEditAndDelete;
    @BindView(R.id.tv_edit)
    TextView        tvEdit;
    @BindView(R.id.rl_edit)
    RelativeLayout  rlEdit;
    @BindView(R.id.tv_fan_num)
    TextView        tvFanNum;
    @BindView(R.id.tv_shares_num)
    TextView        tvSharesNum;
    @BindView(R.id.tv_visit_num)
    TextView        tvVisitNum;
    @BindView(R.id.ll_error)
    LinearLayout    llError;
    @BindView(R.id.ll_edit)
    LinearLayout    llEdite;
    @BindView(R.id.tv_org_name)
    TextView        tvOrgName;
    @BindView(R.id.tv_address)
    TextView        tvAddress;
    @BindView(R.id.img_level)
    ImageView       imgLevel;
    @BindView(R.id.tv_login_time)
    TextView        tvLoginTime;
    @BindView(R.id.tv_info)
    TextView        tvInfo;
    @BindView(R.id.view_pager)
    ViewPager       viewPager;
    @BindView(R.id.ll_call)
    LinearLayout    llCall;
    @BindView(R.id.tv_call)
    TextView        tvCall;
    @BindView(R.id.ll_order)
    LinearLayout    llOrder;
    @BindView(R.id.ll_passerby)
    LinearLayout    llPasserby;
    @BindView(R.id.tv_credit)
    TextView        tvCredit;
    @BindView(R.id.rl_org_ensure)
    RelativeLayout  rlOrgEnsure;
    @BindView(R.id.rl_org_ensure_bg)
    RelativeLayout  rlOrgEnsureBg;
    /**
     * Bar that is animated in and out by the repository LiveData and hidden outright on pages 1
     * and 2.
     */
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout  rlBottomBar;
    @BindView(R.id.img_logo)
    ImageView       imgLogo;
    @BindView(R.id.tv_sign_up)
    TextView        tvSignUp;
    @BindView(R.id.tv_zhuye)
    TextView        tvZhuye;
    @BindView(R.id.ll_record)
    LinearLayout    llRecord;
    @BindView(R.id.tv_com_record)
    TextView        tvRecord;
    @BindView(R.id.ll_delete)
    LinearLayout    llDelete;
    @BindView(R.id.rl_dianzan)
    RelativeLayout  rlDianzan;
    @BindView(R.id.rl_org_detail_bottom)
    LinearLayout    rlOrgDetailBottom;
    @BindView(R.id.tv_zan_sum)
    TextView        tvZanSum;
    @BindView(R.id.tv_pinglun_sum)
    TextView        tvPinglunSum;
    @BindView(R.id.img_dianzan)
    ImageView       imgDianZan;
    @BindView(R.id.icl_prise)
    LinearLayout    llPriseAndComment;
    @BindView(R.id.lt_sale_edit_record)
    LinearLayout    ltSaleEditRecord;
    @BindView(R.id.ll_claim)
    LinearLayout    llClaim;
    @BindView(R.id.ll_bottom_sheet)
    LinearLayout    llBottomSheet;
    @BindView(R.id.ll_comment)
    LinearLayout    llComment;
    @BindColor(R.color.color_100)
    int             blackColor;
    @BindColor(R.color.color_001)
    int             blueColor;
    @BindColor(R.color.color_109)
    int             whiteColor;

    @BindView(R.id.ll_next)
    LinearLayout llNext;

    @BindView(R.id.tv_edit_org)
    TextView tvEditOrg;

    @BindView(R.id.tv_new_comment_count)
    TextView tvNewCommentCount;

    /**
     * Marker beside the comment count; hidden when a numeric new-comment count is shown and when
     * the comments screen reports the new comments as seen.
     */
    @BindView(R.id.tv_comment_count)
    View vNewComment;

    @BindView(R.id.img_pinglun)
    ImageView imgPinglun;

    @BindView(R.id.rl_pinglun)
    RelativeLayout rlPinglun;

    @BindView(R.id.rl_name)
    RelativeLayout rlName;

    /**
     * Only assigned in setPresenter; every click handler and the data load dereference it.
     */
    private OrgDetailContract.Presenter mPresenter;

    //登录dialog
    private LoginDialogFragment mLoginDialogFragment;

    private KProgressHUD mHud;
    //动画
    private Animation showAnimation;
    private Animation hideAnimation;
    private Animation bottomShowAnimation;
    private Animation bottomHideAnimation;
    /**
     * Cached copy of orgDetailBean.info; null until the first onGetOrgInfo, and afterwards mutated
     * locally (daylikecnt, commentcnt, lognum, isConcern) without a reload.
     */
    private OrgDetailBean.InfoBean infoBean;
    private OrgDetailBean          orgDetailBean;
    /**
     * When true, back navigation restarts MainActivity in a fresh task and LoginEvent no longer
     * triggers a reload.
     */
    private boolean fromSplashFlg = false; //判断是否是从闪屏页面跳转过来的
    /**
     * Read from the "go_map_flg" bundle extra only when "rbiid" was missing; it has the same
     * back-navigation effect as fromSplashFlg.
     */
    private boolean fromMateFlg   = false;

    //复制
    private DialogMultiSelect mDialogMultiSelect;


    //拨打电话选择
    private DialogMultiSelect dialogMultiSelect;

    /**
     * The three credit fields are set together when the credit dialog is committed and then passed
     * to onUserClickCommitCredit.
     */
    private String mWarrant = null;
    private String mOrgid = null;
    private String mAimOrgid = null;

    /**
     * Used both as the request code for the edit page and as the result code that triggers a full
     * refresh in onActivityResult.
     */
    public static final int REQ_EDITMAINPAGE = 0x7D;
    /**
     * Limits the clause dialog to one attempt per activity instance, even though window focus
     * changes many times.
     */
    private boolean mHasShowClauseFlg;

    /**
     * An id of 0 is dropped without starting anything, so start(context, 0) does nothing; any
     * other id travels as the "rbiid" int extra read by initData.
     */
    public static void start(Context context, int orgRbiid) {
        if (orgRbiid == 0) {
            return;
        }
        Intent intent = new Intent(context, OrgDetailActivity.class);
        intent.putExtra("rbiid", orgRbiid);
        context.startActivity(intent);
    }

    /**
     * The org id used for every reload, the like call and the child screens; taken from "rbiid" or
     * else from "go_map_rbiid".
     */
    int orgRbiid;

    /**
     * Order matters: the pager adapter exists before the page listener, and the presenter must be
     * attached before initData calls getOrgInfo and before initLiveData reads its mediator
     * LiveData.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initListener();
        initPresenter();
        initData();
        initLiveData();
        initRxBus();
    }

    /**
     * 显示登陆dialog
     */
    @Override
    public void showLoginDialog() {
        // After a successful login the dialog closes and the follow action is retried with the
        // current infoBean; a login error is ignored and the dialog is left as it is.
        FragmentManager fm = getSupportFragmentManager();
        mLoginDialogFragment = LoginDialogFragment.getInstance();
        mLoginDialogFragment.setLoginCallBack(new BaseCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean bean) {
                mLoginDialogFragment.dismiss();
                mPresenter.onUserClickAttention(infoBean);
            }

            @Override
            public void onError(String message) {
            }
        });
        mLoginDialogFragment.show(fm, "login_dialog");
    }

    /**
     * True when opened with "from_preview"; the mine and sale role methods then hide their edit
     * and rating views.
     */
    private boolean isFromPreview;

    private void initView() {
        mHud = HUDUtils.createLight(this);

        showAnimation = AnimationUtils.loadAnimation(this, R.anim.view_show_from_right_coner);
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_hide_to_right_coner);
        // fillAfter keeps the bar at the hidden end state after the animation instead of snapping
        // back before GONE takes effect.
        hideAnimation.setFillAfter(true);
        bottomShowAnimation = AnimationUtils.loadAnimation(this, R.anim.view_show_from_bottom);
        bottomHideAnimation = AnimationUtils.loadAnimation(this, R.anim.view_hide_to_bottom);
        bottomHideAnimation.setFillAfter(true);

        viewPager.setAdapter(new OrgdetailPagerAdapter(getSupportFragmentManager()));
        // A limit of 2 keeps two pages on each side alive, so with three pages all fragments stay
        // in memory and keep their state when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // Applies the tab styling for page 0, the initial page, since no page-change event has
        // fired yet.
        resetTabView();

        setSplashFull(true);
        setSystemFontDark(false);
        applyStatusBar();

        // Pushes the name row below the status bar: top margin is bar height plus 7dp, e.g. a 72px
        // bar at density 3 gives 72 + 21 = 93px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlName.getLayoutParams();
        layoutParams.topMargin = ViewUtils.getSystemBarHeight(this)+ViewUtils.dp2px(this,7);
        rlName.setLayoutParams(layoutParams);

        // Opening straight on page 1; resetTabView is called by hand because the page listener is
        // only added later in initListener, so this setCurrentItem fires no onPageSelected.
        if (getIntent().getBooleanExtra("arg_from_dy", false)){
            viewPager.setCurrentItem(1);
            resetTabView();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The preference is read on every focus change, but mHasShowClauseFlg stops a second
        // attempt even if the user has not agreed yet.
        final boolean hasShowClause = SharedPrefrenceManager.getInstance(this).getAsBoolean("key_has_agree_clause");
        if (hasFocus && !mHasShowClauseFlg && !hasShowClause){
            CommonUtil.judgeShowClauseDialog(this, null);
            mHasShowClauseFlg = true;
        }
    }

    private void initListener() {
        // Only onPageSelected does work: every page change, from a swipe or a tab click, goes
        // through resetTabView.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                resetTabView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initPresenter() {
        // The presenter is created but not stored here; mPresenter is set through setPresenter, so
        // the OrgDetailPresenter constructor must call it before the start() call on the next
        // line.
        new OrgDetailPresenter(this);
        mPresenter.start();
    }

    private void initData() {
        // Two entry routes: start() supplies "rbiid", otherwise the id comes from the
        // "go_map_rbiid" bundle extra, e.g. a bundle with go_map_flg true and go_map_rbiid 42
        // gives orgRbiid 42 and back leads to MainActivity.
        isFromPreview = getIntent().getBooleanExtra("from_preview", false);
        orgRbiid = getIntent().getIntExtra("rbiid", 0);
        //两种进入方式跳转过来的
        if (orgRbiid == 0) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                fromMateFlg = bundle.getBoolean("go_map_flg", false);
                orgRbiid = bundle.getInt("go_map_rbiid", 0);
            }
        }
        fromSplashFlg = getIntent().getBooleanExtra("from_splash", false);
        // The request is made even when both extras were missing and orgRbiid is still 0.
        mPresenter.getOrgInfo(orgRbiid);
    }

    @Override
    public void onGetOrgInfo(@NonNull OrgDetailBean orgDetailBean) {
        this.orgDetailBean = orgDetailBean;
        this.infoBean = orgDetailBean.info;

        showTopInfoData();
        //隐藏hud
        dissMissHud();
        //初始化底部bar
        initBottomBar();
        //初始化fragment数据
        initFragmentData();

    }

    private void initLiveData() {
        // Registers the bottom bar observer once at start; onResume registers it again and
        // observeBottomBar removes the old one first.
        observeBottomBar();
        // The observer ignores its value; an active observer is what makes a MediatorLiveData
        // subscribe to its sources.
        mPresenter.getMediatorLiveData().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(@Nullable UserBean integerResource) {

            }
        });
    }

    private void observeBottomBar() {
        // Removing first means repeated calls from initLiveData and onResume leave exactly one
        // observer; null values are ignored.
        OrgDetailRepository.getInstance().getBottomBarAniLiveData().removeObservers(this);
        // show/hide bottom bar by anim
        OrgDetailRepository.getInstance().getBottomBarAniLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean visible) {
                if (visible != null) {
                    toShowOrHideBottomBarAni(visible);
                }
            }
        });
    }

    /**
     * 顶部名称logo地址信息
     */
    private void showTopInfoData() {
        // Reads infoBean directly, so it must only run after onGetOrgInfo has set it.
        tvOrgName.setText(infoBean.rbioname);
        tvAddress.setText(infoBean.rbiaddress);
        tvTopFanNum.setText(String.valueOf(infoBean.concerncount));
        // remarklev is turned into a drawable id by CommonUtil.findImageByLevelInOrg.
        imgLevel.setImageResource(CommonUtil.findImageByLevelInOrg(infoBean.remarklev));
        GlideUtils.displayBlurImage(infoBean.rbilogosurl, imgLogo);
    }

    /**
     * 传递数据，让底部fragment加载数据
     */
    private void initFragmentData() {
        // Only page 1 receives the info here; pages 0 and 2 are refreshed through their own
        // methods in onActivityResult.
        if (orgDetailBean.info != null) {
            try {
                OrgdetailPagerAdapter adapter = (OrgdetailPagerAdapter) viewPager.getAdapter();
                // instantiateItem returns the existing fragment for that position or creates one;
                // finishUpdate commits a new one now, so its view is bound and the pager reuses it
                // at its first layout. Any failure is only logged, so the activity keeps running
                // without the dynamic page's data.
                Object dynamic = adapter.instantiateItem(viewPager, 1);
                adapter.finishUpdate(viewPager);
                if (dynamic instanceof OrgDynamicFragment)
                    ((OrgDynamicFragment) dynamic).getOrginfo(orgDetailBean.info);
            } catch (Exception e) {
                LogUtils.e("OrgDetailActivity发生错误",e.getMessage());
            }
        }
    }
    /***********************列表分界线*****************************/

    private boolean claimFlg;
    /**
     * true when creditstatus equals "00"; passed unchanged to onUserClickCredit.
     */
    private boolean distanceFlg;//我和该机构的距离
    private boolean myOrgFlg;
    private boolean myNormalFlg;
    private boolean addVFlg;

    /**
     * 获取当前机构的情况
     */
    private void initOrgFlg() {
        // TextUtils.equals returns false for null, so a missing field leaves its flag false; when
        // infoBean is null the flags keep their previous values and the presenter is not notified.
        if (infoBean != null) {
            claimFlg = TextUtils.equals(infoBean.clastatus, "00");
            distanceFlg = TextUtils.equals(infoBean.creditstatus, "00");
            myOrgFlg = TextUtils.equals(infoBean.ismeOrg, "00");
            myNormalFlg = TextUtils.equals(infoBean.myorg, "00");
            addVFlg = TextUtils.equals(infoBean.identificationtype, "02");
            // Called after all five flags are set, since the role methods that follow read
            // claimFlg, addVFlg and myNormalFlg.
            mPresenter.onOrgFlgGetFinish(myOrgFlg);
        }
    }

    /**
     * 初始化下方Bar
     */
    private void initBottomBar() {
        // Hiding first gives every role method an all-GONE starting point, so a reload under a
        // different role does not keep buttons from the previous one.
        initAllBtnGone();
        initOrgFlg();
    }

    /**
     * 初始化所有按钮为GONE状态
     */
    private void initAllBtnGone() {
        // Resets eight button groups; llBottomSheet, imgConcern and imgInfoIcon are not reset here
        // and keep what the last role method set.
        rlEdit.setVisibility(View.GONE);
        llNext.setVisibility(View.GONE);
        llPasserby.setVisibility(View.GONE);
        rlOrgEnsure.setVisibility(View.GONE);
        llEdite.setVisibility(View.GONE);
        llDelete.setVisibility(View.GONE);
        llEditAndDelete.setVisibility(View.GONE);
        llPriseAndComment.setVisibility(View.GONE);
    }

    @Override
    public void initBtnOrgIdentityNotMe() {
        //普通
        llPriseAndComment.setVisibility(View.GONE);
        // Claim comes first: a claimable org shows the next-step button; only otherwise can the
        // ensure button appear, and only when addVFlg holds, the user is not a normal manager and
        // getOnlyHasCompany is false.
        if (claimFlg) {
            llNext.setVisibility(View.VISIBLE);
        } else if (addVFlg && !UserRepository.getInstance().getUser().isNormalManager() && !UserRepository.getInstance().getOnlyHasCompany()) {
            //点评了  普通管理员不能担保
            rlOrgEnsure.setVisibility(View.VISIBLE);
        }
        imgConcern.setVisibility(View.VISIBLE);
        imgConcern.setActivated(infoBean.isConcern());
    }

    /**
     * The rating bar and bottom sheet become visible, unless in preview, where both are hidden
     * again further down.
     */
    @Override
    public void initBtnOrgIdentityIsMine() {
        //我的机构展示赞问的按钮
        llPriseAndComment.setVisibility(View.VISIBLE);
        //可以编辑
        llBottomSheet.setVisibility(View.VISIBLE);
        tvZanSum.setText("赞·".concat(String.valueOf(infoBean.likecnt)));
        // A positive daylikecnt swaps in the already-liked icon; a zero count leaves the icon from
        // the layout.
        if (infoBean.daylikecnt > 0){
            imgDianZan.setImageResource(R.mipmap.zhuye_yidianzan);
        }
        tvPinglunSum.setText("问·".concat(String.valueOf(infoBean.commentcnt)));
        // e.g. newcomnum 3 hides the marker view and shows "+3"; with 0 the count text is hidden
        // and the marker is left as is.
        if (infoBean.newcomnum > 0){
            vNewComment.setVisibility(View.GONE);
            tvNewCommentCount.setText("+".concat(String.valueOf(infoBean.newcomnum)));
        }else {
            tvNewCommentCount.setVisibility(View.GONE);
        }
        rlEdit.setVisibility(View.VISIBLE);
        // The same isCanEditOrCredit check gates toEditOrgAtivty, so the button's background
        // matches whether tapping it opens the editor or shows a toast.
        if (orgDetailBean.isCanEditOrCredit()) {
            tvEditOrg.setBackgroundResource(R.drawable.bg_001_r_100);
        } else {
            tvEditOrg.setBackgroundResource(R.drawable.bg_104_r_100);
        }
        if (isFromPreview) {
            llBottomSheet.setVisibility(View.GONE);
            llPriseAndComment.setVisibility(View.GONE);
        }
        imgInfoIcon.setVisibility(View.VISIBLE);
        rlOrgEnsure.setVisibility(View.GONE);
        imgConcern.setVisibility(View.GONE);
        // In this role tvSharesNum carries visits (only when addVFlg), tvFanNum shares and
        // tvVisitNum ad fans; the sale role maps these views differently.
        if (addVFlg) {
            tvSharesNum.setText("访问:".concat(String.valueOf(infoBean.visitornum)).concat("次"));
        } else {
            tvSharesNum.setVisibility(View.GONE);
        }
        tvFanNum.setText("分享:".concat(String.valueOf(infoBean.sharenum)).concat("次"));
        tvVisitNum.setText("广告粉丝:".concat(infoBean.adconcnt+"").concat("人"));
        tvLiven.setVisibility(View.GONE);
        tvLoginTime.setVisibility(View.GONE);
    }

    @Override
    public void initBtnNormalIdentity() {
        // cstatus "14" hides the rating bar; any other value, including null, shows it.
        if (TextUtils.equals(infoBean.cstatus, "14")) {
            llPriseAndComment.setVisibility(View.GONE);
        } else {
            llPriseAndComment.setVisibility(View.VISIBLE);
        }
        tvZanSum.setText("赞·".concat(String.valueOf(infoBean.likecnt)));
        if (infoBean.daylikecnt > 0){
            imgDianZan.setImageResource(R.mipmap.zhuye_yidianzan);
        }
        tvPinglunSum.setText("问·".concat(String.valueOf(infoBean.commentcnt)));
        if (addVFlg) {
            llBottomSheet.setVisibility(View.VISIBLE);
            llPasserby.setVisibility(View.VISIBLE);
            // A non-empty calltype other than "01" disables the call button, e.g. "02" gives the
            // greyed state; empty, null or "01" leaves it enabled.
            if (!TextUtils.isEmpty(infoBean.calltype) &&
                    !TextUtils.equals(infoBean.calltype, "01")) {
                llCall.setEnabled(false);
                llCall.setBackgroundResource(R.drawable.bg_104_r_100);
                tvCall.setText("已打call");
                tvCall.setTextColor(getResources().getColor(R.color.white));

            } else {
                llCall.setEnabled(true);
                llCall.setBackgroundResource(R.drawable.bg_001_r_100);

                tvCall.setText("学员打call");

                tvCall.setTextColor(getResources().getColor(R.color.white));
            }

            //添加v的就只可以访问学校
        } else if (claimFlg) {
            llNext.setVisibility(View.VISIBLE);
        }
        //自己的就不给部了
        if (myNormalFlg) {
            imgConcern.setVisibility(View.GONE);
        } else {
            imgConcern.setVisibility(View.VISIBLE);
        }
        imgConcern.setActivated(infoBean.isConcern());
    }

    @Override
    public void initBtnSaleIdentity() {
        //可以编辑
        imgInfoIcon.setVisibility(View.VISIBLE);
        // Sets the edit/delete bar visible, then hides all its children, so the cascade below
        // alone decides what shows.
        llEditAndDelete.setVisibility(View.VISIBLE);
        llPriseAndComment.setVisibility(View.GONE);
        llEdite.setVisibility(View.GONE);
        llDelete.setVisibility(View.GONE);
        llRecord.setVisibility(View.GONE);
        ltSaleEditRecord.setVisibility(View.GONE);
        tvRecord.setText("沟通记录(".concat(String.valueOf(infoBean.lognum).concat(")")));
        // First match wins: cstatus "14" hides the whole bar; else isShowDelete shows only delete;
        // else clastatus "01" shows record and delete; else every child is shown.
        if (TextUtils.equals(infoBean.cstatus, "14")) {
            llEditAndDelete.setVisibility(View.GONE);
        } else if (CommonUtil.isShowDelete(infoBean.cstatus, infoBean.chancetype)) {
            llDelete.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(infoBean.clastatus, "01")) {
            llRecord.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.VISIBLE);
            ltSaleEditRecord.setVisibility(View.VISIBLE);
        } else {
            llEditAndDelete.setVisibility(View.VISIBLE);
            llDelete.setVisibility(View.VISIBLE);
            llEdite.setVisibility(View.VISIBLE);
            llRecord.setVisibility(View.VISIBLE);
            ltSaleEditRecord.setVisibility(View.VISIBLE);
        }
        imgConcern.setVisibility(View.GONE);
        // An empty or null lasttime shows a placeholder instead of calling
        // TimeUtils.informationTime.
        if (!TextUtils.isEmpty(infoBean.lasttime)) {
            tvLoginTime.setText("登录:".concat(TimeUtils.informationTime(infoBean.lasttime)));
        } else {
            tvLoginTime.setText("登录:暂无");
        }
        if (addVFlg) {
            tvVisitNum.setText("访问:".concat(String.valueOf(infoBean.visitornum)).concat("次"));
        } else {
            tvVisitNum.setVisibility(View.GONE);
        }
        tvSharesNum.setText("分享:".concat(String.valueOf(infoBean.sharenum)).concat("次"));
        tvFanNum.setText("广粉:".concat(String.valueOf(infoBean.adconcnt)));
        // An empty or null huoxing is shown as "0.0".
        tvLiven.setText("活性:".concat(TextUtils.isEmpty(infoBean.huoxing)?"0.0":infoBean.huoxing));

        //预览模式
        if (isFromPreview) {
            llEdite.setVisibility(View.GONE);
            ltSaleEditRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void initBtnVistorIdentity() {
        imgConcern.setVisibility(View.VISIBLE);
        if (TextUtils.equals(infoBean.cstatus, "14")) {
            llPriseAndComment.setVisibility(View.GONE);
        } else {
            llPriseAndComment.setVisibility(View.VISIBLE);
        }
        tvZanSum.setText("赞·".concat(String.valueOf(infoBean.likecnt)));
        if (infoBean.daylikecnt > 0){
            imgDianZan.setImageResource(R.mipmap.zhuye_yidianzan);
        }
        tvPinglunSum.setText("问·".concat(String.valueOf(infoBean.commentcnt)));
        //点评了 添加别的机构 并不给看
        if (addVFlg) {
            llPasserby.setVisibility(View.VISIBLE);
            //其他机构
        } else if (claimFlg) {
            llNext.setVisibility(View.VISIBLE);
        }
    }


    /*************************列表分界线****************************/
    @Override
    public boolean isBottomBtnAllGone() {
        // Checks four of the bottom buttons; true only when all four are GONE.
        return llNext.getVisibility() == View.GONE &&
                rlOrgEnsure.getVisibility() == View.GONE &&
                rlEdit.getVisibility() == View.GONE &&
                llPasserby.getVisibility() == View.GONE;
    }

    /**********************tab分界线*****************************/

    /**
     * 切换tab
     */
    private void resetTabView() {
        // Every page change first collapses the info bar, so it never stays open across tabs.
        toShowOrHideTopInfo(false);
        int index = viewPager.getCurrentItem();
        // Page 0 shows the bottom bars and its underline; pages 1 and 2 hide both bars, with page
        // 1 underlining info and page 2 sign-up.
        if (index == 0) {
            rlOrgDetailBottom.setVisibility(View.VISIBLE);
            setTopStatusBarColor(R.color.color_109);
            applyStatusBar();
            lineInfo.setVisibility(View.INVISIBLE);
            lineSignUp.setVisibility(View.INVISIBLE);
            lineZhuye.setVisibility(View.VISIBLE);
            rlBottomBar.setVisibility(View.VISIBLE);
        } else {
            //将机构下方的按钮隐藏
            rlOrgDetailBottom.setVisibility(View.GONE);
            //隐藏bar
            rlBottomBar.setVisibility(View.GONE);
            setTopStatusBarColor(R.color.color_109);
            applyStatusBar();
            lineInfo.setVisibility(View.INVISIBLE);
            lineSignUp.setVisibility(View.INVISIBLE);
            lineZhuye.setVisibility(View.INVISIBLE);
            if (index == 1) {
                lineInfo.setVisibility(View.VISIBLE);
            } else {
                lineSignUp.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.rl_zhuye,
            R.id.rl_info,
            R.id.rl_sign_up,
            R.id.img_concern,
            R.id.img_close,
            R.id.rl_org_ensure,
            R.id.ll_claim,
            R.id.ll_call,
            R.id.ll_order,
            R.id.img_info_icon,
            R.id.ll_record,
            R.id.ll_delete,
            R.id.ll_edit,
            R.id.ll_error,
            R.id.rl_dianzan,
            R.id.rl_pinglun,
            R.id.tv_edit,
            R.id.rl_edit
    })
    public void onViewClicked(View view) {
        // Tab clicks only change the page; the tab styling follows from onPageSelected.
        int id = view.getId();
        if (id == R.id.rl_zhuye) {//首页
            viewPager.setCurrentItem(0);

        } else if (id == R.id.rl_info) {//资讯

            viewPager.setCurrentItem(1);

        } else if (id == R.id.rl_sign_up) {//活动

            viewPager.setCurrentItem(2);

        } else if (id == R.id.img_concern) {//跟进

            mPresenter.onUserClickAttention(infoBean);

        } else if (id == R.id.ll_delete) {//删除
            mPresenter.onUserClickDelete(infoBean);

        } else if (id == R.id.img_close) {//返回
            onBackPressed();

        } else if (id == R.id.rl_org_ensure) {//创固
            // Passes distanceFlg and the org id; the presenter reacts through
            // goToSelectCreditOrgActivity or showCanNotCreditDialog.
            mPresenter.onUserClickCredit(distanceFlg, infoBean.orgid);
            //为该机构创建信用
        } else if (id == R.id.ll_claim) {//下一步
            mPresenter.onUserClickClaim(infoBean.rbiid);
            //认领机构
        } else if (id == R.id.ll_record) {//记录
            toCommunicateActivity();
        } else if (id == R.id.ll_edit || id == R.id.rl_edit) {
            toEditOrgAtivty();

        } else if (id == R.id.ll_error) {//报错
            toErrorRecoveryActivity();

        } else if (id == R.id.img_info_icon) {
            // Any state other than GONE counts as showing, so a tap hides the bar; a tap while
            // GONE shows it.
            boolean isShowing = rlInfoBar.getVisibility()!=View.GONE;
            toShowOrHideTopInfo(!isShowing);
        } else if (id == R.id.ll_call) {//打call
            onUserClickCall();

        } else if (id == R.id.ll_order) {//咨询
            mPresenter.onUserClickConsult(orgDetailBean);

        } else if (id == R.id.rl_dianzan) {
            // Sends today's like count with the id; the presenter reports back through
            // changePriseCnt, startPriseAnimator, setPriseHaveNum or showMaxSevenPriseHint.
            mPresenter.onUserClickPrise(orgRbiid, infoBean.daylikecnt);
            //点赞
        } else if (id == R.id.rl_pinglun) {
            toCommentActivity();
            //问
        } else if (id == R.id.tv_edit) {
            toEditOrgAtivty();
        }
    }

    /** 跳转评论 */
    private void toCommentActivity() {
        // Sends infoBean as JSON plus myOrgFlg; request code 0x14 is matched with RESULT_COMMENT
        // in onActivityResult to update the comment count and follow state.
        Intent intent = new Intent(OrgDetailActivity.this, OrgCommentsActivity.class);
        intent.putExtra("org_info", new Gson().toJson(infoBean));
        intent.putExtra("org_my_flg", myOrgFlg);
        startActivityForResult(intent, 0x14);

    }
    /**
     * 跳转沟通记录
     */
    private void toCommunicateActivity() {
        // Request code 13; on RESULT_OK the returned "conmun_num" replaces infoBean.lognum. The
        // name and count extras are skipped when infoBean is null.
        Intent intent = new Intent(this, WebCommunicateListActivity.class);
        intent.putExtra("rbiid", orgRbiid);
        if (infoBean != null) {
            intent.putExtra("conmun_num", infoBean.lognum);
            intent.putExtra("org_name", infoBean.rbioname);
        }
        startActivityForResult(intent, 13);
    }

    /**
     * 直接跳转报错
     */
    private void toErrorRecoveryActivity() {
        Intent intent = new Intent(this, CorrectionErrorActivity.class);
        intent.putExtra("json_bean", new Gson().toJson(infoBean));
        startActivity(intent);
    }

    /**
     * 编辑机构
     */
    private void toEditOrgAtivty() {
        // Same permission check as the edit button's background in initBtnOrgIdentityIsMine.
        if (orgDetailBean.isCanEditOrCredit()) {
            Intent  intent1 = new Intent(OrgDetailActivity.this, EditMainPageOrSmallAppActivity.class);
            intent1.putExtra("arg_ribid",orgRbiid);
            intent1.putExtra("org_showtopico",2);
            startActivityForResult(intent1, REQ_EDITMAINPAGE);
        } else {
            ToastUtil.toastCenter(this, "普通管理员暂无编辑机构主页权限");
        }
    }

    /**
     * 跳转信用确认activity
     */
    @Override
    public void goToSelectCreditOrgActivity(MyOrgCanCreditInsurBean bean) {
        // Request code 11; a result code of 10 carries "orgid_list", which onActivityResult hands
        // to showCreditDialog.
        Intent intent = new Intent(this, SelectMyOrgEnsureActivity.class);
        intent.putExtra("json_bean", new Gson().toJson(bean));
        startActivityForResult(intent, 11);
    }

    /**
     * 跳转认领机构
     */
    @Override
    public void goToClaimActivity() {
        Intent intent = new Intent(this, OrgClaimStepOneActivity.class);
        // Both ids are sent as strings, unlike the int "rbiid" extra this activity reads.
        intent.putExtra("rbiid", String.valueOf(infoBean.rbiid));
        intent.putExtra("rbiname", String.valueOf(infoBean.rbioname));
        startActivity(intent);
    }

    /**
     * 发送call
     */
    private void onUserClickCall() {
        // The call page is only opened after the user confirms the warning dialog.
        DialogUtil.showDialogCommit(this, "亲,半年内只能打call一次，请认真操作~", new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {
                toCallActivity();
            }
        });
    }

    /**
     * 跳转到打call页面
     */
    private void toCallActivity() {
        // rbiid is sent as a string, together with the org id and the whole infoBean as JSON.
        Intent intent = new Intent(OrgDetailActivity.this, PersonalCallActivity.class);
        intent.putExtra("rbiid", String.valueOf(orgRbiid));
        intent.putExtra("orgid", infoBean.orgid);
        intent.putExtra("key_org_jsondata", new Gson().toJson(infoBean));
        startActivity(intent);
    }

    /**
     * 显示隐藏info动画
     *
     * @param visible
     */
    @Override
    public void toShowOrHideTopInfo(boolean visible) {
        // Each branch animates only on a real state change, so repeated calls with the same value
        // do nothing; on hide the animation starts before GONE so it still plays with fillAfter
        // holding its end state.
        if (rlInfoBar != null) {
            if (visible) {
                if (rlInfoBar.getVisibility() != View.VISIBLE) {
                    rlInfoBar.setVisibility(View.VISIBLE);
                    rlInfoBar.startAnimation(showAnimation);
                }
            } else {
                if (rlInfoBar.getVisibility() != View.GONE) {
                    rlInfoBar.startAnimation(hideAnimation);
                    rlInfoBar.setVisibility(View.GONE);
                }
            }
        }
    }

    private void toShowOrHideBottomBarAni(boolean visible) {
        // Same pattern as toShowOrHideTopInfo for the bottom bar, driven from the repository
        // LiveData.
        if (visible) {
            if (rlBottomBar.getVisibility() != View.VISIBLE) {
                rlBottomBar.setVisibility(View.VISIBLE);
                rlBottomBar.startAnimation(bottomShowAnimation);
            }
        } else {
            if (rlBottomBar.getVisibility() != View.GONE) {
                rlBottomBar.startAnimation(bottomHideAnimation);
                rlBottomBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected String getPageName() {
        return "机构主页";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_new_detail;
    }


    @Override
    protected void onPause() {
        // The bottom bar observer is removed while paused and registered again in onResume, so
        // bar animations are not driven while the page is in the background.
        OrgDetailRepository.getInstance().getBottomBarAniLiveData().removeObservers(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        observeBottomBar();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The bus subscription and the mediator observer are released here only when the activity
        // is really finishing, not on every stop; the bus subscription is also released at destroy.
        if (isFinishing()) {
            RxBus.getInstance().unSubscribe(this);
            mPresenter.getMediatorLiveData().removeObservers(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the share SDK instance tied to this activity; the bus unsubscribe runs again
        // here in case onStop did not see isFinishing().
        super.onDestroy();
        RxBus.getInstance().unSubscribe(this);
        UMShareAPI.get(this).release();
    }

    @Override
    public void onBackPressed() {
        // From the splash or map route, back starts MainActivity in a cleared task;
        // super.onBackPressed then closes this page.
        if (fromSplashFlg || fromMateFlg) {
            Intent intent = new Intent(OrgDetailActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so the share SDK gets its callbacks whatever the request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Each block is its own if; a null infoBean in the comments block returns early and skips
        // the blocks after it.
        if (requestCode == 11 && resultCode == 10) {
            String aimOrgid = data.getStringExtra("orgid_list");
            showCreditDialog(aimOrgid);
        }
        if (requestCode == 0x14 && resultCode == OrgCommentsActivity.RESULT_COMMENT) {
            if (infoBean == null){
                return;
            }
            // A missing "comment_sum" extra sets the count to 0.
            int commentSum = data.getIntExtra("comment_sum", 0);
            infoBean.commentcnt = commentSum;
            tvPinglunSum.setText("问·".concat(String.valueOf(infoBean.commentcnt)));
            //消除最新评论的红点
            if (data.getBooleanExtra("remove_newComment",false)){
                tvNewCommentCount.setText("");
                vNewComment.setVisibility(View.GONE);
            }
            // 关注或取消关注
            if (data.getBooleanExtra("attetion", false)){
                infoBean.isConcern = "00";
                imgConcern.setActivated(true);
            }else {
                infoBean.isConcern = "01";
                imgConcern.setActivated(false);
            }
        }

        if (requestCode == 13 && resultCode == RESULT_OK) {
            if (infoBean == null){
                return;
            }
            // Falls back to the current lognum when the extra is missing.
            infoBean.lognum = data.getIntExtra("conmun_num", infoBean.lognum);
            tvRecord.setText("沟通记录(".concat(String.valueOf(infoBean.lognum)).concat(")"));
        }
        // After an edit, the repository reloads the detail and each page is refreshed;
        // instantiateItem returns the existing fragment for a position or creates one, and the
        // instanceof checks skip other fragment types.
        if (requestCode == REQ_EDITMAINPAGE && resultCode == REQ_EDITMAINPAGE){
            OrgDetailRepository.getInstance().requestOrgDetail(orgRbiid);
            // refresh org info.
            OrgdetailPagerAdapter adapter = (OrgdetailPagerAdapter) viewPager.getAdapter();
            if (adapter.instantiateItem(viewPager, 0) instanceof HomePageFragment)
                ((HomePageFragment) adapter.instantiateItem(viewPager, 0)).refreshOrgInfo();

            if (adapter.instantiateItem(viewPager, 1) instanceof OrgDynamicFragment)
                ((OrgDynamicFragment) adapter.instantiateItem(viewPager, 1)).refreshDynamicData();

            if (adapter.instantiateItem(viewPager, 2) instanceof OrgInformationFragment)
                ((OrgInformationFragment) adapter.instantiateItem(viewPager, 2)).refreshInfoData();

        }else if (requestCode == 0x12 && resultCode == 0x13){
            // refresh org dynamic data
            OrgdetailPagerAdapter adapter = (OrgdetailPagerAdapter) viewPager.getAdapter();
            if (adapter.instantiateItem(viewPager, 1) instanceof OrgDynamicFragment)
                ((OrgDynamicFragment) adapter.instantiateItem(viewPager, 1)).refreshDynamicData();
        }
    }

    @Override
    public void showShareHintDialog() {
        DialogUtil.showCallHintDialog(this, "关注成功",
                "我是你关注的第一家机构，可以分享一下朋友圈帮我点赞打call吗？不胜感激",
                "去分享", "算了吧", true, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Only which == 1 triggers sharing; every other button just closes the
                        // dialog.
                        switch (which){
                            case 1:
                                shareOrgAfterCall();
                                break;
                        }
                    }
                });
    }

    private void shareOrgAfterCall() {
        // Whatever the share outcome, complete, error or cancel, the activity finishes.
        UmengShareLinkItem item = UmengShareLinkItem.newInstance(3,infoBean,false);
        new UmengShareManager().share(this, item, new SimpleShareListener() {
            @Override
            public void onComplete(int platform) {
                OrgDetailActivity.this.finish();
            }

            @Override
            public void onError(int platform, Throwable error) {
                OrgDetailActivity.this.finish();
            }

            @Override
            public void onCancel(int platform) {
                OrgDetailActivity.this.finish();
            }
        });
    }

    @Override
    public void setAllBottomBtnGone() {
        // Hides only the bottom sheet; the separate buttons keep their visibility.
        llBottomSheet.setVisibility(View.GONE);
    }

    @Override
    public void setConcernBtnState(boolean isConcern) {
        imgConcern.setActivated(isConcern);
    }

    /*****************************************************************
     *  创固
     */

    @Override
    public void showCreditDialog(String aimOrgid) {
        // Commit stores the warrant, target org ids and this org's id, then forwards them to the
        // presenter; closing shows a give-up notice whose confirm does nothing.
        DialogUtil.showgetCreditEnsureDismissDialog(this, new DialogUtil.showgetCreditEnsureCallBack() {
            @Override
            public void onCmiitClick(String warrant) {
                mWarrant = warrant;
                mAimOrgid = aimOrgid;
                mOrgid = infoBean.orgid;
                mPresenter.onUserClickCommitCredit(mOrgid, mAimOrgid, mWarrant);
            }

            @Override
            public void closeOnClick() {
                DialogUtil.showGiveUpDanbao(OrgDetailActivity.this, "放弃担保",
                       "我知道了", new DialogUtil.ShowGiveUpCallBack() {
                            @Override
                            public void commit() {
                            }
                        });

            }
        });
    }
    @Override
    public void showCanNotCreditDialog() {
        // Passes no callback, so the dialog only informs.
        DialogUtil.showDialogCommit(this,"您只能为10公里范围内的机构提供信用担保或您已为该机构提供过信用担保，无法再次担保~~",null);
    }

    /*****************************************************************
     *  创固结束分界线
     */

    @Override
    public void toLoginActivity() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinsih() {
        return isFinishing();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showHud() {
        // Both checks make showHud and dissMissHud idempotent, so repeated calls from the
        // presenter do nothing.
        if (mHud != null && !mHud.isShowing()) {
            mHud.show();
        }
    }

    @Override
    public void dissMissHud() {
        if (mHud != null && mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    /** 改变赞的数量 */
    @Override
    public void changePriseCnt(int delta) {
        // Only today's count changes; the displayed total is computed later in startPriseAnimator
        // as likecnt + realPriseNum.
        infoBean.daylikecnt += delta;
    }

    @Override
    public void showMaxSevenPriseHint() {
        // Pins today's count at 7 so the next like click sends 7 to the presenter.
        rlOrgDetailBottom.setClickable(true);
        infoBean.daylikecnt = 7;
        ToastUtil.toastMaxSevenPrise(this, "每天最多点".concat(String.valueOf(7)).concat("个赞哦"));
    }

    /**
     * 开始赞的事件
     */
    @Override
    public void startPriseAnimator(int realPriseNum) {
        christmasView.startAnimation();
        // likecnt itself is not changed, e.g. likecnt 20 and realPriseNum 3 show "赞·23".
        tvZanSum.setText("赞·".concat(String.valueOf(infoBean.likecnt + realPriseNum)));
    }

    @Override
    public void setPriseHaveNum() {
        imgDianZan.setImageResource(R.mipmap.zhuye_yidianzan);
    }


    @Override
    public void showCopyDialig(final String copy) {
        String[] items = {"复制"};
        mDialogMultiSelect = new DialogMultiSelect(this, true, "更多", items, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mDialogMultiSelect.dismiss();
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                if (cm != null) {
                    // Copies the text from index 5 onward, e.g. "abcdeXYZ" puts "XYZ" on the
                    // clipboard; the toast appears even when no clipboard manager was returned.
                    ClipData mClipData = ClipData.newPlainText(null, copy.substring(5));
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                }
                toastMsg("已经复制到剪切板");
            }
        });
        mDialogMultiSelect.setFormat(1);
        mDialogMultiSelect.show();
    }

    /****
     * 有必要刷新数据的时候是要刷新数据
     */

    private void initRxBus() {
        // Receives every bus event; most types trigger a fresh getOrgInfo, LoginEvent only when
        // not opened from splash, LoginAfterClaimEvent after a 2000 ms delay, and DeleteOrgEvent
        // closes the page. Errors are swallowed.
        Subscription subscription = RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object event) {
                if (event instanceof OrgClaimEvent) {
                    //认领机构成功
                    mPresenter.getOrgInfo(orgRbiid);
                } else if (event instanceof AddTeacherEvent) {
                    mPresenter.getOrgInfo(orgRbiid);
                } else if (event instanceof OrgEditEvent) {
                    mPresenter.getOrgInfo(orgRbiid);
                } else if (event instanceof LoginPersonalCallEvent) {
                    mPresenter.getOrgInfo(orgRbiid);
                } else if (event instanceof OrgCreateEnsure) {
                    mPresenter.getOrgInfo(orgRbiid);
                } else if (event instanceof LoginEvent) {
                    if (!fromSplashFlg) {
                        mPresenter.getOrgInfo(orgRbiid);
                    }
                } else if (event instanceof LoginAfterClaimEvent) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.getOrgInfo(orgRbiid);
                        }
                    }, 2000);

                } else if (event instanceof DeleteOrgEvent) {
                    //删除机构
                    finish();
                } else if (event instanceof DeleteOrgAddCreditEvent){
                    mPresenter.getOrgInfo(orgRbiid);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        });
        // Registered under this activity so unSubscribe(this) in onStop or onDestroy releases it.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @Override
    public void setPresenter(OrgDetailContract.Presenter presenter) {
        // The only place mPresenter is assigned; initPresenter depends on it being called during
        // presenter construction.
        mPresenter = presenter;
    }

    @Override
    public void showCallPhoneHintDialog(String phone) {
        // Numbers are separated by ";", e.g. "111;222" lists two entries; a string without ";"
        // gives one entry. The tapped position indexes the same array.
        final String[] phones = phone.split(";");
        dialogMultiSelect =
                new DialogMultiSelect(this, "",
                        phones, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
                        dialogMultiSelect.dismiss();
                        CommonUtil.callPhone(OrgDetailActivity.this, phones[position]);
                    }
                });
        dialogMultiSelect.show();
    }

    @Override
    public void showCopyWeixin(String copy) {
        // Copies the whole string, unlike showCopyDialig, and shows a toast with a 1000 duration.
        ClipboardUtils.copyText(this,copy);
        ToastUtil.makeText(this,"复制成功",1000).show();
    }
}
