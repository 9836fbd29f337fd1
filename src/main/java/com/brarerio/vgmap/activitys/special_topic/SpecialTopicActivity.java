/*
 * Builds a topic screen with a collapsing header and a four-page ViewPager. The header shows the
 * topic's background image, its name or ranking title, and a notice strip; the pager's adapter is
 * built from the topic id, type and district passed in the launching Intent. initViews3 runs
 * initView, initData and initRxBus in that order. The presenter created in initData sends data
 * back through showSpecialTopicData, which stores it in mMapBean. initNotice, showStname, the
 * click handlers and the result handlers then read and change that bean. Results from the
 * location, category, image-crop and video pickers arrive in onActivityResult and go to the
 * presenter or to the first page's fragment.
 */
package com.brarerio.vgmap.activitys.special_topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.location_select.LocationSelectActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail.ForumsDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.information_detail.InformationDetailActivity;
import com.brarerio.vgmap.activitys.special_topic.adapter.SpecialTopicPageAdapter;
import com.brarerio.vgmap.activitys.special_topic.all_stid.AllStidChooseActivity;
import com.brarerio.vgmap.activitys.special_topic.audit_notice.AuditNoticeActivity;
import com.brarerio.vgmap.activitys.special_topic.bean.SpecialTopicBean;
import com.brarerio.vgmap.activitys.special_topic.message_notify.MessageNotifyActivity;
import com.brarerio.vgmap.activitys.special_topic.message_notify.event.MessageNotifyEvent;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.release.ReleaseLocalCourseActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_org.RecommendOrgActivity;
import com.brarerio.vgmap.activitys.special_topic.recommend_teacher.RecommendTeacherActivity;
import com.brarerio.vgmap.activitys.special_topic.st_org.SpeTopicOrgFragment;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.SelectLocationSpTopicTagEvent;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.SpecialTopicSelTab;

import java.io.File;

import rx.functions.Action1;

public class SpecialTopicActivity extends BaseActivity implements SpecialTopicContract.View {
    /**
     * Request codes matched in onActivityResult: REQ_LOCATION carries a district change for sales
     * users, REQ_STAY_LOCATION a change of usual residence, and REQ_COURSE_VIDEO a picked course
     * video.
     */
    public static final int REQ_LOCATION = 3;
    public static final int REQ_STAY_LOCATION = 5;
    public static final int REQ_COURSE_VIDEO = 69;

    /**
     * Intent extra keys; start writes them and initView reads the name, id, type and district
     * back.
     */
    public static final String ARG_NAME = "arg_name";
    public static final String ARG_DISTRICT = "arg_district";
    public static final String ARG_ID = "arg_id";
    public static final String ARG_TYPE = "arg_type";
    public static final String ARG_INDEX_FLG = "arg_index_flg";

    /**
     * Topic type codes compared against mType. DISTRICT_TYPE turns on the district switch, the
     * category filter and the sales-user controls.
     */
    public static final String DISTRICT_TYPE = "01";
    public static final String COURSE_TYPE = "00";
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cirle_tab)
    SpecialTopicSelTab selTab;
    @BindView(R.id.img_release)
    ImageView imgRelease;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.lt_release)
    LinearLayout ltRelease;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.img_filter_st)
    ImageView imgFilterSt;
    @BindView(R.id.img_paixu)
    ImageView imgPaixu;
    @BindView(R.id.tv_change_bg)
    TextView tvChangeBg;
    @BindView(R.id.view_span_notice_top)
    View viewSpanNoticeTop;
    @BindView(R.id.view_span_notice_bottom)
    View viewSpanNoticeBottom;
    @BindView(R.id.img_user_logo)
    ImageView imgUserLogo;
    @BindView(R.id.tv_new_message)
    TextView tvNewMessage;
    @BindView(R.id.rl_new_message)
    RelativeLayout rlNewMessage;
    @BindView(R.id.ll_new_audit_notice)
    LinearLayout llNewAuditNotice;
    @BindView(R.id.tv_new_audit_notice_number)
    TextView tvNewAuditNoticeNumber;
    @BindView(R.id.rl_message_and_audit_title)
    RelativeLayout rlMessageAndAuditTitle;
    @BindView(R.id.tv_district_topic_name)
    TextView tvDistrictTopicName;
    @BindView(R.id.tv_topic_name)
    TextView tvTopicName;
    @BindView(R.id.img_bg_logo)
    ImageView imgBgLogo;
    @BindView(R.id.tv_topic_title)
    TextView tvTopicTitle;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.black_view)
    View blackView;
    @BindView(R.id.rl_rec_org)
    RelativeLayout rlRecOrg;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.self_share)
    SharingControlView selfShare;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private SpecialTopicContract.Presenter mPresenter;
    private KProgressHUD mHud;
    /**
     * Starts as COURSE_TYPE, but initView overwrites it with the ARG_TYPE extra. If that extra is
     * absent the value is null, and every TextUtils.equals check then matches neither type.
     */
    private String mType = COURSE_TYPE;
    /**
     * Starts from ARG_ID and is replaced by the bean's rbistid whenever the server returns a
     * non-empty one; getTopicId hands it to the presenter.
     */
    private String mTid;
    private String mDistrict;
    /**
     * Latest topic data from showSpecialTopicData. It is null until the first delivery, and
     * initNotice treats null as "no notices".
     */
    private SpecialTopicBean mMapBean;
    private String mStname;//筛选的类别名称
    private String filterStid;//选择的stid
    /**
     * Data handed to the share control: initData fills the source code and activity, and
     * showSpecialTopicData attaches the topic bean.
     */
    private ShareWeightsBean shareWeightsBean = new ShareWeightsBean();

    /**
     * Launches this screen, carrying all four arguments as Intent extras so initView can restore
     * them.
     */
    public static void start(Context context, String name, String id, String type,
                             String district) {
        Intent intent = new Intent(context, SpecialTopicActivity.class);
        intent.putExtra(ARG_NAME, name);
        intent.putExtra(ARG_ID, id);
        intent.putExtra(ARG_TYPE, type);
        intent.putExtra(ARG_DISTRICT, district);
        context.startActivity(intent);
    }

    /**
     * Order matters here: initView reads the Intent fields and creates mHud before initData builds
     * the presenter and starts it, so the presenter already sees the district and can show the
     * HUD.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
        initRxBus();
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        setSplashFull(true);
        setSystemFontDark(false);
        applyStatusBar();
        Intent argIntent = getIntent();
        // The topic name fills all three title views at first; showStname later replaces the
        // district header text once data arrives.
        String mName = argIntent.getStringExtra(ARG_NAME);
        mTid = argIntent.getStringExtra(ARG_ID);
        mType = argIntent.getStringExtra(ARG_TYPE);
        mDistrict = argIntent.getStringExtra(ARG_DISTRICT);
        tvTitle.setText(mName);
        tvTopicName.setText(mName);
        tvDistrictTopicName.setText(mName);
        // Four tabs whose positions 0 to 3 match the branches in onPageSelected and the index
        // checks in toReleaseActivity.
        String[] titles = {"机构", "导师", "好文", "好课"};
        selTab.setTabTitles(titles).bindViewPager(viewPager).setVpNeedAnimation(false).show();
        selTab.setSelectTab(0);
        SpecialTopicPageAdapter pageAdapter = new SpecialTopicPageAdapter(getSupportFragmentManager(), mTid, mType, mDistrict);
        viewPager.setAdapter(pageAdapter);
        // A limit of 3 keeps all four pages alive, so switching tabs never recreates a page.
        viewPager.setOffscreenPageLimit(3);

        if (TextUtils.equals(mType, DISTRICT_TYPE)) {
            // The switch arrow on the title appears for district topics when the user is not an
            // organisation, or has the sales identity. These are exactly the cases in which
            // onClickTitle opens a location picker.
            if (!UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isHasSaleIdentity()) {
                Drawable rightDrawable = getResources().getDrawable(R.mipmap.zhuanti_switch_ico);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tvTitle.setCompoundDrawables(null, null, rightDrawable, null);
            }

            if (!UserRepository.getInstance().isHasSaleIdentity()) {
                imgFilterSt.setVisibility(View.VISIBLE);
            }
        }

        // Sales users get background change and sorting on district topics, and never see the
        // recommend-organisation entry, whatever the type.
        if (UserRepository.getInstance().isHasSaleIdentity()) {
            if (TextUtils.equals(mType, DISTRICT_TYPE)) {
                tvChangeBg.setVisibility(View.VISIBLE);
                imgPaixu.setVisibility(View.VISIBLE);
            }
            rlRecOrg.setVisibility(View.GONE);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 hides the release button and shows the share control; the
                // recommend-organisation entry returns only for non-sales users, matching
                // initView. Pages 1 to 3 relabel the release button for the action
                // toReleaseActivity performs on that page.
                if (position == 0) {//机构
                    ltRelease.setVisibility(View.GONE);
                    selfShare.setVisibility(View.VISIBLE);
                    if (!UserRepository.getInstance().isHasSaleIdentity()) {
                        rlRecOrg.setVisibility(View.VISIBLE);
                    }

                } else if (position == 1) {//导师
                    imgRelease.setImageResource(R.mipmap.tjbm_ico);
                    tvRelease.setText("推荐/报名");
                    ltRelease.setVisibility(View.VISIBLE);
                    rlRecOrg.setVisibility(View.GONE);
                    selfShare.setVisibility(View.GONE);

                } else if (position == 2) {//好文
                    imgRelease.setImageResource(R.mipmap.wytg_ico);
                    tvRelease.setText("我要投稿");
                    ltRelease.setVisibility(View.VISIBLE);
                    rlRecOrg.setVisibility(View.GONE);
                    selfShare.setVisibility(View.GONE);

                } else {
                    imgRelease.setImageResource(R.mipmap.schk_ico);
                    tvRelease.setText("上传好课");
                    ltRelease.setVisibility(View.VISIBLE);
                    rlRecOrg.setVisibility(View.GONE);
                    selfShare.setVisibility(View.GONE);
                }

                // The lower notice spacer follows the same rule as initNotice: it is shown only
                // while the notice strip is visible and a page other than the first is selected.
                if (rlMessageAndAuditTitle.getVisibility() == View.VISIBLE) {
                    if (viewPager.getCurrentItem() != 0) {
                        viewSpanNoticeBottom.setVisibility(View.VISIBLE);
                    } else {
                        viewSpanNoticeBottom.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The header content is pushed down by the status bar height. For example, a 72 px status
        // bar at density 3 gives a title margin of 72 px and an image height of 72 + 600 = 672 px.
        int statusBarHeight = ViewUtils.getSystemBarHeight(this);

        RelativeLayout.LayoutParams titleLayoutParams = (RelativeLayout.LayoutParams)rlTitle.getLayoutParams();
        titleLayoutParams.topMargin = statusBarHeight;
        rlTitle.setLayoutParams(titleLayoutParams);

        RelativeLayout.LayoutParams topLayoutParams = (RelativeLayout.LayoutParams)imgBgLogo.getLayoutParams();
        topLayoutParams.height = statusBarHeight + ViewUtils.dp2px(this, 200);
        imgBgLogo.setLayoutParams(topLayoutParams);
        // The black overlay reuses the image's LayoutParams object, so both always get the same
        // size.
        blackView.setLayoutParams(topLayoutParams);

        CollapsingToolbarLayout.LayoutParams toolBarLayoutParams = (CollapsingToolbarLayout.LayoutParams)rlTop.getLayoutParams();
        // The rlTop height also serves as the scroll threshold in the offset listener below.
        toolBarLayoutParams.height = ViewUtils.dp2px(this, 130);
        rlTop.setLayoutParams(toolBarLayoutParams);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // verticalOffset is 0 when the bar is expanded and grows negative as it collapses.
                // At density 3 the threshold is 390 px, so an offset of -400 shows the compact
                // title and -200 hides it.
                if (Math.abs(verticalOffset) >= toolBarLayoutParams.height){
                    tvTitle.setVisibility(View.VISIBLE);
                }else {
                    tvTitle.setVisibility(View.GONE);
                }
            }
        });

        // Five seconds after setup the share control is collapsed, unless the screen is already
        // closing.
        selfShare.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()){
                    selfShare.shareSwitch(false);
                }
            }
        }, 5*1000);
    }

    /**
     * 更新审核通知和新消息提示
     */
    private void initNotice() {
        // The audit count takes priority over new messages, and new messages are the sum of
        // comments and likes. For example, spanum 0, 2 comments and 3 likes show "5条新消息"; spanum 4
        // shows only the audit entry.
        if (mMapBean == null) {
            viewSpanNoticeTop.setVisibility(View.GONE);
            viewSpanNoticeBottom.setVisibility(View.GONE);
            rlMessageAndAuditTitle.setVisibility(View.GONE);
        } else {
            if (mMapBean.spanum > 0) {
                viewSpanNoticeTop.setVisibility(View.VISIBLE);
                if (viewPager.getCurrentItem() != 0) {
                    viewSpanNoticeBottom.setVisibility(View.VISIBLE);
                }
                rlMessageAndAuditTitle.setVisibility(View.VISIBLE);
                llNewAuditNotice.setVisibility(View.VISIBLE);
                rlNewMessage.setVisibility(View.GONE);
                tvNewAuditNoticeNumber.setText(("审核通知 " + mMapBean.spanum));
            } else {
                int sum = mMapBean.interactionComNum + mMapBean.interactionLikeNum;
                if (sum > 0) {
                    viewSpanNoticeTop.setVisibility(View.VISIBLE);
                    if (viewPager.getCurrentItem() != 0) {
                        viewSpanNoticeBottom.setVisibility(View.VISIBLE);
                    }
                    rlMessageAndAuditTitle.setVisibility(View.VISIBLE);
                    llNewAuditNotice.setVisibility(View.GONE);
                    rlNewMessage.setVisibility(View.VISIBLE);
                    tvNewMessage.setText(sum + "条新消息");
                    // Without an interaction picture, a fixed default avatar is loaded instead.
                    if (!TextUtils.isEmpty(mMapBean.interactionPic)) {
                        GlideUtils.displayImage(imgUserLogo, mMapBean.interactionPic, R.color.color_107);
                    } else {
                        GlideUtils.displayImage(imgUserLogo, "http://static.cdn.example/sys/default3.png", R.color.color_107);
                    }
                } else {
                    viewSpanNoticeTop.setVisibility(View.GONE);
                    viewSpanNoticeBottom.setVisibility(View.GONE);
                    rlMessageAndAuditTitle.setVisibility(View.GONE);
                }
            }
        }
    }

    private void initData() {
        // Share source code and host activity that SharingControlView uses when sharing from this
        // screen.
        shareWeightsBean.shareFrom = 18;
        shareWeightsBean.activity = this;
        // mPresenter is assigned only in setPresenter, so the presenter's constructor must call it
        // before start() runs on the next line.
        new SpecialTopicPresenter(this);
        mPresenter.start();
        mPresenter.setDistrict(mDistrict);
    }

    /**
     * Subscribes to every bus object, and the helper releases the subscription when the activity
     * is destroyed. MessageNotifyEvent reloads the topic. SelectLocationSpTopicTagEvent stores the
     * chosen category, passes it to the presenter, refreshes the header and reloads the
     * organisation list.
     */
    private void initRxBus() {
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance().doSubscribe(Object.class, new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (o instanceof MessageNotifyEvent) {
                    mPresenter.start();
                }
                if (o instanceof SelectLocationSpTopicTagEvent) {
                    mStname = ((SelectLocationSpTopicTagEvent) o).name;
                    filterStid = ((SelectLocationSpTopicTagEvent) o).stid;
                    mPresenter.setBigId(filterStid);
                    mPresenter.setBigName(((SelectLocationSpTopicTagEvent) o).name);
                    // showStname reads mMapBean.list, so this branch expects topic data to have
                    // been delivered first.
                    showStname(filterStid);
                    mPresenter.requestReadOrgList();
                }
            }
        }, new Action1<Throwable>() {
            // Bus errors are swallowed, so a failing event is simply dropped.
            @Override
            public void call(Throwable throwable) {

            }
        }));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_special_topic;
    }

    @OnClick({R.id.img_back, R.id.img_filter_st, R.id.img_paixu, R.id.lt_release, R.id.tv_change_bg,
            R.id.rl_new_message, R.id.ll_new_audit_notice, R.id.tv_title, R.id.tv_district_topic_name, R.id.rl_content, R.id.rl_rec_org, R.id.tv_forums})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Opens the category chooser with the current filterStid preselected. The choice
            // returns through REQ_CHOOSE_TID or the selection bus event.
            case R.id.img_filter_st:
                AllStidChooseActivity.startForResultActivity(SpecialTopicActivity.this, filterStid, true);
                break;
            // Tapping the ranking header opens the same chooser, but only for non-sales users.
            case R.id.tv_district_topic_name:
                if (!UserRepository.getInstance().isHasSaleIdentity()) {
                    AllStidChooseActivity.startForResultActivity(SpecialTopicActivity.this, filterStid, true);
                }
                break;
            case R.id.img_paixu://营销人员
                mPresenter.gotoChangeOrgSort();
                break;
            case R.id.lt_release:
                toReleaseActivity();
                break;
            case R.id.tv_change_bg:
                MatissePhotoHelper.selectPhoto(SpecialTopicActivity.this, 1, MimeType.ofImage());
                break;
            case R.id.rl_new_message:
                toMessageActivity();
                break;
            // The audit count is zeroed locally and the strip is redrawn after 500 ms. For
            // example, spanum 4 with no comments or likes leaves the strip hidden; with 3 likes it
            // switches to the message entry.
            case R.id.ll_new_audit_notice:
                AuditNoticeActivity.start(this, mTid);
                mMapBean.spanum = 0;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initNotice();
                    }
                }, 500);
                break;
            case R.id.tv_title:
                onClickTitle();
                break;
            // Opens the topic's article by nid, and only once data with a list is present.
            case R.id.rl_content:
                if (mMapBean != null && mMapBean.list != null) {
                    InformationDetailActivity.start(this, mMapBean.list.nid, true, mMapBean.list.rbistname);
                }
                break;
            case R.id.rl_rec_org:
                RecommendOrgActivity.start(this, mDistrict);
                break;

            case R.id.tv_forums:
                if (mMapBean != null) {
                    ForumsDetailActivity.start(this, mMapBean.list.fmid);
                }
                break;
        }
    }

    /**
     * Applies to district topics only. Sales users pick a district (REQ_LOCATION).
     * Non-organisation users pick a usual residence (REQ_STAY_LOCATION), unless timeflg is "02",
     * in which case a dialog refuses the change. Organisation users without the sales identity get
     * no action.
     */
    private void onClickTitle() {
        if (TextUtils.equals(mType, DISTRICT_TYPE)) {
            if (UserRepository.getInstance().isHasSaleIdentity()) {
                LocationSelectActivity.start(SpecialTopicActivity.this, "地区选择", REQ_LOCATION, mDistrict, true
                        , true, false, true, false);
            } else if (!UserRepository.getInstance().isOrgIdenty()) {
                if (TextUtils.equals("02", mMapBean.timeflg)) {
                    DialogUtil.showDialogCommit(this, "您已设置过常居地，3个月内不能再次修改", new DialogUtil.showCommitCallBack() {
                        @Override
                        public void commitClick() {

                        }
                    });
                } else {
                    LocationSelectActivity.start(SpecialTopicActivity.this, "常居地", REQ_STAY_LOCATION, mDistrict, true
                            , true, false, true, true);
                }
            }
        }
    }

    /**
     * Both counts are captured before clearing, so the message screen gets the original numbers.
     * When there are any comments, comments are cleared and type stays true; when there are only
     * likes, likes are cleared and type becomes false. For example, 2 comments and 3 likes redraw
     * after 500 ms as "3条新消息", while 0 comments and 3 likes hide the strip.
     */
    private void toMessageActivity() {
        boolean type = true;
        int com = mMapBean.interactionComNum;
        int like = mMapBean.interactionLikeNum;
        if (mMapBean.interactionComNum > 0 && (mMapBean.interactionLikeNum > 0 || mMapBean.interactionLikeNum == 0)) {
            mMapBean.interactionComNum = 0;
        } else if (mMapBean.interactionComNum == 0 && mMapBean.interactionLikeNum > 0) {
            mMapBean.interactionLikeNum = 0;
            type = false;
        }
        MessageNotifyActivity.start(this, mTid, type, com, like, mMapBean.comTotal, mMapBean.likeTotal);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initNotice();
            }
        }, 500);
    }

    private void toReleaseActivity() {
        if (mMapBean != null) {
            boolean hasOrg = false;
            int index = viewPager.getCurrentItem();
            // Non-organisation users always count as having an organisation; organisation users do
            // only if the bean's getHasOrg says so.
            if (!UserRepository.getInstance().isOrgIdenty() || (UserRepository.getInstance().isOrgIdenty() && mMapBean.getHasOrg())) {
                hasOrg = true;
            }
            // On a district topic without an organisation, pages 0 and 3 show an explanatory
            // dialog and stop; pages 1 and 2 proceed.
            if (!hasOrg && TextUtils.equals(mType, DISTRICT_TYPE)) {
                String topicName = getIntent().getStringExtra(ARG_NAME);
                if (index == 0) {
                    showNoOrgDialog("您在" + topicName + "没有机构，不支持在机构身份下进行" + topicName + "专题的月选投稿。");
                    return;
                } else if (index == 3) {
                    showNoOrgDialog("您在" + topicName + "没有机构，不支持在机构身份下进行" + topicName + "专题的好课上传。");
                    return;
                }
            }
            if (index == 0) {//机构
                RecommendOrgActivity.start(this, mDistrict);
            } else if (index == 1) {//导师
                RecommendTeacherActivity.start(this, mTid, mDistrict);
            } else if (index == 2) {//好文
                // The same popup is used for articles (mode 1) and courses (mode 2), scoped to the
                // topic and district.
                DialogUtil.showSubmitPiecePopupWindows(SpecialTopicActivity.this, ltRelease, 1, mTid, mDistrict);
            } else {//好课
                DialogUtil.showSubmitPiecePopupWindows(SpecialTopicActivity.this, ltRelease, 2, mTid, mDistrict);
            }
        }
    }

    private void showNoOrgDialog(String message) {
        DialogUtil.showDialogCommit(SpecialTopicActivity.this, message, new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {
            }
        });
    }

    /**
     * With no category chosen, the header shows the topic name, plus a ranking suffix for district
     * topics. The district share title is set at once. The course share title waits until location
     * data is loaded, then prefixes the saved district's area name. With a category chosen, the
     * header becomes a three-colour span: the name in color_109, the quoted category in color_133,
     * and the suffix in color_109.
     */
    private void showStname(String filterStid) {
        if (TextUtils.isEmpty(mStname)) {
            tvDistrictTopicName.setText(mMapBean.list.rbistname + (TextUtils.equals(mType, DISTRICT_TYPE) ? "综合推荐榜" : ""));
            if (TextUtils.equals(mType, DISTRICT_TYPE)) {
                mMapBean.shareTitle = mMapBean.list.rbistname + "教育（培训）机构推荐榜";
            } else {
                LocationModelImpl.getInstance().isLoadingSuccess(new LocationModelImpl.CompleteCallback() {
                    @Override
                    public void initSuccess() {
                        mMapBean.shareTitle = LocationModelImpl.getInstance().getAreaName(GpsManager.getInstance()
                                .getSaveDistrictWithDeault()) + mMapBean.list.rbistname + "类机构推荐榜";
                    }
                });
            }
        } else {
            SpannableStringBuilder ssBuilder = ViewUtils.getDiffColorSpan(null, new String[]{mMapBean.list.rbistname,
                            ("“" + mStname + "”"), "推荐榜"},
                    new int[]{ContextCompat.getColor(this, R.color.color_109), ContextCompat.getColor(this, R.color.color_133),
                            ContextCompat.getColor(this, R.color.color_109)});
            tvDistrictTopicName.setText(ssBuilder);
            mMapBean.shareTitle = mMapBean.list.rbistname + mStname + "类机构推荐榜";
        }

        // Writes type, filter and display name into the bean before rebinding the share control,
        // so a share reflects the current filter. Course topics use the topic name; district
        // topics use the category name.
        mMapBean.list.type = mType;
        mMapBean.list.filterStid = filterStid;
        mMapBean.filterName = TextUtils.equals(mType, COURSE_TYPE) ? mMapBean.list.rbistname : mStname;
        selfShare.setData(shareWeightsBean);
        selfShare.setShareCallBack(new SharingControlView.ShareCallBack() {
            @Override
            public void shareHome(int what) {
                mPresenter.onClickShare(what);
            }
        });
    }

    @Override
    public void showSpecialTopicData(SpecialTopicBean bean) {
        //设置顶部数据
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.list.rbistid)) {
                        mTid = bean.list.rbistid;
                    }
                    mMapBean = bean;
                    shareWeightsBean.specialTopicBean = bean;
                    selfShare.setData(shareWeightsBean);
                    // Course topics use their own topic id as the filter, while district topics
                    // use the user's chosen filterStid.
                    showStname(TextUtils.equals(mType, COURSE_TYPE) ? mTid : filterStid);
                    String str = mPresenter.getContentData(bean.list.htmltext);
                    if (!TextUtils.isEmpty(bean.list.picurl)) {
                        // picurl is a comma-separated list and only the first entry becomes the
                        // background; "a.jpg,b.jpg" shows a.jpg.
                        String[] imgUrlArray = bean.list.picurl.split(",");
                        // District topics, or topics whose parsed content is empty, show the
                        // ranking header; otherwise the article title and introduction are shown.
                        if (TextUtils.equals(mType, DISTRICT_TYPE) || TextUtils.isEmpty(str)) {
                            tvTopicTitle.setVisibility(View.GONE);
                            tvDistrictTopicName.setVisibility(View.VISIBLE);
                            rlContent.setVisibility(View.GONE);
                            tvTopicName.setVisibility(View.GONE);
                        } else {
                            tvTopicTitle.setVisibility(View.VISIBLE);
                            tvDistrictTopicName.setVisibility(View.GONE);
                            tvTopicName.setVisibility(View.VISIBLE);
                            rlContent.setVisibility(View.VISIBLE);
                            tvIntroduce.setText(str);
                            tvTopicTitle.setText(bean.list.newsTitle);
                        }

                        GlideUtils.displayImage(imgBgLogo, imgUrlArray[0], R.mipmap.pre_default_image);
                    }

                    // Only freshly loaded data triggers the organisation-list request; cached data
                    // just redraws the header and notices.
                    if (!bean.isCache) {
                        mPresenter.requestReadOrgList();
                    }
                    initNotice();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored entirely, including successful ones.
        if (data != null) {
            if (requestCode == REQ_COURSE_VIDEO && resultCode == RESULT_OK) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, 0);
                File imageFile = new File(path);
                // File.length returns 0 both for an empty file and for a missing one, so either
                // case shows the invalid-image toast.
                if (imageFile.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                } else {
                    ReleaseLocalCourseActivity.startRelease(this, mTid, path, mDistrict);
                }
            } else if (requestCode == REQ_LOCATION && resultCode == RESULT_OK) {
                // Both location results update mDistrict, the presenter's district and the title.
                // A district change calls onChangeDistrict, while a usual-residence change calls
                // onUpdateStayDistrict.
                String areaCode = data.getStringExtra("result_A");
                mDistrict = areaCode;
                mPresenter.setDistrict(areaCode);
                tvTitle.setText(LocationModelImpl.getInstance().getAName(areaCode));
                mPresenter.onChangeDistrict(areaCode);
            } else if (requestCode == REQ_STAY_LOCATION && resultCode == RESULT_OK) {
                String areaCode = data.getStringExtra("result_A");
                mDistrict = areaCode;
                mPresenter.setDistrict(areaCode);
                tvTitle.setText(LocationModelImpl.getInstance().getAName(areaCode));
                mPresenter.onUpdateStayDistrict(areaCode);

            } else if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
                // The chosen image is sent to the cropper, which writes to chosen.jpg in the
                // external cache directory; the cropped path comes back under REQUEST_CODE_CLIP.
                String path = MatissePhotoHelper.handleReturnImagePath(data, 0);
                TailorImageActivity.start(this, CommonUtil.getRealFilePath(this, Uri.fromFile(new File(path))),
                        new File(getExternalCacheDir(), "chosen.jpg").getPath(), 5, 3);
            } else if (requestCode == TailorImageActivity.REQUEST_CODE_CLIP && resultCode == RESULT_OK) {
                // The cropped file's path is handed to the presenter, which is expected to upload
                // it and call setSpecTopicBackground.
                TailorImageActivity.ClipOptions options = TailorImageActivity.ClipOptions.createFromBundle(data);
                String path = options.getOutputPath();
                mPresenter.onChangeBg(path);
            }else if (requestCode == AllStidChooseActivity.REQ_CHOOSE_TID && resultCode == RESULT_OK) {
                //选择大Stid，修改机构tab下的机构列表
                String stid = data.getStringExtra("arg_stid");
                // The chosen category is applied only if page 0 resolves to a SpeTopicOrgFragment.
                SpecialTopicPageAdapter adapter=(SpecialTopicPageAdapter)viewPager.getAdapter();
                if(adapter.instantiateItem(viewPager, 0) instanceof SpeTopicOrgFragment)
                ((SpeTopicOrgFragment)adapter.instantiateItem(viewPager, 0)).filterSpecTopic(stid);
            }
        }
    }

    @Override
    public String getTopicId() {
        return mTid;
    }

    @Override
    public String getDistrict() {
        return mDistrict;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public String getSttype() {
        return mType;
    }

    /**
     * Keeps the bean's picurl in step with the displayed background.
     */
    @Override
    public void setSpecTopicBackground(String url) {
        mMapBean.list.picurl = url;
        GlideUtils.displayImage(imgBgLogo, url);
    }

    /**
     * District topics report the chosen category, or "综合" when none is chosen; course topics
     * report the topic name from the bean.
     */
    @Override
    public String getLname() {
        return TextUtils.equals(mType, DISTRICT_TYPE) ? (TextUtils.isEmpty(mStname) ? "综合" : mStname) : mMapBean.list.rbistname;
    }

    /**
     * The only place mPresenter is assigned.
     */
    @Override
    public void setPresenter(SpecialTopicContract.Presenter presenter) {
        mPresenter = presenter;
    }

}
