/*
 * Declares changing a password with the old one: a boolean input check and an asynchronous change
 * request.
 */
package com.brarerio.vgmap.domain.change_pwd;

import com.brarerio.vgmap.base.BaseCallback;

public interface ChangePwdByPwdModel {
    boolean checkPassWord(String oldPwd, String pwd1, String pwd2);

    void changePwdByPwd(String oldPwd, String pwd1, String pwd2, BaseCallback<String> callback);
}
