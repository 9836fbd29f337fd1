/*
 * Loads a reservation's detail by building the Retrofit service once per instance and enqueuing
 * the request asynchronously. Each outcome calls the caller's callback once: success only when the
 * parsed body reports success, otherwise an error message.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask_detail.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaitForAskDetailModelImp implements WaitForAskDetailModel {
    private WaitForAskDetailApi service = RequestUtils.createService(WaitForAskDetailApi.class);
    @Override
    public void getWaitForAskDetail(String authId, String reid, final BaseCallback<SmallAppWaitBean> callback) {
         service.getWaitForAskDetail(authId, reid).enqueue(new Callback<SmallAppWaitBean>() {
             @Override
             public void onResponse(Call<SmallAppWaitBean> call, Response<SmallAppWaitBean> response) {
                 SmallAppWaitBean bean = response.body();
                 // A null body, as Retrofit gives for a non-2xx status or an empty reply, reports
                 // the HTTP status message instead.
                 if(bean == null){
                     callback.onError(response.message());
                 }else if(bean.isSucceed()){
                     callback.onSucceed(bean);
                 }else{
                     callback.onError(bean.errmsg);
                 }
             }

             @Override
             public void onFailure(Call<SmallAppWaitBean> call, Throwable throwable) {
                 // Transport and parse failures all map to one fixed user-facing message, and the
                 // throwable is discarded.
                 callback.onError("当前网络不可用或连接不到服务器");
             }
         });
    }
}
