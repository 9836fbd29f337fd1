/*
 * Sets out the calls between the administrator list screen and its presenter: the presenter
 * deletes an administrator, while the view shows messages, reports whether it is finishing and
 * reloads the list after a delete.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_manager.bean.SmallAppManagerBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

/**
 * 小程序管理员管理页面
 */
public interface SmallAppManagerContract {

    interface Presenter extends BasePresenter {
        void deleteInvitePerson(String mOrgid, SmallAppManagerBean.ListBean bean, int postion);
    }

    interface View extends BaseView<Presenter> {

        void toastMsg(String msg);

        /**
         * The presenter checks this before using the view from asynchronous callbacks.
         */
        boolean isViewFinished();

        void setInviteView();
    }

}
