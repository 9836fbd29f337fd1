/*
 * Pairs the teacher list screen with its presenter: the view reports whether it is finishing and
 * shows messages, and the presenter saves a new teacher order for an organization id.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.teacher.list;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.totur_introduce_list.bean.EditTeacherListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

interface EditOrgInfoTeacherContract {

    interface Presenter extends BasePresenter {
        void changeTeacherQueue(List<EditTeacherListBean.ListBean> list, String rbiid);
    }

    interface View extends BaseView<Presenter> {
        boolean isViewFinish();

        void toastMsg(String message);
    }
}
