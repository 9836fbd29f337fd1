/*
 * Defines the contract between the class list screen and its presenter. The view reports drag
 * reorders as a new list plus org id, and exposes toast, HUD, finished-check and empty-state
 * hooks.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.class_list_fragment.bean.ClassListBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface ClassListContract {
    interface Presenter extends BasePresenter {
        void changeCourseList(List<ClassListBean.ListBean> newList, String orgId);
    }

    interface View extends BaseView<Presenter> {
        void toastMsg(String msg);

        void showHud();

        void dismissHud();

        /**
         * Lets the presenter skip UI updates once the hosting activity is gone or finishing.
         */
        boolean isViewFinished();

        void setNoDataView();
    }
}
