/*
 * Supplies a fixed two-page pager of comment-list fragments, each built in getItem and told apart
 * only by the code passed to newInstance.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.thread_comments_list.GoodCourseCommentListFragment;

public class GoodCourseDetailViewPagerAdapter extends FragmentPagerAdapter {

    public GoodCourseDetailViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return GoodCourseCommentListFragment.newInstance("00");
            // Position 0 gets "00"; getCount limits positions to 0 and 1, so this branch serves
            // only page 1, with "01".
            default:
                return GoodCourseCommentListFragment.newInstance("01");
        }
    }

    @Override
    public int getCount() {
        return 2;
    }
}
