/*
 * Hosts MyCreditEnsureFragment in the fragment_container of the shared list layout, under a fixed
 * page name.
 */
package com.brarerio.vgmap.activitys.my_credit_ensure;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class MyCreditEnsureActivity extends BaseActivity {

    @Override
    protected void initViews3() {
        super.initViews3();
        // The fragment is added only when none is present, so a recreated activity keeps the
        // restored one.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction mTransaction = getSupportFragmentManager().beginTransaction();
            mTransaction.add(R.id.fragment_container, new MyCreditEnsureFragment());
            // commit is asynchronous, so the fragment is attached when the transaction runs, not
            // on this line.
            mTransaction.commit();
        }
    }

    @Override
    protected String getPageName() {
        return "我的互保机构";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }
}
