/*
 * Declares both sides of the bind-phone screen for third-party accounts. The presenter reacts to
 * typing, sending a code and binding. The view exposes button states, the countdown, navigation,
 * the progress indicator and toasts.
 */
package com.brarerio.vgmap.activitys.login.bind_phone;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.UserPreferenceData;
import com.brarerio.vgmap.data.ThirdLoginData;

import java.util.List;

/**
 * 第三方登录绑定手机号
 */
public interface BindPhoneContract {

    interface View extends BaseView<Presenter> {

        /**
         * This returns CharSequence, because BindPhoneActivity returns the button's text as it is.
         */
        CharSequence getCodeBtnText();

        void setSendCodeEnabled(boolean enabled);

        void setBindButtonEnabled(boolean enabled);

        /** 获取验证码倒计时，time为秒数*/
        void startCodeTimer(int time, String phone);

        /** 没设置过密码，去设置密码*/
        void intentToSetPassWordActivity(String phone);

        void intentToBindWechatActivity(String phone);

        void showHud();

        void disMissHud();

        void toastMsg(String msg);

        void finishActivity();

        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter {

        /**
         * BindPhoneActivity passes both field texts untrimmed on every text change.
         */
        void onTextChange(@NonNull String phone, @NonNull String code);

        void onUserClickSendCode(String phone);

        /** 校验验证码 -> 绑定 -> 登录*/
        void onUserClickBind(ThirdLoginData data, List<UserPreferenceData.ListBean> list);
    }
}
