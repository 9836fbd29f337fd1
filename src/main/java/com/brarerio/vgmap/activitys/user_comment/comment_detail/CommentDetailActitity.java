/*
 * Hosts a CommentDetailFragment inside the activity_base_list layout. initViews3 runs the base
 * setup first, then adds the fragment to fragment_container through the support fragment manager.
 * getLayoutResId supplies the layout that holds that container.
 */
package com.brarerio.vgmap.activitys.user_comment.comment_detail;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class CommentDetailActitity extends BaseActivity {

    @Override
    protected void initViews3() {
        super.initViews3();
        FragmentManager fm = getSupportFragmentManager();
        // Adds the fragment only when the container holds none, so a fragment restored there is
        // kept.
        if (fm.findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction ft = fm.beginTransaction();
            Fragment fragment = new CommentDetailFragment();
            ft.add(R.id.fragment_container,fragment);
            ft.commit();
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }
}
