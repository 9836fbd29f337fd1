/*
 * Declares the roles for a company service list. The presenter takes a reordered course list with
 * its org id. The view offers toasts, a progress HUD and a finished check, so callbacks can skip a
 * closed screen.
 */
package com.brarerio.vgmap.activitys.company.service_ship.fragment;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface CompanyServiceContract {
    interface Presenter extends BasePresenter {
        void changeCourseList(List<ClassListBean.ListBean> byPushList, String orgId);

    }

    interface View extends BaseView<CompanyServiceContract.Presenter> {
        void toastMsg(String msg);

        void showHud();

        void dismissHud();

        boolean isViewFinished();
    }
}
