/*
 * Supplies the two pages of the course detail pager: position 0 gets an introduction fragment
 * built with no arguments, and any other position gets a comment fragment built from the lid and
 * uid given to the constructor.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_comment.CourseDetailCommentFragment;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.detail_introduce.CourseIntroduceFragment;

public class CourseDetailViewPagerAdapter extends FragmentPagerAdapter{
    private String mLid;
    private String mUid;

    public CourseDetailViewPagerAdapter(FragmentManager fm, String mLid, String mUid) {
        super(fm);
        this.mLid = mLid;
        this.mUid = mUid;
    }

    @Override
    public Fragment getItem(int position) {
        if (position==0) {
            return CourseIntroduceFragment.newInstance();
        }
       // Every position except 0 falls through to here; since getCount returns 2, position 1 is
       // the one the pager asks for.
       return CourseDetailCommentFragment.newInstance(mLid,mUid);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
