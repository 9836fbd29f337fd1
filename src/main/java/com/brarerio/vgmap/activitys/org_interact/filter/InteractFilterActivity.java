/*
 * Hosts the filter screen by placing one InteractFilterListFragment into R.id.fragment_container
 * of the shared list layout during the base activity's third init step. The fragment then collects
 * the choices and returns them to the caller through the activity result.
 */
package com.brarerio.vgmap.activitys.org_interact.filter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

/**
 * 筛选页容器页
 */
public class InteractFilterActivity extends BaseActivity {

    @Override
    protected void initViews3() {
        super.initViews3();

        FragmentManager fm = getSupportFragmentManager();
        // Added only when the container is empty, so a recreated activity keeps the restored one.
        if (fm.findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction transaction = fm.beginTransaction();

            InteractFilterListFragment f = new InteractFilterListFragment();

            transaction.add(R.id.fragment_container,f);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        // The generic list layout must contain fragment_container, since initViews3 adds the
        // fragment to that container.
        return R.layout.activity_base_list;
    }

    @Override
    protected String getPageName() {
        return "筛选";
    }
}
