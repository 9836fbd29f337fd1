/*
 * Sends the two steps of phone-code login: first request a code for a phone and a type, then check
 * a phone and code pair; both report through the caller's callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.LoginApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class LoginDataSource {
    private LoginApi service= RequestUtils.createService(LoginApi.class);
    public void getcode(String phone, String type, Callback<BaseResponseBean> callback){
        service.sendLoginCode(phone,type).enqueue(callback);
    }
    public void checkCode(String phone, String code, Callback<BaseResponseBean> callback){
        service.checkCode(phone,code).enqueue(callback);
    }
}
