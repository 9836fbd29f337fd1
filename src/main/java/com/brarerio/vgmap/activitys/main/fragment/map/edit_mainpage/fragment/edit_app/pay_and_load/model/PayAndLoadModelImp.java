/*
 * Fetches a page of payment records over the network and turns each reply into a single success or
 * error callback. A Retrofit service is created in the constructor and reused for every request.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayAndLoadModelImp implements PayAndLoadModel{


    /**
     * The service proxy is created once per model instance, so repeated requests share it.
     */
    private PayAndLoadApi service;

    public PayAndLoadModelImp() {
        this.service = RequestUtils.createService(PayAndLoadApi.class);
    }

    @Override
    public void getPayAndLoadList(String authid, String appid,String orgid,String pageNo, final BaseCallback<SmallAppPayBean> callback) {
        // enqueue returns at once and the request runs in the background. Exactly one of
        // onResponse or onFailure is then called.
        service.getPayAndLoadList(authid,appid,orgid,pageNo).enqueue(new Callback<SmallAppPayBean>() {
            @Override
            public void onResponse(Call<SmallAppPayBean> call, Response<SmallAppPayBean> response) {
                // Only an HTTP response reaches this point. The server's own success flag then
                // chooses between onSucceed and onError; a missing body goes to onError.
                SmallAppPayBean bean = response.body();
                if (bean == null) {
                    callback.onError("当前网络不可用或连接不到服务器");
                } else if (bean.isSucceed()) {
                    callback.onSucceed(bean);
                }else{
                    callback.onError(bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<SmallAppPayBean> call, Throwable t) {
                // Transport errors, including an unreadable body, get the same fixed message as a
                // missing body. The caller therefore cannot tell them apart.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
