/*
 * Implements SettingModel with Retrofit calls on a LoginApi service built once in the constructor.
 * Each method enqueues its request asynchronously and handles the outcome the same way. A body
 * that reports success goes to onSucceed, and a body that reports failure passes its errmsg to
 * onError. A missing body or a transport failure gives one fixed network error message. The unbind
 * and code-check requests read the auth id from UserRepository at call time, while the code
 * request sends only the phone.
 */
package com.brarerio.vgmap.activitys.setting.model;

import com.brarerio.vgmap.api.LoginApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingModelImpl implements SettingModel {

    /**
     * Retrofit service proxy shared by all three methods.
     */
    private LoginApi mService;

    public SettingModelImpl(){
        mService = RequestUtils.createService(LoginApi.class);
    }

    @Override
    public void unBindWechat(final BaseCallback<BaseResponseBean> callback) {

        // The auth id is read when the call is made, so it belongs to whichever user is logged in
        // at that moment.
        mService.unBindWechat(UserRepository.getInstance().getAuthId()).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                // An HTTP response with no body is reported through onError with the fixed
                // network message.
                if(bean!=null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // Covers transport failures such as no connection or a timeout, using the same
                // message as an empty body.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void sendWechatCodeByPhone(String phone, final BaseCallback<BaseResponseBean> callback) {

        mService.sendCodeForUnBindWechat(phone).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                // Retrofit leaves body() null for non-2xx responses, so an HTTP error status also
                // ends in the network-message branch.
                if(bean!=null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void checkUnBindWechat(String phone,String code, final BaseCallback<BaseResponseBean> callback) {
        // Sends the current auth id together with the phone and the code the user entered, in that
        // order.
        mService.checkCodeWithUnBind(UserRepository.getInstance().getAuthId(),phone,code)
                .enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if(bean!=null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
