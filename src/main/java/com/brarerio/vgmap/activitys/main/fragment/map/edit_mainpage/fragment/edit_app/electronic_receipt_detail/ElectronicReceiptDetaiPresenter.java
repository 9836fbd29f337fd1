/*
 * Fetches one electronic receipt for the detail screen and hands it to the view. The constructor
 * registers itself on the view through setPresenter, so the view's presenter field is filled as
 * soon as the presenter is built. Each call to getElectronicReceiptDetail builds a new model and
 * routes a successful bean to addLiveData or an error text to toToastMsg.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt_detail;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt_detail.model.ElectronicReceiptDetailModelImp;
import com.brarerio.vgmap.base.BaseCallback;

public class ElectronicReceiptDetaiPresenter implements ElectronicReceiptDetailContract.Presenter{
    private ElectronicReceiptDetailContract.View mView;
    public ElectronicReceiptDetaiPresenter(ElectronicReceiptDetailContract.View view){
        mView=view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getElectronicReceiptDetail() {
        ElectronicReceiptDetailModelImp electronicReceiptDetailModelImp=new ElectronicReceiptDetailModelImp();
        electronicReceiptDetailModelImp.getElectronicReceiptDetail(new BaseCallback<ElectronicReceiptBean>() {
            @Override
            public void onSucceed(ElectronicReceiptBean s) {
                // A result that arrives after the activity has begun finishing is dropped instead
                // of being pushed into views that are being torn down.
                if (!mView.isViewFinished())
                    mView.addLiveData(s);
            }

            @Override
            public void onError(String s) {
                mView.toToastMsg(s);
            }
        });
    }
}
