/*
 * Shows one organisation's credit guarantee details. The JSON in the nearby_bean intent extra is
 * parsed once in initViews3, rendered into the header views, and handed to one or two page
 * fragments shown in a ViewPager. When the nearbyflg extra is true, the pager holds a received
 * page and a launched page under a tab strip; otherwise it holds only the received page and the
 * strip is hidden. Tab highlighting follows the pager through updateTabState, and tab clicks move
 * the pager. Leaving by the back image or the back key posts an OrgCreateEnsure event on RxBus
 * before finishing.
 */
package com.brarerio.vgmap.activitys.ensure;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.ensure.launch.CreditEnsureLaunchFragment;
import com.brarerio.vgmap.activitys.ensure.received.CreditEnsureReceivedFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.OrgDetailBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.bean.umeng_share.UmengShareLinkItem;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.share.UmengShareManager;
import com.brarerio.vgmap.event.OrgCreateEnsure;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CategoryUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.weigets.SharingControlView;

import java.util.ArrayList;
import java.util.List;

/**
 * initViews3 and every helper it calls dereference the BindView fields, so those views must
 * already be bound when initViews3 runs.
 */
public class CreditEnsureActivity extends BaseActivity {

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_otype)
    TextView tvOtype;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.img_flag)
    ImageView imgFlag;
    @BindView(R.id.img_org) //头像
            ImageView imgOrg;
    @BindView(R.id.body)
    RelativeLayout body;
    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.view_received)
    View viewReceived;
    @BindView(R.id.ll_received)
    LinearLayout llReceived;
    @BindView(R.id.tv_launch)
    TextView tvLaunch;
    @BindView(R.id.view_launch)
    View viewLaunch;
    @BindView(R.id.ll_launch)
    LinearLayout llLaunch;
    @BindView(R.id.rl_credit_ensure)
    RelativeLayout rlCreditEnsure;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * True only when the organisation's identificationtype equals "02". It decides whether the
     * approval badge is drawn beside the name.
     */
    private boolean addVFlg;
    private CreditEnsureLaunchFragment creditEnsureLaunchFragment;
    private CreditEnsureReceivedFragment creditEnsureReceivedFragment;
    /**
     * Pages in display order. Index 0 is always the received fragment, and index 1, when present,
     * is the launched fragment. updateTabState and the tab clicks rely on this order.
     */
    private List<Fragment> fragmentList;
    String[] gpsParts;
    /**
     * Organisation parsed from the nearby_bean extra. Rendering, sharing and both fragments read
     * it, so that extra must hold InfoBean JSON for setup to succeed.
     */
    private OrgDetailBean.InfoBean nearbybean;
    @BindView(R.id.self_share)
    public SharingControlView selfShare;
    /**
     * Created in the constructor and completed in initViews3 before it is passed to the share
     * view.
     */
    public ShareWeightsBean shareWeightsBean;
    /**
     * Static, so one value is shared by every instance and persists after this activity finishes.
     * It is reassigned from the nearbyflg extra on each setup.
     */
    public static boolean fromMyFlg = false;
    /**
     * Also static, and read from the homefrom extra. This class only writes it.
     */
    public static boolean fromHomeFlg=false;


    /**
     * Creates the share bean early so the field is non-null before initViews3 fills it.
     */
    public CreditEnsureActivity() {
        shareWeightsBean = new ShareWeightsBean();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_credit_ensure;
    }


    /**
     * The order of setup matters. The bean must be parsed before the share settings, initView and
     * initFragment use it. initView creates the fragments that initFragment fills, and
     * initFragment builds the list that the adapter in initViewPager reads.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        Gson gson = new Gson();
        nearbybean = gson.fromJson(getIntent().getStringExtra("nearby_bean"), OrgDetailBean.InfoBean.class);
        shareWeightsBean.shareFrom=11;
        shareWeightsBean.activity = this;
        shareWeightsBean.callInfoBean = nearbybean;
        shareWeightsBean.callOrEnsure="https://www.orgmap.example/jsp/webh5/app_mapOrgCreditList.jsp";
        selfShare.setData(shareWeightsBean);
        gpsParts = GpsManager.getInstance().getSaveGpsWithDefault().split(",");
        // Only an exact "02" turns the badge on. A null or any other value turns it off, because
        // TextUtils.equals accepts null.
        if (TextUtils.equals(nearbybean.identificationtype, "02")) {
            addVFlg = true;
        } else {
            addVFlg = false;
        }
        // Both extras default to false when they are absent.
        fromMyFlg = getIntent().getBooleanExtra("nearbyflg", false);
        fromHomeFlg=getIntent().getBooleanExtra("homefrom",false);
        initView();
        initFragment();
        initViewPager();
        setTopStatusBarColor(R.color.orange,R.color.white);
    }

    @Override
    protected String getPageName() {
        return "信用机构担保";
    }

    private void initView() {
        body.setBackgroundResource(R.drawable.bg_c_10);
        // A null or empty phone shows placeholder text instead of leaving the field blank.
        if (TextUtils.isEmpty(nearbybean.rbiphone)) {
            tvPhone.setText("暂无");
        } else {
            tvPhone.setText(nearbybean.rbiphone);
        }
        tvName.setText(nearbybean.rbioname);
        tvOtype.setText(CategoryUtil.findCategoryByOtype(nearbybean.rbiotype));
        tvDistance.setText(CommonUtil.getDistance(nearbybean.distance));
        tvAddress.setText(nearbybean.rbiaddress);
        imgFlag.setImageResource(CommonUtil.findImageByLevel(nearbybean.remarklev));
        Glide.with(this).load(nearbybean.rbilogosurl).error(R.mipmap.touxiang).into(imgOrg);
        if (addVFlg) {
            Drawable drawable = getResources().getDrawable(
                    R.mipmap.has_approve);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            // The badge goes in the right-hand compound drawable slot of the name.
            tvName.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Passing null clears any badge previously set on the name.
            Drawable drawable = null;
            tvName.setCompoundDrawables(null, null, drawable, null);
        }
        // Both fragments are created even when only the received page will be shown.
        creditEnsureLaunchFragment = new CreditEnsureLaunchFragment();
        creditEnsureReceivedFragment = new CreditEnsureReceivedFragment();
        // After four seconds the share view is sent shareSwitch(false), unless the activity is
        // already finishing by then.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (!isFinishing()) {
                    selfShare.shareSwitch(false);
                }
            }
        }, 4 * 1000);
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        if (fromMyFlg) {
            // For example, a creditnum of "3" gives the label 收到的 3. An empty or null count leaves
            // only the label and a trailing space.
            tvReceived.setText("收到的 " + (TextUtils.isEmpty(nearbybean.creditnum) ? "" : nearbybean.creditnum));
            tvLaunch.setText("发起的 " + (TextUtils.isEmpty(nearbybean.tocreditnum) ? "" : nearbybean.tocreditnum));
            creditEnsureLaunchFragment.setBean(nearbybean);
            creditEnsureReceivedFragment.setBean(nearbybean);
            // Received is added first so it sits at page 0, which matches case 0 in updateTabState
            // and the ll_received click.
            fragmentList.add(creditEnsureReceivedFragment);
            fragmentList.add(creditEnsureLaunchFragment);
            rlCreditEnsure.setVisibility(View.VISIBLE);
        } else {
            creditEnsureReceivedFragment.setBean(nearbybean);
            fragmentList.add(creditEnsureReceivedFragment);
            // With only one page, the tab strip is hidden.
            rlCreditEnsure.setVisibility(View.GONE);
        }
    }

    private void initViewPager() {
        // A limit of 1 keeps the neighbouring page alive, so with at most two pages, both
        // fragments are retained once created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for an item only when it holds no fragment for that
                // position yet, and it then receives the list's instance.
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The listener fires only on later page changes, so the first tab is highlighted by hand
        // here.
        updateTabState(0);
    }

    /**
     * 根据当前页更新tab状态
     */
    void updateTabState(int i) {
        // Positions other than 0 and 1 change nothing.
        switch (i) {
            case 0:
                tvReceived.setTextColor(getResources().getColor(R.color.color_001));
                viewReceived.setVisibility(View.VISIBLE);
                tvLaunch.setTextColor(getResources().getColor(R.color.color_100));
                viewLaunch.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvReceived.setTextColor(getResources().getColor(R.color.color_100));
                viewReceived.setVisibility(View.INVISIBLE);
                tvLaunch.setTextColor(getResources().getColor(R.color.color_001));
                viewLaunch.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The back image and the back key both post OrgCreateEnsure before finishing, so subscribers
     * hear of the exit either way.
     */
    @OnClick({R.id.img_back, R.id.ll_received, R.id.ll_launch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                RxBus.getInstance().post(new OrgCreateEnsure());
                finish();
                break;
            case R.id.ll_received:
                viewPager.setCurrentItem(0);
                break;
            case R.id.ll_launch:
                // ViewPager clamps the index to the adapter's count, so with a single page this
                // stays on page 0.
                viewPager.setCurrentItem(1);
                break;
        }
    }

    private void share(int shareToCircle) {
        UmengShareLinkItem linkItem = UmengShareLinkItem.newInstance(shareToCircle,
                "https://www.orgmap.example/jsp/webh5/app_mapOrgCreditList.jsp", nearbybean);
        UmengShareManager umengShareManager = new UmengShareManager();
        umengShareManager.share(this, linkItem);
    }

    @Override
    public void onBackPressed() {
        RxBus.getInstance().post(new OrgCreateEnsure());
        finish();
    }

    /**
     * 重写友盟分享的回调方法
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the Umeng SDK so that a share started from this screen can
        // deliver its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share resources held for this activity.
        UMShareAPI.get(this).release();
    }
    /**
     * Updates only the count stored in the bean. The received tab label set in initFragment is not
     * rewritten.
     */
    public void setCridetNum(String creditnum){
        nearbybean.creditnum=creditnum;
    }

}
