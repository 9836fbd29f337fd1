/*
 * Shows the organization's consultation request list by putting an OrgAuditionListFragment into
 * the base list layout's fragment container once the base activity has set up its views.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.org_audidetail_list;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class OrgAuditionListActivity extends BaseActivity {

    @Override
    protected void initViews3() {
        super.initViews3();
        // Runs on every initViews3 call, so a fragment is only added when the container is
        // still empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fragment_container, new OrgAuditionListFragment());
            ft.commit();
        }
    }

    @Override
    protected String getPageName() {
        return "机构的预约咨询列表";
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain R.id.fragment_container, because initViews3 looks up and adds
        // the fragment there.
        return R.layout.activity_base_list;
    }
}
