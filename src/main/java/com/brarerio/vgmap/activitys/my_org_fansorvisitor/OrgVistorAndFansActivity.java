/*
 * Shows an organisation's visitors and fans as two swipeable pages, with a tab row above a
 * ViewPager. Page 0 holds the visitor fragment and page 1 the fans fragment. The navViews and
 * lines arrays use the same indices, so tapping a tab only moves the pager, and the page-change
 * listener restyles the tabs. The red-hint LiveData drives a visitor dot and a fans count badge
 * while the activity lives, and setup fires the organisation list request once.
 */
package com.brarerio.vgmap.activitys.my_org_fansorvisitor;

import android.arch.lifecycle.Observer;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_follow_org.adapter.ViewPagerAdapter;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.fans.MyOrgFansFragment;
import com.brarerio.vgmap.activitys.my_org_fansorvisitor.visitor.MyOrgVisitorFragment;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;

import java.util.ArrayList;

public class OrgVistorAndFansActivity extends BaseActivity {

    public static final String AD_FANS_COUNT = "AD";
    public static final String COP_FANS_COUNT = "COP";
    public static final String FAN_COUNT = "FAN_COUNT";

    public static final String RBIID = "ARG_RBIID";
    public static final String ORGID = "ARG_ORGID";
    public static final String ORGNAME = "ARG_ORGNAME";
    public static final String TYPE = "LIST_DETAIL";

    private MyOrgFansFragment myOrgFansFragment;
    private MyOrgVisitorFragment myOrgVisitorFragment;

    /**
     * Index 0 is the visitor tab and index 1 the fans tab, matching the page order built in
     * initView; onPageSelected indexes both arrays by page position.
     */
    @BindViews({R.id.tv_visitor, R.id.tv_fans})
    TextView[] navViews;
    @BindViews({R.id.line_visitor, R.id.line_fans})
    View[] lines;
    @BindView(R.id.visitor_hint)
    View hintVisitor;
    @BindColor(R.color.color_001)
    int selected;

    @BindView(R.id.tv_fans_hint)
    TextView tvHintFans;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private ViewPagerAdapter viewPagerAdapter;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<MarkerListBean.ListBean> orgBeans = new ArrayList<>();
    int currentIndex;

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initLiveData();
    }

    private void initView() {
        myOrgFansFragment = new MyOrgFansFragment();
        myOrgVisitorFragment = new MyOrgVisitorFragment();

        // The order of adding fixes the page indices: visitor becomes page 0 and fans page 1,
        // which switchFragment and the tab arrays rely on.
        fragments.add(myOrgVisitorFragment);
        fragments.add(myOrgFansFragment);

        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);

        currentIndex = 0;
        // The listener is registered after this call, so it does not run for the starting page;
        // the first tab keeps whatever colour and underline state its views start with.
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //当选中某一页时调用
                resetViews();
                currentIndex = position;
                navViews[position].setTextColor(selected);
                lines[position].setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initLiveData() {
        // Observing with the activity as lifecycle owner means updates arrive only while it is
        // started; each new RedHintBean repaints both hints.
        RedHintRepository.getInstance().getRedHintLiveData().observe(this, new Observer<RedHintBean>() {
            @Override
            public void onChanged(@NonNull RedHintBean redHintBean) {
                showRedDot(redHintBean.map);
            }
        });
        // The visitor map's organisation picker (MainCountsActivity) reads this list from the cache.
        OrgListFilterCountRepository.getInstance().requestOrgList();
    }

    /**
     * Tab taps only change the pager item; the tab restyling happens in onPageSelected, which the
     * pager calls when the item actually changes. The back icon closes the activity.
     */
    @OnClick({R.id.rl_visitor, R.id.rl_fans, R.id.img_back})
    public void switchFragment(View view) {
        switch (view.getId()) {
            case R.id.rl_visitor:
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_fans:
                viewPager.setCurrentItem(1);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    private void resetViews() {
        for (int i = 0; i < navViews.length; i++) {
            navViews[i].setTextColor(Color.BLACK);
            lines[i].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_fanorvisitor;
    }


    /**
     * Reads two counts from the hint map: a positive visitor count shows a bare dot, and a
     * positive fans count shows the number itself. For example, admviscnt 0 and admmyccnt 5 hide
     * the dot and show "5" in the badge; zero or negative values hide each hint with GONE.
     */
    private void showRedDot(RedHintBean.MapBean bean) {
        if (bean.getAdmviscnt() > 0) {
            hintVisitor.setVisibility(View.VISIBLE);
        } else {
            hintVisitor.setVisibility(View.GONE);
        }

        if (bean.getAdmmyccnt() > 0) {
            tvHintFans.setText(String.valueOf(bean.getAdmmyccnt()));
            tvHintFans.setVisibility(View.VISIBLE);
        } else {
            tvHintFans.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops every observer this activity put on the shared hint LiveData.
        RedHintRepository.getInstance().getRedHintLiveData().removeObservers(this);
    }
}
