/*
 * Supplies the four tabs of a forum's detail pager. Each tab is a ForumsContentListFragment for
 * the same forum and area and differs only in its detail list type. getCount and the cases in
 * getItem must stay in step: a position without a case returns null.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.forums_detail.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.forums.forums_list_content.ForumsContentListFragment;

public class ForumsDetailPagerAdapter extends FragmentPagerAdapter {

    /**
     * Passed unchanged into every tab's fragment arguments; either may be null.
     */
    private String forumsId;
    private String areaId;

    public ForumsDetailPagerAdapter(FragmentManager fm, String forumsId, String areaId) {
        super(fm);
        this.forumsId = forumsId;
        this.areaId = areaId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment mFragment = null;
        // Tab order follows the cases: 0 new posts, 1 recent replies, 2 essence posts, 3 Q&A,
        // using the detail types 10 to 13.
        switch (position) {
            case 0:
                mFragment = ForumsContentListFragment.newInstance(ForumsContentListFragment.NEW_PUBLISH, forumsId, areaId);
                break;
            case 1:
                mFragment = ForumsContentListFragment.newInstance(ForumsContentListFragment.RECENT_REPLY, forumsId, areaId);
                break;
            case 2:
                mFragment = ForumsContentListFragment.newInstance(ForumsContentListFragment.ESSENCE_POST, forumsId, areaId);
                break;
            case 3:
                mFragment = ForumsContentListFragment.newInstance(ForumsContentListFragment.DETAIL_QUESTIONS_AND_ANSWERS, forumsId, areaId);
                break;
        }
        return mFragment;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases in getItem, or a tab would get a null fragment.
        return 4;
    }


}
