/*
 * Renders an organization's home page from an OrgDetailBean, rebuilding the header, banner,
 * contact row, credit and call card, introduction, teacher, student, course and goods sections on
 * each delivery. Data arrives through onGetOrgInfo, called by the presenter and by the observer of
 * the repository's org-detail LiveData. The presenter is created first in initData3 and calls back
 * into the View methods for progress, HUD, dialogs and navigation. mOrgDetailBean is the shared
 * state that every click handler and navigation helper reads, so onViewClicked ignores clicks
 * until data with info has arrived. Scrolling pushes bottom-bar visibility into the repository,
 * and sharing reports counts through the presenter.
 */
package com.brarerio.vgmap.activitys.org_detail.home_page;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.gps.GpsActivity;
import com.brarerio.vgmap.activitys.call_detial.CallDetailActivity;
import com.brarerio.vgmap.activitys.ensure.CreditEnsureActivity;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.TeamSpaceActivity;
import com.brarerio.vgmap.activitys.org_detail.adpter.OrgDetailMZBannerViewHolder;
import com.brarerio.vgmap.activitys.org_detail.adpter.RecyclerCallAdapter;
import com.brarerio.vgmap.activitys.org_detail.adpter.RecyclerCreditAdapter;
import com.brarerio.vgmap.activitys.org_detail.adpter.RecyclerOrgImageAdapter;
import com.brarerio.vgmap.activitys.org_detail.adpter.RecyclerTeacherAdater;
import com.brarerio.vgmap.activitys.org_detail.code.OrgCodeActivity;
import com.brarerio.vgmap.activitys.org_detail.course.OrgCourseListActivity;
import com.brarerio.vgmap.activitys.org_detail.course.adapter.CourseAdapter;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.CourseDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.course.course_detail.bean.recycler_item.CourseInfoItem;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.GoodsDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.goods_detail.bean.GoodsInfoItem;
import com.brarerio.vgmap.activitys.org_detail.goods_list.OrgGoodsListActivity;
import com.brarerio.vgmap.activitys.org_detail.goods_list.adapter.GoodsImageAdapter;
import com.brarerio.vgmap.activitys.org_detail.student_detail.StudentDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.student_list.StudentListActivity;
import com.brarerio.vgmap.activitys.org_detail.student_list.adapter.StudentListAdapter;
import com.brarerio.vgmap.activitys.org_detail.teacher_detail.TeacherDetailActivity;
import com.brarerio.vgmap.activitys.org_detail.teacher_list.TeacherListActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.constants.OrgDetailConstants;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;
import com.brarerio.vgmap.data.org_detail.OrgDetailRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.ClipboardUtils;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.data.ImageVideoData;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.MyMarqueeTextView;
import com.brarerio.vgmap.weigets.NoScrollGridView;
import com.brarerio.vgmap.weigets.ObservableScrollView;
import com.brarerio.vgmap.weigets.SharingControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构主页的首页：头部信息、标签、轮播、联系方式、信用担保和打call、简介、师资、学员、课程、商品
 */
public class HomePageFragment extends BaseFragment implements HomePageContract.View {
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.tv_follow_up_type)
    TextView tvFollowType;
    /**
     * Despite its id, this shows the organization name (rbioname); the introduction text goes to
     * eptvsummaryc instead.
     */
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.img_org_approve)
    ImageView imgOrgApprove;
    @BindView(R.id.tv_slogan)
    MyMarqueeTextView tvSlogan;
    @BindView(R.id.tv_years)
    TextView tvYears;
    @BindView(R.id.tv_chain)
    TextView tvChain;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.ll_prove)
    LinearLayout llProve;
    @BindView(R.id.img_poster)
    ImageView imgPoster;
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.rl_certification)
    RelativeLayout rlCertification;
    @BindView(R.id.ll_org_title)
    LinearLayout rlOrgTitle;
    @BindView(R.id.img_certification)
    ImageView imgCertification;
    @BindView(R.id.img_test_label)
    ImageView imgTestLabel;
    @BindView(R.id.tv_label)
    TextView tvLabel;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    /**
     * Visible only when the loaded bean has a non-null imTeam; clicking it does the same as
     * btnOpenPartner.
     */
    @BindView(R.id.img_join_team)
    ImageView imgJoinTeam;
    @BindView(R.id.grid_view_label)
    NoScrollGridView gridViewLabel;
    @BindView(R.id.ll_grid_view_label)
    LinearLayout llGridViewLabel;
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.tv_wechat_number)
    TextView tvWechatNumber;
    @BindView(R.id.tv_qq_number)
    TextView tvQqNumber;
    /**
     * Its displayed text, possibly the "暂无" placeholder, is read back by showCallDialog, so
     * whatever showContact writes here is the number that gets dialed.
     */
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.ll_contact_way)
    LinearLayout llContactWay;
    @BindView(R.id.cv_org_info)
    CardView cv_org_info;
    @BindView(R.id.danbao_img)
    ImageView danbaoImg;
    @BindView(R.id.tv_credit_org_num)
    TextView tvCreditOrgNum;
    @BindView(R.id.arrow_img)
    ImageView arrowImg;
    @BindView(R.id.rl_credit_title)
    RelativeLayout rlCreditTitle;
    @BindView(R.id.rv_credit)
    RecyclerView recyclerViewCredit;
    @BindView(R.id.diver_credit_call)
    View diverCreditCall;
    @BindView(R.id.rl_credit)
    RelativeLayout rlCredit;
    @BindView(R.id.dacall_img)
    ImageView dacallImg;
    @BindView(R.id.tv_call_org_num)
    TextView tvCallOrgNum;
    @BindView(R.id.arrow_img2)
    ImageView arrowImg2;
    @BindView(R.id.rl_call_title)
    RelativeLayout rlCallTitle;
    @BindView(R.id.rv_call)
    RecyclerView recyclerViewCall;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;
    @BindView(R.id.cv_credit_and_call)
    CardView cvCreditAndCall;
    @BindView(R.id.rl_summary)
    RelativeLayout rlSummary;
    /**
     * Introduction text whose max lines switch between SUMMARY_LINES and Integer.MAX_VALUE through
     * the rl_expand and rl_pack_up clicks.
     */
    @BindView(R.id.ep_tv_summary_c)
    TextView eptvsummaryc;
    @BindView(R.id.img_null_summary)
    ImageView imgNullSummary;
    @BindView(R.id.ll_null_summary)
    LinearLayout llNullSummary;
    @BindView(R.id.rl_org_summary)
    RelativeLayout rlOrgSummary;
    @BindView(R.id.recycler_org_summary_img)
    RecyclerView recyclerOrgSummaryImage;
    @BindView(R.id.rl_summary_img)
    RelativeLayout rlSummaryImg;
    @BindView(R.id.ll_org_intro)
    LinearLayout llOrgIntro;
    @BindView(R.id.rl_summary_all)
    CardView rlSummaryAll;
    @BindView(R.id.view_divider2)
    View viewDivider2;
    @BindView(R.id.rl_expand)
    RelativeLayout rlExpand;
    @BindView(R.id.rl_pack_up)
    RelativeLayout rlPackUp;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.rl_teacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.recycler_teacher)
    RecyclerView recyclerViewTeacher;
    @BindView(R.id.rl_teacher_all)
    CardView teacherAll;
    @BindView(R.id.img_teacher_no_data)
    ImageView imgTeacherNoData;
    @BindView(R.id.tv_teacher_look_more)
    TextView tvTeacherLookMore;
    @BindView(R.id.rl_student)
    RelativeLayout rlStudent;
    @BindView(R.id.recycler_org_student_img)
    RecyclerView recyclerOrgStudentImg;
    @BindView(R.id.rl_student_all)
    CardView rlStudentAll;
    @BindView(R.id.img_student_no_data)
    ImageView imgStudentNoData;
    @BindView(R.id.tv_student_look_more)
    TextView tvStudentLookMore;
    @BindView(R.id.rl_course)
    RelativeLayout rlCourse;
    @BindView(R.id.recycler_org_course_img)
    RecyclerView recyclerOrgCourseImg;
    @BindView(R.id.rl_course_all)
    CardView rlCourseAll;
    @BindView(R.id.tv_course_look_more)
    TextView tvCourseLookMore;
    @BindView(R.id.img_course_no_data)
    ImageView imgCourseNoData;
    @BindView(R.id.scrollview)
    ObservableScrollView scrollView;
    /**
     * Shares the join-team action with imgJoinTeam; both hand the whole bean to the presenter.
     */
    @BindView(R.id.btn_open_partner)
    ImageView btnOpenPartner;
    /**
     * Progress row toggled by showProgress and dissMissProgress; onGetOrgInfo hides it before
     * doing anything else.
     */
    @BindView(R.id.rl_refresh)
    LinearLayout llRefresh;
    /**
     * Share widget fed a new ShareWeightsBean on every onGetOrgInfo; its callback reports share
     * counts only once info is loaded.
     */
    @BindView(R.id.self_share)
    SharingControlView selfShare;
    @BindView(R.id.view_line_dotted)
    View mViewLineDotted;
    @BindView(R.id.view_divider)
    View mViewDivider;
    @BindView(R.id.textView)
    TextView mTextView;
    @BindView(R.id.tv_pack_up)
    TextView mTvPackUp;
    @BindView(R.id.tv_expand)
    TextView mTvExpand;
    @BindView(R.id.view_divider3)
    View mViewDivider3;
    @BindView(R.id.tv_class)
    TextView mTvClass;
    @BindView(R.id.view_goodsimage)
    View mViewGoodsimage;
    @BindView(R.id.tv_goodsimage)
    TextView mTvGoodsimage;
    @BindView(R.id.tv_goods_look_more)
    TextView mTvGoodsLookMore;
    @BindView(R.id.rl_goodsimage)
    RelativeLayout mRlGoodsimage;
    @BindView(R.id.rv_goodsimage)
    RecyclerView mRvGoodsimage;
    @BindView(R.id.view_divider_student1)
    View mViewDividerStudent1;
    @BindView(R.id.go_student_list_activity)
    TextView mGoStudentListActivity;
    @BindView(R.id.img_goods_no_data)
    ImageView mImgGoodsNoData;

    /**
     * 简介收起时显示的行数
     */
    private static final int SUMMARY_LINES = 4;
    /**
     * 首页最多显示的商品数，多出的显示“查看所有商品”
     */
    private static final int MAX_GOODS = 6;

    /**
     * Assigned only through setPresenter; refreshOrgInfo checks it for null, while the other
     * methods assume it is already set.
     */
    private HomePageContract.Presenter mPresenter;
    /**
     * Created in initData3; showHud and dissMissHud check isShowing so repeated calls neither
     * stack nor dismiss a hidden HUD.
     */
    private KProgressHUD mHud;
    /**
     * Last bean passed to onGetOrgInfo, replaced on every update even when its info is null; click
     * handlers and adapters read it.
     */
    private OrgDetailBean mOrgDetailBean;
    /**
     * Makes the read count go out once per fragment instance, although onGetOrgInfo runs on every
     * refresh and every LiveData change.
     */
    private boolean mReadCounted;

    /**
     * Takes no arguments; the organization id and entry flags are read from the host activity's
     * intent in getRbiid and initData3.
     */
    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);
        mHud = HUDUtils.createLight(getContext());
        // The presenter shows the progress row in its constructor and is handed back through
        // setPresenter.
        new HomePagePresenter(this);
        // Layout managers are set once here; each onGetOrgInfo only swaps adapters.
        initRecyclerViews();
        initListener();
        //身份切换等刷新机构信息
        OrgDetailRepository.getInstance().getOrgDetailLiveData().observe(this, new Observer<OrgDetailBean>() {
            @Override
            public void onChanged(@Nullable OrgDetailBean bean) {
                // Null values and updates that arrive after the view is finished are skipped, so
                // views are never touched once torn down.
                if (bean != null && !isViewFinish()) {
                    onGetOrgInfo(bean);
                }
            }
        });
        // Starts the load; the progress row stays visible until onGetOrgInfo hides it.
        mPresenter.start();
        //从同行跳过来的需要校验登录的号码和身份
        Bundle bundle = getActivity().getIntent().getExtras();
        // A missing flag defaults to false, so the phone check runs only when the extras
        // explicitly set go_map_flg to true.
        if (bundle != null && bundle.getBoolean("go_map_flg", false)) {
            mPresenter.handleFromMate(bundle.getString("go_map_phone"));
        }
    }

    /**
     * Credit, call and teacher use four-column grids, students and goods scroll horizontally, and
     * summary images and courses are vertical lists.
     */
    private void initRecyclerViews() {
        recyclerViewCredit.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewCall.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerViewTeacher.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerOrgSummaryImage.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerOrgStudentImg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerOrgCourseImg.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvGoodsimage.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Nested scrolling is turned off for the lists laid out inside the outer
        // ObservableScrollView; the two horizontal lists keep the default.
        recyclerViewCredit.setNestedScrollingEnabled(false);
        recyclerViewCall.setNestedScrollingEnabled(false);
        recyclerViewTeacher.setNestedScrollingEnabled(false);
        recyclerOrgSummaryImage.setNestedScrollingEnabled(false);
        recyclerOrgCourseImg.setNestedScrollingEnabled(false);
    }

    /**
     * Wires the two listeners that don't depend on loaded data: bottom-bar visibility from scroll
     * direction, and share counting.
     */
    private void initListener() {
        //向上滑动隐藏下方bar，向下滑动显示
        scrollView.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The sign of the scroll delta picks the value: oldy 120 and y 150 give +30 and
                // post false; y 100 gives -20 and posts true; an unchanged y posts nothing, so the
                // bar keeps its last state. setValue is used, so this must run on the main thread,
                // where scroll callbacks arrive.
                if (y - oldy > 0) {
                    OrgDetailRepository.getInstance().getBottomBarAniLiveData().setValue(false);
                } else if (y - oldy < 0) {
                    OrgDetailRepository.getInstance().getBottomBarAniLiveData().setValue(true);
                }
            }

            @Override
            public void onScrollFinish(ObservableScrollView scrollView, int x, int y) {
            }
        });
        selfShare.setShareCallBack(new SharingControlView.ShareCallBack() {
            @Override
            public void shareHome(int shareStyle) {
                // Shares made before data with info arrives are not counted; myorg is passed as
                // received.
                if (mOrgDetailBean != null && mOrgDetailBean.info != null) {
                    //统计分享次数：类型，机构，分享途径，是否自己的机构
                    mPresenter.addReadOrgShreNum(OrgDetailConstants.PARAMS_SHARE, String.valueOf(mOrgDetailBean.info.rbiid),
                            String.valueOf(shareStyle), mOrgDetailBean.info.myorg);
                }
            }
        });
    }

    /**
     * 重新加载机构信息
     */
    public void refreshOrgInfo() {
        // Safe to call before initData3 has created the presenter; in that case it does nothing.
        if (mPresenter != null) {
            mPresenter.start();
        }
    }

    /**
     * Hides the progress row and stores the bean before checking info, so even a bean without info
     * replaces the previous one. With info present it sends the one-time read count, refreshes
     * every section and rebuilds the share data.
     */
    @Override
    public void onGetOrgInfo(OrgDetailBean response) {
        dissMissProgress();
        // Must be assigned before showSummary runs, because that method builds the image adapter
        // from this field rather than from its parameter.
        mOrgDetailBean = response;
        OrgDetailBean.InfoBean info = response.info;
        // With null info no section is updated and no read is counted, and onViewClicked will
        // ignore clicks until a later bean brings info.
        if (info == null) {
            return;
        }
        //统计浏览次数，每次打开页面一次
        if (!mReadCounted) {
            // The flag is set before the request, so a failed report is not retried on the next
            // update.
            mReadCounted = true;
            mPresenter.addReadOrgShreNum(OrgDetailConstants.PARAMS_READ, String.valueOf(info.rbiid), null, info.myorg);
        }
        // Every section is rebuilt from scratch on each call, so an identity switch or refresh
        // fully replaces what was shown.
        showHeader(info);
        showBanner(info);
        showContact(info);
        showCreditAndCall(response);
        showSummary(info);
        showTeachers(response);
        showStudents(response);
        showCourses(response);
        showGoods(response);
        // Visibility is decided per update, so the join icon disappears if a later bean has no
        // imTeam.
        imgJoinTeam.setVisibility(response.imTeam != null ? View.VISIBLE : View.GONE);

        // A new share bean is built each time so the share widget always uses the latest info and
        // ownership flag.
        ShareWeightsBean shareWeightsBean = new ShareWeightsBean();
        shareWeightsBean.activity = getActivity();
        shareWeightsBean.shareFrom = 2;
        shareWeightsBean.info = info;
        shareWeightsBean.isMyOrg = info.isMyOrg();
        shareWeightsBean.orgid = info.orgid;
        selfShare.setData(shareWeightsBean);
    }

    /**
     * Fills the header from info alone: logo, name, slogan, badges, fan count, proof labels,
     * follow type, tags, address and distance.
     */
    private void showHeader(OrgDetailBean.InfoBean info) {
        GlideUtils.displayImage(imgLogo, info.rbilogosurl, R.mipmap.pre_default_image);
        tvSummary.setText(info.rbioname);
        tvSlogan.setText(info.slogan);
        tvSlogan.setVisibility(TextUtils.isEmpty(info.slogan) ? View.GONE : View.VISIBLE);
        // The approval badge shows only when identificationtype equals "02" exactly; any other
        // value, including null, hides it.
        imgOrgApprove.setVisibility(TextUtils.equals(info.identificationtype, "02") ? View.VISIBLE : View.GONE);
        imgLevel.setImageResource(CommonUtil.findImageByLevelInOrg(info.remarklev));
        // An empty concerncount falls back to "0", giving "0粉丝" instead of a bare suffix.
        tvFans.setText((TextUtils.isEmpty(info.concerncount) ? "0" : info.concerncount).concat("粉丝"));
        //成立年限、连锁、学历
        tvYears.setText(TextUtils.isEmpty(info.setupyears) ? "" : "成立".concat(info.setupyears).concat("年"));
        // setupyears "5" gives "成立5年"; an empty value clears the text and hides the label.
        tvYears.setVisibility(TextUtils.isEmpty(info.setupyears) ? View.GONE : View.VISIBLE);
        tvChain.setVisibility(TextUtils.equals(info.isChain, "00") ? View.VISIBLE : View.GONE);
        tvEducation.setText(info.education);
        tvEducation.setVisibility(TextUtils.isEmpty(info.education) ? View.GONE : View.VISIBLE);
        // Reads back the three visibilities just set, so it must stay after them; the proof row
        // hides only when all three are gone.
        llProve.setVisibility(tvYears.getVisibility() == View.GONE && tvChain.getVisibility() == View.GONE
                && tvEducation.getVisibility() == View.GONE ? View.GONE : View.VISIBLE);
        //已认证
        rlCertification.setVisibility(TextUtils.equals(info.ostatus, "00") ? View.VISIBLE : View.GONE);
        // The certification row and test label each compare against a single fixed code; null or
        // any other value hides them.
        imgTestLabel.setVisibility(TextUtils.equals(info.testorg, "01") ? View.VISIBLE : View.GONE);
        //销售可以看跟进类型
        if (UserRepository.getInstance().isSaleIdenty() && !TextUtils.isEmpty(info.followtype)) {
            // Reached only for the sale identity with a non-empty followtype; "03", "01" and "02"
            // map to their labels, and any other value falls to "暂不跟进".
            tvFollowType.setVisibility(View.VISIBLE);
            if (TextUtils.equals("03", info.followtype)) {
                tvFollowType.setText("长期跟进");
            } else if (TextUtils.equals("01", info.followtype)) {
                tvFollowType.setText("加速跟进");
            } else if (TextUtils.equals("02", info.followtype)) {
                tvFollowType.setText("正常跟进");
            } else {
                tvFollowType.setText("暂不跟进");
            }
        } else {
            tvFollowType.setVisibility(View.GONE);
        }
        //标签
        List<String> labels = new ArrayList<>();
        // rbitag wins when non-empty, otherwise bitag is used.
        String tags = TextUtils.isEmpty(info.rbitag) ? info.bitag : info.rbitag;
        if (!TextUtils.isEmpty(tags)) {
            // Each piece is trimmed and blanks are dropped: "a, ,b," yields [a, b], since split
            // drops the trailing empty piece and " " trims to empty.
            for (String tag : tags.split(",")) {
                if (!TextUtils.isEmpty(tag.trim())) {
                    labels.add(tag.trim());
                }
            }
        }
        if (labels.isEmpty()) {
            llGridViewLabel.setVisibility(View.GONE);
        } else {
            llGridViewLabel.setVisibility(View.VISIBLE);
            // A new ArrayAdapter is created on each update rather than the old one being
            // refreshed.
            gridViewLabel.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, labels));
        }
        tvLocation.setText(info.rbiaddress);
        // The unit depends on distance > 1000, so exactly 1000 still gets "m"; the number itself
        // comes from CommonUtil.getDistance.
        tvDistance.setText("距您".concat(CommonUtil.getDistance(info.distance)).concat(info.distance > 1000 ? "km" : "m"));
    }

    /**
     * Builds one banner page per entry in slidepicurl, pairing each with a thumbnail and an
     * optional video at the same index. Example: slidepicurl "a,b,c", slidepicsurl "sa,sb" and
     * slidevideo ["v"] give pages (a, sa, v), (b, sb, null) and (c, c, null). An empty slidepicurl
     * yields a single page with all fields null.
     */
    private void showBanner(OrgDetailBean.InfoBean info) {
        final List<ImageVideoData> list = new ArrayList<>();
        if (!TextUtils.isEmpty(info.slidepicurl)) {
            String[] pics = info.slidepicurl.split(",");
            // When thumbnails are empty the full images are reused; a shorter thumbnail list is
            // padded per index with the full image below.
            String[] spics = TextUtils.isEmpty(info.slidepicsurl) ? pics : info.slidepicsurl.split(",");
            String[] videos = parseArray(info.slidevideo);
            for (int i = 0; i < pics.length; i++) {
                // Videos are optional per page; a missing or shorter list leaves the rest without
                // video.
                String video = videos != null && i < videos.length ? videos[i] : null;
                list.add(new ImageVideoData(pics[i], i < spics.length ? spics[i] : pics[i], video, null));
            }
        } else {
            //没有轮播图显示默认图
            list.add(new ImageVideoData(null, null, null, null));
        }
        // The indicator is hidden for a single page, which includes the placeholder page.
        banner.setIndicatorVisible(list.size() > 1);
        banner.setPages(list, new MZHolderCreator<MZViewHolder>() {
            @Override
            public MZViewHolder createViewHolder() {
                return new OrgDetailMZBannerViewHolder(list);
            }
        });
    }

    /**
     * Returns null for empty input, which showBanner treats as no videos. JSON arrays such as
     * ["x","y"] parse directly; input Gson can't read as a string array falls back to comma
     * splitting, so "x,y" also gives [x, y].
     */
    private String[] parseArray(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, String[].class);
        } catch (Exception e) {
            return json.split(",");
        }
    }

    /**
     * The phone prefers rbicontphone over rbiphone, and WeChat prefers wsid over wechat. Empty
     * values display "暂无".
     */
    private void showContact(OrgDetailBean.InfoBean info) {
        String phone = TextUtils.isEmpty(info.rbicontphone) ? info.rbiphone : info.rbicontphone;
        String wechat = TextUtils.isEmpty(info.wsid) ? info.wechat : info.wsid;
        // copyContact and showCallDialog test for this same "暂无" placeholder, so the three must
        // change together.
        tvPhoneNumber.setText(TextUtils.isEmpty(phone) ? "暂无" : phone);
        tvWechatNumber.setText(TextUtils.isEmpty(wechat) ? "暂无" : wechat);
        tvQqNumber.setText(TextUtils.isEmpty(info.qqid) ? "暂无" : info.qqid);
        // The whole contact row hides only when phone, WeChat and QQ are all empty.
        llContactWay.setVisibility(TextUtils.isEmpty(phone) && TextUtils.isEmpty(wechat)
                && TextUtils.isEmpty(info.qqid) ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows the credit and call blocks independently: the divider appears only when both have
     * items, and the card only when at least one does. When a list is empty its block is hidden
     * but its previous adapter is left in place.
     */
    private void showCreditAndCall(OrgDetailBean response) {
        boolean hasCredit = response.creditlist != null && !response.creditlist.isEmpty();
        boolean hasCall = response.callList != null && !response.callList.isEmpty();
        rlCredit.setVisibility(hasCredit ? View.VISIBLE : View.GONE);
        rlCall.setVisibility(hasCall ? View.VISIBLE : View.GONE);
        diverCreditCall.setVisibility(hasCredit && hasCall ? View.VISIBLE : View.GONE);
        cvCreditAndCall.setVisibility(hasCredit || hasCall ? View.VISIBLE : View.GONE);
        if (hasCredit) {
            tvCreditOrgNum.setText("信用担保(".concat(String.valueOf(response.creditlist.size())).concat(")"));
            // The adapters receive the whole response, not just the list; every item click opens
            // the same screen regardless of position.
            RecyclerCreditAdapter creditAdapter = new RecyclerCreditAdapter(getContext(), response);
            creditAdapter.setItemClickListener(new RecyclerCreditAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    toCreditActivity();
                }
            });
            recyclerViewCredit.setAdapter(creditAdapter);
        }
        if (hasCall) {
            // The call header prefers info.callcount and falls back to the list size: an empty
            // callcount with 3 items shows "学员打call(3)".
            String callCount = TextUtils.isEmpty(response.info.callcount) ? String.valueOf(response.callList.size()) : response.info.callcount;
            tvCallOrgNum.setText("学员打call(".concat(callCount).concat(")"));
            RecyclerCallAdapter callAdapter = new RecyclerCallAdapter(getContext(), response);
            callAdapter.setItemClickListener(new RecyclerCallAdapter.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    toCallActivity();
                }
            });
            recyclerViewCall.setAdapter(callAdapter);
        }
    }

    /**
     * Every update resets the introduction to its collapsed SUMMARY_LINES state with only the
     * expand control showing; an empty introduction shows the placeholder and hides both controls.
     */
    private void showSummary(OrgDetailBean.InfoBean info) {
        if (TextUtils.isEmpty(info.rbiintroduction)) {
            llNullSummary.setVisibility(View.VISIBLE);
            rlOrgSummary.setVisibility(View.GONE);
            rlExpand.setVisibility(View.GONE);
            rlPackUp.setVisibility(View.GONE);
        } else {
            llNullSummary.setVisibility(View.GONE);
            rlOrgSummary.setVisibility(View.VISIBLE);
            eptvsummaryc.setText(info.rbiintroduction);
            // This collapsed limit must match the one restored by the rl_pack_up click in
            // onViewClicked.
            eptvsummaryc.setMaxLines(SUMMARY_LINES);
            rlExpand.setVisibility(View.VISIBLE);
            rlPackUp.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(info.rbiintroductionpicurl)) {
            rlSummaryImg.setVisibility(View.VISIBLE);
            // Built from mOrgDetailBean, which onGetOrgInfo assigns before calling this method.
            recyclerOrgSummaryImage.setAdapter(new RecyclerOrgImageAdapter(getContext(), mOrgDetailBean, RecyclerOrgImageAdapter.ORG_IAMRG));
        } else {
            rlSummaryImg.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the teacher grid and "look more" only when tealist has items, otherwise the no-data
     * image.
     */
    private void showTeachers(OrgDetailBean response) {
        final List<OrgDetailBean.TealistBean> tealist = response.tealist;
        boolean hasData = tealist != null && !tealist.isEmpty();
        imgTeacherNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);
        recyclerViewTeacher.setVisibility(hasData ? View.VISIBLE : View.GONE);
        tvTeacherLookMore.setVisibility(hasData ? View.VISIBLE : View.GONE);
        if (hasData) {
            RecyclerTeacherAdater teacherAdater = new RecyclerTeacherAdater(getContext(), response);
            teacherAdater.setItemClickListener(new RecyclerTeacherAdater.MyItemClickListener() {
                @Override
                public void onItemClick(View view, int postion) {
                    // The clicked position indexes tealist directly, and its rteaid is passed as a
                    // string.
                    TeacherDetailActivity.start(getContext(), String.valueOf(tealist.get(postion).rteaid), false, false);
                }
            });
            recyclerViewTeacher.setAdapter(teacherAdater);
        }
    }

    /**
     * Shows the horizontal student list when stulist has items; a tap opens the student detail
     * with the org name.
     */
    private void showStudents(OrgDetailBean response) {
        List<StudentListBean.ListBean> stulist = response.stulist;
        boolean hasData = stulist != null && !stulist.isEmpty();
        imgStudentNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);
        recyclerOrgStudentImg.setVisibility(hasData ? View.VISIBLE : View.GONE);
        tvStudentLookMore.setVisibility(hasData ? View.VISIBLE : View.GONE);
        if (hasData) {
            StudentListAdapter studentAdapter = new StudentListAdapter();
            studentAdapter.setListData(stulist);
            studentAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<StudentListBean.ListBean>() {
                @Override
                public void onItemClick(StudentListBean.ListBean data, int position) {
                    Intent intent = new Intent(getContext(), StudentDetailActivity.class);
                    intent.putExtra("orgname", mOrgDetailBean.info.rbioname);
                    // The student goes over as Gson JSON, and the org name is taken from
                    // mOrgDetailBean at click time.
                    intent.putExtra("args_student_detail", new Gson().toJson(data));
                    startActivity(intent);
                }
            });
            recyclerOrgStudentImg.setAdapter(studentAdapter);
        }
    }

    /**
     * Shows course rows when courceList has items; each tap opens the course detail.
     */
    private void showCourses(OrgDetailBean response) {
        List<CourseInfoItem> courses = response.courceList;
        boolean hasData = courses != null && !courses.isEmpty();
        imgCourseNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);
        recyclerOrgCourseImg.setVisibility(hasData ? View.VISIBLE : View.GONE);
        tvCourseLookMore.setVisibility(hasData ? View.VISIBLE : View.GONE);
        if (hasData) {
            CourseAdapter courseAdapter = new CourseAdapter();
            courseAdapter.setFromMainBool(true);
            courseAdapter.setListData(courses);
            courseAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CourseInfoItem>() {
                @Override
                public void onItemClick(CourseInfoItem item, int position) {
                    Intent intent = new Intent(getContext(), CourseDetailActivity.class);
                    // The course item is put on the intent as an object extra, unlike students and
                    // goods, which travel as Gson JSON.
                    intent.putExtra("arg_course_detail", item);
                    startActivity(intent);
                }
            });
            recyclerOrgCourseImg.setAdapter(courseAdapter);
        }
    }

    /**
     * Copies at most MAX_GOODS items and appends a marker item when more exist. With 9 goods the
     * list has 6 goods plus the marker, 7 rows; with exactly 6 there is no marker. A null or empty
     * commodityList shows the no-data image.
     */
    private void showGoods(OrgDetailBean response) {
        List<GoodsInfoItem> goods = new ArrayList<>();
        if (response.commodityList != null) {
            for (GoodsInfoItem item : response.commodityList) {
                // The loop still visits every item but only the first MAX_GOODS are kept.
                if (goods.size() < MAX_GOODS) {
                    goods.add(item);
                }
            }
            //超过显示的数量时最后一个显示“查看所有商品”
            if (response.commodityList.size() > MAX_GOODS) {
                // The marker's isLast flag is what the click handler below uses to tell it apart
                // from real goods.
                goods.add(new GoodsInfoItem(true));
            }
        }
        boolean hasData = !goods.isEmpty();
        mImgGoodsNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);
        mRvGoodsimage.setVisibility(hasData ? View.VISIBLE : View.GONE);
        mTvGoodsLookMore.setVisibility(hasData ? View.VISIBLE : View.GONE);
        if (hasData) {
            GoodsImageAdapter goodsAdapter = new GoodsImageAdapter();
            goodsAdapter.setListData(goods);
            goodsAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<GoodsInfoItem>() {
                @Override
                public void onItemClick(GoodsInfoItem item, int position) {
                    // The marker opens the full goods list, the same screen as tv_goods_look_more;
                    // real goods open the detail with the item as JSON.
                    if (item.isLast) {
                        toListActivity(OrgGoodsListActivity.class);
                    } else {
                        Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                        intent.putExtra("org_good_detail", new Gson().toJson(item));
                        startActivity(intent);
                    }
                }
            });
            mRvGoodsimage.setAdapter(goodsAdapter);
        }
    }

    /**
     * Handles every bound click by view id. It returns early until a bean with info has been
     * loaded, so every branch can use info and mOrgDetailBean without null checks.
     */
    @OnClick({R.id.img_logo, R.id.img_poster, R.id.tv_location, R.id.tv_distance, R.id.img_join_team,
            R.id.tv_wechat_number, R.id.tv_qq_number, R.id.tv_phone_number, R.id.rl_credit_title,
            R.id.rl_call_title, R.id.rl_expand, R.id.rl_pack_up, R.id.tv_teacher_look_more,
            R.id.tv_student_look_more, R.id.tv_course_look_more, R.id.btn_open_partner, R.id.tv_goods_look_more})
    public void onViewClicked(View view) {
        if (mOrgDetailBean == null || mOrgDetailBean.info == null) {
            return;
        }
        OrgDetailBean.InfoBean info = mOrgDetailBean.info;
        int id = view.getId();
        if (id == R.id.img_logo || id == R.id.img_poster) {
            toOrgCodeActivity(info);
        } else if (id == R.id.tv_location || id == R.id.tv_distance) {
            toGpsActivity(info);
        } else if (id == R.id.img_join_team || id == R.id.btn_open_partner) {
            mPresenter.onClickJoinTeam(mOrgDetailBean);
        } else if (id == R.id.tv_wechat_number) {
            // Copies the displayed text, so the "暂无" placeholder reaches copyContact and is
            // filtered there.
            copyContact(tvWechatNumber.getText().toString());
        } else if (id == R.id.tv_qq_number) {
            copyContact(tvQqNumber.getText().toString());
        } else if (id == R.id.tv_phone_number) {
            showCallDialog(info);
        } else if (id == R.id.rl_credit_title) {
            toCreditActivity();
        } else if (id == R.id.rl_call_title) {
            toCallActivity();
        } else if (id == R.id.rl_expand) {
            // Expand and pack-up swap the two controls, so only one of them is visible at a time.
            eptvsummaryc.setMaxLines(Integer.MAX_VALUE);
            rlExpand.setVisibility(View.GONE);
            rlPackUp.setVisibility(View.VISIBLE);
        } else if (id == R.id.rl_pack_up) {
            eptvsummaryc.setMaxLines(SUMMARY_LINES);
            rlPackUp.setVisibility(View.GONE);
            rlExpand.setVisibility(View.VISIBLE);
        } else if (id == R.id.tv_teacher_look_more) {
            toListActivity(TeacherListActivity.class);
        } else if (id == R.id.tv_student_look_more) {
            toListActivity(StudentListActivity.class);
        } else if (id == R.id.tv_course_look_more) {
            toListActivity(OrgCourseListActivity.class);
        } else if (id == R.id.tv_goods_look_more) {
            toListActivity(OrgGoodsListActivity.class);
        }
    }

    /**
     * Shared by the teacher, student, course and goods lists and the goods marker; each gets the
     * org's rbiid and name.
     */
    private void toListActivity(Class<?> cls) {
        Intent intent = new Intent(getContext(), cls);
        intent.putExtra("arg_rbiid", mOrgDetailBean.info.rbiid);
        intent.putExtra("orgname", mOrgDetailBean.info.rbioname);
        startActivity(intent);
    }

    /**
     * Opened from both the logo and the poster with the QR code, type, name, logo, address, id and
     * ownership flag.
     */
    private void toOrgCodeActivity(OrgDetailBean.InfoBean info) {
        Intent intent = new Intent(getContext(), OrgCodeActivity.class);
        intent.putExtra("qrcode", info.qrcode);
        intent.putExtra("qrtype", info.qrtype);
        intent.putExtra("oname", info.rbioname);
        intent.putExtra("logo", info.rbilogosurl);
        intent.putExtra("address", info.rbiaddress);
        intent.putExtra("rbiid", info.rbiid);
        intent.putExtra("my_flg", info.isMyOrg());
        startActivity(intent);
    }

    /**
     * Does nothing when rbigps is empty or has fewer than two comma-separated parts.
     */
    private void toGpsActivity(OrgDetailBean.InfoBean info) {
        //rbigps 为 "经度,纬度"
        if (TextUtils.isEmpty(info.rbigps) || info.rbigps.split(",").length < 2) {
            return;
        }
        // For "116.39,39.90", part 0 goes to ARG_LO and part 1 to ARG_LA; any extra parts are
        // ignored.
        String[] gps = info.rbigps.split(",");
        Intent intent = new Intent(getContext(), GpsActivity.class);
        intent.putExtra(GpsActivity.ARG_LA, gps[1]);
        intent.putExtra(GpsActivity.ARG_LO, gps[0]);
        intent.putExtra(GpsActivity.ARG_ADDRESS, info.rbiaddress);
        intent.putExtra(GpsActivity.SHOW_ORG_FLG, true);
        intent.putExtra(GpsActivity.SHOW_SAVE_FLG, false);
        startActivity(intent);
    }

    /**
     * Reached from the credit title and from any credit item; info is sent as Gson JSON.
     */
    private void toCreditActivity() {
        Intent intent = new Intent(getContext(), CreditEnsureActivity.class);
        intent.putExtra("nearby_bean", new Gson().toJson(mOrgDetailBean.info));
        intent.putExtra("homefrom", true);
        startActivity(intent);
    }

    /**
     * Reached from the call title and from any call item; it sends the org name, ids, ownership
     * flag and info as JSON.
     */
    private void toCallActivity() {
        OrgDetailBean.InfoBean info = mOrgDetailBean.info;
        Intent intent = new Intent(getContext(), CallDetailActivity.class);
        intent.putExtra(CallDetailActivity.TYPE, CallDetailActivity.ORG_DETIAL);
        intent.putExtra(CallDetailActivity.ORGNAME, info.rbioname);
        // callcount is sent as received, even when empty; only the header above falls back to the
        // list size.
        intent.putExtra(CallDetailActivity.CALL_NUM, info.callcount);
        intent.putExtra(CallDetailActivity.RBIID, String.valueOf(info.rbiid));
        intent.putExtra(CallDetailActivity.JSON, new Gson().toJson(info));
        intent.putExtra(CallDetailActivity.ORGID, info.orgid);
        intent.putExtra(CallDetailActivity.KEY_MRORG, info.isMyOrg());
        startActivity(intent);
    }

    /**
     * Skips empty text and the "暂无" placeholder, so no placeholder is ever copied or toasted.
     */
    private void copyContact(String text) {
        if (TextUtils.isEmpty(text) || TextUtils.equals(text, "暂无")) {
            return;
        }
        ClipboardUtils.copyText(getContext(), text);
        toastMsg("复制成功");
    }

    /**
     * 拨打机构电话，取消也记录下来
     */
    private void showCallDialog(final OrgDetailBean.InfoBean info) {
        // Uses the displayed number, which is rbicontphone or rbiphone as chosen in showContact;
        // the placeholder stops the dialog from opening.
        final String phone = tvPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phone) || TextUtils.equals(phone, "暂无")) {
            return;
        }
        new IOSStyleDialog(getContext(), "拨打电话", phone, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The call is reported to the presenter before the dialer is started.
                mPresenter.onUserCallOrgPhone(String.valueOf(info.rbiid), phone);
                CommonUtil.callPhone(getContext(), phone);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A cancel only reports to the presenter; nothing is dialed.
                mPresenter.onUserCancelCallOrgPhone(String.valueOf(info.rbiid), phone);
            }
        }).show();
    }

    @Override
    public void setPresenter(HomePageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    /**
     * Confirming opens the login screen; the dialog text asks for a sale account of this
     * organization.
     */
    @Override
    public void showUserIsNotLoginDialog() {
        DialogUtil.showDialogCommit(getContext(), "请使用该机构的销售账号登录后查看", new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {
                toLoginActivity();
            }
        });
    }

    /**
     * Confirming asks the presenter to switch to the sale identity; dismissing does nothing.
     */
    @Override
    public void showIdentNotSaleDialog() {
        new IOSStyleDialog(getContext(), "是否切换至销售身份？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mPresenter.changeToSaleIdentity();
            }
        }).show();
    }

    @Override
    public void showProgress() {
        llRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void dissMissProgress() {
        llRefresh.setVisibility(View.GONE);
    }

    /**
     * Shows the HUD only if it isn't already showing.
     */
    @Override
    public void showHud() {
        if (!mHud.isShowing()) {
            mHud.show();
        }
    }

    @Override
    public void dissMissHud() {
        if (mHud.isShowing()) {
            mHud.dismiss();
        }
    }

    /**
     * Only delegates to BaseFragment so the presenter can check it through the contract.
     */
    @Override
    public boolean isViewFinish() {
        return super.isViewFinish();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    /**
     * Reads the "rbiid" int extra first and treats 0 as absent, then falls back to "go_map_rbiid"
     * in the extras bundle. It returns 0 when neither is present, so 0 can't be used as a real id.
     */
    @Override
    public int getRbiid() {
        int rbiid = getActivity().getIntent().getIntExtra("rbiid", 0);
        if (rbiid == 0) {
            Bundle bundle = getActivity().getIntent().getExtras();
            if (bundle != null) {
                rbiid = bundle.getInt("go_map_rbiid", 0);
            }
        }
        return rbiid;
    }

    @Override
    public void toLoginActivity() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }

    /**
     * Opens the team space for the given team id; called by the presenter after the join-team
     * action.
     */
    @Override
    public void toTeamSessionActivity(String tid) {
        TeamSpaceActivity.start(getContext(), tid);
    }
}
