package com.brarerio.vgmap.activitys.setting.model;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;

/**
 * Declares the WeChat unbinding operations: a direct unbind, sending a verification code to a
 * phone, and checking that code to unbind. Each one reports its result through a BaseCallback.
 */
public interface SettingModel {

    /**
     * 微信解绑
     */
    void unBindWechat(BaseCallback<BaseResponseBean> callback);

    /**
     * 根据手机号 发送验证码
     */
    void sendWechatCodeByPhone(String phone, BaseCallback<BaseResponseBean> callback);

    /**
     * 校验验证码并解绑微信
     */
    void checkUnBindWechat(String phone,String code, BaseCallback<BaseResponseBean> callback);

}
