/*
 * Supplies the two pages of the service-and-ship pager: page 0 is built by
 * CompanyAppServiceFragment and page 1 by CompanyAppShipFragment, both from the same list bean and
 * org id.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service.CompanyAppServiceFragment;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship.CompanyAppShipFragment;
import com.brarerio.vgmap.base.BaseFragment;

/**
 * 功能描述：企业后台-服务与派单
 */
public class CompanyServiceShipViewPager extends FragmentPagerAdapter {

    /**
     * Read each time getItem creates a page, so changing these affects only pages created
     * afterwards.
     */
    public SmallAppListBean.ListBean mListBean;
    public String orgid;

    public CompanyServiceShipViewPager(FragmentManager fm, SmallAppListBean.ListBean listBean,String id) {
        super(fm);
        mListBean = listBean;
        orgid = id;

    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = CompanyAppServiceFragment.newInstance(mListBean,orgid);
                break;
            case 1:
                fragment = CompanyAppShipFragment.newInstance(mListBean,orgid);
                break;
            // Any other position yields null; getCount keeps the pager to positions 0 and 1.
            default:
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as removed, so notifyDataSetChanged makes the pager take down and
        // re-add all pages.
        return POSITION_NONE;
    }
}
