/*
 * Pairs the detail screen's presenter, whose only job is fetching the entry, with its view, which
 * supplies recourid, shows toasts and data, and reports whether it is finishing so that late
 * results can be dropped.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CompanyServiceDetailContract {
    interface Presenter extends BasePresenter {
        void getWaitCourseDetail();
    }

    interface View extends BaseView<Presenter> {
        String getrecourid();

        void toToastMsg(String msg);

        void setLiveData(SmallAppWaitBean bean);

        boolean isViewFinished();
    }
}
