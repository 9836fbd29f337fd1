/*
 * Screen with two swipeable pages of group chats, recommended and nearby, switched from a two-tab
 * top bar. The tabs and the ViewPager are kept in step both ways. A tab click moves the pager, and
 * each page change marks the matching tab selected and closes the soft keyboard. Both views are
 * bound before initData2 runs initView.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.adapter.MainTeamListPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.weigets.SwitchTopBar;

/**
 * Description： 附近和推荐的群聊列表
 */
public class MainTeamListActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    SwitchTopBar mTopBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Override
    protected String getPageName() {
        return "IM附近和推荐的群聊列表";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_immain_team_list;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
    }

    private void initView() {
        // Hides the top bar's publish action.
        mTopBar.getTvPublish().setVisibility(View.GONE);
        mTopBar.setLeftTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left tab shows page 0, which the pager adapter fills with the recommended list.
                mViewPager.setCurrentItem(0);
            }
        });
        mTopBar.setRightTabClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right tab shows page 1, the nearby list.
                mViewPager.setCurrentItem(1);
            }
        });
        mViewPager.setAdapter(new MainTeamListPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Called for swipes and for tab clicks alike, so the selected tab always follows
                // the current page index. The keyboard is forced closed so input from the nearby
                // page's search box does not carry over to the other page.
                mTopBar.setSelectedTitleView(i);
                KeyboardUtils.hideInputForce(MainTeamListActivity.this);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
