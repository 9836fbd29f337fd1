/*
 * Runs the tourist-check dialog's phone-and-code login. The view supplies the phone and code text.
 * onUserClickSendCode requests an SMS code and starts a 60-second resend timer. phoneOrCodeChange
 * toggles the confirm button. clickLogin verifies the code and then calls loginByCode. Every async
 * callback that updates the view first checks that the view is not finished, except the login
 * error handler.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.tourist_check;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.login.LoginImpl;
import com.brarerio.vgmap.event.BindWechatDialogEvent;
import com.brarerio.vgmap.event.RxBus;

public class TouristCheckDialogPresenter implements TouristCheckDialogContract.Presenter{

    private TouristCheckDialogContract.View mView;

    /**
     * Registering itself with the view means creating the presenter is enough to connect both
     * sides.
     */
    public TouristCheckDialogPresenter(TouristCheckDialogContract.View view) {
        this.mView = view;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onUserClickSendCode() {
        // Phone validation only checks for empty text and a length of at least 11, so
        // "13800000000" (11 chars) sends a code and "1380000" (7 chars) gets the wrong-number
        // toast.
        if (TextUtils.isEmpty(mView.getPhone())) {
            mView.toastMsg("请输入手机号");
        } else if (mView.getPhone().length() >= 11) {
            mView.showHud("正在发送");
            //开始短信监听
            mView.registerRecevier();
            new LoginImpl().checkPhoneToSendCode(mView.getPhone(), new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(@NonNull BaseResponseBean bean) {
                    if (!mView.isViewFinished()) {
                        mView.dismissHud();
                        // Stores the current time in milliseconds, as a string, under
                        // "identify_code" in shared preferences.
                        SharedPrefrenceManager.getInstance(MyApplication.getContext()).putString("identify_code",String.valueOf(System.currentTimeMillis()));
                        mView.startCodeTimer(60);
                        mView.toastMsg("发送成功!");
                    }
                }

                @Override
                public void onError(String message) {
                    if (!mView.isViewFinished()) {
                        mView.toastMsg(message);
                        mView.dismissHud();
                    }
                }
            });
        } else {
            mView.toastMsg("请输入正确的手机号");
        }
    }

    @Override
    public void phoneOrCodeChange() {
        // Confirm is enabled only when both fields are non-empty and the phone has at least 11
        // characters, matching the send-code check.
        if (TextUtils.isEmpty(mView.getPhone())||TextUtils.isEmpty(mView.getCheckCode())) {
            mView.setConfirmAchieved(false);
        } else if (mView.getPhone().length() >= 11) {
            mView.setConfirmAchieved(true);
        } else {
            mView.setConfirmAchieved(false);
        }
    }

    @Override
    public void clickLogin() {
        if (TextUtils.isEmpty(mView.getPhone())) {

            mView.toastMsg("请输入手机号");
        } else {
            //手机验证码校验
            new LoginImpl().checkPhoneAndCodeToLogin(mView.getPhone(),mView.getCheckCode(), new BaseCallback() {
                @Override
                public void onSucceed(@Nullable Object o) {
                    if (!mView.isViewFinished()) {
                        mView.showHud("正在登录");
                        loginByCode(mView.getPhone(), mView.getCheckCode());
                    }
                }

                @Override
                public void onError(String message) {
                    if (!mView.isViewFinished()) {
                        mView.toastMsg(message);
                        mView.dismissHud();
                    }
                }
            });
        }
    }

    @Override
    public void onReceviceUserLiveData(UserBean userBean) {
    }

    /**
     * 验证码登陆
     */

        private void loginByCode(String phone, String code) {
            // Sends a BindWechatDialogEvent carrying false on the RxBus before the login request
            // starts.
            RxBus.getInstance().post(new BindWechatDialogEvent(false));
            String channelId = "02";

            UserRepository.getInstance().userlogin(phone, code, channelId, new BaseCallback<UserBean>() {
                @Override
                public void onSucceed(UserBean userBean) {
                }

                @Override
                public void onError(String message) {
                    // Hides the progress indicator that clickLogin showed, without checking
                    // whether the view is finished.
                    mView.dismissHud();
                }
            });
        }
}
