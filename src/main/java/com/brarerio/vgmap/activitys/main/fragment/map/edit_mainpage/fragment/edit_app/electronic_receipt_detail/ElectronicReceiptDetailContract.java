/*
 * Pairs the receipt detail presenter with its view: the presenter only starts a fetch, and the
 * view reports whether it is finishing, shows messages and receives the loaded receipt.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ElectronicReceiptDetailContract {
    interface Presenter extends BasePresenter{
        void getElectronicReceiptDetail();
    }

    interface View extends BaseView<Presenter>{
        boolean isViewFinished();

        void toToastMsg(String msg);

        void addLiveData(ElectronicReceiptBean bean);
    }
}
