/*
 * Supplies the two pages of the pager: position 0 builds a SmartPosterFragment, and position 1
 * builds a StartPicFragment.
 */
package com.brarerio.vgmap.activitys.poster_startpic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.poster_startpic.smart_poster.SmartPosterFragment;
import com.brarerio.vgmap.activitys.poster_startpic.startpic.StartPicFragment;

public class PosterStartPicViewPagerAdapter extends FragmentPagerAdapter {

    public PosterStartPicViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 yields StartPicFragment. FragmentPagerAdapter calls this only
        // when it does not already hold a fragment for that position.
        return position == 0 ? SmartPosterFragment.newInstance() : StartPicFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
