/*
 * Supplies a ViewPager with exactly two pages, each a new ThreadCommentListFragment built in
 * getItem: position 0 gets the argument "00" and any other position gets "01". getCount fixes the
 * page count at two, so only positions 0 and 1 are requested.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.special_topic.month_selected.details_of_post.thread_comments_list.ThreadCommentListFragment;

public class TheradDetailViewPagerAdapter extends FragmentPagerAdapter {

    public TheradDetailViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        if(position == 0){
            return ThreadCommentListFragment.newInstance("00");
        } else{
            return ThreadCommentListFragment.newInstance("01");
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
