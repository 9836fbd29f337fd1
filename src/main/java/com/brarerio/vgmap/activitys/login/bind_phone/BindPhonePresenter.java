/*
 * Drives the bind-phone screen reached after a third-party login. As the phone and code fields
 * change, it enables or disables the send-code and bind buttons. A bind tap runs a chain of steps:
 * check the code, link the phone to the third-party account, then log in with that account. Each
 * step starts only after the previous one succeeds and only while the view is not finishing. The
 * HUD shown at the start stays up through the chain and is dismissed on any error or when the
 * final login returns. The constructor registers itself with the view through setPresenter.
 */
package com.brarerio.vgmap.activitys.login.bind_phone;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.bean.UserPreferenceData;
import com.brarerio.vgmap.data.ThirdLoginData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.check_code.CheckCodeModelImpl;
import com.brarerio.vgmap.domain.login.LoginImpl;
import com.brarerio.vgmap.event.BindWechatDialogEvent;
import com.brarerio.vgmap.event.RxBus;

import java.util.ArrayList;
import java.util.List;

public class BindPhonePresenter implements BindPhoneContract.Presenter {
    private BindPhoneContract.View mView;
    private LoginImpl mLoginImpl;
    private String jsonarrays;
    private UserPreferenceData.ListBean firstuserBean, seconduserBean, thirduserBean;
    private List<UserPreferenceData.ListBean> allList;

    public BindPhonePresenter(BindPhoneContract.View view) {
        this.mLoginImpl = new LoginImpl();
        this.firstuserBean = new UserPreferenceData.ListBean();
        this.seconduserBean = new UserPreferenceData.ListBean();
        this.thirduserBean = new UserPreferenceData.ListBean();
        this.allList = new ArrayList<>();
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onTextChange(@NonNull String _phone, @NonNull String _code) {

        // Trims both inputs first, so leading or trailing spaces do not fail the checks below.
        String phone = _phone.trim();
        String code = _code.trim();

        // The send-code button needs a valid phone and a button label exactly equal to "获取验证码";
        // any other label keeps it disabled even for a valid number.
        if (mLoginImpl.checkPhone(phone) && TextUtils.equals(mView.getCodeBtnText(), "获取验证码")) {
            mView.setSendCodeEnabled(true);
        } else {
            mView.setSendCodeEnabled(false);
        }
        // The bind button depends only on checkPhoneAndCode, so it can be enabled while the
        // send-code button is off.
        if (mLoginImpl.checkPhoneAndCode(phone, code)) {
            mView.setBindButtonEnabled(true);
        } else {
            mView.setBindButtonEnabled(false);
        }
    }

    @Override
    public void onUserClickSendCode(final String phone) {

        mView.showHud();
        // Disabled before the request to block repeat taps. The error path does not re-enable it,
        // so it stays off until onTextChange runs again.
        mView.setSendCodeEnabled(false);
        new LoginImpl().checkPhoneToSendCode(phone, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(@NonNull BaseResponseBean bean) {
                // Results that arrive after the screen has started finishing are dropped, so a
                // closing activity is never touched.
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    // Passes 60 and the phone to the view's countdown.
                    mView.startCodeTimer(60, phone);
                    mView.toastMsg("发送成功!");
                }
            }

            @Override
            public void onError(String message) {

                if (!mView.isViewFinish()) {
                    mView.toastMsg(message);
                    mView.disMissHud();

                }
            }
        });
    }

    @Override
    public void onUserClickBind(final ThirdLoginData data, final List<UserPreferenceData.ListBean> list) {

        mView.showHud();
        // First step of the bind chain. On success the HUD is left showing, because
        // bindPhoneForThirdLogin continues the request sequence.
        new CheckCodeModelImpl().checkCode(data.phone, data.code, new BaseCallback<String>() {
            @Override
            public void onSucceed(String result) {

                if (!mView.isViewFinish()) {
                    bindPhoneForThirdLogin(data, list);
                }
            }

            @Override
            public void onError(String message) {

                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg(message);
                }
            }
        });
    }

    /**
     * 手机号与第三方绑定
     *
     * @param data
     */

    private void bindPhoneForThirdLogin(final ThirdLoginData data, final List<UserPreferenceData.ListBean> list) {

        // Second step, which links the phone in data to the third-party account. Only a success
        // moves on to the login.
        UserRepository.getInstance().bindPhoneByThird(data, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (!mView.isViewFinish()) {
                    loginByThirdAccount(data, list);
                }
            }

            @Override
            public void onError(String message) {

                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg(message);
                }
            }
        });
    }

    /**
     * 手机号与第三方登录
     *
     * @param data
     */
    private void loginByThirdAccount(final ThirdLoginData data, List<UserPreferenceData.ListBean> list) {
        // Posts BindWechatDialogEvent(false) before the login request is sent, so it fires whether
        // the login later succeeds or fails.
        RxBus.getInstance().post(new BindWechatDialogEvent(false));
        // The login uses the phone, type, thirdId, unionid and status carried in data; the list
        // argument is not passed on.
        UserRepository.getInstance().loginByThirdAccount(data.phone, data.type, data.thirdId, data.unionid,
                data.status, new BaseCallback<UserBean>() {
                    @Override
                    public void onSucceed(final UserBean bean) {

                        mView.disMissHud();
                        //判断是否设置过密码
                        if (TextUtils.isEmpty(bean.user.password)) {
                            // An account with a null or empty password goes to password setup
                            // first. Only an account that has a password can be sent on to WeChat
                            // binding.
                            mView.intentToSetPassWordActivity(bean.user.phone);
                        } else if (new LoginImpl().isIntentToBindWechatActivity(bean)) {
                            mView.intentToBindWechatActivity(bean.user.phone);
                        }
                        // Runs after either branch, and also when neither applies, so a successful
                        // login always closes this screen.
                        mView.finishActivity();
                    }

                    @Override
                    public void onError(String message) {

                        mView.disMissHud();
                        mView.toastMsg(message);
                    }
                });
    }


}
