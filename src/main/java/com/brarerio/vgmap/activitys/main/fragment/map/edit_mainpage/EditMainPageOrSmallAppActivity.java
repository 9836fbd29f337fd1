/*
 * Activity that edits an organisation's main page and its small app, showing one or two fragments
 * in a ViewPager under a two-tab header. The launch extra "org_showtopico" sets the entry mode,
 * which decides which fragments are paged, which header parts appear and what result code back
 * returns. The two fragments' listener callbacks hand over the current org bean (which drives the
 * org-switch icon and red count), the small-app bean (sent to the pay screen) and a refresh flag
 * (read on back). The red-hint LiveData is observed from initRed after initView has set the mode,
 * refreshed again in onRestart, and its observers are removed in onDestroy.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.EditSmallProgramFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.PayForProgramAtOnceActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.EditMainPageFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.change_orgs.ChangeOrgActivity;
import com.brarerio.vgmap.activitys.my_follow_org.adapter.ViewPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑主页和小程序的界面
 */
public class EditMainPageOrSmallAppActivity extends BaseActivity implements EditSmallProgramFragment.SmallAppListener, EditMainPageFragment.MainEditBeanChangeListener,EditMainPageFragment.MainEditCanRefreshListener {
    /**
     * Extra key under which the org id is sent to ChangeOrgActivity, as a string.
     */
    public final static String ARG_RBIID = "arg_rbiid";
    /**
     * Request code for ChangeOrgActivity; the result reaches onActivityResult, which passes it on
     * to editMainPageFragment.
     */
    public static final int REQ_CHANGE_ORG = 3;

    /**
     * Filled once in initView by entry mode, in pager order; position 0 holds the main page
     * fragment only in modes that add it first.
     */
    private List<BaseFragment> fgList = new ArrayList<>();
    private KProgressHUD hud;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Current org bean from setMainEditBean, null until that callback runs and an empty bean if it
     * passes null; sent as JSON to ChangeOrgActivity.
     */
    private MainEditedBean.MapBean allBean;
    private EditMainPageFragment editMainPageFragment;
    private EditSmallProgramFragment editSmallProgramFragment;

    @BindView(R.id.rel_main_page)
    RelativeLayout relMainPage;
    @BindView(R.id.rel_small_app)
    RelativeLayout relSmallApp;

    /**
     * 主页和小程序是否可以刷新（新编辑页面）
     */
    private boolean mainPageCanRefresh;

    /**
     * 从哪个页面跳转过来
     */
    private int topShowType = 1;
    /**
     * Pager positions compared with the ViewPager's current item; MAIN_PAGE is the left tab.
     */
    private static final int SMAPP_PAGE = 1;
    private static final int MAIN_PAGE = 0;

    private TextPaint leftPaint;//左边textview画笔
    private TextPaint rightPaint;//右边textview画笔

    /**
     * Text sizes in sp: the selected tab label is SIZE_BIG, the other SIZE_SMALL.
     */
    private static final int SIZE_BIG  = 16;
    private static final int SIZE_SMALL  = 15;
    /**
     * Colour of the selected tab label; noBoldBlackColor below is used for the unselected one.
     */
    @BindColor(R.color.weilai_color_005)
    int boldBlackColor;

    @BindColor(R.color.oder_color)
    int noBoldBlackColor;

    @BindView(R.id.tv_main_page)
    TextView tvMainPage;
    @BindView(R.id.tv_small_app)
    TextView tvSmallApp;

    /**
     * tvView[0] and tvView[1] are the same views as tvMainPage and tvSmallApp, so leftPaint and
     * rightPaint are these labels' paints.
     */
    @BindViews({R.id.tv_main_page, R.id.tv_small_app})
    TextView[] tvView;

    @BindView(R.id.tv_red_count)
    TextView tvRedCount;

    @BindView(R.id.ll_top_change)
    LinearLayout llTopChange;


    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.img_changeOrg)
    ImageView imgChangeOrg;

    /**
     * botView[0] and botView[1] are the same underline views as viewMainPage and viewSmallApp.
     */
    @BindViews({R.id.view_main_page, R.id.view_small_app})
    View[] botView;

    @BindView(R.id.tv_goto_pay)
    TextView tvGotoPay;

    @BindView(R.id.view_main_page)
    View viewMainPage;

    @BindView(R.id.view_small_app)
    View viewSmallApp;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @BindView(R.id.rel_top)
    RelativeLayout relTop;

    /**
     * Bound to tv_left_red_count; initRed fills it with the small-app red count, and a click moves
     * the pager to position 1.
     */
    @BindView(R.id.tv_left_red_count)
    TextView mTvRightRedCount;


    private boolean isShowTopRightIco = false;


    /**
     * Values of topShowType; each picks the fragments, header layout and back result used by this
     * screen.
     */
    public static final int FROM_MAINACTIVITY = 1;//主页跳转过来
    public static final int FROM_HOMEPAGE = 2;
    public static final int FROM_SALERS = 3;//运营人员点击过来
    public static final int FROM_SERVICE = 4;//服务点击过来

    /**
     * Copied from allBean.rbiid; it stays 0 until a non-null bean arrives, and org-switch clicks
     * do nothing while it is 0.
     */
    private int rbiid;//机构id
    /**
     * Set by rebackRoMainBean and sent as JSON to the pay screen.
     */
    private SmallAppListBean mSmallAppListBean;

    /**
     * Set only in FROM_SERVICE mode; makes back return result code 12580.
     */
    private boolean serviceRefresh;//服务点击是否刷新

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_main_page_or_small_app;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        // initView must run before initRed, because the red-hint observer reads topShowType and
        // the views that initView sets up.
        super.initData2(savedInstanceState);
        initView();
        initRed();
    }


    private void initView() {
        hud = HUDUtils.createLight(this);
        // A missing extra falls back to 1, which is FROM_MAINACTIVITY; an unknown value takes the
        // default branch, which pages both fragments but leaves label sizes as the layout gives
        // them.
        topShowType = getIntent().getIntExtra("org_showtopico", 1);
        leftPaint = tvMainPage.getPaint();
        rightPaint = tvSmallApp.getPaint();

        // Both fragments are always created even if only one is paged, so onActivityResult can
        // always forward to editMainPageFragment.
        editMainPageFragment = new EditMainPageFragment();
        editSmallProgramFragment = new EditSmallProgramFragment();

        switch (topShowType) {
            // Home page mode: only the main page fragment; the small-app tab, both underlines and
            // the pay button are hidden.
            case FROM_HOMEPAGE:
                fgList.add(editMainPageFragment);
                botView[0].setVisibility(View.GONE);
                tvGotoPay.setVisibility(View.GONE);

                tvView[1].setVisibility(View.GONE);

                botView[1].setVisibility(View.GONE);
                leftPaint.setFakeBoldText(false);
                tvView[0].setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_BIG);
                tvView[0].setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_SMALL);

                relSmallApp.setVisibility(View.GONE);

                break;
            // Both pages, main page selected at start: left label bold at 16sp, right label at
            // 15sp, and only the left underline shown.
            case FROM_MAINACTIVITY://主页点击过来的
                fgList.add(editMainPageFragment);
                fgList.add(editSmallProgramFragment);
                botView[0].setVisibility(View.VISIBLE);
                tvGotoPay.setVisibility(View.GONE);
                tvView[1].setVisibility(View.VISIBLE);

                botView[1].setVisibility(View.GONE);
                leftPaint.setFakeBoldText(true);
                tvView[0].setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_BIG);
                tvView[1].setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_SMALL);
                break;
            // Operations mode: only the small-app fragment; the main tab is hidden, and the
            // small-app label is big and uses the selected colour with the pay button hidden.
            case FROM_SALERS://运营点击

                fgList.add(editSmallProgramFragment);
                botView[1].setVisibility(View.GONE);
                tvView[0].setVisibility(View.GONE);

                botView[0].setVisibility(View.GONE);
                rightPaint.setFakeBoldText(false);
                tvView[0].setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_SMALL);
                tvView[1].setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_BIG);
                relMainPage.setVisibility(View.GONE);
                tvGotoPay.setVisibility(View.GONE);

                tvView[1].setTextColor(boldBlackColor);
                break;
            // Service mode: like operations mode, but it tells the fragment it came from
            // FROM_SERVICE, shows the pay button only for a logged-in user and sets
            // serviceRefresh.
            case FROM_SERVICE://服务点击

                fgList.add(editSmallProgramFragment);
                editSmallProgramFragment.setFromOperate(FROM_SERVICE);
                botView[1].setVisibility(View.GONE);
                tvView[0].setVisibility(View.GONE);

                botView[0].setVisibility(View.GONE);
                rightPaint.setFakeBoldText(false);

                relMainPage.setVisibility(View.GONE);
                tvView[0].setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_SMALL);
                tvView[1].setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_BIG);
                if (UserRepository.getInstance().userIsLogin()){
                    tvGotoPay.setVisibility(View.VISIBLE);
                }else {
                    tvGotoPay.setVisibility(View.GONE);
                }


                tvView[1].setTextColor(boldBlackColor);
                serviceRefresh = true;
                break;
            default:
                fgList.add(editMainPageFragment);
                fgList.add(editSmallProgramFragment);
                botView[0].setVisibility(View.VISIBLE);
                tvGotoPay.setVisibility(View.GONE);
                tvView[1].setVisibility(View.VISIBLE);

                botView[1].setVisibility(View.GONE);
                leftPaint.setFakeBoldText(true);
                break;
        }

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fgList);
        viewpager.setAdapter(viewPagerAdapter);
        // With at most two pages, an offscreen limit of 2 keeps both fragments alive while the
        // user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // resetHeader first sets both tabs to small, unselected and without underline; the
                // branch below then styles the selected side.
                resetHeader();
                // Main page selected: bold big left label, left underline, pay button hidden, and
                // setRedPointView shows the org icon or red count again, since the else branch hid
                // them.
                if (position == MAIN_PAGE) {
                    leftPaint.setFakeBoldText(true);
                    rightPaint.setFakeBoldText(false);

                    tvView[0].setTextColor(boldBlackColor);
                    tvView[0].setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_BIG);
                    tvView[1].setTextColor(noBoldBlackColor);
                    tvView[1].setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_SMALL);

                    botView[0].setVisibility(View.VISIBLE);
                    botView[1].setVisibility(View.GONE);
                    tvGotoPay.setVisibility(View.GONE);

                    setRedPointView();


                } else {
                    // Small-app page selected: right label styled as selected, pay button shown,
                    // and the org red count and switch icon hidden.
                    leftPaint.setFakeBoldText(false);
                    rightPaint.setFakeBoldText(true);

                    tvView[0].setTextColor(noBoldBlackColor);
                    tvView[0].setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_SMALL);
                    tvView[1].setTextColor(boldBlackColor);
                    tvView[1].setTextSize(TypedValue.COMPLEX_UNIT_SP, SIZE_BIG);

                    botView[0].setVisibility(View.GONE);
                    botView[1].setVisibility(View.VISIBLE);
                    tvGotoPay.setVisibility(View.VISIBLE);

                    tvRedCount.setVisibility(View.GONE);
                    imgChangeOrg.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.rel_main_page, R.id.rel_small_app, R.id.tv_goto_pay, R.id.img_back, R.id.img_changeOrg ,R.id.tv_red_count,R.id.tv_left_red_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both red-count labels and the org icon are click targets; tv_left_red_count jumps to
            // the small-app page.
            case R.id.tv_left_red_count://切换小程序

                viewpager.setCurrentItem(1);
                break;
            case R.id.tv_red_count:
                // rbiid 0 means no org bean has arrived yet, so the click is ignored; otherwise
                // ChangeOrgActivity gets the id and the whole bean as JSON.
                if (rbiid != 0) {
                    Intent intent = new Intent(EditMainPageOrSmallAppActivity.this, ChangeOrgActivity.class);
                    intent.putExtra(ARG_RBIID, String.valueOf(rbiid));
                    intent.putExtra("arg_orgbean_json", new Gson().toJson(allBean));
                    startActivityForResult(intent, REQ_CHANGE_ORG);
                }
                break;
            case R.id.rel_main_page:
                viewpager.setCurrentItem(0);
                break;
            case R.id.rel_small_app:
                viewpager.setCurrentItem(1);
                break;
            case R.id.img_back:
                // Goes through onBackPressed so the back result codes also apply to the header's
                // back button.
                onBackPressed();
                break;
            case R.id.img_changeOrg://切换机构

                // Same launch as tapping the org red count, so both controls lead to the same
                // org-switch screen.
                if (rbiid != 0) {
                    Intent intent = new Intent(EditMainPageOrSmallAppActivity.this, ChangeOrgActivity.class);
                    intent.putExtra(ARG_RBIID, String.valueOf(rbiid));
                    intent.putExtra("arg_orgbean_json", new Gson().toJson(allBean));
                    startActivityForResult(intent, REQ_CHANGE_ORG);
                }

                break;
            case R.id.tv_goto_pay://立即支付
                gotoPayForSmallAppActivity();
                break;
        }
    }

    private void gotoPayForSmallAppActivity() {
        // Reuses the "arg_orgbean_json" key but sends the small-app bean; before rebackRoMainBean
        // has run the field is null and Gson writes the string "null".
        Intent intent = new Intent(EditMainPageOrSmallAppActivity.this, PayForProgramAtOnceActivity.class);
        intent.putExtra("arg_orgbean_json",new Gson().toJson(mSmallAppListBean));
        startActivity(intent);
    }

    private void resetHeader() {
        // setTextSize(float) uses sp, so 15 matches SIZE_SMALL; bold flags are left for
        // onPageSelected to set.
        tvMainPage.setTextSize(15);
        tvSmallApp.setTextSize(15);
        tvMainPage.setTextColor(noBoldBlackColor);
        tvSmallApp.setTextColor(noBoldBlackColor);

        viewMainPage.setVisibility(View.GONE);
        viewSmallApp.setVisibility(View.GONE);
    }

    /**
     * 当前机构的bean
     *
     * @param allBean
     */
    @Override
    public void setMainEditBean(MainEditedBean.MapBean allBean) {
        // A null bean becomes an empty bean and leaves rbiid and the header as they were;
        // otherwise rbiid is copied and the org controls are set by entry mode.
        if (allBean == null) {
            this.allBean = new MainEditedBean.MapBean();
        } else {
            this.allBean = allBean;
            this.rbiid = allBean.rbiid;

            switch (topShowType) {
                case FROM_HOMEPAGE:

                    tvRedCount.setVisibility(View.GONE);
                    imgChangeOrg.setVisibility(View.GONE);
                    break;
                case FROM_MAINACTIVITY://主页点击过来的
                    // Only main-activity mode shows org controls. With one org both stay hidden;
                    // with more, a positive red count is shown capped at 99 (for example 150 shows
                    // "99") while on the main page, else the switch icon is shown while on the
                    // main page.
                    if (allBean.allorgcnt == 1) {//用户只有一个机构，不显示有多个机构的图标
                        tvRedCount.setVisibility(View.GONE);
                        imgChangeOrg.setVisibility(View.GONE);
                    } else {
                        if (allBean.redpoint > 0) {
                            tvRedCount.setVisibility(View.VISIBLE);
                            tvRedCount.setText(String.valueOf(allBean.redpoint > 99 ? 99 : allBean.redpoint));
                            imgChangeOrg.setVisibility(View.GONE);
                            if (viewpager.getCurrentItem() == MAIN_PAGE) {
                                tvRedCount.setVisibility(View.VISIBLE);
                            } else {
                                tvRedCount.setVisibility(View.GONE);
                            }
                        } else {
                            if (viewpager.getCurrentItem() == MAIN_PAGE) {
                                imgChangeOrg.setVisibility(View.VISIBLE);
                            } else {
                                imgChangeOrg.setVisibility(View.GONE);
                            }
                            tvRedCount.setVisibility(View.GONE);
                        }
                    }
                    break;

                case FROM_SALERS://运营点击

                    tvRedCount.setVisibility(View.GONE);
                    imgChangeOrg.setVisibility(View.GONE);

                    break;
                case FROM_SERVICE://服务点击
                default:

                    tvRedCount.setVisibility(View.GONE);
                    imgChangeOrg.setVisibility(View.GONE);

                    break;
            }
        }
    }

    /**
     * 初始化小程序得红点显示
     */
    private void initRed() {
        // The observer is tied to this activity's lifecycle. The small-app count is shown only for
        // an org identity with a count above 0, and only in main-activity or default mode; unlike
        // the org red count it is not capped.
        RedHintRepository.getInstance().getRedHintLiveData().observe(this, new Observer<RedHintBean>() {
            @Override
            public void onChanged(@NonNull RedHintBean redHintBean) {
                if (redHintBean != null && redHintBean.map != null) {
                    //部份身份隐藏小程序小红点
                    if (UserRepository.getInstance().isOrgIdenty()) {
                        if (redHintBean.map.getAppletredcnt() > 0) {
                            switch (topShowType) {
                                case FROM_HOMEPAGE:
                                    mTvRightRedCount.setVisibility(View.GONE);
                                    break;
                                case FROM_MAINACTIVITY://主页点击过来的
                                    mTvRightRedCount.setVisibility(View.VISIBLE);
                                    mTvRightRedCount.setText("" + redHintBean.map.getAppletredcnt());
                                    break;

                                case FROM_SALERS://运营点击
                                    mTvRightRedCount.setVisibility(View.GONE);
                                    break;
                                case FROM_SERVICE://服务点击
                                    mTvRightRedCount.setVisibility(View.GONE);
                                    break;

                                default:
                                    mTvRightRedCount.setVisibility(View.VISIBLE);
                                    mTvRightRedCount.setText("" + redHintBean.map.getAppletredcnt());
                                    break;

                            }
                        } else {
                            mTvRightRedCount.setVisibility(View.GONE);
                        }
                    }else {
                        mTvRightRedCount.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Asks the repository for fresh counts, which then arrive through the LiveData observed
        // above.
        RedHintRepository.getInstance().requestRedHintNum();
    }


    @Override
    protected void onRestart() {
        // Fetches the counts again whenever the user comes back to this screen from another
        // activity, such as the pay screen.
        RedHintRepository.getInstance().requestRedHintNum();
        super.onRestart();


    }

    @Override
    public void rebackRoMainBean(SmallAppListBean smallAppListBean) {
        // A null bean is stored as an empty bean, so the pay screen receives an empty object
        // instead of null.
        if (smallAppListBean == null) {
            mSmallAppListBean = new SmallAppListBean();
        } else {
            mSmallAppListBean = smallAppListBean;
        }
    }

    /**
     * Called only when the main page gets selected; it does nothing before an org bean arrives
     * and, unlike setMainEditBean, applies the same rules in every entry mode.
     */
    private void setRedPointView() {
        if (allBean != null) {
            if (allBean.allorgcnt == 1) {//用户只有一个机构，不显示有多个机构的图标
                tvRedCount.setVisibility(View.GONE);
                imgChangeOrg.setVisibility(View.GONE);
            } else {
                // A positive red count hides the switch icon and shows the count capped at 99;
                // with no count, the icon shows only on the main page.
                if (allBean.redpoint > 0) {
                    tvRedCount.setVisibility(View.VISIBLE);
                    tvRedCount.setText(String.valueOf(allBean.redpoint > 99 ? 99 : allBean.redpoint));
                    imgChangeOrg.setVisibility(View.GONE);
                } else {
                    if (viewpager.getCurrentItem() == MAIN_PAGE) {
                        imgChangeOrg.setVisibility(View.VISIBLE);
                        tvRedCount.setVisibility(View.GONE);
                    } else {
                        imgChangeOrg.setVisibility(View.GONE);
                        tvRedCount.setVisibility(View.GONE);
                    }
                }

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go first to UMShareAPI for share callbacks, then to editMainPageFragment, since
        // results of requests this activity starts (such as REQ_CHANGE_ORG) come to the activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (editMainPageFragment != null) {
            editMainPageFragment.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {
        // Outside main-activity mode a result code is set: 12580 in service mode, otherwise 125 if
        // the main page reported it can refresh; main-activity mode sets none. super.onBackPressed
        // runs in every case.
        if (topShowType != FROM_MAINACTIVITY) {
            if (serviceRefresh) {
                setResult(12580);
                finish();
            } else if (mainPageCanRefresh) {
                setResult(125);
                finish();
            }
        }
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // Detaches this activity's red-hint observers from the repository's LiveData.
        RedHintRepository.getInstance().getRedHintLiveData().removeObservers(this);
        super.onDestroy();
    }

    @Override
    public void setMainCanRefresh(boolean canRefresh) {
        // Set by EditMainPageFragment's refresh listener and read only in onBackPressed.
        this.mainPageCanRefresh = canRefresh;
    }
}
