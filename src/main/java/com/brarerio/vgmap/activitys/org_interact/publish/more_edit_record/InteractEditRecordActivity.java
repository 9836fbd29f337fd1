/*
 * Hosts InteractEditRecordListFragment in the layout's fragment container and supplies the layout
 * and page title. The fragment reads this activity's intent for the interact_id extra.
 */
package com.brarerio.vgmap.activitys.org_interact.publish.more_edit_record;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class InteractEditRecordActivity extends BaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_update_record;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        FragmentManager fm = getSupportFragmentManager();
        // Adds the fragment only when the container holds none, so a recreated activity keeps the
        // restored one.
        if (fm.findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            // The fragment is added once here and never replaced.
            ft.add(R.id.fragment_container, new InteractEditRecordListFragment());
            ft.commit();
        }
    }

    @Override
    protected String getPageName() {
        return "编辑互动更新记录";
    }
}
