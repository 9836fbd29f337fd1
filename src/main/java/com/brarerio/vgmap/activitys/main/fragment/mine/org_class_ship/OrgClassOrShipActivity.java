/*
 * Shows three fragments in a ViewPager and keeps a row of three header tabs in step with the page
 * on screen. initViews3 builds the fragment list in a fixed order (pay, wait, ship buy), passes it
 * to ViewPagerAdapter and registers a page listener. Header clicks only call setCurrentItem with
 * the matching index, so the restyling goes through that listener. The four bound view arrays
 * share the fragment list's index order, so page n styles the title, count, red dot and underline
 * at index n. The activity also implements the three fragments' count callbacks, which do nothing
 * with the count here.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.OrgPayForCourseFragment;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.OrgShipBuyFragment;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_class_ship.fragment.OrgWaitForCourseFragment;
import com.brarerio.vgmap.activitys.my_follow_org.adapter.ViewPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 机构课程管理列表
 */

public class OrgClassOrShipActivity extends BaseActivity implements OrgPayForCourseFragment.OrgPayCallBack,
        OrgShipBuyFragment.OrgShipCallBack, OrgWaitForCourseFragment.OrgWaitCallBack {


    /**
     * The order of ids in this annotation and the next three decides array indexes 0 to 2, and
     * onPageSelected indexes all four arrays by page position, so they must follow the fragment
     * order in initView.
     */
    @BindViews({R.id.tv_classPay_red_num, R.id.tv_classWaitred_num, R.id.tv_shipBuy_num})
    TextView[] redPoint;
    @BindViews({R.id.tv_classpay_count, R.id.tv_classWait_count, R.id.tv_shipBuy_count})
    TextView[] countViews;
    @BindViews({R.id.tv_class_pay, R.id.tv_class_wait, R.id.tv_shipBuy})
    TextView[] fansTitle;
    @BindViews({R.id.view_class_pay, R.id.view_class_wait, R.id.view_shipBuy})
    View[] line;

    /**
     * Colour of the selected tab's title and count; blackColoe is the colour resetTopTitle gives
     * every tab before one is highlighted.
     */
    @BindColor(R.color.color_001)
    int blueColor;
    @BindColor(R.color.weilai_color_005)
    int blackColoe;

    @BindView(R.id.pb)
    ProgressBar mPb;
    @BindView(R.id.rl_refresh)
    LinearLayout mRlRefresh;
    @BindView(R.id.topBar)
    SelectedOrgTopBar mTopBar;
    @BindView(R.id.tv_class_pay)
    TextView mTvClassPay;
    @BindView(R.id.tv_classpay_count)
    TextView mTvClasspayCount;
    @BindView(R.id.tv_classPay_point)
    TextView mTvClassPayPoint;
    @BindView(R.id.tv_classPay_red_num)
    TextView mTvClassPayRedNum;
    @BindView(R.id.view_classPay)
    View mViewClassPay;
    @BindView(R.id.rel_classPay)
    RelativeLayout mRelClassPay;
    @BindView(R.id.tv_classWait)
    TextView mTvClassWait;
    @BindView(R.id.tv_classWait_count)
    TextView mTvClassWaitCount;
    @BindView(R.id.tv_classWait_point)
    TextView mTvClassWaitPoint;
    @BindView(R.id.tv_classWaitred_num)
    TextView mTvClassWaitredNum;
    @BindView(R.id.view_classWait)
    View mViewClassWait;
    @BindView(R.id.rel_classWait)
    RelativeLayout mRelClassWait;
    @BindView(R.id.tv_shipBuy)
    TextView mTvShipBuy;
    @BindView(R.id.tv_shipBuy_count)
    TextView mTvShipBuyCount;
    @BindView(R.id.tv_shipBuy_point)
    TextView mTvShipBuyPoint;
    @BindView(R.id.tv_shipBuy_num)
    TextView mTvShipBuyNum;
    @BindView(R.id.view_shipBuy)
    View mViewShipBuy;
    @BindView(R.id.rel_shipBuy)
    RelativeLayout mRelShipBuy;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private ViewPagerAdapter mAdapter;
    private List<BaseFragment> mFragmentList;
    private OrgWaitForCourseFragment mOrgWaitForCourseFragment;   //待上课
    private OrgPayForCourseFragment mOrgPayForCourseFragment;
    private OrgShipBuyFragment mOrgShipBuyFragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_class_or_ship;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initView() {

        // Each call makes new fragment instances, which are held in fields as well as in the list
        // handed to the adapter.
        mOrgPayForCourseFragment = new OrgPayForCourseFragment();
        mOrgWaitForCourseFragment = new OrgWaitForCourseFragment(); //待上课
        mOrgShipBuyFragment = new OrgShipBuyFragment();
        mFragmentList = new ArrayList<>();


        // The add order fixes the page index: 0 is pay, 1 is wait and 2 is ship buy. onViewClicked
        // and the bound arrays rely on this order.
        mFragmentList.add(mOrgPayForCourseFragment);
        mFragmentList.add(mOrgWaitForCourseFragment);
        mFragmentList.add(mOrgShipBuyFragment);

        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentList);

        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Clearing all tabs first and then styling one leaves exactly one tab highlighted.
                // For example, moving to page 2 turns tabs 0 and 1 black with hidden underlines
                // and turns tab 2 blue with its underline shown. The red dot of the selected tab
                // is set to GONE, and resetTopTitle never shows it again. The listener is not
                // called for the first page when the adapter is set, so page 0's look at start
                // comes from the layout.
                resetTopTitle();

                fansTitle[position].setTextColor(blueColor);
                countViews[position].setTextColor(blueColor);
                redPoint[position].setVisibility(View.GONE);
                line[position].setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



    }

    /**
     * The bound of 3 matches the three pages and the three-element arrays; a larger bound would
     * index past the arrays. INVISIBLE keeps each underline's layout space, so the tabs do not
     * shift when the selection moves.
     */
    private void resetTopTitle() {

        for (int x = 0; x < 3; x++) {

            fansTitle[x].setTextColor(blackColoe);
            countViews[x].setTextColor(blackColoe);
            line[x].setVisibility(View.INVISIBLE);
        }
    }


    private void initData() {

    }


    /**
     * Called through OrgPayForCourseFragment.OrgPayCallBack; the count is not used here, and
     * neither is the count in the two callbacks below.
     */
    @Override
    public void reBackCount(int count) {

    }

    @Override
    public void rebackWaitCount(int count) {

    }

    @Override
    public void rebackOrgShip(int count) {

    }

    /**
     * Each header cell maps to the page index used in initView. The header itself is restyled by
     * onPageSelected once the pager changes page, not here.
     */
    @OnClick({R.id.rel_classPay, R.id.rel_classWait, R.id.rel_shipBuy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rel_classPay:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.rel_classWait:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.rel_shipBuy:
                mViewPager.setCurrentItem(2);
                break;
            default:
                break;
        }
    }
}
