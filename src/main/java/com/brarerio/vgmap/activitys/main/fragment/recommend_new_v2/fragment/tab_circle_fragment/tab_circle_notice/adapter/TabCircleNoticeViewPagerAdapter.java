/*
 * Supplies a two-page pager: position 0 builds the comment-notice fragment and every other
 * position builds the like-notice fragment, each through its own newInstance factory.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_comment.TabCircleNoticeCommentFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.tab_circle_notice.fragment.tab_circle_notice_like.TabCircleNoticeLikeFragment;

public class TabCircleNoticeViewPagerAdapter extends FragmentPagerAdapter {

    public TabCircleNoticeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 falls through to the like fragment, so adding a page means
        // changing both this test and getCount.
        return position == 0 ?
                TabCircleNoticeCommentFragment.newInstance()
                : TabCircleNoticeLikeFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
