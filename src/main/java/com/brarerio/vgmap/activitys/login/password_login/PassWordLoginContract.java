/*
 * Declares the two sides of the password login screen. The Presenter receives input changes, login
 * clicks and third-party login requests, along with the success result and the entry flags. The
 * View exposes navigation, the HUD, toasts, button state and closing so the Presenter can drive
 * the screen.
 */
package com.brarerio.vgmap.activitys.login.password_login;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.constants.ThirdLoginType;

import java.util.Map;

public interface PassWordLoginContract {
    interface Presenter extends BasePresenter{
        /*监听输入框，设置登录按钮状态*/
        void onTextChange(String phone,String password);

        /**
         * Called with null as the last argument.
         */
        void onUserClickLogin(String phone,String password,String mStatus);

        /*第三方登录*/
        void onClickThirdLogin(SHARE_MEDIA media, String mStatus);

        /*登录成功保存信息，跳转*/
        void onReceviceUserLiveData(UserBean userBean, String mStatus, boolean mOutDataFlg, String mFromConcernFlg, boolean mFromDetailFlg, boolean mFromCallFlg, boolean canFinish, boolean mFromSms);
    }

    /**
     * BaseView supplies setPresenter, which the activity uses to receive its Presenter.
     */
    interface View extends BaseView<Presenter>{
        /*显示手机号*/
        void showCachePhoneNum(String phoneNum);

        /*设置登录按钮状态*/
        void setLoginButtonEnabled(boolean b);

        /*去首页*/
        void toMainActivity();

        /*第三方登录是否绑定手机号*/
        void intentToBindPhoneActivity(@ThirdLoginType String type, Map<String, String> thirdInfoMap);

        void intentToBindWechatActivity(String mobile);

        //去编辑小程序
        void gotoEditMainOrSms();

        Context getContext();

        void showHud();

        void disMissHud();

        void toastMsg(String msg);

        void finishActivity();

        /**
         * Lets the Presenter check whether the screen is finishing.
         */
        boolean isViewFinish();
    }
}
