/*
 * Pairs the payment-detail screen with its presenter. The view supplies the bill id and its
 * finishing state, and it shows data or messages. The presenter starts the load.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface PayAndLoadDetailContact {

    /**
     * getBillid feeds the request, isViewFinished guards delivery, and addLiveData and toToastMsg
     * show the outcome.
     */
    interface View extends BaseView<Presenter>{
        String getBillid();
        boolean isViewFinished();
        void addLiveData(SmallAppPayBean listObj);
        void toToastMsg(String msg);
    }

    /**
     * getPayAndLoadDetail starts the fetch, and its result goes back through the View methods.
     */
    interface Presenter extends BasePresenter{
        void getPayAndLoadDetail();
    }
}
