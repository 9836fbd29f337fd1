/*
 * Screen for the organisation's update record: it inflates a layout with a fragment container and
 * places one OrgUpdateRecordFragment there, which loads and lists the entries. The fragment reads
 * its id parameter from this activity's intent, so callers put it under
 * OrgUpdateRecordFragment.ARG_RBIID when starting this screen.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.update_record;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

/**
 * 机构信息更新记录
 */

public class OrgUpdateRecordActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_update_record;
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction t = fm.beginTransaction();
            // Adds the fragment only when the container holds none, so recreation after rotation
            // keeps the restored one.
            t.add(R.id.fragment_container, new OrgUpdateRecordFragment());
            t.commit();
        }
    }

    @Override
    protected String getPageName() {
        return "机构信息更新记录";
    }
}
