package com.brarerio.vgmap.activitys.org_comment;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

/**
 * Hosts OrgCommentListFragment in the fragment container of the shared list layout; the activity
 * holds no list state of its own.
 */
public class OrgCommentListActivity extends BaseActivity {

    @Override
    protected void initViews3() {
        super.initViews3();
        // The fragment is added only when the container is empty, so a recreated activity keeps
        // the restored list fragment.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, new OrgCommentListFragment());
            transaction.commit();
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected String getPageName() {
        return "机构评论界面";
    }
}
