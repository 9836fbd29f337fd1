/*
 * Calls between the waiting-list page and its presenter: the presenter reads the org id, app id
 * and page number, then returns a page or an error text.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_service;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

/**
 * 企业后台-客户预约
 */
public interface CompanyAppServiceContract {

    interface View extends BaseView<Presenter> {

        String getOrgId();

        String getAppId();

        /**
         * Called once per request; the fragment's version also advances its counter.
         */
        int getPageNo();

        void toToastMsg(String str);

        void addLiveData(SmallAppWaitBean response);

        boolean isViewFinished();
    }

    interface Presenter extends BasePresenter {

        void getWaitCourseFragmentList();

    }

}
