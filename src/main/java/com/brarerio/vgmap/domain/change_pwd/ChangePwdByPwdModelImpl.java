/*
 * Changes the password by giving the old one. It checks that all three inputs are at least six
 * characters and that the two new entries match, then sends the MD5 hashes of the old and new
 * passwords. Outcomes arrive through the BaseCallback: onSucceed with null, or onError with the
 * server's errmsg or a connection message.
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

public class ChangePwdByPwdModelImpl implements ChangePwdByPwdModel {

    private ResetPwdApi mApi;

    public ChangePwdByPwdModelImpl() {
        mApi = RequestUtils.createService(ResetPwdApi.class);
    }

    @Override
    public boolean checkPassWord(String oldPwd, String pwd1, String pwd2) {
        // Lengths are not trimmed here, so six spaces count as a valid entry.
        return oldPwd.length() >= 6
                && pwd1.length() >= 6
                && pwd2.length() >= 6;
    }


    @Override
    public void changePwdByPwd(String oldPwd, String pwd1, String pwd2, final BaseCallback<String> callback) {
        // Each failing check returns early, so the callback gets exactly one error and no request
        // is sent.
        if (!checkPassWord(oldPwd, pwd1, pwd2)) {
            callback.onError("请将信息填写完整");
            return;
        }
        if (oldPwd.length() < 6) {
            callback.onError("旧密码不正确");
            return;
        }

        if (pwd1.length() < 6 || pwd2.length() < 6) {
            callback.onError("密码位数不能小于6位数");
            return;
        }

        // The match is exact and case-sensitive, so "abc123" and "ABC123" are rejected.
        if (!TextUtils.equals(pwd1, pwd2)) {
            callback.onError("两次密码输入不一致");
            return;
        }

        // Only pwd1 is hashed and sent, because it has just been shown equal to pwd2.
        mApi.changePassword("01",
                CommonUtil.md5Password(oldPwd),
                CommonUtil.md5Password(pwd1),
                UserRepository.getInstance().getAuthId())
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        // A null body, as with a non-2xx status, is reported with the connection
                        // message.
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
