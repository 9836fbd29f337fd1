/*
 * Runs the phone login screen. It validates the input to enable or disable the buttons, sends a
 * verification code and starts a 60-second countdown, and logs in either by code or through a
 * third-party account authorized with the Umeng share SDK. After the repository callback, it
 * decides whether the user goes to set a password or to bind WeChat. The final success handling
 * for a code login arrives separately through onReceviceUserLiveData. That method dismisses the
 * progress indicator, posts LoginEvent on RxBus and finishes the screen. Every asynchronous
 * callback except the repository login callbacks checks isViewFinish before it updates the view.
 */
package com.brarerio.vgmap.activitys.login;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ThirdLoginBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.login.LoginImpl;
import com.brarerio.vgmap.event.BindWechatDialogEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.PersonalCallEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;

import java.util.Map;

/**
 * 手机号验证码登录：校验输入、发送验证码、登录、第三方登录，登录后决定去哪个页面
 */
public class LoginPresenter implements LoginContract.Presenter {

    /**
     * This is assigned once in the constructor. All later UI updates and navigation go through it.
     */
    private LoginContract.View mView;

    private LoginImpl mLoginImpl;

    public LoginPresenter(@NonNull LoginContract.View view) {
        this.mView = view;
        this.mLoginImpl = new LoginImpl();
        // Registering with the view here means the view already holds this presenter before it
        // calls start.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // The last phone number is cached under "login_phone". It is shown only when it is
        // non-empty, so a missing or blank value leaves the field untouched.
        String phone = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsString("login_phone");
        if (!TextUtils.isEmpty(phone)) {
            mView.showCachePhoneNum(phone);
        }
    }

    @Override
    public void onTextChange(String phone, String code) {
        // Both phone and code must be non-null, because trim would throw on null.
        String newphone = phone.trim();
        String newcode = code.trim();
        // 倒计时中按钮文字不是"获取验证码"，不能再次发送
        mView.setSendCodeEnabled(mLoginImpl.checkPhone(newphone) && TextUtils.equals(mView.getCodeBtnText(), "获取验证码"));
        mView.setLoginButtonEnabled(mLoginImpl.checkPhoneAndCode(newphone, newcode));
    }

    @Override
    public void onUserClickSendCode(final String phone) {
        mView.showHud();
        // The button is disabled before the request so the code cannot be sent twice. onSucceed
        // leaves it disabled for the countdown. onError turns it back on only if the phone number
        // is still valid.
        mView.setSendCodeEnabled(false);
        mLoginImpl.checkPhoneToSendCode(phone, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(@NonNull BaseResponseBean bean) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    // The send time is saved as a millisecond string under "identify_code".
                    SharedPrefrenceManager.getInstance(MyApplication.getContext()).putString("identify_code", String.valueOf(System.currentTimeMillis()));
                    mView.startCodeTimer(60, phone);
                    mView.toastMsg("发送成功!");
                }
            }

            @Override
            public void onError(String message) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    // The phone number comes from the view untrimmed, so it is trimmed here the
                    // same way onTextChange trims it.
                    mView.setSendCodeEnabled(mLoginImpl.checkPhone(phone.trim()));
                    mView.toastMsg(message);
                }
            }
        });
    }

    @Override
    public void onUserClickLogin(final String phone, final String code, final String mStatus) {
        // checkPhoneAndCodeToLogin validates the input first. A validation failure only shows its
        // message, and no request or progress indicator follows.
        mLoginImpl.checkPhoneAndCodeToLogin(phone, code, new BaseCallback() {
            @Override
            public void onSucceed(Object data) {
                if (!mView.isViewFinish()) {
                    // 登录结果由UserRepository的LiveData返回，在那里关闭加载
                    mView.showHud();
                    // Phone and code are trimmed before they are sent, matching the check done in
                    // onTextChange.
                    loginByCode(phone.trim(), code.trim(), mStatus);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()) {
                    mView.toastMsg(msg);
                }
            }
        });
    }

    private void loginByCode(String phone, String code, String mStatus) {
        // 登录页面自己判断绑定微信，首页不再弹绑定微信
        RxBus.getInstance().post(new BindWechatDialogEvent(false));
        // This callback only handles redirection to the password or WeChat screens. The success
        // toast, events and finish happen in onReceviceUserLiveData.
        UserRepository.getInstance().userlogin(phone, code, mStatus, new BaseCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean data) {
                judgeSetPasswordOrBindWechat(data);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * 没设置过密码先去设置密码，否则判断是否去绑定微信
     */
    private void judgeSetPasswordOrBindWechat(UserBean bean) {
        // A response without user data leads to no navigation.
        if (bean.user == null) {
            return;
        }
        // An empty password takes priority. Such a user is sent to set a password and is never
        // checked for WeChat binding here.
        if (TextUtils.isEmpty(bean.user.password)) {
            mView.intentToSetPassWordActivity(bean.user.phone);
        } else if (mLoginImpl.isIntentToBindWechatActivity(bean)) {
            mView.intentToBindWechatActivity(bean.user.phone);
        }
    }

    @Override
    public void onReceviceUserLiveData(@NonNull UserBean bean, String mStatus, boolean mOutDataFlg,
                                       boolean mFromDetailFlg, boolean mFromCallFlg) {
        // The indicator is dismissed whether or not the login succeeded, because this method ends
        // the request started in onUserClickLogin.
        mView.disMissHud();
        if (bean.isSucceed()) {
            // TextUtils.equals treats null safely. For example, mStatus "01" posts
            // LoginEvent("01"). mStatus "00" posts LoginEvent("00"), plus PersonalCallEvent when
            // mFromCallFlg is true. A null mStatus posts only LoginEvent("00").
            if (TextUtils.equals(mStatus, "01")) {
                RxBus.getInstance().post(new LoginEvent("01"));
            } else {
                RxBus.getInstance().post(new LoginEvent("00"));
                if (TextUtils.equals(mStatus, "00") && mFromCallFlg) {
                    RxBus.getInstance().post(new PersonalCallEvent());
                }
            }
            // 登录过期或详情页进来的，登录后回到首页
            if (mOutDataFlg || mFromDetailFlg) {
                mView.toMainActivity();
            }
            // The login screen closes after every successful login, whether or not the main screen
            // was opened first.
            mView.finishActivity();
        } else {
            mView.toastMsg(bean.errmsg);
        }
    }

    @Override
    public void onClickThirdLogin(final SHARE_MEDIA platform, final String mStatus) {
        // The view must be an Activity, because it is cast for the Umeng calls.
        if (!UMShareAPI.get(mView.getContext()).isInstall((Activity) mView, platform)) {
            String tips = CommonUtil.getUnInstallMessage(platform);
            // If the platform is missing but no message is available for it, the code does not
            // return and goes on to authorization anyway.
            if (tips != null) {
                mView.toastMsg(tips);
                return;
            }
        }
        mView.showHud();
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // The config is set on the shared API instance before getPlatformInfo, so it applies to
        // this request.
        UMShareAPI.get(mView.getContext()).setShareConfig(config);
        UMShareAPI.get(mView.getContext()).getPlatformInfo((Activity) mView, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> info) {
                if (!mView.isViewFinish()) {
                    // The progress indicator stays visible here. judgeThirdLogin dismisses it when
                    // the account is unbound or the check fails, and otherwise leaves it to the
                    // login that follows.
                    judgeThirdLogin(platform, info, mStatus);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg("授权出错或网络不可用");
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg("已取消第三方登录");
                }
            }
        });
    }

    /**
     * 第三方账号没绑定手机号的先去绑定，绑定过的用绑定的手机号登录
     */
    private void judgeThirdLogin(final SHARE_MEDIA platform, final Map<String, String> info, final String mStatus) {
        // The third-party id is the "uid" entry of the authorization map. The platform is
        // converted with CommonUtil.getThirdLoginParam.
        UserRepository.getInstance().checkBindThirdLogin(CommonUtil.getThirdLoginParam(platform), info.get("uid"), new BaseCallback<ThirdLoginBean>() {
            @Override
            public void onSucceed(ThirdLoginBean data) {
                if (!mView.isViewFinish()) {
                    // No user on the response means the third-party account has no phone number
                    // yet. The whole authorization map is handed to the bind-phone screen.
                    if (data.user == null) {
                        mView.disMissHud();
                        mView.intentToBindPhoneActivity(CommonUtil.getThirdLoginParam(platform), info);
                    } else {
                        // The account is already bound, so the login uses the phone number stored
                        // on the server.
                        loginByThird(data.user.phone, mStatus, platform, info);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg(msg);
                }
            }
        });
    }

    private void loginByThird(String phone, String mStatus, SHARE_MEDIA platform, Map<String, String> info) {
        RxBus.getInstance().post(new BindWechatDialogEvent(false));
        // The "uid" and "unionid" entries come from the same authorization map used in the binding
        // check.
        UserRepository.getInstance().loginByThirdAccount(phone, CommonUtil.getThirdLoginParam(platform), info.get("uid"), info.get("unionid"), mStatus, new BaseCallback<UserBean>() {
            @Override
            public void onSucceed(UserBean data) {
                // Unlike code login, this path checks only for WeChat binding and never for a
                // missing password.
                if (mLoginImpl.isIntentToBindWechatActivity(data)) {
                    mView.intentToBindWechatActivity(data.user.phone);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
