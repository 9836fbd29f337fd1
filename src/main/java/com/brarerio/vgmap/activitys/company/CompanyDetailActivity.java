/*
 * Shows a company's detail screen as a three-page ViewPager with tappable tab headers: a home
 * page, an info page and a recruitment page. initViews3 reads the intent extras and builds the
 * pager first, then creates the presenter and requests the organisation info, then subscribes to
 * RxBus. The presenter returns the result through onGetOrgInfo, which stores the bean, sets which
 * owner-only controls are visible, and hands the info to the fragment on page 1. Because that
 * fragment may finish loading later, an OrgDynamicLoadSuccessEvent on RxBus re-sends the stored
 * info once it exists.
 */
package com.brarerio.vgmap.activitys.company;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.company.adapter.CompanyDetailAdapter;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.TalentRecruitmentActivity;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.EditRecruitActivity;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.JobBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.OrgDynamicFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.event.OrgDynamicLoadSuccessEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.ChristmasView;

import rx.Subscription;
import rx.functions.Action1;

public class CompanyDetailActivity extends BaseActivity implements CompanyDetailContract.View {
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.rl_edit)
    RelativeLayout mRlEdit;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_right_icon)
    ImageView mImgRightIcon;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_zhuye)
    TextView mTvZhuye;
    @BindView(R.id.line_zhuye)
    View mLineZhuye;
    @BindView(R.id.rl_zhuye)
    RelativeLayout mRlZhuye;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.line_info)
    View mLineInfo;
    @BindView(R.id.rl_info)
    RelativeLayout mRlInfo;
    @BindView(R.id.tv_recruit)
    TextView mTvRecruit;
    @BindView(R.id.line_recruit)
    View mLineRecruit;
    @BindView(R.id.rl_recrult)
    RelativeLayout mRlRecrult;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.attetion)
    Button mAttetion;
    @BindView(R.id.lin_pinglun_dianzan)
    LinearLayout mLinPinglunDianzan;

    @BindView(R.id.img_dianzan)
    ImageView mImgDianzan;
    @BindView(R.id.christ_dianzan)
    ChristmasView mChristDianzan;
    @BindView(R.id.rl_dianzan)
    RelativeLayout mRlDianzan;
    @BindView(R.id.tv_zan_sum)
    TextView mTvZanSum;
    @BindView(R.id.img_pinglun)
    ImageView mImgPinglun;
    @BindView(R.id.tv_new_comment_count)
    TextView mTvNewCommentCount;
    @BindView(R.id.rl_pinglun)
    RelativeLayout mRlPinglun;
    @BindView(R.id.tv_pinglun_sum)
    TextView mTvPinglunSum;
    @BindView(R.id.ll_passerby)
    LinearLayout mLlPasserby;
    @BindView(R.id.ll_call)
    LinearLayout mLlCall;
    @BindView(R.id.tv_call)
    TextView mTvCall;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout mRlBottomBar;
    @BindView(R.id.ll_delete)
    LinearLayout mLlDelete;
    @BindView(R.id.ll_edit)
    LinearLayout mLlEdit;
    @BindView(R.id.ll_edit_and_delet)
    LinearLayout mLlEditAndDelet;
    @BindView(R.id.icl_prise)
    LinearLayout mIclPrise;
    @BindView(R.id.ll_claim)
    LinearLayout mLlClaim;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.ll_record)
    LinearLayout mLlRecord;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.rl_org_detail_bottom)
    LinearLayout mRlOrgDetailBottom;
    @BindView(R.id.ll_next)
    LinearLayout mLlNext;
    @BindView(R.id.ll_order)
    LinearLayout mLlOrder;
    @BindView(R.id.tv_com_record)
    TextView mTvComRecord;
    @BindView(R.id.ll_bar)
    LinearLayout mLlBar;
    @BindView(R.id.rl_org_ensure)
    RelativeLayout mRlOrgEnsure;

    @BindView(R.id.tv_credit)
    TextView mTvCredit;
    @BindView(R.id.tv_edit)
    TextView mTvEdit;
    @BindView(R.id.rl_org_ensure_bg)
    RelativeLayout mRlOrgEnsureBg;
    @BindView(R.id.ll_bottom_sheet)
    LinearLayout mLlBottomSheet;

    @BindViews({R.id.tv_zhuye,R.id.tv_info,R.id.tv_recruit})
    TextView[] tvArray;

    @BindViews({R.id.line_zhuye, R.id.line_info, R.id.line_recruit})
    View[] lineArray;

    @BindView(R.id.tv_edit_text)
    TextView tvEditText;

    @BindColor(R.color.color_100)
    int blackColor;

    @BindColor(R.color.colorAccent)
    int blueColor;

    private CompanyDetailAdapter mCompanyAdapter;
    /**
     * Company id from the "rbiid" extra, or 0 if the extra is missing. It is passed to the
     * adapter, the presenter and both edit screens.
     */
    private int mRbiid;
    private CompanyDetailContract.Presenter mPresenter;
    private KProgressHUD mHUd;
    /**
     * Owner-only controls (bottom bar, edit button, new-posting button) require isMyOrg. The
     * bottom bar and edit button also require fromPreview to be false.
     */
    boolean isMyOrg;
    boolean fromPreview;
    /**
     * Stays null until onGetOrgInfo runs, so clickEdit and the RxBus handler do nothing before the
     * info arrives.
     */
    private OrgDetailBean orgDetailBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_detail;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // Order matters: operateDynamicBottomView reads mCompanyAdapter and mViewPager, which
        // initView sets up, and initData can lead to that call.
        initView();
        initData();
        initRxbus();
    }

    private void initView() {
        mHUd = HUDUtils.create(CompanyDetailActivity.this);
        mRbiid = getIntent().getIntExtra("rbiid", 0);
        isMyOrg = getIntent().getBooleanExtra("ismyorg", false);
        fromPreview = getIntent().getBooleanExtra("from_preview", false);

        mCompanyAdapter = new CompanyDetailAdapter(getSupportFragmentManager(),
                mRbiid, "S03", isMyOrg,false);
        mViewPager.setAdapter(mCompanyAdapter);
        // With three pages and a limit of 2, every page stays attached, so
        // instantiateItem(mViewPager, 1) can return the live page-1 fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every header and hides tvRight, then highlights only the selected tab, so
                // exactly one tab is blue after each selection.
                resetHeader();

                tvArray[position].setTextColor(blueColor);
                lineArray[position].setVisibility(View.VISIBLE);

                //保持隐藏动态动机栏的逻辑
                if (position == 0) {
                    mRlOrgDetailBottom.setVisibility(isMyOrg && !fromPreview ? View.VISIBLE : View.GONE);
                } else {
                    // tvRight was just hidden by resetHeader, so it shows only while page 2 is
                    // selected and isMyOrg is true; e.g. isMyOrg = false keeps it hidden on every
                    // page.
                    if (position == 2) { // 自己的公司才显示新建按钮
                        if (isMyOrg) tvRight.setVisibility(View.VISIBLE);
                    }
                    mRlOrgDetailBottom.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void resetHeader() {
        tvRight.setVisibility(View.GONE);
        // Fixed bound of 3 matches the three ids bound into tvArray and lineArray; a fourth tab
        // would need all three places changed.
        for(int i=0;i<3;i++){
            tvArray[i].setTextColor(blackColor);
            lineArray[i].setVisibility(View.GONE);
        }
    }

    private void initData() {
        // mPresenter is assigned only in setPresenter, so this constructor must call
        // setPresenter(this) before start() runs on the next line, or start() would hit a null
        // field.
        new CommpanyDetailPresenter(this);
        mPresenter.start();

        // The result comes back through onGetOrgInfo, which stores orgDetailBean and updates the
        // views.
        mPresenter.getOrgInfo(mRbiid);
    }

    private void initRxbus() {
        Subscription subscription = RxBus.getInstance().doSubscribe(
                Object.class,
                new Action1<Object>() {
                    @Override
                    public void call(Object event) {
                        // Every object posted on the bus reaches this handler, so it filters by
                        // type. If the event comes before the info is loaded, nothing happens;
                        // onGetOrgInfo then pushes the info itself, so whichever of the two
                        // happens later delivers it.
                        if (event instanceof OrgDynamicLoadSuccessEvent) {
                            if (orgDetailBean != null) {
                                operateDynamicBottomView(orgDetailBean);
                            }
                        }
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                    }
                });
        // Registers the subscription under this activity so it can be managed together with the
        // activity's other RxBus subscriptions.
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @OnClick({R.id.rl_zhuye, R.id.rl_info, R.id.rl_recrult, R.id.img_back, R.id.ll_edit, R.id.tv_com_record, R.id.ll_record, R.id.ll_delete,
            R.id.ll_edit_and_delet, R.id.rl_dianzan, R.id.ll_comment, R.id.lin_pinglun_dianzan, R.id.icl_prise, R.id.rl_edit, R.id.rl_org_ensure_bg, R.id.rl_org_ensure, R.id.ll_claim,
            R.id.ll_error, R.id.ll_next, R.id.ll_order, R.id.ll_call, R.id.ll_passerby, R.id.ll_bottom_sheet, R.id.rl_org_detail_bottom, R.id.rl_bottom_bar, R.id.tv_right})
    public void onViewClicked(View view) {
        // Many ids are bound above, but only the cases below act; clicks on any other listed view
        // fall through with no effect.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_edit:
                clickEdit();
                break;
            case R.id.rl_zhuye:
                // false switches without smooth scrolling; onPageSelected still fires and updates
                // the headers and bars.
                mViewPager.setCurrentItem(0, false);
                break;
            case R.id.rl_info:
                mViewPager.setCurrentItem(1, false);
                break;
            case R.id.rl_recrult:
                mViewPager.setCurrentItem(2, false);
                break;
            case R.id.tv_right:
                //新建按钮
                EditRecruitActivity.start(CompanyDetailActivity.this,new JobBean.ListBean(),false,getIntent().getIntExtra("rbiid",0));
                break;
        }
    }

    private void clickEdit() {
        if (orgDetailBean != null) {
            // The same flag that sets tvEditText's label picks the target. true opens the
            // main-page editor with request code 125; false opens the recruitment list for mRbiid.
            if (orgDetailBean.isCanEditOrCredit()) {
                Intent intent = new Intent(this, EditMainPageOrSmallAppActivity.class);
                intent.putExtra("arg_ribid", mRbiid);
                intent.putExtra("org_showtopico", 2);
                startActivityForResult(intent, 125);
            } else {
                Intent intent = new Intent(this, TalentRecruitmentActivity.class);
                intent.putExtra("rbiid", mRbiid);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the UMShareAPI SDK as well, so its share and login callbacks can
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(CompanyDetailActivity.this, msg);
    }

    @Override
    public boolean isViewFinsih() {
        // Lets the presenter check whether the screen is closing before it touches the views.
        return isFinishing();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showHud() {
        mHUd.show();
    }

    @Override
    public void dissMissHud() {
        mHUd.dismiss();
    }

    @Override
    public void onGetOrgInfo(@NonNull OrgDetailBean orgDetailBean) {
        // Stored before anything else so later RxBus events and clicks can use it.
        this.orgDetailBean = orgDetailBean;
        operateDynamicBottomView(orgDetailBean);
        // Preview mode hides the owner controls even for the user's own company, e.g. isMyOrg =
        // true and fromPreview = true hides both the bottom bar and the edit button.
        if (isMyOrg && !fromPreview) {
            mRlOrgDetailBottom.setVisibility(View.VISIBLE);
            mRlEdit.setVisibility(View.VISIBLE);
        } else {
            mRlOrgDetailBottom.setVisibility(View.GONE);
            mRlEdit.setVisibility(View.GONE);
        }

        // The label names the screen clickEdit opens: "编辑公司主页" when editing is allowed, otherwise
        // "发布招聘信息".
        if(orgDetailBean.isCanEditOrCredit())
            tvEditText.setText("编辑公司主页");
        else
            tvEditText.setText("发布招聘信息");
    }

    @Override
    public void setPresenter(CompanyDetailContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    /**
     * 操作动态下方操作栏
     */
    private void operateDynamicBottomView(OrgDetailBean orgDetailBean) {
        // instantiateItem returns the fragment already held for position 1 or creates it. The info
        // is pushed only when that page is an OrgDynamicFragment; for any other type the call does
        // nothing.
        if (mCompanyAdapter.instantiateItem(mViewPager, 1) instanceof OrgDynamicFragment) {
            ((OrgDynamicFragment) mCompanyAdapter.instantiateItem(mViewPager, 1))
                    .getOrginfo(orgDetailBean.info);
        }
    }
}
