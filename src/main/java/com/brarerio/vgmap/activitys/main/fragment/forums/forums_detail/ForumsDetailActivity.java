/*
 * Runs the forum detail screen: a collapsing header with the forum's name, logo, counts and
 * collect state, up to three rotation organisation cards, and a tab bar kept in step with a
 * ViewPager of post lists. Startup reads the forum or area id from the intent, builds the views,
 * then creates the presenter and asks it for detail data. The presenter answers through showInfo
 * and the other view callbacks. Bus events restart publishing animations, reload details or start
 * the presenter's count. Clicks on header widgets go to the presenter or to other screens, using
 * the last bean stored by showInfo.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.all_forums.AllForumsActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.ForumsDetailRefreshEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.PublishingEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.event.PublishingStatus;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail.adapter.ForumsDetailPagerAdapter;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.ForumsContentListFragment;
import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.event.ForumsListLoadSuccessEvent;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.ForumsPublishPostActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.utils.ForumsPublishUtils;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_ask_answer.PublishAskAnswerActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish_pic_tex.PublishPicTextActivity;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.ForumsTabBar;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.PublishAnimationView;
import com.brarerio.vgmap.activitys.main.fragment.forums.widgets.adapter.ForumsTabItem;
import com.brarerio.vgmap.activitys.org_detail.OrgDetailActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.utils.rxbus.RxBusUtils;
import com.brarerio.vgmap.weigets.ForumsPublishDialog;
import com.brarerio.vgmap.weigets.IOSStyleDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 论坛详情页
 */
public class ForumsDetailActivity extends BaseActivity implements ForumsDetailContract.View{
    /**
     * Intent extra key used by start(Context, String); the screen is opened either by forum id or
     * by area id, and the extra that was not sent reads back as null.
     */
    public static final String ARG_FORUMS_ID = "arg_forums_id";
    public static final String ARG_AREA_ID = "arg_area_id";
    @BindView(R.id.toolbar)
    CollapsingToolbarLayout mToolbar;
    @BindView(R.id.app_bar_layout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rl_top_bar)
    RelativeLayout mRlTopBar;
    @BindView(R.id.img_back)
    ImageView mImgBack;
    @BindView(R.id.img_bg_top)
    ImageView mImgBgTop;
    @BindView(R.id.img_forums_logo)
    ImageView mImgForumsLogo;
    @BindView(R.id.img_more)
    ImageView mImgMore;
    @BindView(R.id.tv_forums_name)
    TextView mTvForumsName;
    @BindView(R.id.tv_post_count)
    TextView mTvPostCount;
    @BindView(R.id.tv_reply_post_count)
    TextView mTvReplyPostCount;
    @BindView(R.id.tv_look_count)
    TextView mTvLookCount;
    @BindView(R.id.rl_forums_collect)
    RelativeLayout mRlForumsCollect;
    @BindView(R.id.tv_forums_collect)
    TextView mTvForumsCollect;
    @BindView(R.id.forums_tab_bar)
    ForumsTabBar mForumsTabBar;
    @BindView(R.id.tv_forums_name_title)
    TextView mTvForumsNameTitle;
    @BindView(R.id.ll_rotation)
    LinearLayout llRotation;
    @BindView(R.id.tv_org_name_country)
    TextView mTvOrgNameCountry;
    @BindView(R.id.tv_country_label)
    TextView mTvCountryLabel;
    @BindView(R.id.cv_country)
    CardView mCvCountry;
    @BindView(R.id.tv_org_name_province)
    TextView mTvOrgNameProvince;
    @BindView(R.id.tv_province_label)
    TextView mTvProvinceLabel;
    @BindView(R.id.cv_province)
    CardView mCvProvince;
    @BindView(R.id.tv_org_name_city)
    TextView mTvOrgNameCity;
    @BindView(R.id.tv_city_label)
    TextView mTvCityLabel;
    @BindView(R.id.cv_city)
    CardView mCvCity;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinator;
    @BindView(R.id.img_collect_top)
    ImageView mImgCollectTop;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.btn_publish)
    PublishAnimationView btnPublish;

    /**
     * Both ids are overwritten in initView with getStringExtra, so the one whose extra was not
     * sent becomes null rather than staying empty.
     */
    private String forumsId = "";
    private String areaId = "";

    /**
     * Assigned only through setPresenter; initData depends on that having happened before it makes
     * its first presenter call.
     */
    private ForumsDetailContract.Presenter mPresenter;

    /**
     * Last bean accepted by showInfo; stays null until a bean with non-null forumsInfo arrives,
     * and click handlers check for that null before using it.
     */
    private ForumsDetailBean mForumsDetailBean;

    /**
     * Opens the screen for a forum id; an empty or null id starts nothing. The two overloads
     * differ only in the order of their parameters.
     */
    public static void start(Context context, String forumsId) {
        if (!TextUtils.isEmpty(forumsId)) {
            Intent intent = new Intent(context, ForumsDetailActivity.class);
            intent.putExtra(ARG_FORUMS_ID, forumsId);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the screen for an area id; the context comes second so this overload does not clash
     * with start(Context, String).
     */
    public static void start(String areaId, Context context) {
        if (!TextUtils.isEmpty(areaId)) {
            Intent intent = new Intent(context, ForumsDetailActivity.class);
            intent.putExtra(ARG_AREA_ID, areaId);
            context.startActivity(intent);
        }
    }

    @Override
    protected String getPageName() {
        return "论坛详情页";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_forums_detail;
    }

    /**
     * initView must run first: it reads the ids that initData passes to the presenter and sets up
     * the pager the list events act on.
     */
    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {

        forumsId = getIntent().getStringExtra(ARG_FORUMS_ID);
        areaId = getIntent().getStringExtra(ARG_AREA_ID);

        initTopViews();

        initTabBar();

        initViewPager();

        initPublishBtn();
    }

    private void initTopViews() {
        setSplashFull(true);
        setSystemFontDark(false);

        // The top bar is pushed down by the status bar height, and the blurred background grows by
        // the same amount plus 124dp, so the full-screen header still shows under the status bar.
        applyStatusBar();
        ((RelativeLayout.LayoutParams) mRlTopBar.getLayoutParams()).topMargin = ViewUtils.getSystemBarHeight(this);
        ((RelativeLayout.LayoutParams) mImgBgTop.getLayoutParams()).height = ViewUtils.getSystemBarHeight(this) + ViewUtils.dp2px(this,124);

        // verticalOffset is 0 when the header is fully open and grows more negative as it
        // collapses.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Once the header has collapsed past 40dp, the compact title and the small collect
                // icon are shown. At a density of 3, 40dp is 120px, so an offset of -121 shows
                // them and -120 hides them.
                if (verticalOffset < -(ViewUtils.dp2px(ForumsDetailActivity.this,40))) {
                    mTvForumsNameTitle.setVisibility(View.VISIBLE);
                    mImgCollectTop.setVisibility(View.VISIBLE);
                } else {
                    mTvForumsNameTitle.setVisibility(View.GONE);
                    mImgCollectTop.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Builds the four tabs in pager order, so a tab's list position is also its ViewPager page
     * index.
     */
    private void initTabBar() {
        List<ForumsTabItem> forumsTabItems = new ArrayList<>();
        forumsTabItems.add(new ForumsTabItem(10, "最新发布"));
        forumsTabItems.add(new ForumsTabItem(11, "最近回复"));
        forumsTabItems.add(new ForumsTabItem(12, "精华帖"));
        forumsTabItems.add(new ForumsTabItem(3, "问答"));
        mForumsTabBar.init(forumsTabItems, new ForumsTabBar.OnTabClickListener() {
            @Override
            public void onClick(ForumsTabItem item, int position) {
                // Switches the page without smooth scrolling; onPageSelected then echoes the
                // position back to the tab bar.
                mViewPager.setCurrentItem(position,false);
            }

            @Override
            public void onClickRightBtn(boolean flag) {
                // The tab bar's right-hand toggle filters every list by the user's local area; see
                // onClickLookLocal.
                onClickLookLocal(flag);
            }
        });
    }

    private void initViewPager() {
        mViewPager.setAdapter(new ForumsDetailPagerAdapter(getSupportFragmentManager(), forumsId, areaId));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight correct when the page changes by swiping rather than by
                // tapping a tab.
                mForumsTabBar.setSelectedTabView(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With four pages, a limit of 3 keeps every page's fragment alive, so the loops over
        // getFragments can reach every list at once.
        mViewPager.setOffscreenPageLimit(3);
    }

    /**
     * Restores the publishing animation after the screen is recreated, but only when a publish
     * type is cached and the static publishing flag is still set.
     */
    private void initPublishBtn() {
        if (!TextUtils.isEmpty(ForumsPublishUtils.getACachePublishType())) {
            if (PublishingStatus.isPublishing) {
                btnPublish.setPublishingAnimationEnable(true);
            }
        }

    }

    private void initData() {
        // Creating the presenter must leave mPresenter assigned, because the next line calls it
        // straight away with both ids, one of which may be null.
        new ForumsDetailPresenter(this);
        //获取论坛详情
        mPresenter.initGetForumsDetailInfo(forumsId, areaId);
        // One subscription receives every bus object and sends it to its handler by checking the
        // type; other types are ignored.
        RxBusUtils.registerWithOnDestoryRelease(this, this, RxBus.getInstance()
                .doSubscribe(Object.class, new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        if (o instanceof PublishingEvent) {
                            // Starts or stops the publish button animation to match the publishing
                            // flag carried by the event.
                            btnPublish.setPublishingAnimationEnable(((PublishingEvent) o).isPublishing);
                        } else if (o instanceof ForumsDetailRefreshEvent) {
                            // Reloads the detail data; showInfo then redraws the header, collect
                            // state and rotation cards.
                            mPresenter.getForumsDetailInfo(forumsId,areaId);
                        } else if (o instanceof ForumsListLoadSuccessEvent) {
                            //列表刷新完毕，开始计数
                            mPresenter.countDown();
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors from the bus stream are swallowed.
                    @Override
                    public void call(Throwable throwable) {

                    }
                }));

    }

    /**
     * Both collect widgets, the big button and the one shown in the collapsed bar, go to the same
     * presenter call with the current bean, which may still be null.
     */
    @OnClick({R.id.rl_forums_collect, R.id.cv_country, R.id.cv_province, R.id.cv_city,
            R.id.img_more, R.id.img_back, R.id.img_collect_top, R.id.btn_publish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_forums_collect:
            case R.id.img_collect_top:
                mPresenter.onClickCollect(mForumsDetailBean);
                break;
            case R.id.cv_country:
                // Rotation card indexes 0, 1 and 2 match the positions used in showRotationInfo.
                onClickRotationOrg(0);
                break;
            case R.id.cv_province:
                onClickRotationOrg(1);
                break;
            case R.id.cv_city:
                onClickRotationOrg(2);
                break;
            case R.id.img_more:
                toAllForumsActivity();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.btn_publish:
                mPresenter.onClickPublishBtn();
                break;
        }
    }

    /**
     * Called by the presenter with fresh detail data, both on first load and after a refresh
     * event.
     */
    @Override
    public void showInfo(ForumsDetailBean bean) {
        // A bean without forumsInfo is dropped completely, so mForumsDetailBean keeps its previous
        // value.
        if (bean.forumsInfo == null) {
            return;
        }
        // Stored before the label update, which reads mForumsDetailBean rather than the parameter.
        mForumsDetailBean = bean;

        //判断是否是地区论坛及小分类论坛，刷新内容列表是否显示类型标签
        setFragmentListShowForumsNameLabel();

        // The publish button is shown only from this point, after mForumsDetailBean is set, so
        // showPublishDialog can read the forum id and name.
        btnPublish.setVisibility(View.VISIBLE);

        //论坛名称
        mTvForumsName.setText(bean.forumsInfo.forumsName);
        mTvForumsNameTitle.setText(bean.forumsInfo.forumsName);

        // The same logo URL supplies both the blurred header background and the small rounded
        // logo.
        GlideUtils.displayBlurImageForForums(mImgBgTop,bean.forumsInfo.forumsLogo,100);

        GlideUtils.displayImage5RadiusNoAnimate(mImgForumsLogo,bean.forumsInfo.forumsLogo,5);

        //帖子数量
        mTvPostCount.setText(bean.forumsInfo.postCount);

        //回复帖子数量
        mTvReplyPostCount.setText(bean.forumsInfo.postReplyCount);

        //查看数量
        mTvLookCount.setText(bean.forumsInfo.lookCount);

        //查看本地
        mForumsTabBar.setRigthBtnVisibility(bean.forumsInfo.isAreaForums() ? View.GONE : View.VISIBLE);

        //是否收藏
        showCollectState(bean);

        showRotationInfo(bean);
    }

    /**
     * Also called by the presenter after a collect toggle, so it reads the state again from the
     * bean rather than keeping its own flag.
     */
    @Override
    public void showCollectState(ForumsDetailBean bean) {
        //是否收藏
        mTvForumsCollect.setActivated(bean.forumsInfo.isCollected());
        // The activated state drives the styling of both collect widgets, and the text switches
        // between the collected and not-collected labels.
        mTvForumsCollect.setText(bean.forumsInfo.isCollected() ? "已收藏" : "收藏");
        mImgCollectTop.setActivated(bean.forumsInfo.isCollected());
    }

    /**
     * Offers to retry a publish that failed earlier, using the cached publish type to choose the
     * editor.
     */
    @Override
    public void showRePublishDialog(final String publishType) {
        new IOSStyleDialog(this,
                "提示",
                "您上次发布的内容未能成功，是否重新发布？",
                "去发布",
                "算了吧",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Type "00" reopens the post editor with the cached post data; "01" and
                        // "02" open the picture-text and Q&A editors with only this forum's id.
                        // Any other type does nothing.
                        if (TextUtils.equals(publishType,"00")) {
                            //跳转至发布帖子
                            ForumsPublishPostActivity.start(ForumsDetailActivity.this,
                                    ForumsPublishUtils.getACachePublishPostData());
                        } else  if (TextUtils.equals(publishType,"01")) {
                            //跳转至发布图文
                            PublishPicTextActivity.start(ForumsDetailActivity.this,forumsId,"");
                        } else  if (TextUtils.equals(publishType,"02")) {
                            //跳转至发布问答
                            PublishAskAnswerActivity.start(ForumsDetailActivity.this,forumsId,"");
                        }
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining drops the cached publish data before opening a fresh publish
                        // dialog, so the retry prompt is not offered again for it.
                        ForumsPublishUtils.clearACachePublishData();
                        new ForumsPublishDialog(ForumsDetailActivity.this);
                    }
                }).show();
    }

    /**
     * Asks for storage and camera permissions before opening the publish dialog for this forum.
     */
    @Override
    public void showPublishDialog() {

        final String[] permissions = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
        };

        AndPermission.with(this).runtime().permission(permissions).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> deniedPermissions) {
                LogUtils.i("权限判断", "拒绝");
                // A one-time denial only logs; when the permissions are permanently denied, the
                // user gets a toast and is sent to the app's settings page.
                if (AndPermission.hasAlwaysDeniedPermission(MyApplication.getContext(), permissions)) {
                    ToastUtil.toastCenter(getApplicationContext(), "请先开启示例应用拍照及读写权限哦～");
                    startActivity(CommonUtil.getAppDetailSettingIntent());
                }
            }
        }).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> grantedPermissions) {
                // Reads forumsInfo without a check; this relies on the publish button becoming
                // visible only after showInfo stored a bean.
                new ForumsPublishDialog(ForumsDetailActivity.this, mForumsDetailBean.forumsInfo.forumsId, mForumsDetailBean.forumsInfo.forumsName);
            }
        }).start();
    }

    @Override
    public void setPresenter(ForumsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Lets the presenter skip view updates once the activity is finishing.
     */
    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    /**
     * Ignored until detail data has loaded.
     */
    private void toAllForumsActivity() {
        if (mForumsDetailBean == null) {
            return;
        }
        //跳转至查看全部论坛
        AllForumsActivity.start(this,
                !TextUtils.isEmpty(mForumsDetailBean.forumsInfo.areaId),
                8,
                TextUtils.isEmpty(mForumsDetailBean.forumsInfo.areaId) ? mForumsDetailBean.forumsInfo.forumsId : mForumsDetailBean.forumsInfo.areaId);
    }

    /**
     * Fills up to three organisation cards from rotationOrgList in order: country, province, city.
     */
    private void showRotationInfo(ForumsDetailBean bean) {
        // Everything is reset first, because a refresh may bring fewer organisations than before
        // and stale cards would otherwise stay visible.
        llRotation.setVisibility(View.GONE);
        mCvCountry.setVisibility(View.INVISIBLE);
        mTvCountryLabel.setVisibility(View.INVISIBLE);
        mCvProvince.setVisibility(View.INVISIBLE);
        mTvProvinceLabel.setVisibility(View.INVISIBLE);
        mCvCity.setVisibility(View.INVISIBLE);
        mTvCityLabel.setVisibility(View.INVISIBLE);

        // With no organisations, the whole rotation row stays GONE.
        if (bean.rotationOrgList == null || bean.rotationOrgList.isEmpty()) {
            return;
        }

        llRotation.setVisibility(View.VISIBLE);
        // Cards and labels are hidden as INVISIBLE rather than GONE, so the shown cards keep their
        // slot positions in the row.
        mCvCountry.setVisibility(View.VISIBLE);

        mTvOrgNameCountry.setText(bean.rotationOrgList.get(0).orgName);
        // A card's area label appears only when that organisation has a non-empty area name.
        if (!TextUtils.isEmpty(bean.rotationOrgList.get(0).areaName)) {
            mTvCountryLabel.setVisibility(View.VISIBLE);
            mTvCountryLabel.setText(bean.rotationOrgList.get(0).areaName);
        }

        //如果有数据时
        if (bean.rotationOrgList.size() >= 2 &&
                bean.rotationOrgList.get(1) != null) {
            // The second card is filled only when the list has at least two entries and the second
            // is not null; the third is checked only inside this block. A list of two fills
            // country and province and leaves the city card hidden.
            mCvProvince.setVisibility(View.VISIBLE);
            mTvOrgNameProvince.setText(bean.rotationOrgList.get(1).orgName);
            if (!TextUtils.isEmpty(bean.rotationOrgList.get(1).areaName)) {
                mTvProvinceLabel.setVisibility(View.VISIBLE);
                mTvProvinceLabel.setText(bean.rotationOrgList.get(1).areaName);
            }

            //如果有数据时
            if (bean.rotationOrgList.size() >= 3 &&
                    bean.rotationOrgList.get(2) != null) {
                mCvCity.setVisibility(View.VISIBLE);
                mTvOrgNameCity.setText(bean.rotationOrgList.get(2).orgName);
                if (!TextUtils.isEmpty(bean.rotationOrgList.get(2).areaName)) {
                    mTvCityLabel.setVisibility(View.VISIBLE);
                    mTvCityLabel.setText(bean.rotationOrgList.get(2).areaName);
                }
            }
        }
    }

    /**
     * Opens the organisation for the tapped card index.
     */
    private void onClickRotationOrg(int index) {
        // The index must be inside the list: with 2 organisations, index 2 gives 2 + 1 > 2 and
        // returns.
        if (mForumsDetailBean == null
                || mForumsDetailBean.rotationOrgList == null
                || mForumsDetailBean.rotationOrgList.isEmpty()
                || index + 1 > mForumsDetailBean.rotationOrgList.size()) {
            return;
        }

        //跳转至机构详情页
        OrgDetailActivity.start(this, mForumsDetailBean.rotationOrgList.get(index).rbiid);
    }

    /**
     * Passes the user's city district to every attached list fragment when the toggle is checked,
     * and null when it is unchecked, which clears the area on each list.
     */
    private void onClickLookLocal(boolean isChecked) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (int i = 0;i<fragments.size();i++) {
                // Only list fragments are touched; any other fragments held by the manager are
                // skipped.
                if (fragments.get(i) instanceof ForumsContentListFragment) {
                    ((ForumsContentListFragment) fragments.get(i)).setLocalAreaId(
                            isChecked ? UserRepository.getInstance().getUserCityDistrict() : null
                    );
                }
            }
        }
    }

    private void setFragmentListShowForumsNameLabel() {
        // Area forums and small-sort forums hide the forum-name label in their list items; other
        // forums show it.
        boolean isNoShow = mForumsDetailBean.forumsInfo.isAreaForums() || mForumsDetailBean.forumsInfo.isSmallSortForums();

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (int i = 0;i<fragments.size();i++) {
                if (fragments.get(i) instanceof ForumsContentListFragment) {
                    ((ForumsContentListFragment) fragments.get(i)).setForumsDetailListNoShowNameLabel(isNoShow);
                }
            }
        }
    }

    /**
     * Refreshes every fragment when refreshAll is true; otherwise it refreshes only the fragment
     * whose index in the manager's list equals the pager's current page.
     */
    private void refreshList(boolean refreshAll) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null && !fragments.isEmpty()) {
            for (int i = 0;i<fragments.size();i++) {
                if (refreshAll || i == mViewPager.getCurrentItem()) {
                    ((ForumsContentListFragment) fragments.get(i)).refreshInfo();
                }
            }
        }
    }

}
