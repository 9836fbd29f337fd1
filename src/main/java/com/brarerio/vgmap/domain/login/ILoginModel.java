/*
 * Declares the login checks: validating a phone and code, asking the server for a login code, and
 * deciding whether a user should be prompted to bind WeChat.
 */
package com.brarerio.vgmap.domain.login;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UserBean;

public interface ILoginModel {

    /**
     * 校验手机号是否正确，如果正确则从服务器获取验证码
     * @param phone
     * @param callback
     */
    void checkPhoneToSendCode(String phone, BaseCallback<BaseResponseBean> callback);

    /**
     * The result is delivered through the callback instead of being returned.
     */
    void checkPhoneAndCodeToLogin(String phone, String code, BaseCallback callback);

    /**
     * 校验手机号和验证码是否正确
     */
    boolean checkPhoneAndCode(String phone, String code);

    /**
     * 校验手机号是否正确
     */
    boolean checkPhone(String phone);

    //跳转到绑定微信页面(首页弹窗对应的判断)
    boolean isIntentToBindWechatActivity(UserBean userBean);
    //跳转到绑定微信dialog (注册首次进入对应的判断)
    boolean isShowBindwechatDialog(UserBean userBean);
}
