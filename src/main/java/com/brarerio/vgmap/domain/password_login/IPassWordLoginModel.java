/*
 * Declares local checks of a phone number and password before a password login.
 */
package com.brarerio.vgmap.domain.password_login;

import com.brarerio.vgmap.base.BaseCallback;

public interface IPassWordLoginModel {
    void checkPhoneAndPwdToLogin(String phone, String password, BaseCallback callback);

    boolean checkPhoneAndCode(String phoneNumber, String password);
}
