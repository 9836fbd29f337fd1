/*
 * Supplies the three tabs of the organisation detail screen: the home page, the dynamics list
 * created with the argument S01, and the information list.
 */
package com.brarerio.vgmap.activitys.org_detail.adpter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.org_detail.home_page.HomePageFragment;
import com.brarerio.vgmap.activitys.org_detail.info.OrgInformationFragment;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.OrgDynamicFragment;

public class OrgdetailPagerAdapter extends FragmentPagerAdapter {

    public OrgdetailPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 gives the information fragment; getCount limits positions
        // to 0 through 2.
        return position == 0 ? HomePageFragment.newInstance() ://首页
                position == 1 ? OrgDynamicFragment.newInstance("S01") ://动态
                        OrgInformationFragment.newInstance();//资讯

    }

    @Override
    public int getCount() {
        return 3;
    }

}
