/*
 * Runs the list request through Retrofit and turns every outcome into one BaseCallback call. A
 * missing body or a transport failure gives a fixed error message. A body that reports failure
 * gives its errmsg, and any other body goes to onSucceed.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectronicReceiptModelImp implements ElectronicReceiptModel {
    /**
     * Built once per model instance through RequestUtils; since the presenter creates a new model
     * per request, each request gets a fresh service.
     */
    private ElectronicReceiptApi service = RequestUtils.createService(ElectronicReceiptApi.class);

    @Override
    public void getElectronicReceiptList(final BaseCallback<ElectronicReceiptBean> callback) {
        // enqueue returns at once and the request runs asynchronously; exactly one of onResponse
        // or onFailure follows.
        service.getElectronicReceiptList().enqueue(new Callback<ElectronicReceiptBean>() {
            @Override
            public void onResponse(Call<ElectronicReceiptBean> call, Response<ElectronicReceiptBean> response) {
                ElectronicReceiptBean electronicreceiptBean = response.body();
                // an unsuccessful HTTP response has no body
                if (electronicreceiptBean == null) {
                    // The same message as a transport failure, so the caller cannot tell the two
                    // cases apart; return stops the null body from reaching isSucceed.
                    callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
                    return;
                }
                // An HTTP success alone is not enough; the body's own status decides between
                // onSucceed and onError.
                if (electronicreceiptBean.isSucceed()) {
                    callback.onSucceed(electronicreceiptBean);
                } else {
                    callback.onError(electronicreceiptBean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<ElectronicReceiptBean> call, Throwable throwable) {
                // Retrofit calls this when no response could be obtained or processed, such as a
                // network error.
                callback.onError("\u5f53\u524d\u7f51\u7edc\u4e0d\u53ef\u7528\u6216\u8fde\u63a5\u4e0d\u5230\u670d\u52a1\u5668");
            }
        });
    }
}
