/*
 * Hosts a single CopyOrgListMainFragment inside the fragment_container frame, and that fragment
 * does all the list loading and import work. getLayoutResId supplies the content layout, and
 * initData2 places the fragment.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.copy_orglsit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class CopyOrgListMainActivity extends BaseActivity {

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_copy_org_list_main;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // After a restore, the fragment manager brings the earlier fragment back by itself, so
        // adding it again would stack a second list on top.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (savedInstanceState == null) {
            ft.add(R.id.fragment_container,new CopyOrgListMainFragment());
            // The fragment is added only on a fresh start, not after a restore with a non-null bundle.
            ft.commit();
        }
    }

}
