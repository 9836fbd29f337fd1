/*
 * Builds a two-page contacts screen: a ViewPager filled by AddressBooksPagerAdapter, with two
 * TextView tabs above it. Tapping a tab moves the pager to page 0 or 1. Every page selection,
 * whether from a swipe or a tap, goes through onPageSelected to setTabStatus, which restyles both
 * tabs. initView uses the bound views, so they must already be set when initData2 runs.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.address_books.adapter.AddressBooksPagerAdapter;
import com.brarerio.vgmap.base.BaseActivity;

/**
 * 说明：通讯录
 * <p>
 */

public class AddressBooksActivity extends BaseActivity {
    @BindView(R.id.tv_my_friends)
    TextView mTvMyFriends;
    @BindView(R.id.tv_my_team)
    TextView mTvMyTeam;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindColor(R.color.oder_color)
    int blackColor;
    @BindColor(R.color.color_001)
    int blueColor;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_books;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);

        // Runs after the base class's own setup so the pager is wired once the screen's data step
        // starts.
        initView();

    }

    private void initView() {
        mViewpager.setAdapter(new AddressBooksPagerAdapter(getSupportFragmentManager()));

        // Only onPageSelected does work here, so both swipes and tab taps end up in setTabStatus.
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // ViewPager does not report onPageSelected for the first page when the adapter is set, so
        // the first tab is highlighted by hand here.
        setTabStatus(0);
    }


    /**
     * The page numbers set here must match the order in AddressBooksPagerAdapter: page 0 shows the
     * list made with argument 2, and page 1 the one made with argument 3.
     */
    @OnClick({R.id.tv_my_friends, R.id.tv_my_team})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_friends:
                mViewpager.setCurrentItem(0);
                break;
            case R.id.tv_my_team:
                mViewpager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    /**
     * Resets both tabs to the plain style, then highlights one. Any position other than 0
     * highlights the team tab; for example, position 1 makes mTvMyTeam bold and blue with the
     * rounded background.
     */
    private void setTabStatus(int position) {
        // A resource id of 0 removes the tab's background drawable.
        mTvMyFriends.setBackgroundResource(0);
        mTvMyFriends.setTextColor(blackColor);
        mTvMyFriends.setTypeface(Typeface.DEFAULT);

        mTvMyTeam.setBackgroundResource(0);
        mTvMyTeam.setTextColor(blackColor);
        mTvMyTeam.setTypeface(Typeface.DEFAULT);
        if (position == 0) {
            mTvMyFriends.setBackgroundResource(R.drawable.bg_radius15_blue);
            mTvMyFriends.setTextColor(blueColor);
            mTvMyFriends.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            mTvMyTeam.setBackgroundResource(R.drawable.bg_radius15_blue);
            mTvMyTeam.setTextColor(blueColor);
            mTvMyTeam.setTypeface(Typeface.DEFAULT_BOLD);
        }
    }
}
