/*
 * Runs the recommend home screen: a header of six tab buttons over a ViewPager, a collapsing app
 * bar holding the identity switch, a subject grid, a row of preference labels and search, plus a
 * release button with an optional tip bubble. Setup in initData3 is ordered: initView creates the
 * presenter and the views, rxBusRegister wires event handling, initData asks the presenter for
 * cached labels, preferences and subjects, and last the red-dot LiveData is observed. Results come
 * back through the NewRecommendContract.View methods implemented here, which fill the label row,
 * subject grid and more-subject list. RxBus events (login, logout, identity change, scroll-to-top,
 * shrink, profile and location edits) and activity results re-run the same loaders and move the
 * app bar. Tab state, mMaxShrinkHeight and isRedRefreshFlag are shared between these paths.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label.LookUpMoreSpecialLabelActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.OrgEditActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.RecommendReleaseDynamicActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.NewStudentEditLabelActivity;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.adapter.RecommendSubjectGridAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.adapter.RecommendViewPagerAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.SubjectsAndLabelsBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.NewRecommendTabEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.even.TabCircleRefreshEven;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.strategy.ShowNormalLabel;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.strategy.ShowOrgHasDataLabel;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.strategy.ShowOrgNothingLabel;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.util.BubbleLayout;
import com.brarerio.vgmap.activitys.person_space.PersonSpaceActivity;
import com.brarerio.vgmap.activitys.prefrence_set.bean.PreResponseBean;
import com.brarerio.vgmap.activitys.qr_code.scan.QRCodeScanActivity;
import com.brarerio.vgmap.activitys.search.SearchV2Activity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.HomeAttentionRedDotBean;
import com.brarerio.vgmap.bean.User;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.red_manager.HomeRedManager;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.event.ChangeIdentyEvent;
import com.brarerio.vgmap.event.ChangePersonLocationEvent;
import com.brarerio.vgmap.event.EditPersonalEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.LogoutEvent;
import com.brarerio.vgmap.event.RecommendShrinkEven;
import com.brarerio.vgmap.event.RecommendTopEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class NewRecommendFragment extends BaseFragment implements NewRecommendContract.View {

    /**
     * Fixed extra width added to each label's estimated width in labelOverWidth, on top of the
     * per-character text width.
     */
    private static final int LABEL_MARGIN_PADDING = 18;//每个标签相对总宽度多出的大小
    /**
     * Used both as the real label text size in newLabelTextView and as the per-character width
     * estimate in labelOverWidth, so changing it changes both.
     */
    private static final int LABEL_TEXT_SIZE = 12;


    /**
     * Text of the overflow label; addAllLabels recognises it by this exact text and gives it a
     * fixed width.
     */
    private static final String MORE_TAG = "· · ·";


    /**
     * Owned copy of the subjects passed to setMoreSubjectList; it is handed to
     * LookUpMoreSpecialLabelActivity when the subject area is clicked.
     */
    private List<SubjectsAndLabelsBean.MoreListBean> mMoreSubjectList = new ArrayList<>();
    private KProgressHUD mHud;
    private NewRecommendContract.Presenter mPresenter;
    /**
     * Pixel offset the app bar is pushed up by on a RecommendShrinkEven; it stays 0 until
     * getShrinkHeight has run, and with 0 the shrink handler never moves the bar.
     */
    private int mMaxShrinkHeight = 0;

    /**
     * Request codes for startActivityForResult; onActivityResult matches on the release and
     * edit-label codes.
     */
    private static final int REQUEST_RELEASE_DYNAMIC = 20;
    private static final int REQUEST_EDIT_LABEL = 21;
    private static final int REQUEST_RELEASE_CONTRIBUTE = 22;


    /*模拟顶部tab*/
    @BindView(R.id.rl_recommend_tab_one)
    RelativeLayout rlRecommendTabOne;
    @BindView(R.id.rl_circle_tab_two)
    RelativeLayout rlCircleTabTwo;
    @BindView(R.id.rl_nearby_tab_three)
    RelativeLayout rlNearbyTabThree;
    @BindView(R.id.rl_teacher_tab_four)
    RelativeLayout rlTeacherTabFour;
    @BindView(R.id.rl_course_tab_five)
    RelativeLayout rlCourseTabFive;
    @BindView(R.id.rl_student_tab_six)
    RelativeLayout rlStudentTabSix;
    @BindView(R.id.tv_recommend_tab_one)
    TextView tvRecommendTabOne;
    @BindView(R.id.tv_circle_tab_two)
    TextView tvCircleTabTwo;
    @BindView(R.id.tv_nearby_tab_three)
    TextView tvNearbyTabThree;
    @BindView(R.id.tv_teacher_tab_four)
    TextView tvTeacherTabFour;
    @BindView(R.id.tv_course_tab_five)
    TextView tvCourseTabFive;
    @BindView(R.id.tv_student_tab_six)
    TextView tvStudentTabSix;
    @BindView(R.id.view_recommend_tab_one_red_dot)
    View viewRecommendTabOneRedDot;
    @BindView(R.id.tv_recommend_tab_one_number)
    TextView tvRecommendTabOneNumber;
    /*职业（身份）*/
    @BindView(R.id.rl_identity)
    RelativeLayout rlIdentity;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    /*科目*/
    @BindView(R.id.rl_subject)
    RelativeLayout rlSubject;
    @BindView(R.id.grid_subject)
    NoScrollGridView gridSubject;
    @BindView(R.id.tv_more_label)
    TextView tvMoreLabel;
    @BindView(R.id.img_next_label)
    ImageView imgNextLabel;
    /*标签列表*/
    @BindView(R.id.ll_labels)
    LinearLayout llLabels;
    /*搜索*/
    @BindView(R.id.rl_top_search)
    public RelativeLayout rlTopSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.ll_new_recommend_tab)
    public LinearLayout llNewRecommendTab;
    /*发布*/
    @BindView(R.id.bubble_release_dynamic)
    BubbleLayout bubbleTips;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;
    @BindView(R.id.img_release)
    ImageView imgRelease;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindColor(R.color.color_001)
    int tabBlue;
    @BindColor(R.color.gray_tab)
    int tabGray;
    @BindView(R.id.img_user_logo)
    CircleImageView imgUserLogo;
    @BindView(R.id.img_user_hint)
    ImageView imgUserHint;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    private RecommendViewPagerAdapter mViewPagerAdapter;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.frame_white_top_one)
    FrameLayout frameWhiteTopOne;
    private RecommendSubjectGridAdapter mGridAdapter;

    /**
     * True while the attention red dot is shown; switching to tab 0 then posts a
     * TabCircleRefreshEven so that page reloads.
     */
    public boolean isRedRefreshFlag = false;//是否有需要刷新的

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static NewRecommendFragment newInstance() {

        Bundle args = new Bundle();

        NewRecommendFragment fragment = new NewRecommendFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_recommend;
    }

    @Override
    public void setPresenter(NewRecommendContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // Setup order matters: initView assigns the presenter that rxBusRegister's handlers and
        // initData both call.
        super.initData3(savedInstanceState);

        initView();

        //注册视图刷新RxBus接收器
        rxBusRegister();

        initData();

        //接收红点
        HomeRedManager.getInstance().getHomeAttentionLiveData().observe(this, new Observer<HomeAttentionRedDotBean>() {
            @Override
            public void onChanged(@Nullable HomeAttentionRedDotBean homeAttentionRedDotBean) {
                if (homeAttentionRedDotBean == null) {
                    viewRecommendTabOneRedDot.setVisibility(View.INVISIBLE);
                    isRedRefreshFlag = false;
                } else {
                    /** 关注红点 */
                    if (homeAttentionRedDotBean.isShowAttentionRedDot()) {
                        viewRecommendTabOneRedDot.setVisibility(View.VISIBLE);
                        isRedRefreshFlag = true;
                    } else {
                        viewRecommendTabOneRedDot.setVisibility(View.INVISIBLE);
                        isRedRefreshFlag = false;
                    }
                    /** 关注数字*/
                    if (homeAttentionRedDotBean.getAttentionRedNumber() > 0) {
                        tvRecommendTabOneNumber.setText(String.valueOf(homeAttentionRedDotBean.getAttentionRedNumber() <= 99 ?
                                homeAttentionRedDotBean.getAttentionRedNumber() :
                                99));
                        tvRecommendTabOneNumber.setVisibility(View.VISIBLE);
                        viewRecommendTabOneRedDot.setVisibility(View.INVISIBLE);
                    } else {
                        tvRecommendTabOneNumber.setVisibility(View.GONE);
                    }
                    /** 个人头像 */
                    if (homeAttentionRedDotBean.isShowHomePersonFansRedDot()) {
                        imgUserHint.setVisibility(View.VISIBLE);
                    } else {
                        imgUserHint.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
    }

    private void initView() {
        // mPresenter is only assigned in setPresenter and start() is called on it next, so
        // constructing the presenter must lead to setPresenter being called with it.
        new NewRecommendPresenter(this);
        mPresenter.start();
        mHud = HUDUtils.create(getActivity());

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlTopSearch.getLayoutParams();
        // The status-bar top margin is skipped only on pre-Lollipop devices whose model string
        // matches this one; every other device gets it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP || !TextUtils.equals(CommonUtil.getPhoneModel(), "OPPO R7sm")) {
            params.topMargin = ViewUtils.getSystemBarHeight(getActivity());
        }
        mViewPagerAdapter = new RecommendViewPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mViewPagerAdapter);
        // The screen opens on tab 1, not tab 0.
        changeTabStyleWithPosition(1);
        // A limit of 5 on each side keeps the pages for all six tab positions alive while
        // switching tabs.
        viewPager.setOffscreenPageLimit(5);


        mGridAdapter = new RecommendSubjectGridAdapter(getContext());
        gridSubject.setAdapter(mGridAdapter);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Once the bar has collapsed by 30 dp or more, the white top frame is shown; it is
                // hidden again when the offset is back under 30 dp.
                if (Math.abs(verticalOffset) >= DensityUtil.dp2px(30)) {
                    frameWhiteTopOne.setVisibility(View.VISIBLE);
                } else {
                    frameWhiteTopOne.setVisibility(View.INVISIBLE);
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab buttons in step when the user swipes pages; tab clicks reach the
                // pager through changeTabStyleWithPosition instead.
                changeTabStyleWithPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //气泡点击
        bubbleTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                releaseResult();
            }
        });

        //身份状态下的发布按钮状态
        identyEventReleaseButton();

    }

    //接收广播
    private void rxBusRegister() {

        // Subscribes to every Object on the bus and dispatches by instanceof, so unrelated event
        // types are simply ignored.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof RecommendTopEvent) {
                    CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                    CoordinatorLayout.Behavior behavior = coordinatorLayoutParams.getBehavior();

                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;

                        // If the bar is not fully expanded, the first event only expands it and
                        // scrolls the pages with false; a second event while already expanded
                        // posts true.
                        if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                            appBarLayoutBehavior.setTopAndBottomOffset(0);
                            frameWhiteTopOne.setVisibility(View.INVISIBLE);
                            scrollToTopAllFragment(false);
                        } else {
                            scrollToTopAllFragment(true);
                        }
                    }
                } else if (o instanceof ChangeIdentyEvent || o instanceof LoginEvent || o instanceof LogoutEvent) {
                    // Login, logout and identity change all reset the screen: back to tab 1 with
                    // the bar expanded, then preferences, subjects, avatar and release button
                    // reload. Preferences are reloaded here without the clause check used in
                    // initData.
                    restartLoginRefreshTab();
                    mPresenter.getUserPreference();
                    mPresenter.getSubjectsAndLabels();
                    if (o instanceof ChangeIdentyEvent) {
                        // Closes the HUD that showChangeIdentityDialog shows while the identity
                        // switch is running.
                        mHud.dismiss();
                    }
                    initUserInfo();
                    identyEventReleaseButton();//身份状态下的发布按钮状态
                    if (o instanceof LogoutEvent) {
                        // On logout the cached top labels are deleted so the next load does not
                        // show the previous user's labels.
                        mPresenter.deleteTopLabelCache();
                    }
                } else if (o instanceof RecommendShrinkEven) {//顶部收缩
                    CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                    CoordinatorLayout.Behavior behavior = coordinatorLayoutParams.getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                        // Collapses the bar by mMaxShrinkHeight only when it is not already
                        // collapsed at least that far, e.g. offset -100 with max 438 moves it to
                        // -438, while offset -500 is left alone.
                        if (Math.abs(appBarLayoutBehavior.getTopAndBottomOffset()) < mMaxShrinkHeight) {
                            appBarLayoutBehavior.setTopAndBottomOffset(-mMaxShrinkHeight);
                            frameWhiteTopOne.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (o instanceof EditPersonalEvent) {//修改本人头像和名称
                    initUserInfo();
                } else if (o instanceof ChangePersonLocationEvent) {
                    // A location change reloads only subjects and labels.
                    mPresenter.getSubjectsAndLabels();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        }));
    }

    //加载标签缓存、用户设置、科目和标签及个人信息
    private void initData() {

        // Shows cached labels first, before the network loads below return.
        mPresenter.loadTopLabelCache();
        //推荐筛选条件
        boolean hasAgreeClause = SharedPrefrenceManager.getInstance(getContext())
                .getAsBoolean("key_has_agree_clause");
        // A guest's preferences are fetched only after the clause has been agreed; a logged-in
        // user always gets them.
        if (!UserRepository.getInstance().userIsLogin()) {
            if (hasAgreeClause) {
                //未登录时需已同意条款才获取用户设置
                mPresenter.getUserPreference();
            }
        } else {
            mPresenter.getUserPreference();
        }
        //科目和标签
        mPresenter.getSubjectsAndLabels();

        //个人信息
        initUserInfo();

        //条款弹窗
        boolean mHasSetPreference = SharedPrefrenceManager.getInstance(MyApplication.getContext())
                .getAsBoolean("key_user_preference_has_set");
        // The clause dialog is considered only when preferences have been set but the clause has
        // not yet been agreed.
        if (!hasAgreeClause && mHasSetPreference) {
            //是否需要展示弹窗
            CommonUtil.judgeShowClauseDialog(getActivity(), null);
        }
    }

    /**
     * Fills avatar, identity text and identity row from the current user; called at startup and
     * again on login, logout, identity and profile events.
     */
    private void initUserInfo() {

        if (UserRepository.getInstance().userIsLogin()) {
            User user = UserRepository.getInstance().getUser();

            if (user != null) {
                UserBean bean = user.getUserBean();
                // Avatar and identity text are updated only when the user bean carries a user;
                // otherwise the previous values stay on screen.
                if (bean.user != null) {
                    GlideUtils.displayImage(imgUserLogo, bean.user.picsurl, R.mipmap.touxiang_login);
                    tvIdentity.setText(user.getNowIdentity());

                }
            }

            // The identity row is shown only to users with more than one identity, matching the
            // guard in showChangeIdentityDialog.
            if (UserRepository.getInstance().isHasMulIdentity()) {
                rlIdentity.setVisibility(View.VISIBLE);
            } else {
                rlIdentity.setVisibility(View.GONE);
            }
        } else {
            imgUserLogo.setImageResource(R.mipmap.touxiang_login);
            rlIdentity.setVisibility(View.GONE);
        }

    }

    //切换登录后或身份切换的发布按钮
    public void identyEventReleaseButton() {

        //游客、机构或普通用户显示发布按钮
        if (!UserRepository.getInstance().userIsLogin()) {
            llRelease.setVisibility(View.VISIBLE);
        } else {
            if (UserRepository.getInstance().isOrgIdenty() ||
                    UserRepository.getInstance().isNormalIdenty()) {
                llRelease.setVisibility(View.VISIBLE);
            } else {
                llRelease.setVisibility(View.GONE);
            }
        }

        // Bubble: hidden for guests and sales identities; for organisation and normal identities
        // the decision is left to the presenter, and any other identity hides it.
        if (!UserRepository.getInstance().userIsLogin() || UserRepository.getInstance().isSaleIdenty()) {//游客、销售员不显示气泡
            setTipsStatus(false);
        } else {
            if (UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isNormalIdenty()) {
                mPresenter.getReleaseButtonTipsStatus();
            } else {
                setTipsStatus(false);
            }
        }


    }

    //切换选择中的TAB样式
    private void changeTabStyleWithPosition(int position) {

        tvRecommendTabOne.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCircleTabTwo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvNearbyTabThree.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvTeacherTabFour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvCourseTabFive.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvStudentTabSix.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        rlRecommendTabOne.setBackgroundResource(0);
        rlCircleTabTwo.setBackgroundResource(0);
        rlNearbyTabThree.setBackgroundResource(0);
        rlTeacherTabFour.setBackgroundResource(0);
        rlCourseTabFive.setBackgroundResource(0);
        rlStudentTabSix.setBackgroundResource(0);

        tvRecommendTabOne.setTextColor(tabGray);
        tvCircleTabTwo.setTextColor(tabGray);
        tvNearbyTabThree.setTextColor(tabGray);
        tvTeacherTabFour.setTextColor(tabGray);
        tvCourseTabFive.setTextColor(tabGray);
        tvStudentTabSix.setTextColor(tabGray);

        switch (position) {
            case 0:
                tvRecommendTabOne.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rlRecommendTabOne.setBackgroundResource(R.drawable.bg_1a1aa1fb_radius_15);
                tvRecommendTabOne.setTextColor(tabBlue);
                // Opening tab 0 while the attention dot is on asks that page to refresh.
                if (isRedRefreshFlag) {
                    RxBus.getInstance().post(new TabCircleRefreshEven());
                }

                break;
            case 1:
                tvCircleTabTwo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rlCircleTabTwo.setBackgroundResource(R.drawable.bg_1a1aa1fb_radius_15);
                tvCircleTabTwo.setTextColor(tabBlue);
                break;
            case 2:
                tvNearbyTabThree.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rlNearbyTabThree.setBackgroundResource(R.drawable.bg_1a1aa1fb_radius_15);
                tvNearbyTabThree.setTextColor(tabBlue);

                break;
            case 3:
                tvTeacherTabFour.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rlTeacherTabFour.setBackgroundResource(R.drawable.bg_1a1aa1fb_radius_15);
                tvTeacherTabFour.setTextColor(tabBlue);

                break;
            case 4:
                tvCourseTabFive.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rlCourseTabFive.setBackgroundResource(R.drawable.bg_1a1aa1fb_radius_15);
                tvCourseTabFive.setTextColor(tabBlue);

                break;
            case 5:
                tvStudentTabSix.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rlStudentTabSix.setBackgroundResource(R.drawable.bg_1a1aa1fb_radius_15);
                tvStudentTabSix.setTextColor(tabBlue);

                break;
        }
        // Without animation. From a tab click the page changes, so onPageSelected calls this
        // method again with the same position; that second setCurrentItem finds the page unchanged
        // and stops there.
        viewPager.setCurrentItem(position, false);
    }


    //1，计算所有标签（自定义）占用的总宽度，如超过屏幕则后面的标签不显示
    //2，如果某一项以及它之前的数值已经超出屏幕宽度，并且“更多”超出，更多替换前一个标签
    //返回处理后的数据
    private List<String> labelOverWidth(List<String> labelList) {

        // A null list passes through as null; addAllLabels checks for it.
        if (labelList == null) return null;

        //手机屏幕宽度-两边的间隔
        int phoneWidth = ViewUtils.getPhoneDpWidth(getActivity()) - 24;

        List<String> list = new ArrayList<>();

        int totalWidth = 0;

        for (int i = 0; i < labelList.size(); i++) {
            String label = labelList.get(i);

            // Estimate only, not a measurement: character count times text size plus fixed
            // padding, e.g. "Math" gives 4 * 12 + 18 = 66.
            int labelWidth = label.length() * LABEL_TEXT_SIZE + LABEL_MARGIN_PADDING;//LABEL_TEXT_SIZE标签文字大小，LABEL_MARGIN_PADDING每一个标签相对总宽度多出的大小

            totalWidth += labelWidth;

            if (totalWidth > phoneWidth) {
                // 40 matches the 34 dp width plus the two 3 dp margins that addAllLabels gives the
                // more tag; if the labels kept so far leave less than that, the last kept label
                // gives way to it.
                if (totalWidth - labelWidth + 40 > phoneWidth) {
                    list.remove(list.size() - 1);
                }
                list.add(MORE_TAG);
                // Only one more tag is ever added, and labels after the first overflow are never
                // considered.
                break;
            } else {
                list.add(label);
            }
        }

        return list;
    }

    @Override
    public void getShrinkHeight() {
        // Posted so the heights are read after layout; reading them directly could return 0 before
        // the views are measured.
        rootView.post(new Runnable() {
            @Override
            public void run() {
                // The views can be gone by the time the post runs; then the old shrink height is
                // kept.
                if (llLabels == null || rlSubject == null) return;

                int labelHeight = llLabels.getHeight();
                int subjectHeight = rlSubject.getHeight();
                // Collapse distance covers the label row, the subject area and 16 dp of spacing,
                // e.g. 90 px + 300 px + 48 px (16 dp at density 3) = 438 px.
                mMaxShrinkHeight = labelHeight + subjectHeight + DensityUtil.dp2px(16);
            }
        });
    }

    @Override
    public Context getFragmentContext() {
        return getContext();
    }

    @Override
    public void setMoreSubjectList(List<SubjectsAndLabelsBean.MoreListBean> moreSubjectList) {
        // Copies the entries instead of keeping the caller's list, so later changes to that list
        // do not reach the screen; null clears it.
        mMoreSubjectList.clear();
        if (moreSubjectList != null) {
            mMoreSubjectList.addAll(moreSubjectList);
        }

        // The "more" text and arrow are shown only when at least one extra subject exists.
        if (mMoreSubjectList == null || mMoreSubjectList.isEmpty()) {
            tvMoreLabel.setVisibility(View.GONE);
            imgNextLabel.setVisibility(View.GONE);
        } else {
            tvMoreLabel.setVisibility(View.VISIBLE);
            imgNextLabel.setVisibility(View.VISIBLE);
        }
    }

    //发布气泡状态
    @Override
    public void setTipsStatus(boolean isShowTips) {
        // bubbleTips can be null when no view is bound, so the call then does nothing.
        if (bubbleTips != null) {
            if (isShowTips) {
                bubbleTips.setVisibility(View.VISIBLE);//显示气泡
            } else {
                bubbleTips.setVisibility(View.GONE);
            }
        }
    }

    //显示标签数据源
    public void addAllLabels(List<String> labelStr) {
        // Cleared first, so a null or empty input leaves an empty label row rather than stale
        // labels.
        llLabels.removeAllViews();
        if (labelStr == null) {
            return;
        }

        // Trims the list to the estimated row width and may end it with MORE_TAG.
        labelStr = labelOverWidth(labelStr);

        if (labelStr == null) {
            return;
        }

        for (String label : labelStr) {
            TextView labelTextView = newLabelTextView(label);

            // Empty strings yield no view and are skipped.
            if (labelTextView != null) {
                llLabels.addView(labelTextView);

                // Read after addView, because adding a view without layout params gives it default
                // LinearLayout params that can be cast here.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) labelTextView.getLayoutParams();
                params.setMargins(DensityUtil.dp2px(3), 0, DensityUtil.dp2px(3), 0);
                if (TextUtils.equals(MORE_TAG, labelTextView.getText())) {
                    // The overflow tag gets a fixed 34 dp width, which labelOverWidth's 40 reserve
                    // accounts for together with the margins.
                    params.width = DensityUtil.dp2px(34);
                }
                labelTextView.setLayoutParams(params);
            }

        }
    }


    /**
     * Returns null for null or empty text; otherwise a single-line, centred white label whose size
     * uses LABEL_TEXT_SIZE in sp.
     */
    public TextView newLabelTextView(String labelText) {
        if (TextUtils.isEmpty(labelText)) {
            return null;
        }

        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(LABEL_TEXT_SIZE);
        tv.setText(labelText);
        tv.setLines(1);
        tv.setIncludeFontPadding(false);//没有额外空白
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.bg_0d83f9_radius_9);

        return tv;
    }

    @OnClick({R.id.img_saoyisao, R.id.img_user_logo, R.id.rl_recommend_tab_one, R.id.rl_circle_tab_two, R.id.rl_nearby_tab_three,
            R.id.rl_teacher_tab_four, R.id.rl_course_tab_five, R.id.rl_student_tab_six, R.id.ll_labels,
            R.id.ll_release, R.id.padding_view, R.id.rl_search, R.id.rl_subject, R.id.view_user_logo_span, R.id.rl_identity})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.view_user_logo_span:
            case R.id.img_user_logo:

                // Sales identities get no action from the avatar.
                if (UserRepository.getInstance().isSaleIdenty()) {
                    return;
                }

                if (UserRepository.getInstance().userIsLogin()) {
                    PersonSpaceActivity.start(getActivity(), UserRepository.getInstance().getUid());
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.img_saoyisao:
                //扫一扫
                startActivity(new Intent(getContext(), QRCodeScanActivity.class));

                break;
            case R.id.rl_recommend_tab_one:
                changeTabStyleWithPosition(0);
                break;
            case R.id.rl_circle_tab_two:
                changeTabStyleWithPosition(1);
                break;
            case R.id.rl_nearby_tab_three:
                changeTabStyleWithPosition(2);
                break;
            case R.id.rl_teacher_tab_four:
                changeTabStyleWithPosition(3);
                break;
            case R.id.rl_course_tab_five:
                changeTabStyleWithPosition(4);
                break;
            case R.id.rl_student_tab_six:
                changeTabStyleWithPosition(5);
                break;
            case R.id.ll_labels: {

                // Organisation identities edit labels in OrgEditActivity with preferences passed
                // as JSON; others use the student editor. Both return REQUEST_EDIT_LABEL, and a
                // RESULT_OK reloads preferences.
                if (UserRepository.getInstance().isOrgIdenty()) {
                    Intent intent = new Intent(getContext(), OrgEditActivity.class);
                    intent.putExtra("args_user_preference", new Gson().toJson(mPresenter.getUserPreferenceBean()));
                    startActivityForResult(intent, REQUEST_EDIT_LABEL);
                } else {
                    NewStudentEditLabelActivity.start(this, mPresenter.getUserPreferenceBean(), REQUEST_EDIT_LABEL);
                }
            }
            break;
            case R.id.ll_release: {
                releaseResult();
            }
            break;
            case R.id.padding_view:
            // The padding view and the identity row both open the identity switch dialog.
            case R.id.rl_identity:
                showChangeIdentityDialog();
                break;
            case R.id.rl_search:
                Intent intent = new Intent(getActivity(), SearchV2Activity.class);
                // Passes latitude, longitude and district from GpsManager; the coordinates fall
                // back to its default values.
                intent.putExtra("la", GpsManager.getInstance().getLatitudeWithDefault());
                intent.putExtra("lo", GpsManager.getInstance().getLongitudeWithDefault());
                intent.putExtra("district", GpsManager.getInstance().getSaveDistrict());
                startActivity(intent);
                break;
            case R.id.rl_subject:
                LookUpMoreSpecialLabelActivity.start(getContext(), mMoreSubjectList);
                break;
        }

    }

    private void showChangeIdentityDialog() {
        // Does nothing for single-identity users. After a choice the HUD stays up until a
        // ChangeIdentyEvent arrives and the bus handler dismisses it.
        if (UserRepository.getInstance().isHasMulIdentity()) {
            DialogUtil.showswitchidenDialog(getActivity(), new DialogUtil.showswitchidenCallBack() {
                @Override
                public void onClick(String iden) {
                    mHud.setLabel("正在切换");
                    mHud.show();
                    UserRepository.getInstance().changeIdentity(iden);
                }
            });
        }
    }

    /**
     * Tells the pager's pages to scroll to top, carrying the refresh flag with the event.
     */
    private void scrollToTopAllFragment(boolean isUpRefresh) {
        RxBus.getInstance().post(new NewRecommendTabEven(isUpRefresh));
    }

    /**
     * Used after login, logout and identity changes: selects tab 1, expands the bar and scrolls
     * all pages with refresh.
     */
    private void restartLoginRefreshTab() {
        changeTabStyleWithPosition(1);
        coordinatorBackToTop();

        scrollToTopAllFragment(true);
    }


    //发布
    private void releaseResult() {
        // Guests are sent to login; logged-in users open the release screen, whose RESULT_OK is
        // handled in onActivityResult.
        if (UserRepository.getInstance().userIsLogin()) {
            //机构或普通用户显示气泡时更新气泡状态
            if (UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isNormalIdenty()) {
                // Reports the bubble as seen only if it was visible, and only for the identities
                // that can show it.
                if (bubbleTips.getVisibility() == View.VISIBLE) {
                    mPresenter.updateReleaseTipsStatus();
                }
            }
            RecommendReleaseDynamicActivity.start(this, REQUEST_RELEASE_DYNAMIC);

        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
        // The bubble is hidden in every case, including for guests.
        setTipsStatus(false);
    }


    @Override
    public void setSubjectData(List<SubjectsAndLabelsBean.ListBean> listBeans) {

        // Runs on the UI thread, and results that arrive with no activity are dropped. At most ten
        // subjects are shown, e.g. 14 entries show the first 10 through a subList view.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(listBeans.size()>10){
                        mGridAdapter.setListData(listBeans.subList(0,10));
                    }else {
                        mGridAdapter.setListData(listBeans);
                    }
                }
            });
        }
    }

    @Override
    public boolean isViewFinish() {
        // Treats a detached fragment as finished, so results arriving then can be skipped.
        return getActivity() == null || getActivity().isFinishing();
    }


    @Override
    public void toToastMsg(String msg) {
        // Shows the toast on the UI thread and drops it when there is no activity.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastCenter(getContext(), msg);
                }
            });
        }
    }


    /**
     * 根据身份和返回的设置选择标签的显示方式
     */
    @Override
    public void setMyLabels(PreResponseBean bean) {

        // Strategy choice: a missing bean or map always uses ShowOrgNothingLabel whatever the
        // identity; non-organisations use ShowNormalLabel; organisations use ShowOrgNothingLabel
        // when both toplid and interestlid are empty and ShowOrgHasDataLabel otherwise.
        List<String> labels = new ArrayList<>();

        if (bean == null || bean.map == null) {
            //无数据时显示默认标签
            List<String> labelStr = new ShowOrgNothingLabel().show(bean);
            // A null strategy result leaves the list empty, so the label row is just cleared.
            if (labelStr != null) {
                labels.addAll(labelStr);
            }
            addAllLabels(labels);
        } else {
            List<String> labelStr;

            if (!UserRepository.getInstance().isOrgIdenty()) {//非机构身份
                ShowNormalLabel showNormalLabel = new ShowNormalLabel();
                labelStr = showNormalLabel.show(bean);
            } else {//机构登录
                if (TextUtils.isEmpty(bean.map.toplid) && TextUtils.isEmpty(bean.map.interestlid)) {
                    labelStr = new ShowOrgNothingLabel().show(bean);//返回的toplid和interestlid都为空情况
                } else {
                    labelStr = new ShowOrgHasDataLabel().show(bean);
                }
            }


            if (labelStr != null) {
                labels.addAll(labelStr);
            }
            addAllLabels(labels);
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment's bus subscriptions and red-dot observers when its view goes away,
        // since both handlers touch views.
        RxBus.getInstance().unSubscribe(this);
        HomeRedManager.getInstance().getHomeAttentionLiveData().removeObservers(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful release the bar is expanded, tab 0 is selected and its page is asked
        // to refresh so the new post appears.
        if (requestCode == REQUEST_RELEASE_DYNAMIC && resultCode == Activity.RESULT_OK) {
            coordinatorBackToTop();
            changeTabStyleWithPosition(0);
            RxBus.getInstance().post(new TabCircleRefreshEven());
        } else if (requestCode == REQUEST_EDIT_LABEL && resultCode == Activity.RESULT_OK) {
            mPresenter.getUserPreference();
        }
    }

    //fragment 之间的切换
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // mPresenter stays null until initView has run, so visibility changes before setup do
        // nothing; otherwise subjects are reloaded, and preferences too under the same
        // login-or-clause rule as initData.
        if (isVisibleToUser && mPresenter != null) {
            mPresenter.getSubjectsAndLabels();
            if (UserRepository.getInstance().userIsLogin() || SharedPrefrenceManager.getInstance(getContext())
                    .getAsBoolean("key_has_agree_clause")) {
                mPresenter.getUserPreference();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reload as setUserVisibleHint, repeated on every resume, so data is refreshed after
        // returning from other screens.
        if (mPresenter != null) {
            mPresenter.getSubjectsAndLabels();
            if (UserRepository.getInstance().userIsLogin() || SharedPrefrenceManager.getInstance(getContext())
                    .getAsBoolean("key_has_agree_clause")) {
                mPresenter.getUserPreference();
            }
        }
    }

    //列表回到顶部时默认全部显示出来
    private void coordinatorBackToTop() {
        // Fully expands the app bar and hides the white top frame, doing nothing when the bar is
        // already at offset 0 or when it has no AppBarLayout.Behavior.
        CoordinatorLayout.LayoutParams coordinatorLayoutParams = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        CoordinatorLayout.Behavior behavior = coordinatorLayoutParams.getBehavior();

        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;

            if (appBarLayoutBehavior.getTopAndBottomOffset() != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
                frameWhiteTopOne.setVisibility(View.INVISIBLE);
            }
        }

    }
}
