/*
 * Sends an identity-check request through Retrofit and turns each outcome into one BaseCallback
 * call: onSucceed for a body that reports success, onError otherwise.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.bean.IdentityCheckUploadBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IdentityCheckModelImp implements IdentityCheckModel{

    private IdentityCheckApi service;

    public IdentityCheckModelImp(){
        // The service is built once per instance and reused for each request.
        service = RequestUtils.createService(IdentityCheckApi.class);
    }

    @Override
    public void postUserAddV(IdentityCheckUploadBean uploadBean, final BaseCallback<BaseResponseBean> callback) {
        // The auth id is read from UserRepository at call time; uploadBean must not be null, since
        // its fields are read here.
        Call<BaseResponseBean> responseBeanCall = service.postUserAddV(UserRepository.getInstance().getAuthId(),uploadBean.informations,uploadBean.reason,uploadBean.nickname,uploadBean.picurl);
        // enqueue runs the request off the calling thread; on Android, Retrofit delivers these
        // callbacks on the main thread by default.
        responseBeanCall.enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                // When the response has no body, onError receives the HTTP status message.
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        callback.onError(responseBean.errmsg);
                    }
                } else {
                    callback.onError(response.message());
                }
            }
            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Any transport failure, such as no network or a timeout, yields the same fixed
                // message, and the Throwable is not passed on.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
