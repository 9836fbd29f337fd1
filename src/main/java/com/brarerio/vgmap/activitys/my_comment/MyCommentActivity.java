package com.brarerio.vgmap.activitys.my_comment;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.my_comment.fragment.MyCommentFragment;
import com.brarerio.vgmap.base.BaseActivity;

public class MyCommentActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The list screen is a single fragment added into fragment_container of the shared base
        // list layout.
        // A recreated activity keeps the fragment restored in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            MyCommentFragment myCommentFragment = new MyCommentFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, myCommentFragment);
            fragmentTransaction.commit();
        }
    }
}
