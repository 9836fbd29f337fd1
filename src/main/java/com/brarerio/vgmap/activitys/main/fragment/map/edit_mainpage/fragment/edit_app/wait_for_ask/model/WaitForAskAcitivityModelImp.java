/*
 * Loads one page of waiting reservations over the network and reports it through a BaseCallback.
 * The Retrofit service is created once per instance. Each call enqueues an asynchronous request,
 * and every outcome ends in exactly one onSucceed or onError call.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaitForAskAcitivityModelImp implements WaitForAskActivityModel {

    private WaitForAskActivityApi service;

    public WaitForAskAcitivityModelImp(){
        service = RequestUtils.createService(WaitForAskActivityApi.class);
    }
    @Override
    public void getWaitForAskList(String authId, String appId, String orgId, String pageNo, BaseCallback<SmallAppWaitBean> callback) {
        // enqueue returns at once, and the caller learns the result only through callback.
        service.getWaitForAskList(authId,appId,orgId,pageNo).enqueue(new Callback<SmallAppWaitBean>() {
            @Override
            public void onResponse(Call<SmallAppWaitBean> call, Response<SmallAppWaitBean> response) {
                // A null body, for example from a non-2xx response, goes to onError with the
                // fixed network message.
                SmallAppWaitBean bean = response.body();
                if (bean == null){
                    callback.onError("当前网络不可用或连接不到服务器");
                } else {
                    // A body that parses but reports failure passes the server's errmsg through to
                    // onError.
                    if (bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<SmallAppWaitBean> call, Throwable t) {
                // Transport failures use the same fixed message as a null body, so the caller
                // cannot tell the two apart.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
