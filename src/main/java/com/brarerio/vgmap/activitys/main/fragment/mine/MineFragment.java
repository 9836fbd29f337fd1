/*
 * Runs the "mine" tab: a fragment that shows the user's header and a set of entry rows, picks
 * which rows are visible for the current identity (organization manager, sales, normal user or
 * logged out), and fills their red and gray count badges. It implements MineContract.View.
 * MinePresenter is built in initPresenter and hands itself back through setPresenter. From then
 * on, clicks and bus events go to the presenter, and the presenter calls back the init* and to*
 * methods here. User data and badge counts arrive as LiveData from UserRepository and
 * RedHintRepository, and other events arrive through RxBus. initData3 sets these up in a fixed
 * order so that hud and mPresenter exist before any callback fires. Both identity-switch paths,
 * the dialog and the settings result, show the HUD and call changeIdentity. The HUD is dismissed
 * when the user LiveData next delivers.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.one.AddOrgBasicInfoActivity;
import com.brarerio.vgmap.activitys.add_org.sale_add_org.SaleAddOrgActivity;
import com.brarerio.vgmap.activitys.attention_org.AttentionActivity;
import com.brarerio.vgmap.activitys.auditions_consultation.normal_audition.NormalAuditionActivity;
import com.brarerio.vgmap.activitys.feedback.FeedBackActivity;
import com.brarerio.vgmap.activitys.institutional_fans.InstitutionActivity;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.my_assemble.MyAssembleListActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_call_list.OrgCallListActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.OrgGuaranteeActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_inviting_collage.OrgInviteCollageActivity;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.OrgReserveConsultActivity;
import com.brarerio.vgmap.activitys.my_add_org.MyAddOrgListActivity;
import com.brarerio.vgmap.activitys.my_collection.MyCollectionActivity;
import com.brarerio.vgmap.activitys.my_comment.MyCommentActivity;
import com.brarerio.vgmap.activitys.my_follow_org.follow.MyFollowOrgActivity;
import com.brarerio.vgmap.activitys.my_org.MyOrgListActivity;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.OrgVistorAndFansActivity;
import com.brarerio.vgmap.activitys.org_interact.main.OrgInteractActivity;
import com.brarerio.vgmap.activitys.passer_entry.MyEntryListActivity;
import com.brarerio.vgmap.activitys.pay.smspay.SmsOrPosterPayActivity;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.poster_startpic.PosterAndStartPicActivity;
import com.brarerio.vgmap.activitys.scan_record.ScanRecordListActivity;
import com.brarerio.vgmap.activitys.setting.SettingActivity;
import com.brarerio.vgmap.activitys.share_code.ShareCodeActivityNew;
import com.brarerio.vgmap.activitys.visitor_records.VisitorsRecordActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.GrayTotalCountBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.SystemBarEvent;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.ObservableScrollView;
import com.brarerio.vgmap.weigets.OptionSelectView;
import com.brarerio.vgmap.weigets.TopBar;

import de.hdodenhof.circleimageview.CircleImageView;

import rx.Subscription;
import rx.functions.Action1;

/**
 * The presenter decides which identity method and which badge method run. This class only applies
 * the visibility, text and navigation those calls ask for.
 */
public class MineFragment extends BaseFragment implements MineContract.View{
    /**
     * Intent extra key under which toSettingActivity passes redBeanJson to the settings screen.
     * The value is null if no red hint bean has arrived yet.
     */
    public static final String ARG_RED_BEAN="arg_red_bean";

    /**
     * The view fields below are injected by Butter Knife from the layout's ids, so they are only
     * usable once the view has been bound.
     */
    @BindView(R.id.scroll_mine)
    ObservableScrollView scrollViewMine;
    @BindView(R.id.rl_blue_background)
    RelativeLayout rlBlueBackground;
    @BindView(R.id.ll_basic_info)
    LinearLayout llBasicInfo;
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_login_hint)
    TextView tvLoginHint;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.img_change_iden)
    ImageView imgChangeIden;
    @BindView(R.id.ll_now_iden)
    LinearLayout llNowIden;
    @BindView(R.id.tv_advert_poster)
    TextView tvAdvertPoster;
    @BindView(R.id.ll_my_four_btn)
    LinearLayout llMyFourBtn;
    @BindView(R.id.osv_visitor_record)
    OptionSelectView osvVisitorRecord;
    @BindView(R.id.osv_org_fans)
    OptionSelectView osvOrgFans;
    @BindView(R.id.view_org_interact_red_dot)
    View viewOrgInteractRedDot;
    @BindView(R.id.rl_org_interact)
    RelativeLayout rlOrgInteract;
    @BindView(R.id.osv_visitor_or_fans)
    OptionSelectView osvVisitorOrFans;
    @BindView(R.id.osv_signup_or_consult)
    OptionSelectView osvSignupOrConsult;
    @BindView(R.id.osv_my_comment)
    OptionSelectView osvMyComment;
    @BindView(R.id.osv_my_register)
    OptionSelectView osvMyRegister;
    @BindView(R.id.osv_credit_ensure)
    OptionSelectView osvCreditEnsure;
    @BindView(R.id.osv_student_call)
    OptionSelectView osvStudentCall;
    @BindView(R.id.osv_invite_colleague)
    OptionSelectView osvInviteColleague;
    @BindView(R.id.osv_spread_qr_code)
    OptionSelectView osvSpreadQrCode;
    @BindView(R.id.osv_look_record)
    OptionSelectView osvLookRecord;
    @BindView(R.id.osv_setting)
    OptionSelectView osvSetting;
    @BindView(R.id.osv_feedback)
    OptionSelectView osvFeedback;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.osv_my_entry)
    OptionSelectView osvMyEntry;
    @BindView(R.id.osv_my_assemble)
    OptionSelectView mOsvMyAssemble;
    @BindView(R.id.rel_pay_service)
    RelativeLayout relPayService;
    @BindView(R.id.view_gray)
    View viewGray;
    @BindView(R.id.view_type)
    View viewType;
    @BindView(R.id.tv_now_iden)
    TextView tvNowIden;
    @BindView(R.id.tv_my_org)
    TextView tvMyOrg;
    @BindView(R.id.osv_normal_class_ship)
    OptionSelectView mOsvNormalClassShip;
    @BindView(R.id.osv_org_class_ship)
    OptionSelectView mOsvOrgClassShip;
    @BindView(R.id.tv_browse_record)
    TextView tvBrowseRecord;
    @BindView(R.id.tv_my_collection)
    TextView tvMyCollection;
    @BindView(R.id.tv_org_interact)
    TextView tvOrgInteract;
    @BindView(R.id.tv_my_org_red_count)
    TextView tvMyOrgRedCount;
    @BindView(R.id.tv_browse_record_red_count)
    TextView tvBrowseRecordRedCount;
    /**
     * This badge and tvOrgInteractRedCountSmall below are used as a pair: initOrgIdenRedDot shows
     * at most one of them at a time.
     */
    @BindView(R.id.tv_org_interact_red_count)
    TextView tvOrgInteractRedCount;
    @BindView(R.id.tv_org_interact_red_count_small)
    TextView tvOrgInteractRedCountSmall;
    /**
     * This badge is hidden with INVISIBLE rather than GONE in every method here, so it keeps its
     * layout space beside the poster button.
     */
    @BindView(R.id.tv_advert_poster_red_count)
    TextView tvAdvertPosterRedCount;
    @BindView(R.id.tv_my_collection_red_count)
    TextView tvMyCollectionRedCount;


    /**
     * Light progress HUD created in initView. It is shown while an identity switch is in flight
     * and dismissed by the user LiveData observer.
     */
    private KProgressHUD hud;

    /**
     * Assigned by setPresenter while MinePresenter is being constructed. It stays null until
     * initPresenter runs, so every callback that uses it depends on that ordering.
     */
    private MineContract.Presenter mPresenter;
    /**
     * True after SystemBarEvent(true) has been posted and before the matching false. Both the
     * scroll listener and setTop check it, so the bus sees one event per transition rather than
     * one per scroll frame.
     */
    private boolean mBarIsBlack = false;

    /**
     * The blue header's window y in pixels, rewritten on every scroll callback. setMineTop resets
     * it to 0.
     */
    private int y = 0; //顶部蓝色距屏幕的距离
    /**
     * Threshold in dp. Once the header has moved this far above the window top, the bar becomes
     * fully opaque.
     */
    public static final int TOP_BAR_HEIGHT = 25;

    /**
     * Request code for the settings screen. onActivityResult reads its identity result.
     */
    public static final int REQ_SETTING = 1;
    /**
     * Request code used when opening the institution fans screen.
     */
    private static final int REQ_FANS = 101;

    /**
     * Gson JSON of the most recent RedHintBean, forwarded to the settings screen so it can show
     * the same counts.
     */
    private String redBeanJson;

    public static MineFragment newInstance(){
        return new MineFragment();
    }

    /**
     * Setup order matters here. initView creates hud, which the user observer dismisses.
     * initPresenter sets mPresenter before the RxBus and LiveData callbacks, which call it, are
     * registered.
     */
    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        
        initView();
        initPresenter();
        initRxBus();
        initLiveData();
    }

    private void initView() {
        // The next statement sizes viewType to the system bar height plus 3 dp, so the strip fades
        // together with the top bar.
        hud = HUDUtils.createLight(getActivity());
        ((RelativeLayout.LayoutParams) viewType.getLayoutParams())
                .height = ViewUtils.getSystemBarHeight(getActivity()) + ViewUtils.dp2px(getActivity(), 3);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topBar.getLayoutParams();
        topBar.setLayoutParams(layoutParams);

        // The listener maps the header's position to three bar states: fully opaque, partially
        // faded, or transparent through setTop.
        scrollViewMine.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int scrollY, int oldx, int oldScrollY) {
                // Scroll callbacks can still arrive while the activity is finishing. Returning
                // early avoids the getResources and getContext calls below on a host that is going
                // away.
                if(getActivity() == null || getActivity().isFinishing()){
                    return;
                }
                //获取view相对于窗口的坐标位置
                int xy[] = new int[2];
                // getLocationInWindow writes window coordinates into xy. The y value turns
                // negative as the header scrolls above the window top.
                rlBlueBackground.getLocationInWindow(xy);
                //获取y坐标
                y = xy[1];

                // Opaque band: the header is at least 25 dp above the window top. For example, at
                // -30 dp the bar and strip are solid, the title is fully shown and the gray
                // divider appears.
                if(ViewUtils.px2dp(getContext(), y) <= -TOP_BAR_HEIGHT){
                    topBar.setBackgroundColor(getResources().getColor(R.color.color_109));
                    viewType.setBackgroundColor(getResources().getColor(R.color.color_109));
                    topBar.setTitle("我的");
                    topBar.setAlpha(Float.valueOf("1"));
                    viewType.setAlpha(Float.valueOf("1"));
                    topBar.getTvTitle().setTextColor(getResources().getColor(R.color.color_100));
                    viewGray.setVisibility(View.VISIBLE);
                    topBar.getTvTitle().setAlpha(Float.valueOf("1"));
                    // SystemBarEvent(true) is posted only on the first entry into this band,
                    // guarded by mBarIsBlack.
                    if(!mBarIsBlack){
                        mBarIsBlack = true;
                        RxBus.getInstance().post(new SystemBarEvent(true));
                    }
                }else if(ViewUtils.px2dp(getContext(), y) > -TOP_BAR_HEIGHT && ViewUtils.px2dp(getContext(), y) < 0){
                    topBar.setBackgroundColor(getResources().getColor(R.color.color_50_FFF));
                    viewType.setBackgroundColor(getResources().getColor(R.color.color_50_FFF));
                    topBar.setTitle("我的");
                    viewGray.setVisibility(View.GONE);
                    topBar.getTvTitle().setTextColor(getResources().getColor(R.color.color_101));
                    float alpha = Math.abs(ViewUtils.px2dp(getContext(), y)) / (float) TOP_BAR_HEIGHT;
                    topBar.setAlpha(alpha);
                    viewType.setAlpha(alpha);
                    topBar.getTvTitle().setAlpha(alpha);
                }else{
                    setTop();
                }
            }

            @Override
            public void onScrollFinish(ObservableScrollView scrollView, int x, int scrollY) {

            }

        });
    }

    /**
     * Creates the presenter and starts it. start() relies on mPresenter having been assigned by
     * the constructor's setPresenter call. Otherwise this line would throw a NullPointerException.
     */
    private void initPresenter() {
        //presenter通过setPresenter回传给本页面
        new MinePresenter(this);
        mPresenter.start();
    }

    /**
     * Registers three observers bound to this fragment's lifecycle, then requests gray totals once
     * for a user who is already logged in.
     */
    private void initLiveData() {
        //用户信息改变监听
        UserRepository.getInstance()
                .getUserLiveData()
                .observe(this, new Observer<UserBean>() {
                    @Override
                    public void onChanged(@NonNull UserBean bean) {
                        // The user bean changes after login, logout or an identity switch.
                        LogUtils.e("change indentity", "recevice change");
                        // Dismissing here ends the HUD that showSwitchidenDialog or
                        // onActivityResult opened. The new user bean is taken as the end of the
                        // switch.
                        hud.dismiss();
                        mPresenter.onUserInfoChange(bean);
                        // Every user change re-requests the red counts, because the badge set
                        // depends on identity. Gray totals are only requested for the organization
                        // identity, since only its rows show gray hints.
                        RedHintRepository.getInstance().requestRedHintNum();
                        if(UserRepository.getInstance().isOrgIdenty()){
                            RedHintRepository.getInstance().requestGrayTotalCount();
                        }
                    }
                });
        // Red hint counts go to the presenter, which chooses the matching init*RedDot method for
        // the current identity. No null check is made on bean.map before passing it on.
        RedHintRepository.getInstance()
                .getRedHintLiveData()
                .observe(this, new Observer<RedHintBean>() {
                    @Override
                    public void onChanged(@NonNull RedHintBean bean) {
                        //初始化红点提示
                        mPresenter.initRedDot(bean.map);
                        //存一份，提供给设置页用
                        redBeanJson = new Gson().toJson(bean);
                    }
                });
        RedHintRepository.getInstance()
                .getGrayTotalCountLiveData()
                .observe(this, new Observer<GrayTotalCountBean>() {
                    @Override
                    public void onChanged(@NonNull GrayTotalCountBean bean) {
                        // A response without a map is ignored, so the gray texts keep their
                        // previous values.
                        if(bean.map == null){
                            return;
                        }
                        initOrgGrayTotalCount(bean.map);
                    }
                });
        // Initial gray total request, made regardless of identity as long as the user is logged
        // in. Later requests come from the user observer.
        if(UserRepository.getInstance().userIsLogin()){
            RedHintRepository.getInstance().requestGrayTotalCount();
        }
    }

    /**
     * Subscribes with Object.class so every bus event reaches judgeEvent, which decides what
     * matters. Errors are swallowed by the empty handler. The subscription is stored under this
     * fragment, so unSubscribe(this) in onDestroy releases it.
     */
    private void initRxBus() {
        Subscription subscription = RxBus.getInstance()
                .doSubscribe(Object.class, new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        mPresenter.judgeEvent(event);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });

        RxBus.getInstance().addSubscription(this, subscription);
    }

    /**
     * Transparent bar state, used when the header is fully visible. If the opaque state posted
     * true earlier, it posts SystemBarEvent(false) once and clears the flag.
     */
    private void setTop(){
        if(mBarIsBlack){
            mBarIsBlack = false;
            RxBus.getInstance().post(new SystemBarEvent(false));
        }
        topBar.setBackgroundColor(getResources().getColor(R.color.color_00_FFF));
        viewType.setBackgroundColor(getResources().getColor(R.color.color_00_FFF));
        // The title is hidden by setting its alpha to zero, while its text stays set.
        topBar.getTvTitle().setAlpha(Float.valueOf("0"));
        viewGray.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void setPresenter(MineContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Login state is re-evaluated on every resume. For example, returning from LoginActivity
     * refreshes the header and rows without any other trigger.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.initLoginState();
    }

    /**
     * Fills the header for a logged-in user. bean.user must be non-null. The default avatar is
     * used as both the placeholder and the error image, loaded at 70 by 70.
     */
    @Override
    public void initIsLogin(UserBean bean) {
        BitmapUtil.setGlideImage(getContext(), bean.user.picsurl,
                R.mipmap.touxiang_login, R.mipmap.touxiang_login, 70, 70, imgHeader);
        tvLogin.setText((bean.user.uname));
        tvLoginHint.setVisibility(View.GONE);
        tvUserPhone.setVisibility(View.VISIBLE);
        tvUserPhone.setText(bean.user.phone);
        llNowIden.setVisibility(View.VISIBLE);
    }

    /**
     * Row set for the organization manager identity. This method, initSaleIden, initNormalIden and
     * initNoLogin each set the visibility of the same switchable rows, so a previous identity
     * leaves no stale rows behind.
     */
    @Override
    public void initOrgIden(UserBean bean) {
        osvVisitorRecord.setVisibility(View.VISIBLE);
        osvOrgFans.setVisibility(View.VISIBLE);
        osvMyEntry.setVisibility(View.GONE);
        relPayService.setVisibility(View.VISIBLE);
        tvNowIden.setText("机构管理人员");
        llMyFourBtn.setVisibility(View.VISIBLE);
        tvAdvertPoster.setText("智能海报");
        tvMyOrg.setText("我的机构");
        // The interact row appears only when vsta equals "01". A null vsta compares unequal in
        // TextUtils.equals, so the row is hidden.
        if(TextUtils.equals(bean.vsta,"01"))
            rlOrgInteract.setVisibility(View.VISIBLE);
        else
            rlOrgInteract.setVisibility(View.GONE);

        osvVisitorOrFans.setVisibility(View.GONE);
        osvSignupOrConsult.setVisibility(View.VISIBLE);
        osvCreditEnsure.setVisibility(View.VISIBLE);
        osvStudentCall.setVisibility(View.VISIBLE);
        osvMyComment.setVisibility(View.GONE);
        osvMyRegister.setVisibility(View.GONE);
        osvSpreadQrCode.setVisibility(View.GONE);
        osvLookRecord.setVisibility(View.GONE);
        osvInviteColleague.setVisibility(View.VISIBLE);
    }

    /**
     * Row set for the sales identity. The poster button and the organization label are relabelled,
     * and only the register row is shown among the option rows.
     */
    @Override
    public void initSaleIden(UserBean bean) {
        tvAdvertPosterRedCount.setVisibility(View.INVISIBLE);
        osvVisitorRecord.setVisibility(View.GONE);
        osvOrgFans.setVisibility(View.GONE);
        osvMyEntry.setVisibility(View.GONE);
        relPayService.setVisibility(View.VISIBLE);
        tvNowIden.setText("示例销售人员");
        llMyFourBtn.setVisibility(View.VISIBLE);
        tvAdvertPoster.setText("推广二维码");
        tvMyOrg.setText("我的客户");
        rlOrgInteract.setVisibility(View.GONE);
        osvVisitorOrFans.setVisibility(View.GONE);
        osvSignupOrConsult.setVisibility(View.GONE);
        osvCreditEnsure.setVisibility(View.GONE);
        osvStudentCall.setVisibility(View.GONE);
        osvInviteColleague.setVisibility(View.GONE);
        osvMyComment.setVisibility(View.GONE);
        osvMyRegister.setVisibility(View.VISIBLE);
        osvSpreadQrCode.setVisibility(View.GONE);
        osvLookRecord.setVisibility(View.GONE);
    }

    /**
     * Row set for the normal user identity: the entry, signup/consult and comment rows are shown,
     * and the organization label reads as a follow list.
     */
    @Override
    public void initNormalIden(UserBean bean) {
        tvAdvertPosterRedCount.setVisibility(View.INVISIBLE);
        osvVisitorRecord.setVisibility(View.GONE);
        osvOrgFans.setVisibility(View.GONE);
        osvMyEntry.setVisibility(View.VISIBLE);
        relPayService.setVisibility(View.VISIBLE);
        tvNowIden.setText("学员/家长/路人");
        llMyFourBtn.setVisibility(View.VISIBLE);
        tvAdvertPoster.setText("推广二维码");
        tvMyOrg.setText("我的关注");
        rlOrgInteract.setVisibility(View.GONE);
        osvVisitorOrFans.setVisibility(View.GONE);
        osvSignupOrConsult.setVisibility(View.VISIBLE);
        osvCreditEnsure.setVisibility(View.GONE);
        osvStudentCall.setVisibility(View.GONE);
        osvInviteColleague.setVisibility(View.GONE);
        osvMyComment.setVisibility(View.VISIBLE);
        osvMyRegister.setVisibility(View.GONE);
        osvSpreadQrCode.setVisibility(View.GONE);
        osvLookRecord.setVisibility(View.GONE);
    }

    /**
     * Logged-out state. It also resets the header to the default avatar and login prompt, hides
     * the phone and identity line, and hides the four-button block.
     */
    @Override
    public void initNoLogin() {
        tvAdvertPosterRedCount.setVisibility(View.INVISIBLE);
        osvVisitorRecord.setVisibility(View.GONE);
        osvOrgFans.setVisibility(View.GONE);
        osvMyEntry.setVisibility(View.GONE);
        relPayService.setVisibility(View.VISIBLE);
        imgHeader.setImageResource(R.mipmap.touxiang_login);
        tvLogin.setText("点击登录");
        tvLoginHint.setVisibility(View.VISIBLE);
        tvUserPhone.setVisibility(View.GONE);
        llNowIden.setVisibility(View.GONE);
        tvAdvertPoster.setText("智能海报");


        llMyFourBtn.setVisibility(View.GONE);

        rlOrgInteract.setVisibility(View.GONE);

        osvVisitorOrFans.setVisibility(View.GONE);
        osvSignupOrConsult.setVisibility(View.GONE);
        osvCreditEnsure.setVisibility(View.GONE);
        osvStudentCall.setVisibility(View.GONE);
        osvInviteColleague.setVisibility(View.GONE);
        osvMyComment.setVisibility(View.GONE);
        osvMyRegister.setVisibility(View.GONE);
        osvSpreadQrCode.setVisibility(View.VISIBLE);
        osvLookRecord.setVisibility(View.VISIBLE);
    }

    /**
     * Only the settings badge is cleared when logged out. The other rows showing badges are hidden
     * by initNoLogin anyway.
     */
    @Override
    public void initNoLoginRedDot() {
        osvSetting.setRedHintGone();
    }

    /**
     * A count above zero shows as a red badge with that number; for example, trarescnt = 3 shows
     * "3" on the signup/consult row. The gray hint there is always hidden for this identity.
     */
    @Override
    public void initNormalIdenRedDot(RedHintBean.MapBean map) {
        tvAdvertPosterRedCount.setVisibility(View.INVISIBLE);
        if(map.getTrarescnt() > 0){
            osvSignupOrConsult.setRedHintVisible();
            osvSignupOrConsult.setRedHintText(String.valueOf(map.getTrarescnt()));
        }else {
            osvSignupOrConsult.setRedHintGone();
        }

        osvSignupOrConsult.setGrayHintVisibility(View.GONE);

        if(map.getTracomcnt() > 0){
            osvMyComment.setRedHintVisible();
            osvMyComment.setRedHintText(String.valueOf(map.getTracomcnt()));
        }else {
            osvMyComment.setRedHintGone();
        }
        // The settings badge carries the organization-side count only when the user also holds an
        // organization identity. Otherwise it is hidden even if the count is positive.
        if(map.getMineOrgCount() > 0
            && UserRepository.getInstance().isHasOrgIdentity()) {
            osvSetting.setRedHintVisible();
            osvSetting.setRedHintText(String.valueOf(map.getMineOrgCount()));
        }else {
            osvSetting.setRedHintGone();
        }
    }

    /**
     * Each row shows either its red count with the gray hint hidden, or, when the count is zero,
     * no red badge and the gray total instead. The gray text itself comes from
     * initOrgGrayTotalCount.
     */
    @Override
    public void initOrgIdenRedDot(RedHintBean.MapBean map) {
        if (map.getVisitorCount() > 0) {
            osvVisitorRecord.setRedHintVisible();
            osvVisitorRecord.setRedHintText(map.getVisitorCount() + "");
            osvVisitorRecord.setGrayHintVisibility(View.GONE);
        } else {
            osvVisitorRecord.setRedHintGone();
            osvVisitorRecord.setGrayHintVisibility(View.VISIBLE);
        }

        if (map.getAllFansAndHbFans() > 0) {
            osvOrgFans.setRedHintVisible();
            osvOrgFans.setRedHintText(map.getAllFansAndHbFans() + "");
            osvOrgFans.setGrayHintVisibility(View.GONE);
        } else {
            osvOrgFans.setRedHintGone();
            osvOrgFans.setGrayHintVisibility(View.VISIBLE);
        }

        // Reservations and new consultations share one badge: admrescnt = 2 and admnewcomcnt = 1
        // show "3". The row goes gray only when both are zero.
        if(map.getAdmrescnt() > 0 || map.getAdmnewcomcnt() > 0){
            osvSignupOrConsult.setRedHintVisible();
            osvSignupOrConsult.setRedHintText(String.valueOf(map.getAdmrescnt() + map.getAdmnewcomcnt()));
            osvSignupOrConsult.setGrayHintVisibility(View.GONE);
        }else {
            osvSignupOrConsult.setRedHintGone();
            osvSignupOrConsult.setGrayHintVisibility(View.VISIBLE);
        }

        if(map.getAdmrecrecnt() > 0){
            osvCreditEnsure.setRedHintVisible();
            osvCreditEnsure.setRedHintText(String.valueOf(map.getAdmrecrecnt()));
            osvCreditEnsure.setGrayHintVisibility(View.GONE);
        }else {
            osvCreditEnsure.setRedHintGone();
            osvCreditEnsure.setGrayHintVisibility(View.VISIBLE);
        }

        if(map.getAdmcalcnt() > 0){
            osvStudentCall.setRedHintVisible();
            osvStudentCall.setRedHintText(String.valueOf(map.getAdmcalcnt()));
            osvStudentCall.setGrayHintVisibility(View.GONE);
        }else {
            osvStudentCall.setRedHintGone();
            osvStudentCall.setGrayHintVisibility(View.VISIBLE);
        }

        if(map.getAdmteacnt() > 0){
            osvInviteColleague.setRedHintVisible();
            osvInviteColleague.setRedHintText(String.valueOf(map.getAdmteacnt()));
            osvInviteColleague.setGrayHintVisibility(View.GONE);
        }else {
            osvInviteColleague.setRedHintGone();
            osvInviteColleague.setGrayHintVisibility(View.VISIBLE);
        }

        // admiconcnt takes precedence. With admiconcnt = 0 and admintcnt = 5, the small badge
        // shows "5" and the large one is hidden. With both zero, neither badge is shown.
        if(map.getAdmiconcnt() > 0){
            tvOrgInteractRedCount.setVisibility(View.VISIBLE);
            tvOrgInteractRedCount.setText(String.valueOf(map.getAdmiconcnt()));
            tvOrgInteractRedCountSmall.setVisibility(View.GONE);
        }else if(map.getAdmintcnt() > 0){
            tvOrgInteractRedCountSmall.setVisibility(View.VISIBLE);
            tvOrgInteractRedCountSmall.setText(String.valueOf(map.getAdmintcnt()));
            tvOrgInteractRedCount.setVisibility(View.GONE);
        }else {
            tvOrgInteractRedCount.setVisibility(View.GONE);
            tvOrgInteractRedCountSmall.setVisibility(View.GONE);
        }

        if(map.getAdmfescnt() > 0){
            tvAdvertPosterRedCount.setVisibility(View.VISIBLE);
            tvAdvertPosterRedCount.setText(String.valueOf(map.getAdmfescnt()));
        }else {
            tvAdvertPosterRedCount.setVisibility(View.INVISIBLE);
        }
        // For an organization manager, the settings badge shows the normal-user count, the mirror
        // of initNormalIdenRedDot.
        if(map.getMineNormalCount() > 0) {
            osvSetting.setRedHintVisible();
            osvSetting.setRedHintText(String.valueOf(map.getMineNormalCount()));
        }else {
            osvSetting.setRedHintGone();
        }
    }

    /**
     * Writes the gray totals as text without changing visibility. For example, orgviscnt = 10 and
     * newviscnt = 4 give "14" on the visitor row. The text shows only on rows that
     * initOrgIdenRedDot left gray.
     */
    private void initOrgGrayTotalCount(GrayTotalCountBean.MapBean map){
        osvVisitorRecord.setGrayHintText(""+ (map.orgviscnt + map.newviscnt));
        osvOrgFans.setGrayHintText(""+ (map.allfanscnt + map.hbfanscnt));
        osvSignupOrConsult.setGrayHintText(""+ (map.rescnt + map.comcnt));
        osvCreditEnsure.setGrayHintText(""+ (map.mycrecnt + map.tomycrecnt));
        osvStudentCall.setGrayHintText(""+ map.callcnt);
        osvInviteColleague.setGrayHintText(""+ map.worcnt);
    }

    /**
     * The sales identity shows no badges here, so the poster and settings badges are cleared.
     */
    @Override
    public void initSaleIdenRedDot(RedHintBean.MapBean map) {
        tvAdvertPosterRedCount.setVisibility(View.INVISIBLE);
        osvSetting.setRedHintGone();
    }

    /**
     * Opens the user's own personal space, keyed by the uid held in UserRepository.
     */
    @Override
    public void toEditPersonalMsgActivity() {
        PersonSpaceActivity.start(getContext(), UserRepository.getInstance().getUid());
    }

    @Override
    public void toLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void setImgChangeIdenVisibility(int visibility) {
        imgChangeIden.setVisibility(visibility);
    }

    /**
     * Choosing an identity starts the switch at once. The HUD stays up until the user LiveData
     * observer receives the resulting bean.
     */
    @Override
    public void showSwitchidenDialog() {
        DialogUtil.showswitchidenDialog(getActivity(), new DialogUtil.showswitchidenCallBack() {
            @Override
            public void onClick(String identity) {
                hud.setLabel("正在切换");
                showHud();
                UserRepository.getInstance().changeIdentity(identity);
            }
        });
    }

    @Override
    public void toAddOrgBasicInfoActivity() {
        startActivity(new Intent(getActivity(), AddOrgBasicInfoActivity.class));
    }

    /**
     * Sales users first confirm that their additions are published without approval. The add
     * screen opens only on the dialog's positive action.
     */
    @Override
    public void showSaleAddOrgConfirmDialog() {
        new IOSStyleDialog(getActivity(), "作为示例销售人员，您添加的机构无需审批会直接对外显示，确定添加？",
            new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(getActivity(), SaleAddOrgActivity.class));
            }
        }).show();
    }

    @Override
    public void toPosterAndStartPicActivity() {
        startActivity(new Intent(getActivity(), PosterAndStartPicActivity.class));
    }

    @Override
    public void toShareCodeActivityNew() {
        startActivity(new Intent(getActivity(), ShareCodeActivityNew.class));
    }

    @Override
    public void toMyOrgListActivity() {
        startActivity(new Intent(getActivity(), MyOrgListActivity.class));
    }

    @Override
    public void toMyFollowOrgActivity() {
        startActivity(new Intent(getActivity(), MyFollowOrgActivity.class));
    }

    @Override
    public void toAttentionActivity() {
        startActivity(new Intent(getActivity(), AttentionActivity.class));
    }

    public void toScanRecordListActivity(){
        startActivity(new Intent(getActivity(), ScanRecordListActivity.class));
    }

    public void toMyCollectionActivity(){
        MyCollectionActivity.start(getActivity());
    }

    public void toOrgInteractActivity(){
        startActivity(new Intent(getActivity(), OrgInteractActivity.class));
    }

    public void toOrgVistorAndFansActivity() {
        startActivity(new Intent(getActivity(), OrgVistorAndFansActivity.class));
    }

    @Override
    public void toOrgAuditionListActivity() {
        startActivity(new Intent(getActivity(), OrgReserveConsultActivity.class));
    }

    @Override
    public void toNormalAuditionActivity() {
        startActivity(new Intent(getActivity(), NormalAuditionActivity.class));
    }

    /**
     * Used when the presenter wants the bar back in its initial state. It clears the bar through
     * setTop and forgets the last header position.
     */
    @Override
    public void setMineTop() {
        setTop();
        y = 0;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getActivity(), msg);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void disMissHud() {
        hud.dismiss();
    }

    /**
     * Lets the presenter skip view updates once BaseFragment reports the view finished.
     */
    @Override
    public boolean isViewFinished() {
        return isViewFinish();
    }

    @Override
    public Context getActivityContext() {
        return getContext();
    }

    /**
     * Identity-dependent targets (header, login, poster, organization, signup/consult, blue
     * background, identity line) go through the presenter. The others open their screens directly.
     */
    @OnClick({R.id.img_header, R.id.tv_login, R.id.tv_advert_poster, R.id.tv_my_org
            , R.id.rel_pay_service, R.id.tv_browse_record, R.id.tv_my_collection
            , R.id.osv_visitor_record ,R.id.osv_org_fans ,R.id.osv_visitor_or_fans
            ,R.id.osv_signup_or_consult ,R.id.osv_my_comment ,R.id.osv_my_register
            ,R.id.osv_credit_ensure ,R.id.osv_student_call ,R.id.osv_invite_colleague
            ,R.id.osv_spread_qr_code ,R.id.osv_look_record ,R.id.rl_blue_background
            ,R.id.ll_basic_info ,R.id.osv_feedback ,R.id.osv_setting ,R.id.osv_my_entry
            , R.id.osv_my_assemble, R.id.rl_org_interact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_header:
                mPresenter.onUserClickImgHeader();
                break;
            case R.id.tv_login:
                mPresenter.onUserClickLogin();
                break;
            case R.id.tv_advert_poster:
                mPresenter.onUserClickAdvertPoster();
                break;
            case R.id.tv_my_org:
                mPresenter.onUserClickMyOrg();
                break;
            case R.id.rel_pay_service:
                startActivity(new Intent(getActivity(), SmsOrPosterPayActivity.class));
                break;
            case R.id.tv_browse_record:
                toScanRecordListActivity();
                break;
            case R.id.tv_my_collection:
                toMyCollectionActivity();
                break;
            case R.id.rl_org_interact:
                toOrgInteractActivity();
                break;
            case R.id.osv_visitor_record:
                VisitorsRecordActivity.start(getActivity());
                break;
            case R.id.osv_org_fans:
                // Opened for a result with REQ_FANS.
                startActivityForResult(new Intent(getActivity(), InstitutionActivity.class),REQ_FANS);
                break;
            case R.id.osv_visitor_or_fans:
                toOrgVistorAndFansActivity();
                break;
            case R.id.osv_signup_or_consult:
                mPresenter.onUserClickSignupOrConsult();
                break;
            case R.id.osv_my_comment:
                toMyCommentActivity();
                break;
            case R.id.osv_my_register:
                toMyAddOrgListActivity();
                break;
            case R.id.osv_credit_ensure:
                toMyCreditEnsureActivity();
                break;
            case R.id.osv_student_call:
                toOrgCallDetailActivity();
                break;
            case R.id.osv_invite_colleague:
                toInviteColleagueListActivity();
                break;
            case R.id.osv_spread_qr_code:
                toShareCodeActivityNew();
                break;
            case R.id.osv_look_record:
                toScanRecordListActivity();
                break;
            case R.id.rl_blue_background:
                mPresenter.onUserClickBlueBackground();
                break;
            // The basic info block acts as the identity control when logged in, and as a login
            // prompt otherwise.
            case R.id.ll_basic_info:
                if(UserRepository.getInstance().userIsLogin()){
                    mPresenter.onUserClickNowIden();
                }else {
                    mPresenter.onUserClickLogin();
                }
                break;
            case R.id.osv_setting:
                toSettingActivity();
                break;
            case R.id.osv_feedback:
                toFeedBackActivity();
                break;
            case R.id.osv_my_entry:
                goToMyEntryListActivity();
                break;
            case R.id.osv_my_assemble:
                gotoAssembleList();
                break;
            default:
                break;
        }
    }

    private void gotoAssembleList() {
        startActivity(new Intent(getActivity(), MyAssembleListActivity.class));
    }

    private void goToMyEntryListActivity() {
        startActivity(new Intent(getActivity(), MyEntryListActivity.class));
    }

    public void toMyCreditEnsureActivity() {
        startActivity(new Intent(getActivity(), OrgGuaranteeActivity.class));
    }

    public void toOrgCallDetailActivity() {
        startActivity(new Intent(getActivity(), OrgCallListActivity.class));
    }

    public void toInviteColleagueListActivity() {
        startActivity(new Intent(getActivity(), OrgInviteCollageActivity.class));
    }

    public void toMyCommentActivity() {
        startActivity(new Intent(getActivity(), MyCommentActivity.class));
    }

    public void toMyAddOrgListActivity() {
        startActivity(new Intent(getActivity(), MyAddOrgListActivity.class));
    }

    /**
     * Passes redBeanJson, which may be null before the first red hint arrives. The result comes
     * back in onActivityResult under REQ_SETTING.
     */
    public void toSettingActivity(){
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        intent.putExtra(ARG_RED_BEAN,redBeanJson);
        //设置页返回结果后在onActivityResult中切换身份
        startActivityForResult(intent, REQ_SETTING);
    }

    public void toFeedBackActivity(){
        startActivity(new Intent(getActivity(), FeedBackActivity.class));
    }

    /**
     * Only an OK result from settings that carries data is handled. Its "result_type" string is
     * used as the target identity, with the same HUD flow as the switch dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQ_SETTING && resultCode == Activity.RESULT_OK && data!=null){
            String noIdentityType = data.getStringExtra("result_type");
            hud.setLabel("正在切换");
            showHud();
            UserRepository.getInstance().changeIdentity(noIdentityType);
        }
    }

    /**
     * Releases the bus subscription and the user and red hint observers before super.onDestroy().
     */
    @Override
    public void onDestroy() {
        RxBus.getInstance().unSubscribe(this);
        UserRepository.getInstance()
                .getUserLiveData()
                .removeObservers(this);
        RedHintRepository.getInstance()
                .getRedHintLiveData()
                .removeObservers(this);
        super.onDestroy();
    }
}
