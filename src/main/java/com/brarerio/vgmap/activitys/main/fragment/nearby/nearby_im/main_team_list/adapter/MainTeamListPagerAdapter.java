/*
 * Supplies the two fixed fragments behind MainTeamListActivity's pager.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.nearby_team_list.NearByIMTeamListFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.main_team_list.recommend_team_list.RecommendTeamListFragment;

public class MainTeamListPagerAdapter extends FragmentPagerAdapter {

    public MainTeamListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the recommended list and any other position is the nearby list, matching
        // the activity's left and right tabs.
        return position==0 ? RecommendTeamListFragment.newInstance():NearByIMTeamListFragment.newInstance();
    }

    @Override
    public int getCount() {
        // Must stay in step with the two tabs and with the positions handled above.
        return 2;
    }
}
