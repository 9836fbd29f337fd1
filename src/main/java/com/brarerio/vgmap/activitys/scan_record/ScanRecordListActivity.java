/*
 * Hosts the browsing-record list by placing a ScanRecordListFragment into the shared list layout's
 * fragment container. BaseActivity calls initViews3 and reads the layout id and page name from the
 * overrides here.
 */
package com.brarerio.vgmap.activitys.scan_record;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class ScanRecordListActivity extends BaseActivity {


    @Override
    protected void initViews3() {
        super.initViews3();
        // Added only when the container is empty, so a recreated activity keeps the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            ScanRecordListFragment fragment = new ScanRecordListFragment();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        // A layout shared with other list screens; it must contain fragment_container for the
        // transaction in initViews3.
        return R.layout.activity_base_list;
    }

    @Override
    protected String getPageName() {
        return "浏览记录界面";
    }
}
