/*
 * Pager adapter with exactly two pages: the main visitor record page and the info visitor record
 * page. Each page is built through its fragment's newInstance factory.
 */
package com.brarerio.vgmap.activitys.visitor_records.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.visitor_records.info_visitor.VisitorInfoRecordFragment;
import com.brarerio.vgmap.activitys.visitor_records.main_visitor.VisitorMainRecordFragment;

public class VistorViewPagerAdapter extends FragmentPagerAdapter {
    public VistorViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        // Index 0 gives the main record page. Every other index gives the info record page, so
        // with a count of 2, index 1 is the info page.
        return i==0?VisitorMainRecordFragment.newInstance():VisitorInfoRecordFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
