/*
 * A three-page fragment pager for a company detail screen: position 0 shows a web page fragment,
 * position 1 a dynamic feed fragment, and position 2 a recruitment list fragment. The constructor
 * stores the ids and flags that these fragments are built from.
 */
package com.brarerio.vgmap.activitys.company.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.brarerio.vgmap.activitys.company.companyweb.CompanyWebFragment;
import com.brarerio.vgmap.activitys.company.edit_company.recruit.recruit_list.RecruitListFragment;
import com.brarerio.vgmap.activitys.org_detail.org_dynamic.OrgDynamicFragment;

public class CompanyDetailAdapter extends FragmentPagerAdapter {
    private int mRbiid;
    public String mCate;
    public boolean isMyOrg;
    public boolean mEditFlg;
    public CompanyDetailAdapter(FragmentManager fm, int rbiid, String cate, boolean isMyOrg,boolean editflg) {
        super(fm);
        this.mRbiid = rbiid;
        this.mCate = cate;
        this.isMyOrg = isMyOrg;
        this.mEditFlg = editflg;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 2 both use mRbiid, and position 1 uses mCate; isMyOrg is stored but is
        // not read here.
        switch (position) {
            case 0:
                return CompanyWebFragment.newInstance(mRbiid);
            case 1:
                return OrgDynamicFragment.newInstance(mCate);
            case 2:
                return RecruitListFragment.newInstance(mRbiid,mEditFlg);
        }
        // Returning null is reached only for positions outside 0 to 2, which getCount's fixed
        // value of 3 keeps the pager from requesting.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
