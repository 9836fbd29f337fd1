/*
 * Hosts a MyOrgListFragment built from the teacher-selection flag and the district that
 * startResult puts into the launch intent. The screen is started for a result, which the fragment
 * sets before finishing this activity.
 */
package com.brarerio.vgmap.activitys.my_org;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;

public class MyOrgListActivity extends BaseActivity {

    /**
     * reqCode comes back in the caller's onActivityResult; selTeacher false makes row taps open
     * the organization page rather than the teacher picker.
     */
    public static void startResult(Activity act, int reqCode, boolean selTeacher, String district) {
        Intent intent = new Intent(act, MyOrgListActivity.class);
        intent.putExtra(MyOrgListFragment.ARG_SEL_TEACHER, selTeacher);
        // Uses the literal "arg_district" key, which must match what initViews3 reads back.
        intent.putExtra("arg_district", district);
        act.startActivityForResult(intent, reqCode);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // Adds the fragment only when none was restored from saved state.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
            // Missing extras read as false and null; a null district means no district parameter
            // is sent.
            boolean selTeacherFlg = getIntent().getBooleanExtra(MyOrgListFragment.ARG_SEL_TEACHER, false);
            String district = getIntent().getStringExtra("arg_district");
            MyOrgListFragment fragment = MyOrgListFragment.newInstance(selTeacherFlg, district);
            trans.add(R.id.fragment_container, fragment);
            trans.commit();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_list;
    }

    @Override
    protected String getPageName() {
        // Title text for this page.
        return "我的机构";
    }
}
