/*
 * Hosts the colleague detail list for one organisation: it inflates the shared base list layout
 * and places one InviteColleagueListDetailFragment into fragment_container, and that fragment does
 * the loading and deleting.
 */
package com.brarerio.vgmap.activitys.invite_colleague.detail;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class InviteColleagueListDetailActivity extends BaseActivity{

    @Override
    protected void initViews3() {
        super.initViews3();

        // The fragment is added only when fragment_container holds none, so a restored
        // copy is kept.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, new InviteColleagueListDetailFragment());
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        // This is the same layout the organisation list screen uses, and it must contain
        // fragment_container for the transaction above.
        return R.layout.activity_base_list;
    }

}
