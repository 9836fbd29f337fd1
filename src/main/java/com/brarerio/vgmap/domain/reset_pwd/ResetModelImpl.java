/*
 * Validates a password reset locally, then sends it through the Retrofit ResetPwdApi service and
 * reports the outcome to a BaseCallback. resetPwd runs checkPssword first, then compares the two
 * entries, and only then enqueues the asynchronous request. Every path ends in exactly one
 * onSucceed or onError call.
 */
package com.brarerio.vgmap.domain.reset_pwd;

import android.text.TextUtils;

import com.brarerio.vgmap.api.ResetPwdApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetModelImpl implements ResetPwdModel {


    private ResetPwdApi mApi;

    public ResetModelImpl(){
        mApi = RequestUtils.createService(ResetPwdApi.class);
    }

    @Override
    public void resetPwd(String username, String newPwd, String repeat, final BaseCallback<BaseResponseBean> callback) {
        // The length rule is checked before equality, so "abc" and "abd" get the length message
        // rather than the mismatch message.
        boolean pass = checkPssword(newPwd, repeat);
        if(!pass)
            callback.onError("密码至少6位数");
        else if (!TextUtils.equals(newPwd, repeat)) {
            callback.onError("两次密码输入不一致");
        } else {
            // The request carries CommonUtil.md5Password's result for newPwd, not newPwd itself.
            mApi.resetPasswprd(username, CommonUtil.md5Password(newPwd)).enqueue(new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                    BaseResponseBean result = response.body();
                    // A null body (for example an HTTP error status) is reported to the callback
                    // as an error.
                    if(result != null){
                        if(result.isSucceed())
                            callback.onSucceed(result);
                        else
                            callback.onError(result.errmsg);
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

    @Override
    public boolean checkPssword(String password, String repeat) {
        // Both strings must be non-null, and each must be at least 6 characters long; a
        // 5-character entry in either one fails.
        return !(password.length()<6 || repeat.length()<6) ;
    }
}
