/*
 * Pairs the payment-detail view and presenter. The presenter reads the bill id from the view and
 * pushes back either the fetched record or an error text.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.pay_course_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface PayCourseDetailContact {
    interface View extends BaseView<Presenter> {

        String getBillid();

        void toToastMsg(String msg);

        void setLiveData(SmallAppPayBean smallAppPayBean);

        boolean isViewFinished();
    }

    interface Presenter extends BasePresenter {
        void getPayCourseDetail();
    }
}
