/*
 * Supplies a FragmentPagerAdapter from a caller-owned list of fragments, so page N shows the
 * list's Nth fragment and the page count follows the list's size.
 */
package com.brarerio.vgmap.activitys.my_follow_org.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.base.BaseFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
            /**
             * Held by reference, so changing the list later changes what getItem and getCount
             * return.
             */
            List<BaseFragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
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
