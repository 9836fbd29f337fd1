/*
 * Declares both sides of the phone-and-code login screen. The Presenter reacts to typing, sending
 * a code, logging in, third-party login and the arrival of the logged-in user. The View is driven
 * by the presenter: it toggles buttons, runs the code countdown, shows and hides the progress
 * indicator, shows toasts and navigates to the next screen. BaseView<Presenter> lets the presenter
 * register itself with the view.
 */
package com.brarerio.vgmap.activitys.login;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.constants.ThirdLoginType;

import java.util.Map;

/**
 * 手机号验证码登录页面
 */
public interface LoginContract {
    interface Presenter extends BasePresenter {
        /*监听输入框，设置获取验证码和登录按钮状态*/
        void onTextChange(String phone, String code);

        void onUserClickSendCode(String phone);

        /**
         * mStatus is passed through to the login request. It also decides which LoginEvent
         * onReceviceUserLiveData posts: "01" gives one event, any other value gives "00".
         */
        void onUserClickLogin(String phone, String code, String mStatus);

        /*第三方登录*/
        void onClickThirdLogin(SHARE_MEDIA media, String mStatus);

        /*登录成功保存信息，跳转*/
        void onReceviceUserLiveData(UserBean userBean, String mStatus, boolean mOutDataFlg, boolean mFromDetailFlg, boolean mFromCallFlg);
    }

    interface View extends BaseView<Presenter> {
        /*显示上次登录的手机号*/
        void showCachePhoneNum(String phoneNum);

        /**
         * The presenter compares this text with the default label "获取验证码" to tell whether a
         * countdown is still running.
         */
        String getCodeBtnText();

        void setSendCodeEnabled(boolean enabled);

        void setLoginButtonEnabled(boolean enabled);

        /*获取验证码倒计时*/
        void startCodeTimer(int time, String phone);

        void toMainActivity();

        /*第三方登录还没有绑定手机号*/
        void intentToBindPhoneActivity(@ThirdLoginType String type, Map<String, String> thirdInfoMap);

        /*第一次登录，设置密码*/
        void intentToSetPassWordActivity(String mobile);

        void intentToBindWechatActivity(String mobile);

        Context getContext();

        void showHud();

        void disMissHud();

        void toastMsg(String msg);

        void finishActivity();

        /**
         * Asynchronous callbacks check this before touching any views, so results that arrive
         * after the screen starts closing are dropped.
         */
        boolean isViewFinish();
    }
}
