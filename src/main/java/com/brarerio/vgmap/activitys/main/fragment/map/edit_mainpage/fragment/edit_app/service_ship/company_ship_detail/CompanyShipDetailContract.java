/*
 * Pairs the detail screen with its presenter: the view supplies the bill id and its finishing
 * state and receives data or messages, while the presenter runs the single detail request.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.service_ship.company_ship_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CompanyShipDetailContract {

    interface View extends BaseView<Presenter>{
        String getBillid();
        void toToastMsg(String str);
        void setLiveData(SmallAppPayBean buyProductBean);
        boolean isViewFinished();
    }

    interface Presenter extends BasePresenter{
        void getBuyProductDetail();
    }
}
