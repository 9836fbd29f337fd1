package com.brarerio.vgmap.activitys.communicate;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class CommunicateListActvity extends BaseActivity {

    /**
     * Intent extra key for the id passed on to the list fragment; 0 is used when it is missing.
     */
    public static final String ARB_RBIID = "rbiid";

    @Override
    protected void initViews3() {
        super.initViews3();
        // A recreated activity keeps the fragment restored in the container. The id is given to the
        // fragment (new or restored) before its views are built, so its first request carries it.
        CommunicateListFragment fragment = (CommunicateListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragment = new CommunicateListFragment();
            fragmentTransaction.add(R.id.fragment_container,fragment);
            fragmentTransaction.commit();
        }
        fragment.setRbiid(getIntent().getIntExtra(ARB_RBIID,0));
    }

    @Override
    protected String getPageName() {
        return "沟通记录";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_communicate;
    }
}
