/*
 * Contract between the pay-and-load screen and its presenter. The view supplies the app and store
 * ids and receives results, errors and the finishing state. The presenter issues the store-list
 * and paged order-list requests.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface PayAndLoadContact {

    interface View extends BaseView<Presenter>{

        //获取小程序id
        String getAppId();
        //获取门店Id
        String getOrgId();
        //活动是否结束
        boolean isViewFinished();
        //获取门店列表完毕
        void getAllStoresListFinish(SmallAppAllStoresBean bean);
        //初始化门店dialog
        void initDialog();
        //吐司
        void toToastMsg(String msg);
        //添加收款订单数据
        void addLiveData(SmallAppPayBean bean);
    }

    /**
     * getPayAndLoadList takes the page number as a string, as passed on to the model.
     */
    interface Presenter extends BasePresenter{
        //获取所有门店
        void getSmallAppAllStoresList();
        //获取收款订单列表
        void getPayAndLoadList(String pageNo);
    }
}
