/*
 * Checks a phone number and verification code, then sends them to the server through a Retrofit
 * service built once in the constructor. The asynchronous reply is turned into BaseCallback
 * success or error calls. Blank input is rejected locally and no request is made.
 */
package com.brarerio.vgmap.domain.check_code;

import android.text.TextUtils;

import com.brarerio.vgmap.api.LoginApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckCodeModelImpl implements CheckCodeModel{

    private LoginApi mApi;

    public CheckCodeModelImpl() {
        mApi = RequestUtils.createService(LoginApi.class);
    }

    @Override
    public void checkCode(String phone, String code, final BaseCallback<String> callback){
        // Both empty checks run before the request, so a blank phone or code is reported through
        // onError and the method returns without contacting the server.
        if (TextUtils.isEmpty(phone)) {
            callback.onError("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            callback.onError("请输入验证码");
            return;
        }
        mApi.checkCode(phone,code).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                final BaseResponseBean responseBean = response.body();
                // With a null body, such as Retrofit gives for a non-2xx status, neither onSucceed
                // nor onError runs.
                if(responseBean!=null){
                    if(responseBean.isSucceed()){
                        // Success carries no payload, so the caller receives null.
                        callback.onSucceed(null);
                    }else{
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
