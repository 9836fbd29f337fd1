/*
 * Hosts the consultation list: on first creation it puts a NormalAuditionListFragment into
 * fragment_container of the shared base list layout, and on recreation it keeps the restored
 * fragment.
 */
package com.brarerio.vgmap.activitys.auditions_consultation.normal_audition;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

/**
 * 普通试听（请教）
 */
public class NormalAuditionActivity extends BaseActivity {
    @Override
    protected void initViews3() {
        super.initViews3();
        FragmentManager fragmentManager=getSupportFragmentManager();
        // A recreated activity already holds the restored fragment, so none is added then.
        if (fragmentManager.findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        // The fragment is added without a back-stack entry, so pressing back finishes the activity
        // instead of removing the fragment.
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        NormalAuditionListFragment fragment=new NormalAuditionListFragment();
        fragmentTransaction.add(R.id.fragment_container,fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }
}
