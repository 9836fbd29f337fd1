/*
 * Two label-editing pages for the pager are built up front: an organisation-label editor at
 * position 0 and a hobby-label editor at position 1. Each time the pager instantiates a page,
 * instantiateItem swaps the actual fragment into the list and the typed field. The public getters
 * and setters forward to those fields, so the host talks to whichever instances the fragment
 * manager is actually showing.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.hobby_edit_label_v2.NewOrgHabbyEditLabelFragment;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.fragment.org_edit_label.OrgEditLabelFragment;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;

import java.util.ArrayList;
import java.util.List;

public class OrgEditViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList = new ArrayList<>();

    private OrgEditLabelFragment orgEditLabelFragment;

    private NewOrgHabbyEditLabelFragment hobbyEditFragment;

    public OrgEditViewPagerAdapter(FragmentManager fm) {
        super(fm);
        orgEditLabelFragment = OrgEditLabelFragment.newInstance();
        hobbyEditFragment = NewOrgHabbyEditLabelFragment.newInstance();

        fragmentList.add(orgEditLabelFragment);
        fragmentList.add(hobbyEditFragment);
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // After recreation the fragment manager may hand back restored fragments; keep fields on them.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Keeps getItem in step with the fragment the manager actually attached, which may be a
        // restored instance rather than the one built in the constructor.
        fragmentList.set(position, fragment);
        // There are only two pages, so any position other than 0 is the hobby page and is cast to
        // that type.
        if (position == 0) {
            orgEditLabelFragment = (OrgEditLabelFragment) fragment;
        } else {
            hobbyEditFragment = (NewOrgHabbyEditLabelFragment) fragment;
        }
        return fragment;
    }

    /**
     * 设置用户对象
     */
    public void setUserData(AddPreferenceBean addPreferenceBean) {
        // Only the organisation page receives the preference bean; the hobby page is not given it
        // here.
        orgEditLabelFragment.setUserPreferenceBean(addPreferenceBean);
    }

    /**
     * 获取机构标签数据
     */
    public String getOrgTabLidLabelString() {
        return orgEditLabelFragment.getOrgTabLidLabelString();
    }

    /**
     * 获取个人标签数据
     */
    public String getHobbyLidLabelString() {
        return hobbyEditFragment.getHobbyLidLabelString();
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * 是否与我的标签一致
     */
    public boolean isEqualMyLabel() {
        // True only when both pages report a match; && skips asking the hobby page once the
        // organisation page returns false.
        return orgEditLabelFragment.isEqualMyLabel() && hobbyEditFragment.isEqualMyLabel();
    }
}
