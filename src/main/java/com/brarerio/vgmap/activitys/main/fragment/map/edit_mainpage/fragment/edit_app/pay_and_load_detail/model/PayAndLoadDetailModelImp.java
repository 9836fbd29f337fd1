/*
 * Implements the bill-detail model by enqueuing the matching PayAndLoadDetailApi call and turning
 * its outcome into exactly one BaseCallback call. The three methods differ only in the endpoint
 * they hit. Each passes a parsed body to onSucceed when isSucceed holds, and the server's errmsg
 * to onError when it does not. A missing body or an outright request failure sends a fixed
 * network-failure message to onError. Calls are asynchronous, so each method returns before its
 * callback fires.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayAndLoadDetailModelImp implements PayAndLoadDetailModel{

    /**
     * Built once per model instance from RequestUtils and shared by all three methods, so every
     * request goes through this one service object.
     */
    private PayAndLoadDetailApi service = RequestUtils.createService(PayAndLoadDetailApi.class);

    @Override
    public void getPayAndLoadDetail(String authId, String billid, final BaseCallback<SmallAppPayBean> callback) {
        Call<SmallAppPayBean> call = service.getPayAndLoadDetail(authId, billid);
        call.enqueue(new Callback<SmallAppPayBean>() {
            @Override
            public void onResponse(Call<SmallAppPayBean> call, Response<SmallAppPayBean> response) {
                // response.body() is null for non-2xx responses or an empty body; that case goes to
                // onError.
                SmallAppPayBean result = response.body();
                if(result == null){
                    callback.onError("当前网络不可用或连接不到服务器");
                }else if(result.isSucceed()){
                    callback.onSucceed(result);
                }else{
                    callback.onError(result.errmsg);
                }
            }

            @Override
            public void onFailure(Call<SmallAppPayBean> call, Throwable throwable) {
                // Transport errors such as no connection, timeouts or a body the converter cannot
                // read land here, and they get the same message as a missing body.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getPayCourseDetail(String authId, String billid, final BaseCallback<SmallAppPayBean> callback) {
        // Posts to the course-bill path; everything after the call matches getPayAndLoadDetail.
        Call<SmallAppPayBean> call = service.getPayCourseDetail(authId, billid);
        call.enqueue(new Callback<SmallAppPayBean>() {
            @Override
            public void onResponse(Call<SmallAppPayBean> call, Response<SmallAppPayBean> response) {
                // Same body handling as getPayAndLoadDetail: a null body goes to onError.
                SmallAppPayBean result = response.body();
                if(result == null){
                    callback.onError("当前网络不可用或连接不到服务器");
                }else if(result.isSucceed()){
                    callback.onSucceed(result);
                }else{
                    callback.onError(result.errmsg);
                }
            }

            @Override
            public void onFailure(Call<SmallAppPayBean> call, Throwable throwable) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getBuyProductDetail(String authId, String billid, final BaseCallback<SmallAppPayBean> callback) {
        // Only the endpoint differs from the two methods above.
        Call<SmallAppPayBean> call = service.getBuyProductDetail(authId, billid);
        call.enqueue(new Callback<SmallAppPayBean>() {
            @Override
            public void onResponse(Call<SmallAppPayBean> call, Response<SmallAppPayBean> response) {
                // Same body handling as getPayAndLoadDetail: a null body goes to onError.
                SmallAppPayBean result = response.body();
                if(result == null){
                    callback.onError("当前网络不可用或连接不到服务器");
                }else if(result.isSucceed()){
                    callback.onSucceed(result);
                }else{
                    callback.onError(result.errmsg);
                }
            }

            @Override
            public void onFailure(Call<SmallAppPayBean> call, Throwable throwable) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
