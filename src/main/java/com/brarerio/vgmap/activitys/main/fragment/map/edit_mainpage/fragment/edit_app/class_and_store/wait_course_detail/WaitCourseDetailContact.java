/*
 * Contract between the waiting-course detail screen and its presenter: the presenter offers one
 * load call, and the view supplies the record id, shows errors, renders the result and reports
 * whether it is finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.wait_course_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface WaitCourseDetailContact {
    interface Presenter extends BasePresenter{
        void getWaitCourseDetail();
    }
    interface View extends BaseView<Presenter>{
        String getrecourid();
        void toToastMsg(String msg);
        void setLiveData(SmallAppWaitBean mWaitCourseBean);
        boolean isViewFinished();
    }
}
