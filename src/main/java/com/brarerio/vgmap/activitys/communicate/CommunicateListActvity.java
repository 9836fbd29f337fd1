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
        // The id is given to the fragment before it is added, so its first request already carries
        // it.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        CommunicateListFragment fragment = new CommunicateListFragment();
        fragment.setRbiid(getIntent().getIntExtra(ARB_RBIID,0));
        fragmentTransaction.add(R.id.fragment_container,fragment);
        fragmentTransaction.commit();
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
