package com.brarerio.vgmap.activitys.org_interact.publish.more_org;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

/**
 * @Description:用于机构互动 选择更多机构
 */
public class PublishMoreOrgActivity extends BaseActivity {
    /**
     * Hosts the org list fragment; the container id is assumed to exist in the shared base list
     * layout returned below.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Added unconditionally, so a recreated activity adds a second fragment on top of any
        // restored one.
        fragmentTransaction.add(R.id.fragment_container, new PublishMoreOrgListFragment());
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected String getPageName() {
        return "机构互动更多机构";
    }
}
