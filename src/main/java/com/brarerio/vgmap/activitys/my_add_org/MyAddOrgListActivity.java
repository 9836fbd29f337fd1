package com.brarerio.vgmap.activitys.my_add_org;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class MyAddOrgListActivity extends BaseActivity{

    @Override
    protected void initViews3() {
        super.initViews3();

        // The list fragment is added as a new instance on each call, with no check for an existing
        // one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container,new MyAddOrgListFragment());
        transaction.commit();

    }


    @Override
    protected String getPageName() {
        return "我登记的";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }
}
