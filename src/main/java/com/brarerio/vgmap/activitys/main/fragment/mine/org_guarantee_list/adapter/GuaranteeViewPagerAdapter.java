/*
 * Supplies the two fixed pages of the guarantee pager, each a GuaranteeFragment built with a type
 * constant. Position 0 gets RECEIVE_TYPE, and position 1 gets LAUNCH_TYPE.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.mine.org_guarantee_list.fragments.GuaranteeFragment;

public class GuaranteeViewPagerAdapter extends FragmentPagerAdapter {

    public static final int LAUNCH_TYPE = 1;//我的求担保
    public static final int RECEIVE_TYPE = 2;//别人求担保我的

    public GuaranteeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 falls through to LAUNCH_TYPE, for example position 1 gives
        // GuaranteeFragment.newInstance(1).
        return position == 0 ? GuaranteeFragment.newInstance(RECEIVE_TYPE) : GuaranteeFragment.newInstance(LAUNCH_TYPE);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
