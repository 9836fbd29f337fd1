/*
 * Pages the forums content lists, creating a ForumsContentListFragment for each of a fixed number
 * of tabs.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.ForumsContentListFragment;

public class ForumsPagerAdapter extends FragmentPagerAdapter{

    public ForumsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position, so
        // each page is created once per fragment manager.
        return ForumsContentListFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        // Fixed at four pages, so newInstance only ever receives positions 0 to 3.
        return 4;
    }
}
