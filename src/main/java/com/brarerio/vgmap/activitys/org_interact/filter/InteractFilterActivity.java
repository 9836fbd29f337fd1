package com.brarerio.vgmap.activitys.org_interact.filter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

/**
 * 筛选页容器页
 */
public class InteractFilterActivity extends BaseActivity {

    /**
     * Hosts InteractFilterListFragment in R.id.fragment_container; the fragment sets the result
     * and finishes this activity itself.
     */
    @Override
    protected void initViews3() {
        super.initViews3();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        InteractFilterListFragment f = new InteractFilterListFragment();

        // Added unconditionally, so a recreated activity would stack a second fragment over the
        // restored one.
        transaction.add(R.id.fragment_container,f);
        transaction.commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected String getPageName() {
        return "筛选";
    }
}
