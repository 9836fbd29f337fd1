/*
 * Supplies the pages of a person-space view pager by fixed position, with the page set chosen by a
 * flag given at construction. With the flag off there are four pages (all, circle, topic, forum);
 * with it on, PersonSpaceNewsFragment is inserted at index 2 and topic and forum move one place
 * right, making five.
 */
package com.brarerio.vgmap.activitys.person_space.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.person_space.fragment.person_space_all_fragment.PersonSpaceAllFragment;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_circle_fragment.PersonSpaceCircleFragment;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_forum_fragment.PersonSpaceForumFragment;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_news_fragment.PersonSpaceNewsFragment;
import com.brarerio.vgmap.activitys.person_space.fragment.person_space_topic_fragment.PersonSpaceTopicFragment;

public class PersonSpacePageAdapter extends FragmentPagerAdapter {

    /**
     * Fixed for the adapter's lifetime, so getItem and getCount always agree on the page layout.
     */
    private boolean showInfoTabFlg;

    public PersonSpacePageAdapter(FragmentManager fm,boolean showInfoTabFlg) {
        super(fm);
        this.showInfoTabFlg = showInfoTabFlg;
    }

    @Override
    public Fragment getItem(int position) {
        // Worked mapping: flag off gives 2 to Topic and 3 to Forum; flag on gives 2 to News, 3 to
        // Topic and 4 to Forum; any index above 3 falls through to Forum. Each call builds a new
        // instance; FragmentPagerAdapter only asks for one when the manager holds no fragment for
        // that position.
        return position == 0 ? PersonSpaceAllFragment.newInstance() :
                position == 1 ? PersonSpaceCircleFragment.newInstance():
                        position == 2 ? (showInfoTabFlg?PersonSpaceNewsFragment.newInstance():PersonSpaceTopicFragment.newInstance()):
                                position == 3 ? (showInfoTabFlg?PersonSpaceTopicFragment.newInstance():PersonSpaceForumFragment.newInstance()):
                                        PersonSpaceForumFragment.newInstance();
    }

    @Override
    public int getCount() {
        // Must match the mapping in getItem, or pages become unreachable or duplicated.
        return showInfoTabFlg ? 5 :4;
    }
}
