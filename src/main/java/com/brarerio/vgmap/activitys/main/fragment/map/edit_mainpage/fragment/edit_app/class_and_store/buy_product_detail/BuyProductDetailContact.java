/*
 * Pairs the view and presenter interfaces of the order detail screen. The view supplies the bill
 * id and its finishing state and shows results or messages. The presenter runs the load.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.buy_product_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface BuyProductDetailContact {
    interface View extends BaseView<Presenter>{

        String getBillid();

        void toToastMsg(String msg);

        /**
         * The presenter checks this before passing a successful result to setLiveData.
         */
        boolean isViewFinished();

        void setLiveData(SmallAppPayBean data);
    }

    interface Presenter extends BasePresenter{

        void getBuyProductDetail();
    }
}
