/*
 * Supplies a ViewPager with three fixed fragment pages, in this order: OrgFansListFragment,
 * AdverFansListFragment, RoundFansListFragment.
 */
package com.brarerio.vgmap.activitys.institutional_fans.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.institutional_fans.fragments.AdverFansListFragment;
import com.brarerio.vgmap.activitys.institutional_fans.fragments.OrgFansListFragment;
import com.brarerio.vgmap.activitys.institutional_fans.fragments.RoundFansListFragment;
import com.brarerio.vgmap.base.BaseFragment;

public class MainFansViewPagerAdapter  extends FragmentPagerAdapter {
    public MainFansViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    @Override
    public int getCount() {
        // Must match the cases in getItem. Any position the switch does not cover returns null.
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 leave f as null.
        BaseFragment f = null;
        switch(position){
            case 0:
                f = OrgFansListFragment.newInstance();
                break;
            case 1:
                f = AdverFansListFragment.newInstance();
                break;
            case 2:
                f = RoundFansListFragment.newInstance();
                break;

        }
        return f;
    }
}
