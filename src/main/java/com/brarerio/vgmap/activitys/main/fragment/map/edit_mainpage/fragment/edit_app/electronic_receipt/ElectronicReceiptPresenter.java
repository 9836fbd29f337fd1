/*
 * Connects the view to the model. The constructor stores the view and registers itself through
 * setPresenter. getElectronicReceiptList starts an asynchronous model request. Its callback passes
 * the bean or the error text back to the view.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.model.ElectronicReceiptModelImp;
import com.brarerio.vgmap.base.BaseCallback;

public class ElectronicReceiptPresenter implements ElectronicReceiptContract.Presenter {
    private ElectronicReceiptContract.View mView;

    public ElectronicReceiptPresenter(ElectronicReceiptContract.View view){
        mView = view;
        // Gives the view its presenter reference here, so callers only need to construct the
        // presenter.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getElectronicReceiptList() {
        // A new model, and with it a new Retrofit service, is created on every call.
        new ElectronicReceiptModelImp().getElectronicReceiptList(new BaseCallback<ElectronicReceiptBean>() {
            @Override
            public void onSucceed(ElectronicReceiptBean data) {
                // Drops the result once the view is finishing, so no list update reaches a closed
                // screen.
                if (!mView.isViewFinished()) {
                    mView.addLiveData(data);
                }
            }

            @Override
            public void onError(String errMsg) {
                // Error text is shown without the finishing check used for success.
                mView.toToastMsg(errMsg);
            }
        });
    }
}
