/*
 * Pages a fixed list of fragments in a ViewPager. Position maps straight to list index, and the
 * page count is the list size.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.base.BaseFragment;

import java.util.List;

public class StartPicViewPagerAdapter extends FragmentPagerAdapter {


    List<BaseFragment> fragments;

    public StartPicViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        // Keeps the caller's list reference, so the caller must fill it before attaching the
        // adapter.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
