/*
 * Validates phone and password locally by length, without any network request.
 */
package com.brarerio.vgmap.domain.password_login;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.CommonUtil;

public class PassWordLoginModelIpml implements IPassWordLoginModel {
    @Override
    public void checkPhoneAndPwdToLogin(String phone, String pwd, BaseCallback callback) {
        String phoneNumber = phone.trim();
        String code = pwd.trim();
        phoneNumber = CommonUtil.subUnUsedStr(phoneNumber);
        // The phone is checked first, so if both are short only the phone message appears;
        // "13812345678" (11 chars) with "abc12" yields the password message.
        if (phoneNumber.length() <11){
            callback.onError("请填写正确的手机号");
            return;
        }
        if (code.length()<6){
            callback.onError("请输入至少6位密码");
            return;
        }
        callback.onSucceed(null);
    }

    @Override
    public boolean checkPhoneAndCode(String phoneNumber, String password) {
        // Nothing is trimmed here, so surrounding spaces count toward both lengths.
        return phoneNumber.length() >= 11 && password.length() >= 6;

    }
}
