/*
 * Supplies the activity's two-page pager: page 0 is a VideoCutOutFragment and page 1 a
 * LocalUpLoadFragment, each made by newInstance when the pager asks for it.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.local_upload.LocalUpLoadFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.fragment.video_cut_out.VideoCutOutFragment;

public class SettingCoverViewPagerAdapter extends FragmentPagerAdapter {
    public SettingCoverViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Any position other than 0 gets the local upload page; getCount limits positions to 0 and
        // 1.
        if (position == 0) {
            fragment = VideoCutOutFragment.newInstance();
        } else {
            fragment = LocalUpLoadFragment.newInstance();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
