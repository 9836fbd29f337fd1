/*
 * Supplies a two-page pager, with a DynamicFragment at page 0 and a PayAttentionFragment at page
 * 1, both held in mFragmentList. The constructor and updateData each rebuild that list and pass it
 * to setFragments. setFragments removes the list's current fragments through the FragmentManager,
 * runs that removal at once, stores the list and calls notifyDataSetChanged. Because
 * getItemPosition answers POSITION_NONE, every such notify makes the pager drop both pages and
 * recreate them from getItem.
 */
package com.brarerio.vgmap.activitys.main.fragment.concern_v3.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.activitys.main.fragment.concern_v3.dynamic.DynamicFragment;
import com.brarerio.vgmap.activitys.main.fragment.concern_v3.payattention_org.PayAttentionFragment;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;

import java.util.ArrayList;

public class ConcernViewPageAdapter extends FragmentStatePagerAdapter {

    /**
     * Backs getItem. Positions 0 and 1 must both exist, since getCount is fixed at 2.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private DynamicFragment dynamicFragment;

    public ConcernViewPageAdapter(FragmentManager fm, ConcernOrgNumBean concernOrgNumBean) {
        super(fm);
        mFragmentManager = fm;
        dynamicFragment = DynamicFragment.getInstance();
        mFragmentList.add(dynamicFragment);
        mFragmentList.add(PayAttentionFragment.newInstance());
        setFragments(mFragmentList);
    }

    public void updateData(ConcernOrgNumBean concernOrgNumBean) {
        mFragmentList.clear();
        mFragmentList.add(dynamicFragment);
        // The same dynamicFragment is kept across updates, while page 1 gets a new
        // PayAttentionFragment each time.
        mFragmentList.add(PayAttentionFragment.newInstance());
        setFragments(mFragmentList);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    private void setFragments(ArrayList<Fragment> fragments) {
        if (mFragmentList != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            for (Fragment f : mFragmentList) {
                ft.remove(f);
            }
            ft.commitAllowingStateLoss();
            // Runs the removal synchronously, so it has finished before the pager asks for items
            // again.
            mFragmentManager.executePendingTransactions();
        }
        mFragmentList = fragments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void refreshDynamic() {
        dynamicFragment.refreshList();
    }

    public ConcernViewPageAdapter getAdapter() {
        return ConcernViewPageAdapter.this;
    }
}
