/*
 * Drives the edit screen for one organization's or company's home page as the View side of
 * EditMainPageContract. mPresenter is assigned only through setPresenter, so the presenter built
 * in initData3 must have called it before initData asks for the page bean keyed by rbiid.
 * setMainView fills the header and each section row from that bean, switches labels and rows
 * between organization and company mode, and hands the bean to the host activity. Row clicks open
 * editor activities, most of them for a result. onActivityResult then patches counts locally,
 * reloads through the presenter and tells the host whether it may refresh. The host must implement
 * both listener interfaces declared at the end, or onAttach throws.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.CompanyDetailActivity;
import com.brarerio.vgmap.activitys.company.company_partners.CompanyPartnersActivity;
import com.brarerio.vgmap.activitys.company.develop_history.DevelopHistoryActivity;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.TalentRecruitmentActivity;
import com.brarerio.vgmap.activitys.company.service_ship.ServiceAndShipActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.multiple_line.EditOrgInfoMultipleInputActivity;
import com.brarerio.vgmap.activitys.complete_org_info.subview.update_record.OrgUpdateRecordActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_and_store.ClassAndStoreListActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.mul_org_list.ConnectUsOrgListActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.connect_us.one_org.ConnectOneOrgActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.copy_orglsit.CopyOrgListMainActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.img_video_action.ImageAndVideoTrendsActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.newest_infos.NewestInfosActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.org_base_info.OrgBaseInfoActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.StudentMienActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.ToturIntroduceActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.word_of_mouth.WordOfMouthActivity;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.EditOrgReponseBean;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.OrgInfoBean;
import com.brarerio.vgmap.bean.umeng_share.UmengShareLinkItem;
import com.brarerio.vgmap.domain.share.SimpleShareListener;
import com.brarerio.vgmap.domain.share.UmengShareManager;
import com.brarerio.vgmap.mapper.OrgInfoMapper;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TextShowMainView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：编辑我的机构/公司首页
 * 其中包括以下部分：
 * 1.机构/公司基本信息；
 * 2.机构/公司的基本信息编辑；
 * 3.课程列表；
 * 4.学员报名；
 * 5.最新信息；
 * 6.照片/视频动态；
 * 7.口碑信息；
 * 8.复制导入其他机构内容；
 * 9.机构联系方式；
 * 10.最近更新信息；
 */
public class EditMainPageFragment extends BaseFragment implements EditMainPageContract.View {
    /**
     * Views from here on are injected by ButterKnife from fragment_edit_main_page, so each id must
     * exist in that layout.
     */
    @BindView(R.id.img_orgLogo)
    ImageView imgOrgLogo;
    @BindView(R.id.img_isV)
    ImageView imgIsV;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.img_levels)
    ImageView imgLevels;
    @BindView(R.id.tv_org_otypes)
    TextView tvOrgOtypes;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.img_ismain)
    ImageView imgIsmain;
    @BindView(R.id.img_toRight)
    ImageView imgToRight;
    @BindView(R.id.ll_toInfo)
    LinearLayout llToInfo;
    @BindView(R.id.rel_bgall)
    RelativeLayout mRelBgall;
    @BindView(R.id.pb)
    ProgressBar pb;
    /**
     * Although named like a RelativeLayout, this is a LinearLayout. showRefresh shows it in place
     * of mRelCenAll and the bottom card, and dismissRefresh swaps them back.
     */
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_org_sum)
    TextView tvOrgSum;
    @BindView(R.id.rel_org_info)
    RelativeLayout relOrgInfo;
    @BindView(R.id.card_main_orgInfo)
    RelativeLayout cardMainOrgInfo;
    /**
     * Each TextShowMainView row has a title, a right-hand hint text, a right badge point and an
     * arrow. setMainView and onActivityResult toggle these per section.
     */
    @BindView(R.id.tsm_org_summary)
    TextShowMainView tsmOrgSummary;
    @BindView(R.id.tsm_teacher_summary)
    TextShowMainView tsmTeacherSummary;
    @BindView(R.id.tsm_student_summary)
    TextShowMainView tsmStudentSummary;
    @BindView(R.id.tsm_recruit)
    TextShowMainView tsmRecruit;
    @BindView(R.id.tsm_parter_mate)
    TextShowMainView tsmParterMate;
    @BindView(R.id.tsm_newest_info)
    TextShowMainView tsmNewestInfo;
    @BindView(R.id.tsm_class_summary_item)
    TextShowMainView tsmClassSummaryItem;
    @BindView(R.id.tsm_img_video_item)
    TextShowMainView tsmImgVideoItem;
    @BindView(R.id.tsm_org_launch_item)
    TextShowMainView tsmOrgLaunchItem;
    @BindView(R.id.tsm_student_call_item)
    TextShowMainView tsmStudentCallItem;
    @BindView(R.id.tsm_staff_item)
    TextShowMainView tsmStaffItem;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tsm_connect_us_item)
    TextShowMainView tsmConnectUsItem;
    @BindView(R.id.tsm_join_us_item)
    TextShowMainView tsmJoinUsItem;
    @BindView(R.id.tsm_friendly_recommend_item)
    TextShowMainView tsmFriendlyRecommendItem;
    @BindView(R.id.tv_last_update)
    TextView tvLastUpdate;
    @BindView(R.id.tv_us)
    TextView tvUs;
    @BindView(R.id.tsm_connect_all_item)
    TextShowMainView tsmConnectAllItem;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.rel_image_logo)
    RelativeLayout relImageLogo;
    @BindView(R.id.tv_more_record)
    TextView tvMoreRecord;
    @BindView(R.id.ll_more_record)
    LinearLayout llMoreRecord;
    @BindView(R.id.ll_bottom_select)
    LinearLayout llBottomSelect;
    @BindView(R.id.card_view_bottom)
    CardView cardViewBottom;
    @BindView(R.id.tv_first_page)
    TextView tvFirstPage;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.rel_cenAll)
    RelativeLayout mRelCenAll;
    /**
     * Its text follows organization or company mode in setMainView. Its visibility is driven
     * separately by showCopyTextView and dismissCopyTextView.
     */
    @BindView(R.id.tv_copy_othersOrg)
    TextView tvCopyOthersOrg;
    /**
     * Hidden by setMainView whenever the bean has no updatetime.
     */
    @BindView(R.id.rel_last_login)
    RelativeLayout relLastLogin;
    /**
     * Develop-history and service-ship rows are shown only in company mode.
     */
    @BindView(R.id.tsm_develop_history)
    TextShowMainView mTsmDevelopHistory;
    @BindView(R.id.tsm_service_ship_item)
    TextShowMainView mTsmServiceShipItem;
    /**
     * Section header whose label switches between organization and company wording.
     */
    @BindView(R.id.tv_company_or_org)
    TextView mTvCompanyOrOrg;

    /**
     * These colors are used only by reBackViewGrey and setBottomThreeEnable, which show the three
     * bottom rows as active or greyed.
     */
    @BindColor(R.color.cancle_paid)
    int greyColor;
    @BindColor(R.color.weilai_color_005)
    int normalTitleColor;
    @BindColor(R.color.color_106)
    int normalViewColor;
    @BindColor(R.color.view_bottom_grey)
    int viewbottomColor;

    /**
     * Created in initView. It is shown by showHud and around the editOrgInfo request, and
     * dismissed in both of its callback paths.
     */
    private KProgressHUD hud;//蜗牛转一转
    /**
     * Request codes passed to startActivityForResult; each one selects a branch in
     * onActivityResult. REQ_ORG_CLASSINFO is shared by the course list and service-ship editors,
     * and REQ_ORG_LAUNCH by both the word-of-mouth and student-call rows.
     */
    private static final int REQ_BASE_INFO = 100;//基本信息编辑
    /***************************选择并编辑要修改的对应的项目******************************/
    private static final int REQ_ORG_SUMMARY = 101;//机构简介
    private static final int REQ_ORG_TEAINFO = 102;//教师概括（老师简介列表）
    private static final int REQ_ORG_STUINFO = 103;//学生风采（学生概括）
    private static final int REQ_ORG_NEWISTINFO = 104;//最新信息
    private static final int REQ_ORG_CLASSINFO = 105;//课程列表（主页=>更多=>课程、产品）
    private static final int REQ_ORG_IMGVIDEO = 106;//照片视频
    private static final int REQ_ORG_LAUNCH = 107;//机构口碑
    private static final int REQ_ORG_CALL = 108;//学员报名

    private static final int REQ_ORG_CONNECT_US = 109;//只有本机构联系方式列表
    private static final int REQ_ORG_CONNECT_COMPANY = 110;//全部机构联系我们
    private static final int REQ_ORG_ADD_US = 111;//加入我们
    private static final int REQ_ORG_FRIEND_PICK = 112;//友情推荐

    private static final int REQ_ORG_PREVIEEW = 114;//预览我的机构
    private static final int REQ_ORG_SERVICE_SHIP = 115;//服务与产品
    private static final int REQ_ORG_DEVELOP = 116;//发展历程
    /**
     * Public, unlike the other codes, so it can be referenced outside this class. Its result
     * reloads with the true flag and may open the share prompt.
     */
    public static final int REQ_COPY_ORG = 18;//复制导入其他机构

    private static final int REQ_ORG_LASTEDIT = 99;

    /**
     * Starts as an empty bean, so it is never null. setMainView replaces it on each load, and
     * every navigation helper reads rbiid, orgid and appid from it.
     */
    private MainEditedBean.MapBean allMainBean = new MainEditedBean.MapBean();
    /**
     * Replaced by setOrgInfoBean or by the base-info editor's JSON result. The summary result
     * writes a fresh info into it, and shareCall maps that info.
     */
    private OrgInfoBean orgInfoBean = new OrgInfoBean();
    /**
     * Stays true until the first row click. onResume therefore skips the reload on the first
     * resume, since initData already loaded, and reloads on every later resume.
     */
    private boolean isFirst = true;
    /**
     * Both listeners are the host activity. They are assigned in onAttach and cleared in onDetach.
     */
    private MainEditBeanChangeListener mainEditBeanChangeListener;
    private MainEditCanRefreshListener mainEditCanRefreshListener;

    private EditMainPageContract.Presenter mPresenter;

    /*本机构/公司的rbiid*/
    private int rbiid;
    /**
     * Written only in the REQ_BASE_INFO branch, from the editor's can_refresh extra.
     */
    private boolean canRefreshOrgInfoMain;//能否刷新宿主页面

    @Override
    protected int getLayoutId() {

        // Layout that supplies every @BindView id above.
        return R.layout.fragment_edit_main_page;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        // The order matters. The presenter is created before initData calls mPresenter, and
        // initView creates hud before any request can show it.
        super.initData3(savedInstanceState);
        new EditMainPagePresenter(this);
        initView();
        initData();
    }

    private void initView() {
        hud = HUDUtils.create(getActivity());
    }


    private void initData() {
        // Reads the host intent's arg_ribid extra. When it is missing, the value stays 0, and
        // getRbiid reports that as an empty string.
        rbiid = getActivity().getIntent().getIntExtra("arg_ribid", 0);

        // The initial load passes true. Most later reloads pass false; only the copy-import and
        // requestCode 3 results pass true again.
        mPresenter.getMainEditBean(true);
    }

    @Override
    public void finishedActivity() {
        // Called by the presenter and after every share outcome in shareCall.
        getActivity().finish();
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
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        // Lets presenter callbacks detect that the host is gone, or is going, before touching
        // views.
        return getActivity() == null || getActivity().isFinishing();
    }

    //背景复原
    private void reBackViewGrey() {
        // Undoes setBottomThreeEnable. It shows the contact-all row again and restores enabled
        // state, click handling, normal colors, arrows and the contact-all hint on all three
        // bottom rows. setMainView picks it when mainsta equals "01".
        tsmConnectAllItem.setVisibility(View.VISIBLE);
        tsmConnectAllItem.setEnabled(true);
        tsmJoinUsItem.setEnabled(true);
        tsmFriendlyRecommendItem.setEnabled(true);
        tsmConnectAllItem.setClickable(true);
        tsmJoinUsItem.setClickable(true);
        tsmFriendlyRecommendItem.setClickable(true);
        tsmConnectAllItem.setViewColor(normalViewColor);
        tsmJoinUsItem.setViewColor(normalViewColor);
        tsmConnectAllItem.setRightArrowVis(View.VISIBLE);
        tsmConnectAllItem.setTitleColor(normalTitleColor);
        tsmConnectAllItem.setRightHintVis(View.VISIBLE);
        tsmJoinUsItem.setRightArrowVis(View.VISIBLE);
        tsmJoinUsItem.setTitleColor(normalTitleColor);
        tsmFriendlyRecommendItem.setRightArrowVis(View.VISIBLE);
        tsmFriendlyRecommendItem.setTitleColor(normalTitleColor);
    }

    //背景变灰
    private void setBottomThreeEnable() {
        // Despite its name, this disables the three bottom rows. It hides contact-all and makes
        // it, join-us and friendly-recommend unclickable, with grey titles and no arrows.
        // setMainView uses it for any mainsta other than "01", including null.
        tsmConnectAllItem.setVisibility(View.GONE);

        tsmConnectAllItem.setEnabled(false);
        tsmJoinUsItem.setEnabled(false);
        tsmFriendlyRecommendItem.setEnabled(false);

        tsmConnectAllItem.setClickable(false);
        tsmJoinUsItem.setClickable(false);
        tsmFriendlyRecommendItem.setClickable(false);

        // Only contact-all and join-us get the bottom-line color; friendly-recommend keeps its
        // own.
        tsmConnectAllItem.setViewColor(viewbottomColor);
        tsmJoinUsItem.setViewColor(viewbottomColor);
        tsmConnectAllItem.setRightArrowVis(View.GONE);
        tsmConnectAllItem.setTitleColor(greyColor);
        tsmConnectAllItem.setRightHintVis(View.GONE);

        tsmJoinUsItem.setRightArrowVis(View.GONE);
        tsmJoinUsItem.setTitleColor(greyColor);

        tsmFriendlyRecommendItem.setRightArrowVis(View.GONE);
        tsmFriendlyRecommendItem.setTitleColor(greyColor);
    }

    //填充数据
    @Override
    public void setMainView(final MainEditedBean.MapBean mapBean) {
        // Stored first so that later clicks and onActivityResult use this load's ids.
        allMainBean = mapBean;

        //主页公司/机构图标
        imgIsmain.setVisibility(View.GONE);
        // TextUtils.equals accepts null, so a missing mainsta takes the greyed branch.
        if (TextUtils.equals(allMainBean.mainsta, "01")) {
            reBackViewGrey();
        } else {
            setBottomThreeEnable();
        }

        // There is no matching VISIBLE call here. Once hidden for a one-organization or appid-less
        // bean, the total stays hidden for later loads in this fragment.
        if (allMainBean.allorgcnt == 1 || TextUtils.isEmpty(allMainBean.appid)) {//只有一家机构或没有appid时隐藏机构总数
            tvOrgSum.setVisibility(View.GONE);
        }
        tvOrgName.setText(mapBean.rbioname);
        // CommonUtil.findImageByLevel maps remarklev to a drawable resource.
        imgLevels.setImageResource(CommonUtil.findImageByLevel(mapBean.remarklev));
        // An empty or null tag string shows a placeholder text instead of calling CategoryUtil.
        if (TextUtils.isEmpty(mapBean.rbiotype)) {
            tvOrgOtypes.setText("暂无机构标签");
        } else {
            tvOrgOtypes.setText(CategoryUtil.getOtypeWithLine(mapBean.rbiotype));
        }
        if (TextUtils.isEmpty(mapBean.rbiaddress)) {
            tvOrgAddress.setText("暂无机构地址");
        } else {
            tvOrgAddress.setText(mapBean.rbiaddress);
        }
        // Only identificationtype "02" shows the V badge; every other value hides it.
        if (TextUtils.equals(mapBean.identificationtype, "02")) {
            imgIsV.setVisibility(View.VISIBLE);
        } else {
            imgIsV.setVisibility(View.GONE);
        }
        Glide.with(getActivity()).load(mapBean.rbilogosurl).into(imgOrgLogo);

        // The time and updater name are set only when updatetime is present; otherwise the whole
        // row is hidden.
        if (TextUtils.isEmpty(mapBean.updatetime)) {
            relLastLogin.setVisibility(View.GONE);
        } else {
            relLastLogin.setVisibility(View.VISIBLE);
            tvLastUpdate.setText("最后更新：" + mapBean.updatetime);//最后更新时间
            tvUpdateName.setText(mapBean.updateuname);//更新人
        }
        // The summary counts as incomplete only when all four parts are empty. The video and
        // picture-description fields also treat the literal "[]" as empty. For example, intro "",
        // pics null, video "[]" and desc "" together show the badge with a blank hint, while any
        // single filled part hides the badge.
        boolean nullNewIntro = TextUtils.isEmpty(mapBean.rbiintroduction);
        boolean nullPicUrl = TextUtils.isEmpty(mapBean.rbiintroductionpicurl);
        boolean nullVideo = TextUtils.isEmpty(mapBean.rbiintroductionvideo)
                || TextUtils.equals(mapBean.rbiintroductionvideo, "[]");
        boolean nullPicDesc = TextUtils.isEmpty(mapBean.rbiintroductionpicurldesc)
                || TextUtils.equals(mapBean.rbiintroductionpicurldesc, "[]");
        if (nullNewIntro && nullPicUrl && nullVideo && nullPicDesc) {//显示未完善
            tsmOrgSummary.setRightPointVis(View.VISIBLE);//右上角紫色角标
            tsmOrgSummary.setRightHintTex("");
        } else {//隐藏紫色角标，显示简介内容
            tsmOrgSummary.setRightPointVis(View.GONE);
            tsmOrgSummary.setRightHintTex(mapBean.rbiintroduction);

        }

        // A zero count shows a blank hint rather than "0".
        if (allMainBean.teacnt == 0) {
            tsmTeacherSummary.setRightHintTex("");
        } else {
            tsmTeacherSummary.setRightHintTex(String.valueOf(allMainBean.teacnt));
        }

        // stucnt feeds both the organization student row and the company staff row, so both show
        // the same count or badge.
        if (allMainBean.stucnt == 0) {//学生风采为0则清空数目并加上紫色角标
            tsmStudentSummary.setRightHintTex("");
            tsmStudentSummary.setRightPointVis(View.VISIBLE);
            tsmStaffItem.setRightHintTex("");//公司：人员风采
            tsmStaffItem.setRightPointVis(View.VISIBLE);//公司：人员风采
        } else {//设置合计数目、隐藏紫色角标
            tsmStudentSummary.setRightPointVis(View.GONE);
            tsmStudentSummary.setRightHintTex(String.valueOf(allMainBean.stucnt));
            tsmStaffItem.setRightPointVis(View.GONE);//公司：人员风采
            tsmStaffItem.setRightHintTex(String.valueOf(allMainBean.stucnt));//公司：人员风采
        }
        if (allMainBean.newcnt == 0) {//最新信息为0则设置合计信息数目为空
            tsmNewestInfo.setRightHintTex("");
        } else {
            tsmNewestInfo.setRightHintTex(String.valueOf(allMainBean.newcnt));
        }

        // Courses and goods are summed for both the course row and the company service-ship row.
        // For example, coucnt 3 and goodscnt 2 show "5" on each; a total of 0 shows the badge and
        // hides the hint.
        if (allMainBean.coucnt + allMainBean.goodscnt > 0) {//课程产品数目大于0，则设置合计数目,否则加上紫色角标
            tsmClassSummaryItem.setRightHintTex(String.valueOf(allMainBean.coucnt + allMainBean.goodscnt));
            tsmClassSummaryItem.setRightPointVis(View.GONE);
            tsmClassSummaryItem.setRightHintVis(View.VISIBLE);
            mTsmServiceShipItem.setRightHintTex(String.valueOf(allMainBean.coucnt + allMainBean.goodscnt));
            mTsmServiceShipItem.setRightPointVis(View.GONE);
            mTsmServiceShipItem.setRightHintVis(View.VISIBLE);
        } else {
            tsmClassSummaryItem.setRightPointVis(View.VISIBLE);
            tsmClassSummaryItem.setRightHintVis(View.GONE);
            mTsmServiceShipItem.setRightPointVis(View.VISIBLE);
            mTsmServiceShipItem.setRightHintVis(View.GONE);

        }

        // The else branch hides the hint without clearing its old text.
        if (allMainBean.dyncnt > 0) {//照片视频动态，>0则设置数目，否则显示紫色角标
            tsmImgVideoItem.setRightHintTex(String.valueOf(allMainBean.dyncnt));
            tsmImgVideoItem.setRightPointVis(View.GONE);
        } else {
            tsmImgVideoItem.setRightPointVis(View.VISIBLE);
            tsmImgVideoItem.setRightHintVis(View.GONE);
        }

        // For creditnum above 0, the hint is made visible and given the count; for 0, only the
        // text is cleared.
        if (allMainBean.creditnum == 0) {//机构口碑
            tsmOrgLaunchItem.setRightHintTex("");
        } else {
            tsmOrgLaunchItem.setRightHintVis(View.VISIBLE);
            tsmOrgLaunchItem.setRightHintTex(String.valueOf(allMainBean.creditnum));
        }

        if (allMainBean.callnum == 0) {//学员报名
            tsmStudentCallItem.setRightHintTex("");
        } else {
            tsmStudentCallItem.setRightHintTex(String.valueOf(allMainBean.callnum));
        }
        // The click-to-contact row shows rbicontphone as is, with no placeholder for empty.
        tsmConnectUsItem.setRightHintTex(mapBean.rbicontphone);//点我联系
        // Falls back to the "optional" hint when contphone is empty.
        if (TextUtils.isEmpty(allMainBean.contphone)) {//如果联系方式为空，则提示选填
            tsmConnectAllItem.setRightHintTex("选填");
        } else {//否则设置联系方式内容
            tsmConnectAllItem.setRightHintTex(mapBean.contphone);
        }

        // Organization-mode defaults are applied on every call first, and the company branch below
        // then overrides them.
        mTsmDevelopHistory.setVisibility(View.GONE);
        mTsmServiceShipItem.setVisibility(View.GONE);
        tsmRecruit.setVisibility(View.GONE);
        tsmParterMate.setVisibility(View.GONE);

        tvCourse.setText("课程/动态/口碑");
        mTvCompanyOrOrg.setText("机构基本资料");
        tsmOrgSummary.setTitles("机构简介");//机构简介
        tsmTeacherSummary.setVisibility(View.VISIBLE);//师资团队
        tsmStudentSummary.setVisibility(View.VISIBLE);//学生风采
        tsmStudentCallItem.setVisibility(View.VISIBLE);//学员报名
        tsmOrgLaunchItem.setVisibility(View.VISIBLE);//机构口碑
        tsmClassSummaryItem.setVisibility(View.VISIBLE);
        // Built from lsorgcnt, not from the allorgcnt used above to decide visibility. For
        // example, lsorgcnt 4 gives "共4家机构".
        tvOrgSum.setText("共" + allMainBean.lsorgcnt + "家机构");
        tvCopyOthersOrg.setText("复制导入其他机构内容");
        // Company mode replaces the course row with develop-history and service-ship, hides the
        // teacher, student, sign-up and word-of-mouth rows, shows staff, recruit and partners, and
        // rewords the labels and the copy text.
        if (allMainBean.isCompany()) {
            tsmClassSummaryItem.setVisibility(View.GONE);
            mTsmDevelopHistory.setVisibility(View.VISIBLE);
            mTsmServiceShipItem.setVisibility(View.VISIBLE);
            tvCourse.setText("业务/动态/口碑");
            mTvCompanyOrOrg.setText("公司基本资料");
            tsmOrgSummary.setTitles("公司简介");//公司简介
            tsmTeacherSummary.setVisibility(View.GONE);//师资团队
            tsmStudentSummary.setVisibility(View.GONE);//学生风采
            tsmStaffItem.setVisibility(View.VISIBLE);//公司：人员风采
            tsmStudentCallItem.setVisibility(View.GONE);//学员报名
            tsmOrgLaunchItem.setVisibility(View.GONE);//机构口碑
            tsmRecruit.setVisibility(View.VISIBLE);//公司：人才招聘
            tsmParterMate.setVisibility(View.VISIBLE);//公司：合作伙伴

            tsmRecruit.setVisibility(View.VISIBLE);//公司：人才招聘
            tsmParterMate.setVisibility(View.VISIBLE);//公司：合作伙伴

            tvCopyOthersOrg.setText("复制导入其他公司内容");

        }
        // The host receives the same bean instance that allMainBean now holds.
        mainEditBeanChangeListener.setMainEditBean(mapBean);//回传给宿主页面
    }

    @Override
    public void setOrgInfoBean(OrgInfoBean orgInfoBean) {
        // Later summary edits and shareCall work on this bean.
        this.orgInfoBean = orgInfoBean;
    }

    @Override
    public void showRefresh() {
        // Hides the content and the bottom card while the refresh layout is shown.
        rlRefresh.setVisibility(View.VISIBLE);
        mRelCenAll.setVisibility(View.GONE);
        cardViewBottom.setVisibility(View.GONE);
    }

    @Override
    public void dismissRefresh() {
        rlRefresh.setVisibility(View.GONE);
        mRelCenAll.setVisibility(View.VISIBLE);
        cardViewBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPresenter(EditMainPageContract.Presenter presenter) {
        // The only place mPresenter is assigned. initData, onActivityResult, editOrgInfo and
        // onResume all depend on it.
        mPresenter = presenter;
    }

    /**
     * An id must be listed here for its switch case below to ever run.
     */
    @OnClick({R.id.tsm_develop_history, R.id.ll_toInfo, R.id.tsm_org_summary, R.id.tsm_teacher_summary,
            R.id.tsm_student_summary, R.id.tsm_newest_info, R.id.tsm_class_summary_item,
            R.id.tsm_img_video_item, R.id.tsm_org_launch_item,
            R.id.tsm_student_call_item,
            R.id.ll_more_record, R.id.rel_last_login, R.id.tsm_connect_us_item, R.id.tsm_connect_all_item,
            R.id.tsm_join_us_item, R.id.tsm_friendly_recommend_item,
            R.id.tv_preview, R.id.tv_copy_othersOrg, R.id.tv_company_or_org, R.id.tsm_staff_item,
            R.id.tsm_recruit, R.id.tsm_parter_mate, R.id.tsm_service_ship_item})
    public void onViewClicked(View view) {
        // Any click marks the fragment as used, so the next onResume reloads the page. This covers
        // editors started without a result.
        isFirst = false;
        switch (view.getId()) {
            case R.id.tsm_develop_history:
                //发展历程
                gotoDevelopHistoryActivity();
                break;
            case R.id.tsm_service_ship_item:
                //公司服务与产品
                gotoServiceShipActivity();
                break;
            case R.id.tv_copy_othersOrg://复制其他机构信息
                gotoCopyOrg();
                break;
            // Both the more-records link and the last-update row open the update record screen,
            // passing rbiid as a String.
            case R.id.ll_more_record://查看更多进入动态列表
            case R.id.rel_last_login:
                Intent lastUpdate = new Intent(getContext(), OrgUpdateRecordActivity.class);
                lastUpdate.putExtra("arg_rbiid", String.valueOf(allMainBean.rbiid));
                startActivity(lastUpdate);
                break;
            case R.id.ll_toInfo://进入基本信息编辑界面
                gotoBaseInfoActivity();
                break;
            case R.id.tsm_org_summary://机构简介
                gotoEditOrgInfoMultipleInputActivity();
                break;
            case R.id.tsm_teacher_summary://师资介绍(老师介绍列表)
                gotoToturList();
                break;
            case R.id.tsm_student_summary://学生风采（学生概括）跳转到学生风采的编辑列表
                //公司目前也使用此跳转
                gotoStudentSummaryList();
                break;
            case R.id.tsm_newest_info:
                //最新信息
                if (allMainBean.isCompany()) {
                    ToastUtil.toastCenter(getContext(), "敬请期待");
                } else {
                    gotoInfoListActivity();
                }
                break;
            case R.id.tsm_class_summary_item://课程列表（主页=>更多=>课程、产品）
                gotoCourseSummaryList();
                break;
            case R.id.tsm_img_video_item://照片视频
                gotoImageAndVIdeoActity();
                break;
            // The word-of-mouth and student-call rows open the same activity; only the 0 or 1
            // argument differs.
            case R.id.tsm_org_launch_item://机构口碑
                gotoWordOgMouth(0);
                break;
            case R.id.tsm_student_call_item://学员报名
                gotoWordOgMouth(1);
                break;
            case R.id.tsm_connect_us_item://点我联系
                toContactUsActivity();
                break;
            case R.id.tsm_connect_all_item://编辑所有联系方式
                toContactTotalActivity();
                break;
            // The join-us and friendly-recommend rows only show a coming-soon toast.
            case R.id.tsm_join_us_item:
                ToastUtil.toastCenter(getActivity(), "敬请期待");
                break;
            case R.id.tsm_friendly_recommend_item:
                ToastUtil.toastCenter(getActivity(), "敬请期待");
                break;
            case R.id.tv_preview://预览我的机构
                gotoOrgDetailActivity();
                break;
            // The company staff row reuses the student list, which receives the company flag.
            case R.id.tsm_staff_item://人员风采
                gotoStudentSummaryList();
                break;
            case R.id.tsm_recruit: //人才招聘
                toRecruitActivity();
                break;
            case R.id.tsm_parter_mate: //合作伙伴
                gotoCompanyPartnersActvity();
                break;
        }
    }

    //跳转到合作伙伴
    private void gotoCompanyPartnersActvity() {
        // Started without a result, so the page data refreshes only through the onResume reload.
        Intent intent = new Intent(getContext(), CompanyPartnersActivity.class);
        intent.putExtra("rbiid", String.valueOf(allMainBean.rbiid));
        startActivity(intent);
    }

    //进入公司详情页
    private void gotoCompanyOrgDetailActivity() {
        // Sets mysta to "00" on the stored allMainBean itself before serializing it. The change
        // persists until the next setMainView replaces the bean.
        Intent intent = new Intent(getContext(), CompanyDetailActivity.class);
        intent.putExtra("rbiid", allMainBean.rbiid);

        allMainBean.mysta = "00";
        intent.putExtra("ismyorg", true);
        intent.putExtra("from_preview", true);
        intent.putExtra("arg_orgbean_json", new Gson().toJson(allMainBean));
        startActivity(intent);
    }

    //跳转到本机构人才招聘
    private void toRecruitActivity() {
        // Passes rbiid as an int here, together with the organization name.
        Intent intent = new Intent(getContext(), TalentRecruitmentActivity.class);
        intent.putExtra("rbiid", allMainBean.rbiid);
        intent.putExtra("orgname", allMainBean.rbioname);
        startActivity(intent);
    }

    /***
     * 跳转到发展历程的编辑列表界面
     */
    private void gotoDevelopHistoryActivity() {
        // Started without a result; the onResume reload picks up any changes.
        Intent intent = new Intent(getContext(), DevelopHistoryActivity.class);
        intent.putExtra("rbiid", allMainBean.rbiid);
        startActivity(intent);
    }

    /***
     * 跳转到服务与产品的编辑列表界面
     */
    private void gotoServiceShipActivity() {
        // Reuses REQ_ORG_CLASSINFO, so its result takes the same reload-only branch as the course
        // list.
        Intent intent = new Intent(getContext(), ServiceAndShipActivity.class);
        intent.putExtra("rbiid", allMainBean.rbiid);
        intent.putExtra("orgid", allMainBean.orgid);
        startActivityForResult(intent, REQ_ORG_CLASSINFO);
    }

    /**
     * 进入机构联系方式大全列表进行编辑
     */
    private void toContactTotalActivity() {
        // Opens the same single-organization contact editor as toContactUsActivity, but with type
        // 1 instead of 0 and a different request code.
        Intent contactAllintent;
        contactAllintent = new Intent(getActivity(), ConnectOneOrgActivity.class);
        contactAllintent.putExtra("rbiid", allMainBean.rbiid);//目前的机构id
        contactAllintent.putExtra("appid", allMainBean.appid);//公司id
        contactAllintent.putExtra("bean_json", new Gson().toJson(allMainBean));
        contactAllintent.putExtra("type", 1);
        startActivityForResult(contactAllintent, REQ_ORG_CONNECT_COMPANY);

    }

    /**
     * 进入点我联系机构列表进行编辑
     */
    private void toContactUsActivity() {

        Intent intent;

        // With more than one listed organization, for example lsorgcnt 3, this opens the
        // multi-organization list. With 1 or 0, it opens the single editor with the bean JSON and
        // type 0.
        if (allMainBean.lsorgcnt > 1) {
            intent = new Intent(getActivity(), ConnectUsOrgListActivity.class);
            intent.putExtra("rbiid", allMainBean.rbiid);//目前的机构id
            intent.putExtra("appid", allMainBean.appid);//公司id
            intent.putExtra("arg_iscompany", allMainBean.isCompany());
            startActivityForResult(intent, REQ_ORG_CONNECT_US);
        } else {
            intent = new Intent(getActivity(), ConnectOneOrgActivity.class);
            intent.putExtra("rbiid", allMainBean.rbiid);//目前的机构id
            intent.putExtra("appid", allMainBean.appid);//公司id
            intent.putExtra("bean_json", new Gson().toJson(allMainBean));
            intent.putExtra("type", 0);
            startActivityForResult(intent, REQ_ORG_CONNECT_US);
        }

    }

    /**
     * 点击进入基本信息编辑界面
     */
    private void gotoBaseInfoActivity() {
        Intent intent;
        intent = new Intent(getContext(), OrgBaseInfoActivity.class);
        // rbiid goes out as a String. The editor's result must carry arg_orgbean_json, which
        // onActivityResult parses.
        intent.putExtra("rbiid", String.valueOf(allMainBean.rbiid));
        intent.putExtra("arg_iscompany", allMainBean.isCompany());
        startActivityForResult(intent, REQ_BASE_INFO);
    }

    /***
     * 跳转到机构简介的编辑界面
     */
    private void gotoEditOrgInfoMultipleInputActivity() {

        Intent intent = new Intent(getContext(), EditOrgInfoMultipleInputActivity.class);
        // The picture URLs are added only when non-empty, so the editor sees an absent extra
        // rather than an empty one. The text, descriptions and videos are passed even when null.
        if (!TextUtils.isEmpty(allMainBean.rbiintroductionpicurl)) {
            intent.putExtra("arg_pic_urls", allMainBean.rbiintroductionpicurl);
        }
        if (allMainBean.isCompany()) {
            intent.putExtra("arg_title", "公司简介");
        } else {
            intent.putExtra("arg_title", "机构简介");
        }
        intent.putExtra("arg_data", allMainBean.rbiintroduction);
        intent.putExtra("arg_pic_descs", allMainBean.rbiintroductionpicurldesc);
        intent.putExtra("arg_video_urls", allMainBean.rbiintroductionvideo);
        intent.putExtra("orgid", allMainBean.orgid);
        startActivityForResult(intent, REQ_ORG_SUMMARY);
    }

    /***
     * 跳转到老师列表的编辑列表界面
     */
    private void gotoToturList() {
        // The result carries org_teacher_count, which updates the teacher row directly.
        Intent intent = new Intent(getContext(), ToturIntroduceActivity.class);
        intent.putExtra("orgid", allMainBean.orgid);
        intent.putExtra("rbiid", allMainBean.rbiid);
        startActivityForResult(intent, REQ_ORG_TEAINFO);

    }

    /***
     * 跳转到学生风采的编辑列表界面
     * （公司人员风采）
     */
    private void gotoStudentSummaryList() {
        // Serves both the student row and the company staff row; the company flag tells the list
        // which mode it is in.
        Intent intent = new Intent(getContext(), StudentMienActivity.class);
        intent.putExtra("rbiid", allMainBean.rbiid);
        intent.putExtra("orgid", allMainBean.orgid);
        intent.putExtra("arg_iscompany", allMainBean.isCompany());
        startActivityForResult(intent, REQ_ORG_STUINFO);
    }

    /***
     * 跳转到最新信息的编辑列表界面
     */
    private void gotoInfoListActivity() {
        // The REQ_ORG_NEWISTINFO branch does nothing, so changes show up only through the onResume
        // reload.
        Intent intent = new Intent(getContext(), NewestInfosActivity.class);
        intent.putExtra("rbiid", String.valueOf(allMainBean.rbiid));
        intent.putExtra("orgid", allMainBean.orgid);
        startActivityForResult(intent, REQ_ORG_NEWISTINFO);
    }

    /***
     * 跳转到课程列表的编辑列表界面
     */
    private void gotoCourseSummaryList() {
        // The org id goes out under arg_orgid here, unlike the orgid key the other helpers use.
        Intent intent = new Intent(getContext(), ClassAndStoreListActivity.class);
        intent.putExtra("rbiid", allMainBean.rbiid);
        intent.putExtra("arg_orgid", allMainBean.orgid);
        startActivityForResult(intent, REQ_ORG_CLASSINFO);
    }

    /***
     * 跳转到照片视频动态的编辑列表界面
     */
    private void gotoImageAndVIdeoActity() {
        // Sends the whole page bean as JSON next to the ids. The result's info_counts updates the
        // image/video row.
        Intent intent = new Intent(getContext(), ImageAndVideoTrendsActivity.class);
        intent.putExtra("rbiid", String.valueOf(allMainBean.rbiid));
        intent.putExtra("orgid", allMainBean.orgid);
        intent.putExtra("arg_orgbean_json", new Gson().toJson(allMainBean));
        startActivityForResult(intent, REQ_ORG_IMGVIDEO);
    }

    /**
     * 口碑和学员报名
     *
     * @param chooseNum 0代表机构口碑，1代表学员报名
     */
    private void gotoWordOgMouth(int chooseNum) {
        // chooseNum goes out under info_counts. In the result, the same key carries the
        // word-of-mouth count, alongside info_calls for sign-ups.
        Intent intent = new Intent(getContext(), WordOfMouthActivity.class);

        intent.putExtra("orgid", allMainBean.orgid);
        intent.putExtra("rbiid", String.valueOf(allMainBean.rbiid));
        intent.putExtra("info_counts", chooseNum);
        startActivityForResult(intent, REQ_ORG_LAUNCH);

    }

    /**
     * 点击查看所展示机构
     */
    private void gotoOrgDetailActivity() {
        // Companies preview in the company detail screen with the bean JSON; organizations open
        // the organization detail with rbiid only.
        if (allMainBean.isCompany()) {
            gotoCompanyOrgDetailActivity();
        } else {
            Intent intent = new Intent(getContext(), OrgDetailActivity.class);
            intent.putExtra("ismyorg", true);
            intent.putExtra("from_preview", true);
            intent.putExtra("rbiid", allMainBean.rbiid);
            startActivity(intent);
        }
    }

    /**
     * 点击复制导入其他机构
     */
    private void gotoCopyOrg() {
        // The result's shared flag decides whether the share prompt follows the reload.
        Intent intent = new Intent(getContext(), CopyOrgListMainActivity.class);
        intent.putExtra("rbiid", String.valueOf(allMainBean.rbiid));
        intent.putExtra("orgid", allMainBean.orgid);
        startActivityForResult(intent, REQ_COPY_ORG);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK change nothing here; the onResume reload still runs
        // afterward.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQ_BASE_INFO) {
            // Replaces orgInfoBean with the editor's JSON. This is the only branch that
            // null-checks the presenter and host listener, and it forwards can_refresh, which
            // defaults to false.
            orgInfoBean = new Gson().fromJson(data.getStringExtra("arg_orgbean_json"), OrgInfoBean.class);
            if (mPresenter != null) {
                mPresenter.getMainEditBean(false);
            }
            if (mainEditCanRefreshListener != null) {
                canRefreshOrgInfoMain = data.getBooleanExtra("can_refresh", false);
                mainEditCanRefreshListener.setMainCanRefresh(canRefreshOrgInfoMain);
            }
        } else if (requestCode == REQ_ORG_SUMMARY) {//机构简介
            // Builds a fresh info from the editor's extras. result_path is a comma-separated mix
            // of local paths and entries containing "http".
            orgInfoBean.info = new OrgInfoBean.InfoBean();
            orgInfoBean.info.introduction = data.getStringExtra("result_text");
            orgInfoBean.info.localOrgPath = data.getStringExtra("result_path");
            orgInfoBean.info.rbiintroductionpicurldesc = data.getStringExtra("result_desc");
            orgInfoBean.info.rbiintroductionvideo = data.getStringExtra("result_path_v");
            // Splits mixed paths by content. For three entries where one is local and two contain
            // "http", the local one is joined into newintropath and the two network ones into
            // rbiintroductionpicurl, both through CommonUtil.listToString.
            if (orgInfoBean.info.localOrgPath.contains("http")) {
                String[] strSrcs = orgInfoBean.info.localOrgPath.split(",");
                List<String> urls = new ArrayList<>();
                List<String> netUrls = new ArrayList<>();
                for (int i = 0; i < strSrcs.length; i++) {
                    if (!strSrcs[i].contains("http")) {
                        urls.add(strSrcs[i]);
                    } else {
                        netUrls.add(strSrcs[i]);
                    }
                }
                orgInfoBean.info.newintropath = CommonUtil.listToString(urls);
                orgInfoBean.info.rbiintroductionpicurl = CommonUtil.listToString(netUrls);
            } else {
                // With no network entry, the whole string becomes the new local paths, and
                // rbiintroductionpicurl is left unset at this step.
                orgInfoBean.info.newintropath = orgInfoBean.info.localOrgPath;//存储新本地图片
            }
            // When CommonUtil.judgeAllImageIsLocal reports the list as all local, the old network
            // URLs are cleared so they are not sent with the new images.
            if (CommonUtil.judgeAllImageIsLocal(orgInfoBean.info.localOrgPath)) {
                orgInfoBean.info.rbiintroductionpicurl = "";//重置老的网络图片
            }
            orgInfoBean.info.orgid = allMainBean.orgid;

            // The save runs asynchronously while a reload starts at once. editOrgInfo reloads
            // again on success.
            editOrgInfo(String.valueOf(allMainBean.rbiid), orgInfoBean.info);
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);

        } else if (requestCode == REQ_ORG_TEAINFO) {//师资
            // A count of 0 shows a blank hint; otherwise it shows the number. Both cases hide the
            // badge.
            int team_nums = data.getIntExtra("org_teacher_count", 0);
            boolean canRefre = data.getBooleanExtra("can_refresh", false);

            if (team_nums == 0) {
                tsmTeacherSummary.setRightPointVis(View.GONE);
                tsmTeacherSummary.setRightHintVis(View.VISIBLE);
                tsmTeacherSummary.setRightHintTex("");
            } else {
                tsmTeacherSummary.setRightPointVis(View.GONE);
                tsmTeacherSummary.setRightHintVis(View.VISIBLE);
                tsmTeacherSummary.setRightHintTex(String.valueOf(team_nums));
            }
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);
        } else if (requestCode == REQ_ORG_STUINFO) {//刷新学生风采
            // The count drives both the student row and the company staff row. Zero brings back
            // the badge with a blank hint.
            int stu_couns = data.getIntExtra("info_counts", 0);
            boolean canRefre = data.getBooleanExtra("can_refresh", false);
            if (stu_couns > 0) {//刷新学生风采数量
                tsmStudentSummary.setRightPointVis(View.GONE);
                tsmStudentSummary.setRightHintTex(String.valueOf(stu_couns));
                tsmStudentSummary.setRightHintVis(View.VISIBLE);

                tsmStaffItem.setRightPointVis(View.GONE);//公司：人员风采
                tsmStaffItem.setRightHintTex(String.valueOf(stu_couns));//公司：人员风采
                tsmStaffItem.setRightHintVis(View.VISIBLE);//公司：人员风采

            } else {//学生风采没有，清空数量并显示右侧角标
                tsmStudentSummary.setRightPointVis(View.VISIBLE);
                tsmStudentSummary.setRightHintVis(View.VISIBLE);
                tsmStudentSummary.setRightHintTex("");

                tsmStaffItem.setRightPointVis(View.VISIBLE);
                tsmStaffItem.setRightHintVis(View.VISIBLE);
                tsmStaffItem.setRightHintTex("");
            }
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);


        } else if (requestCode == REQ_ORG_NEWISTINFO) {//最新信息
            //暂时没有编辑，不用修改


        } else if (requestCode == REQ_ORG_CLASSINFO) {//课程列表刷新结束
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);

        } else if (requestCode == REQ_ORG_IMGVIDEO) {//照片视频编辑结束
            // A positive count shows it and hides the badge; zero hides the hint and shows the
            // badge.
            int trendCounts = data.getIntExtra("info_counts", 0);
            boolean canRefre = data.getBooleanExtra("can_refresh", false);
            if (trendCounts > 0) {
                tsmImgVideoItem.setRightPointVis(View.GONE);
                tsmImgVideoItem.setRightHintTex(String.valueOf(trendCounts));
                tsmImgVideoItem.setRightHintVis(View.VISIBLE);
            } else {
                tsmImgVideoItem.setRightHintVis(View.GONE);
                tsmImgVideoItem.setRightPointVis(View.VISIBLE);
            }
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);

        } else if (requestCode == REQ_ORG_LAUNCH) {//机构口碑编辑结束
            // The word-of-mouth result also reports sign-ups, so both rows update. For example,
            // info_counts 5 with info_calls 0 shows "5" on word-of-mouth and a blank sign-up hint.
            int launch_couns = data.getIntExtra("info_counts", 0);
            int launch_calls = data.getIntExtra("info_calls", 0);//学员报名次数
            boolean canRefre = data.getBooleanExtra("can_refresh", false);
            if (launch_couns > 0) {
                tsmOrgLaunchItem.setRightHintTex(String.valueOf(launch_couns));
                tsmOrgLaunchItem.setRightHintVis(View.VISIBLE);
            } else {
                tsmOrgLaunchItem.setRightHintVis(View.VISIBLE);
                tsmOrgLaunchItem.setRightHintTex("");
            }
            if (launch_calls > 0) {
                tsmStudentCallItem.setRightHintTex(String.valueOf(launch_calls));
                tsmStudentCallItem.setRightHintVis(View.VISIBLE);
            } else {
                tsmStudentCallItem.setRightHintVis(View.VISIBLE);
                tsmStudentCallItem.setRightHintTex("");
            }
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);


        } else if (requestCode == REQ_ORG_CALL) {//学员报名编辑结束
            // Same row updates as the REQ_ORG_LAUNCH branch, but the host is told before the
            // reload starts.
            int launch_couns = data.getIntExtra("info_counts", 0);
            int launch_calls = data.getIntExtra("info_calls", 0);//学员报名次数
            boolean canRefre = data.getBooleanExtra("can_refresh", false);
            if (launch_couns > 0) {
                tsmOrgLaunchItem.setRightHintTex(String.valueOf(launch_couns));
                tsmOrgLaunchItem.setRightHintVis(View.VISIBLE);
            } else {
                tsmOrgLaunchItem.setRightHintVis(View.VISIBLE);
                tsmOrgLaunchItem.setRightHintTex("");
            }
            if (launch_calls > 0) {
                tsmStudentCallItem.setRightHintTex(String.valueOf(launch_calls));
                tsmStudentCallItem.setRightHintVis(View.VISIBLE);
            } else {
                tsmStudentCallItem.setRightHintVis(View.VISIBLE);
                tsmStudentCallItem.setRightHintTex("");
            }
            mainEditCanRefreshListener.setMainCanRefresh(true);
            mPresenter.getMainEditBean(false);

        } else if (requestCode == REQ_COPY_ORG) {//复制导入机构类
            // Reloads with the true flag, as the initial load does, then prompts sharing only if
            // the result's shared flag is set.
            mPresenter.getMainEditBean(true);
            mainEditCanRefreshListener.setMainCanRefresh(true);
            boolean state = data.getBooleanExtra("shared", false);

            if (state) {
                showCallHintDialog();
            }
        } else if (requestCode == 3) {
            // Takes a new rbiid from the result, which getRbiid then returns. A zero value keeps
            // the new 0 but skips the reload.
            rbiid = Integer.valueOf(data.getIntExtra("arg_rbiid", 0));
            if (rbiid != 0) {
                mPresenter.getMainEditBean(true);
                mainEditCanRefreshListener.setMainCanRefresh(true);
            }

        } else if (requestCode == REQ_ORG_CONNECT_US) {//点我联系
            // Contact edits only reload and notify the host; no row is patched locally.
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);
        } else if (requestCode == REQ_ORG_CONNECT_COMPANY) {//全部机构联系我们
            mPresenter.getMainEditBean(false);
            mainEditCanRefreshListener.setMainCanRefresh(true);
        }
    }

    /**
     * 编辑修改机构简介内容
     */
    private void editOrgInfo(String rbiid, OrgInfoBean.InfoBean infoBean) {

        // The hud is dismissed in both the response and failure callbacks. A null response body
        // returns silently after dismissing.
        hud.show();
        mPresenter.editOrgInfo(rbiid, infoBean, new Callback<EditOrgReponseBean>() {
            @Override
            public void onResponse(Call<EditOrgReponseBean> call, Response<EditOrgReponseBean> response) {
                EditOrgReponseBean responseBean = response.body();
                hud.dismiss();

                if (responseBean == null) {
                    return;
                }

                // On success it reloads, then shows either the share prompt or a saved toast
                // depending on isShowHint. A null errmsg leaves just "保存失败:".
                if (responseBean.isSucceed()) {
                    mPresenter.getMainEditBean(false);
                    if (responseBean.isShowHint()) {
                        showCallHintDialog();
                    } else {
                        ToastUtil.toastCenter(getActivity(), "保存成功！");
                    }
                } else {
                    ToastUtil.toastCenter(getActivity(), "保存失败:".concat(responseBean.errmsg == null ? "" : responseBean.errmsg));
                }
            }

            @Override
            public void onFailure(Call<EditOrgReponseBean> call, Throwable t) {
                // Any transport failure shows the network-unavailable toast.
                hud.dismiss();
                ToastUtil.toastCenter(getActivity(), "当前网络不可用或连接不到服务器");

            }
        });
    }

    /**
     * 提示用户分享到朋友圈
     */
    private void showCallHintDialog() {

        // The dialog is shown with false for its boolean argument. Only which == 1 starts sharing;
        // any other button value does nothing in this listener.
        DialogUtil.showCallHintDialog(getActivity(), "提交成功", "恭喜你,您已基本编辑完善了宣传主页，立刻发一条朋友圈为自己点赞打call吧！",
                "立即分享", "下次再说", false, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 1) {//点击了立刻发朋友圈
                            shareCall();
                        }
                    }
                });
    }

    //点赞分享
    private void shareCall() {
        // Maps the current orgInfoBean.info, so it depends on that info having been set by the
        // summary or base-info results or by setOrgInfoBean. rbiid is copied from allMainBean onto
        // the mapped bean.
        OrgDetailBean.InfoBean bean = new OrgInfoMapper().transform(orgInfoBean.info);
        //补充rbiid
        bean.rbiid = Integer.valueOf(allMainBean.rbiid);
        UmengShareLinkItem item = UmengShareLinkItem.newInstance(3, bean, true);
        UmengShareManager umengShareManager = new UmengShareManager();
        // Every share outcome, whether complete, error or cancel, finishes the host activity.
        umengShareManager.share(getActivity(), item, new SimpleShareListener() {
            @Override
            public void onComplete(int platform) {
                finishedActivity();
            }

            @Override
            public void onError(int platform, Throwable t) {
                finishedActivity();
            }

            @Override
            public void onCancel(int platform) {
                finishedActivity();
            }
        });
    }


    @Override
    public String getRbiid() {
        // Zero means no rbiid and becomes ""; any other value, for example 57, becomes "57".
        return rbiid == 0 ? "" : String.valueOf(rbiid);
    }


    @Override
    public void showCopyTextView() {
        // The presenter decides whether the copy-import entry is offered.
        tvCopyOthersOrg.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissCopyTextView() {
        tvCopyOthersOrg.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement both interfaces and must also be EditMainPageOrSmallAppActivity
        // itself, because the casts target that class rather than the interfaces.
        super.onAttach(context);
        if (context instanceof MainEditBeanChangeListener) {
            mainEditBeanChangeListener = (EditMainPageOrSmallAppActivity) context;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInfoChangeListener");
        }
        if (context instanceof MainEditCanRefreshListener) {
            mainEditCanRefreshListener = (EditMainPageOrSmallAppActivity) context;
        } else {
            throw new IllegalArgumentException("activity must implements MainEditCanRefreshListener");
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host references when the fragment leaves its activity.
        mainEditBeanChangeListener = null;
        mainEditCanRefreshListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume after the first click reloads with false, so editors started without a
        // result still refresh the page.
        if (!isFirst) {
            mPresenter.getMainEditBean(false);
        }
    }

    /**
     * 通知宿主页面能否刷新
     */
    public interface MainEditCanRefreshListener {
        /**
         * Receives true after most editor results, and the base-info editor's own can_refresh
         * flag.
         */
        void setMainCanRefresh(boolean canRefresh);
    }

    /**
     * 将主页数据传递给宿主页面
     */
    public interface MainEditBeanChangeListener {
        /**
         * Called from setMainView with each loaded bean, which is the same instance stored in
         * allMainBean.
         */
        void setMainEditBean(@Nullable MainEditedBean.MapBean mapBean);
    }


}
