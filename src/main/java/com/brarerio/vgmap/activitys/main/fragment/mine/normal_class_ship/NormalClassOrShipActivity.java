/*
 * Activity with three swipeable pages, each backed by its own fragment, and a header of three tabs
 * kept in step with the pager. Tapping a tab's container moves the ViewPager to index 0, 1 or 2;
 * the page-change listener then resets all three tabs to the dark colour with an invisible
 * underline and highlights the selected one. The four @BindViews arrays share one index order with
 * the fragment list, so index i means the same tab everywhere.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.normal_class_ship;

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
import com.brarerio.vgmap.activitys.main.fragment.mine.normal_class_ship.fragment.NormalPayForCourseFragment;
import com.brarerio.vgmap.activitys.main.fragment.mine.normal_class_ship.fragment.NormalShipBuyFragment;
import com.brarerio.vgmap.activitys.main.fragment.mine.normal_class_ship.fragment.NormalWaitForCourseFragment;
import com.brarerio.vgmap.activitys.my_follow_org.adapter.ViewPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.weigets.SelectedOrgTopBar;

import java.util.ArrayList;
import java.util.List;

public class NormalClassOrShipActivity extends BaseActivity {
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
    @BindColor(R.color.color_001)
    int blueColor;
    /**
     * Colour for unselected tabs; resetTopTitle applies it to all three before the selected one is
     * turned blueColor.
     */
    @BindColor(R.color.weilai_color_005)
    int blackColoe;
    /**
     * Index i in each of these four arrays belongs to page i of the pager, so their order must
     * match the order in which initView adds the fragments.
     */
    @BindViews({R.id.tv_class_pay,R.id.tv_class_wait,R.id.tv_shipBuy})
    TextView[] fansTitle;
    @BindViews({R.id.view_class_pay,R.id.view_class_wait,R.id.view_shipBuy})
    View[] line;
    /**
     * redPoint entries are only ever hidden in this class, when their page is selected; nothing
     * here shows them again.
     */
    @BindViews({R.id.tv_classPay_red_num,R.id.tv_classWaitred_num,R.id.tv_shipBuy_num})
    TextView[] redPoint;
    @BindViews({R.id.tv_classpay_count,R.id.tv_classWait_count,R.id.tv_shipBuy_count})
    TextView[] countViews;
    private ViewPagerAdapter mAdapter;
    private List<BaseFragment> mFragmentList;

    private NormalPayForCourseFragment mNormalPayForCourseFragment;
    private NormalWaitForCourseFragment mNormalWaitForCourseFragment;
    private NormalShipBuyFragment mNormalShipBuyFragment;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_normal_class_or_ship;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initView() {
        mNormalPayForCourseFragment = new NormalPayForCourseFragment();
        mNormalWaitForCourseFragment = new NormalWaitForCourseFragment();
        mNormalShipBuyFragment = new NormalShipBuyFragment();
        // The list order fixes each fragment's page index: 0 NormalPayForCourseFragment, 1
        // NormalWaitForCourseFragment, 2 NormalShipBuyFragment.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(mNormalPayForCourseFragment);
        mFragmentList.add(mNormalWaitForCourseFragment);
        mFragmentList.add(mNormalShipBuyFragment);
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // ViewPager calls this listener when the selected page changes, not for the first page
        // shown after setAdapter, so the header's initial look comes from the layout.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reset first, then highlight: moving from page 0 to 2 returns tab 0's title and
                // count to blackColoe and hides its line, and only then turns tab 2 blue and shows
                // its line; the reverse order would wipe out the new highlight.
                resetTopTitle();
                fansTitle[position].setTextColor(blueColor);
                countViews[position].setTextColor(blueColor);
                // The badge of the page just opened uses GONE, so it also gives up its layout
                // space, unlike the underline, which only becomes INVISIBLE.
                redPoint[position].setVisibility(View.GONE);
                line[position].setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void resetTopTitle() {
        // The bound 3 matches the three entries in each array, so adding a page means changing
        // this count, the arrays and the fragment list together.
        for (int i = 0; i < 3; i++) {
            fansTitle[i].setTextColor(blackColoe);
            countViews[i].setTextColor(blackColoe);

            // INVISIBLE rather than GONE keeps each underline's space, so the header does not
            // shift when the highlight moves.
            line[i].setVisibility(View.INVISIBLE);
        }
    }


    private void initData() {

    }

    private void initRed() {


    }

    @OnClick({R.id.rel_classPay, R.id.rel_classWait, R.id.rel_shipBuy})
    public void onViewClicked(View view) {
        // Each tab container maps to its page index in mFragmentList; the pager then calls
        // onPageSelected to update the header, unless that page is already current.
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
        }
    }
}
