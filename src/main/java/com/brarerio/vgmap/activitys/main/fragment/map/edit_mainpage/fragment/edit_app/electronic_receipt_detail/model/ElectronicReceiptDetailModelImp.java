/*
 * Runs the receipt request asynchronously through Retrofit and maps each outcome onto
 * BaseCallback. A missing body yields the HTTP status message, and a body whose isSucceed is false
 * yields its errmsg. A transport failure yields a fixed network-unavailable text, so only a body
 * that succeeds reaches onSucceed.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt_detail.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.electronic_receipt.bean.ElectronicReceiptBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElectronicReceiptDetailModelImp implements ElectronicReceiptDetailModel {
    /**
     * Created once for each model instance, and the presenter builds a new model, and so a new
     * service, on every fetch.
     */
    private ElectronicReceiptDetailApi service = RequestUtils.createService(ElectronicReceiptDetailApi.class);

    @Override
    public void getElectronicReceiptDetail(final BaseCallback<ElectronicReceiptBean> callback) {

        // enqueue returns at once, and the callbacks run later; on Android, Retrofit by default
        // delivers them on the main thread.
        service.getElectronicReceiptDetail().enqueue(new Callback<ElectronicReceiptBean>() {
            @Override
            public void onResponse(Call<ElectronicReceiptBean> call, Response<ElectronicReceiptBean> response) {
                // body() is null on non-2xx responses, so that case is reported as an error before
                // isSucceed is called.
                ElectronicReceiptBean bean = response.body();
                if (bean == null) {
                    callback.onError(response.message());
                    return;
                }
                if (bean.isSucceed()) {
                    callback.onSucceed(bean);
                } else {
                    callback.onError(bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<ElectronicReceiptBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
