/*
 * Supplies a ViewPager with two pages, a ConsultFragment at position 0 and an OpenQuestionFragment
 * at position 1. Both are built once in the constructor and kept for the adapter's whole life.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.consult.ConsultFragment;
import com.brarerio.vgmap.activitys.main.fragment.mine.org_reserve_consult.fragment.open_question.OpenQuestionFragment;
import com.brarerio.vgmap.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询ViewPager的Adapter
 */
public class ConsultPagerAdapter extends FragmentPagerAdapter{
    /**
     * Filled only by initFragments, so its order fixes each page's position and its size is the
     * page count.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    public ConsultPagerAdapter(FragmentManager fm) {
        super(fm);
        initFragments();
    }

    private void initFragments(){
        ConsultFragment consultFragment = new ConsultFragment();
        OpenQuestionFragment openQuestionFragment = OpenQuestionFragment.newInstance();
        fragments.add(consultFragment);
        fragments.add(openQuestionFragment);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks only for positions below getCount, so the index here stays
        // within 0 and 1.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
