/*
 * Supplies the five main-screen pages to a view pager, creating a new fragment for each position
 * through its newInstance factory.
 */
package com.brarerio.vgmap.activitys.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.forums.ForumsFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.MapFragment;
import com.brarerio.vgmap.activitys.main.fragment.mine.MineFragment;
import com.brarerio.vgmap.activitys.main.fragment.nearby.NearByMainFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.NewRecommendFragment;
import com.brarerio.vgmap.base.BaseFragment;

/**
 * 主页面适配器
 */

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 4 return null; getCount keeps the pager inside that range.
        BaseFragment fragment = null;
        // The case order sets the page order: recommend, forums, map, nearby, mine.
        switch (position) {
            case 0:
                fragment = NewRecommendFragment.newInstance();
                break;
            case 1:
                fragment = ForumsFragment.newInstance();
                break;
            case 2:
                fragment = MapFragment.newInstance();
                break;
            case 3:
                fragment = NearByMainFragment.newInstance();
                break;
            case 4:
                fragment = MineFragment.newInstance();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the number of cases in getItem.
        return 5;
    }
}
