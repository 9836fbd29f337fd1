/*
 * Hosts the organization picker: on first setup it places a PublishMoreOrgListFragment into
 * fragment_container of the shared list layout, and that fragment sets the chosen organization as
 * this activity's result.
 */
package com.brarerio.vgmap.activitys.org_interact.publish.more_org;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

/**
 * @Description:用于机构互动 选择更多机构
 */
public class PublishMoreOrgActivity extends BaseActivity {
    @Override
    protected void initViews3() {
        super.initViews3();
        // Added only when the container is empty, so a recreated activity keeps the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, new PublishMoreOrgListFragment());
            fragmentTransaction.commit();
        }
    }

    /**
     * Supplies the layout that initViews3 relies on to contain fragment_container.
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected String getPageName() {
        return "机构互动更多机构";
    }
}
