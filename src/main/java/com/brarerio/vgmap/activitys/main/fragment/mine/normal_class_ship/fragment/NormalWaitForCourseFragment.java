/*
 * Fragment whose only behaviour is to hand fragment_normal_wait_for_course to BaseFragment as its
 * layout.
 */
package com.brarerio.vgmap.activitys.main.fragment.mine.normal_class_ship.fragment;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseFragment;

public class NormalWaitForCourseFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_normal_wait_for_course;
    }
}
