/*
 * Hosts the teacher list fragment used to edit an organization's teachers. initViews3 places one
 * EditOrginfoTeacherFragment in the fragment container. onDestroy posts a refresh event and then
 * drops the fragment's RxBus subscriptions.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list;

import android.support.v4.app.FragmentTransaction;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.event.RefreshTeacherEvent;
import com.brarerio.vgmap.event.RxBus;

/**
 * 编辑机构机构信息，关于机构教师相关的acticity，请在这里改代码
 * */
public class EditOrgInfoTeacherActivity extends BaseActivity {

    /**
     * Intent extra key for the organization id; the fragment reads the same string from this
     * activity's intent.
     */
    public static final String ARG_RBIID = "arg_rbiid";

    private EditOrginfoTeacherFragment fragment;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_org_info_teacher;
    }

    @Override
    protected void initViews3() {
        super.initViews3();

        // A recreated activity keeps the fragment restored in the container instead of adding a
        // second one.
        fragment = (EditOrginfoTeacherFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

            fragment = new EditOrginfoTeacherFragment();
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        // Posted before the fragment's subscriptions are removed, so RxBus subscribers waiting for
        // RefreshTeacherEvent learn that the teachers were edited; the fragment's own subscription
        // reacts only to AddTeacherEvent.
        RxBus.getInstance().post(new RefreshTeacherEvent());
        RxBus.getInstance().unSubscribe(fragment);
        super.onDestroy();
    }
}
