package com.brarerio.vgmap.activitys.user_comment.comment_org;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

/**
 * Hosts a single CommentFragment and forwards onRestart to it so the list reloads when the user
 * comes back from another screen.
 */
public class CommentActivity extends BaseActivity{
    CommentFragment commentFragment;

    @Override
    protected void initViews3() {
        super.initViews3();
        // A recreated activity keeps the fragment restored in the container.
        commentFragment = (CommentFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (commentFragment == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            commentFragment = new CommentFragment();
            ft.add(R.id.fragment_container,commentFragment);
            ft.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // commentFragment is set in initViews3, which must have run before any restart; a null here
        // would throw.
        commentFragment.onRestart();
    }
}
