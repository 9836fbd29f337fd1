/*
 * Serves a two-page fragment pager, with a random-recommend page at position 0 and a search page
 * at position 1, and keeps a public reference to the live fragment of each page so the host can
 * call into it. getItem creates a fresh fragment and records it. instantiateItem then overwrites
 * the reference with whatever the FragmentManager actually hands back, so the fields stay correct
 * when fragments are restored and getItem is never called.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.viewpager_adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.random_recommend.StudentRandomRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.student_edit_label.fragment.search_of_class.StudentSearchOfClassFragment;
import com.brarerio.vgmap.base.BaseFragment;

public class NewStudentEditLabelViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Set when the pager creates or restores the page, so null until the pager first asks for that
     * position.
     */
    public StudentSearchOfClassFragment studentSearchOfClassFragment;
    /**
     * Same rule as the field above, for position 0: null until the pager first creates or restores
     * that page.
     */
    public StudentRandomRecommendFragment studentRandomRecommendFragment;

    public NewStudentEditLabelViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 returns null; the pager never asks for one because
        // getCount is 2.
        BaseFragment fragment = null;
        if (position == 0) {
            studentRandomRecommendFragment = StudentRandomRecommendFragment.newInstance();
            fragment = studentRandomRecommendFragment;
        } else if (position == 1) {
            studentSearchOfClassFragment = StudentSearchOfClassFragment.newInstance();
            fragment = studentSearchOfClassFragment;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass reuses a fragment already attached under this page's tag and calls
        // getItem only when none exists, so reassigning here keeps the fields pointing at the
        // fragment actually on screen.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            studentRandomRecommendFragment = (StudentRandomRecommendFragment) item;
        } else if (position == 1) {
            studentSearchOfClassFragment = (StudentSearchOfClassFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        return 2;
    }

    public StudentRandomRecommendFragment getStudentRandomRecommendFragment() {
        return studentRandomRecommendFragment;
    }

    public StudentSearchOfClassFragment getSearchOfClassFragment() {
        return studentSearchOfClassFragment;
    }
}
