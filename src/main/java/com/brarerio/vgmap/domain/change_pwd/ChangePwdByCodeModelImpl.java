/*
 * Checks a six-character code and a pair of passwords, then sends a password change through the
 * ResetPwdApi service built once in the constructor. The result comes back asynchronously through
 * a BaseCallback: onSucceed with null, or onError with a message.
 */
package com.brarerio.vgmap.domain.change_pwd;

import android.text.TextUtils;

import com.brarerio.vgmap.api.ResetPwdApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePwdByCodeModelImpl implements ChangePwdByCodeModel {

    private ResetPwdApi mApi;

    public ChangePwdByCodeModelImpl() {
        mApi = RequestUtils.createService(ResetPwdApi.class);
    }

    @Override
    public boolean checkCanCommit(String code, String pwd1, String pwd2) {
        // Lengths are measured after trim. For example, " 12345 " trims to 5 characters and fails
        // the exact-6 code test.
        return code.trim().length() == 6
                && pwd1.trim().length() >= 6
                && pwd2.trim().length() >= 6;
    }

    @Override
    public boolean checkPasswordSame(String pwd1, String pwd2) {
        return TextUtils.equals(pwd1, pwd2);
    }

    @Override
    public void changePwdByCode(String code, final BaseCallback<String> callback) {
        // Only a minimum length is enforced here, so a 7-character code passes this guard even
        // though checkCanCommit rejects it.
        if (code.trim().length() < 6) {
            callback.onError("密码不能小于6位数");
            return;
        }
        // The second argument is null and the third is the MD5 of code from CommonUtil. The auth
        // id is read from the UserRepository singleton at call time.
        mApi.changePassword("00",
                null,
                CommonUtil.md5Password(code),
                UserRepository.getInstance().getAuthId())
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        // Retrofit leaves body null for non-2xx responses, so a server error
                        // status gets the same message as a lost connection.
                        BaseResponseBean bean = response.body();
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(null);
                            } else callback.onError(bean.errmsg);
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
