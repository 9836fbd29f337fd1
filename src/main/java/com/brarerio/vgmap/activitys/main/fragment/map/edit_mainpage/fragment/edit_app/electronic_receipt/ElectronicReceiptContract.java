/*
 * Pairs the presenter and view interfaces for the receipt list: the presenter starts the fetch,
 * and the view receives the result or error text and says whether it is finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ElectronicReceiptContract {

    interface Presenter extends BasePresenter{
        void getElectronicReceiptList();    //获取电子回单列表
    }

    interface View extends BaseView<Presenter>{
        boolean isViewFinished();

        void toToastMsg(String str);

        /**
         * Called by the presenter only on success, and only while the view is not finishing.
         */
        void addLiveData(ElectronicReceiptBean electronicreceiptBean);
    }
}
