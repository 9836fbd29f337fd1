/*
 * Supplies the two pages of a pager, the random recommendation page at position 0 and the class
 * search page at position 1. It keeps a reference to each page fragment so the owner can call into
 * them through the getters. Both getItem and instantiateItem record the fragment, so the getters
 * return the instance the pager is showing, whether it was just created or reused.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.fragment.random_recommend.OrgRandomRecommendFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.fragment.search_of_class.OrgSearchOfClassFragment;

public class NewOrgHabbyEditLabelViewPagerAdapter extends FragmentPagerAdapter {

    private OrgRandomRecommendFragment randomRecommendFragment;
    private OrgSearchOfClassFragment searchOfClassFragment;
    public NewOrgHabbyEditLabelViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            // getItem runs only when the pager creates a page; instantiateItem also sets these
            // fields for pages restored by the framework, and they are overwritten if the page is created again.
            randomRecommendFragment = OrgRandomRecommendFragment.newInstance();
            fragment = randomRecommendFragment;
        }else if(position == 1){
            searchOfClassFragment = OrgSearchOfClassFragment.newInstance();
            fragment = searchOfClassFragment;
        }
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass either reuses a fragment already attached for this position or calls
        // getItem, so the cast matches what getItem returns for that position.
        Object item = super.instantiateItem(container, position);
        if (position == 0) {
            randomRecommendFragment = (OrgRandomRecommendFragment) item;
        } else if (position == 1) {
            searchOfClassFragment = (OrgSearchOfClassFragment) item;
        }
        return item;
    }

    @Override
    public int getCount() {
        // Only positions 0 and 1 exist; any other position would make getItem return null.
        return 2;
    }

    /**
     * Null until the pager has instantiated page 0.
     */
    public OrgRandomRecommendFragment getRandomRecommendFragment() {
        return randomRecommendFragment;
    }

    public OrgSearchOfClassFragment getSearchOfClassFragment() {
        return searchOfClassFragment;
    }
}
