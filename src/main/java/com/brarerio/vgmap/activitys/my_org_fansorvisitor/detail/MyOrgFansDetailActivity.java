package com.brarerio.vgmap.activitys.my_org_fansorvisitor.detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

/**
 * 机构粉丝详情页
 */

public class MyOrgFansDetailActivity extends BaseActivity {

    @Override
    protected void initViews3() {
        super.initViews3();

        // The fragment is added only when the container is empty; after a restore, the saved
        // fragment stays alone in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = new MyOrgFansDetailFragment();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void onBackPressed() {
        // Returning RESULT_OK lets the caller refresh counts after back is pressed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

}
