package com.brarerio.vgmap.activitys.my_add_org;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class MyAddOrgListActivity extends BaseActivity{

    @Override
    protected void initViews3() {
        super.initViews3();

        // The list fragment is added only when the container holds none, so a recreated activity
        // keeps the restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container,new MyAddOrgListFragment());
            transaction.commit();
        }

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
