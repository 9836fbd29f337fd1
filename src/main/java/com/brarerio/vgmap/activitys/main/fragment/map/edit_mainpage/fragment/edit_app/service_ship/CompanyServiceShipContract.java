/*
 * Pairs the view and presenter of the service-and-ship screen: the presenter reads the app id from
 * the view to request all stores, then returns the result through getAllStoresListFinish or an
 * error text through toToastMsg.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CompanyServiceShipContract {

    interface View extends BaseView<Presenter>{

        String getAppId();

        String getOrgId();

        /**
         * 监听错误
         * @param s
         */
        void toToastMsg(String s);
        /**
         * 获取所有门店信息完毕
         * @param bean
         */
        void getAllStoresListFinish(SmallAppAllStoresBean bean);

        void initDialog();

        /**
         * Checked before a store list is delivered.
         */
        boolean isViewFinished();
    }

    interface Presenter extends BasePresenter{
        /**
         *  请求所有门店的列表
         */
        void getSmallAppAllStoresList();

    }
}
