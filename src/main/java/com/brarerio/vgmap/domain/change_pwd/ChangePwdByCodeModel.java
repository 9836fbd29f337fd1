/*
 * Declares code-based password reset: boolean input checks, then an asynchronous reset reported
 * through a callback.
 */
package com.brarerio.vgmap.domain.change_pwd;

import com.brarerio.vgmap.base.BaseCallback;

public interface ChangePwdByCodeModel {
    boolean checkCanCommit(String phone, String code, String newPwd);

    boolean checkPasswordSame(String pwd1, String pwd2);

    void changePwdByCode(String code, BaseCallback<String> callback);
}
