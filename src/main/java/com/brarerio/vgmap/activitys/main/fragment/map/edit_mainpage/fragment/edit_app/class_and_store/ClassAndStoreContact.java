/*
 * Declares the contract between the class-and-store screen and its presenter: the presenter
 * fetches all stores of a small app, and the view supplies the ids and receives the result or an
 * error message.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ClassAndStoreContact {
    interface Presenter extends BasePresenter{
        void getSmallAppAllStoresList();
    }

    interface View extends BaseView<ClassAndStoreContact.Presenter>{
        String getAppId();

        void initDialog();

        void getAllStoresListFinish(SmallAppAllStoresBean smallAppAllStoresBean);

        /**
         * Lets the presenter skip delivering results once the screen has finished.
         */
        boolean isViewFinished();

        void toToastMsg(String msg);

        String getOrgId();
    }
}
