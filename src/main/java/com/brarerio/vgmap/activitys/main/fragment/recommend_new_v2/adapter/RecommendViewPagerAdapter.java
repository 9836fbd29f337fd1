/*
 * Serves the six tabs of a pager. getItem builds a new fragment each time it is called: 0 circle,
 * 1 recommend, 2 nearby, 3 teacher, 4 course, and any other position student.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.TabCourseFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.TabTeacherFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.TabCircleFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_nearby_fragment.TabNearbyFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.TabRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.TabStudentFragment;

public class RecommendViewPagerAdapter extends FragmentPagerAdapter {
    public RecommendViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? TabCircleFragment.newInstance()
                : position == 1 ? TabRecommendFragment.newInstance() :
                position == 2 ? TabNearbyFragment.newInstance() :
                        position == 3 ? TabTeacherFragment.newInstance(null, null, true) :
                                position == 4 ? TabCourseFragment.newInstance(null, null, true) :
                                        TabStudentFragment.newInstance();
    }

    @Override
    public int getCount() {
        // This count must stay in step with the chain in getItem, where position 5 falls through
        // to the last branch.
        return 6;
    }
}
