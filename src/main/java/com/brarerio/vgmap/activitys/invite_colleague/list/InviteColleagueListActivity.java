/*
 * Hosts the list of the user's organisations in one InviteColleagueListFragment. Each time the
 * activity restarts, it asks that fragment to reload, so the list is current when the user comes
 * back from another screen.
 */
package com.brarerio.vgmap.activitys.invite_colleague.list;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class InviteColleagueListActivity extends BaseActivity {


    @Override
    protected void initViews3() {
        super.initViews3();

        // The fragment is added only when the container is empty, so a restored fragment is not
        // duplicated.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, new InviteColleagueListFragment());
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The cast expects the container to hold the fragment that initViews3 added.
        InviteColleagueListFragment fragment = (InviteColleagueListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        fragment.onRestart();
    }
}
