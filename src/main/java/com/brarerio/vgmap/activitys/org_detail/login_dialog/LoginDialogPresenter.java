/*
 * Handles the login dialog's logic, using LoginImpl for checks and UserRepository for the actual
 * login. A valid login click shows the HUD and calls UserRepository.userlogin. Its result reaches
 * the fragment through live data, not through this class. A send-code click disables the button
 * while the request runs. On success it stores the current time under "identify_code" and starts a
 * 60-second countdown. onTextChange recomputes both buttons' enabled state from the trimmed input.
 */
package com.brarerio.vgmap.activitys.org_detail.login_dialog;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.login.LoginImpl;

public class LoginDialogPresenter implements LoginDialogContract.Presenter{
    private LoginDialogContract.View mView;
    /**
     * Shared by the login and text checks; the send-code path creates its own LoginImpl.
     */
    private LoginImpl mLoginImpl;

    public LoginDialogPresenter(LoginDialogContract.View view) {
        this.mLoginImpl =  new LoginImpl();
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void onUserClickLogin(final String phone, final String code, final String codesource) {
        mLoginImpl.checkPhoneAndCodeToLogin(phone, code, new BaseCallback() {
            @Override
            public void onSucceed(@Nullable Object data) {
                if(!mView.isViewFinish()){
                    // The HUD is not dismissed here; the fragment's live data observers dismiss it
                    // when the login result arrives.
                    mView.showHud();
                    UserRepository.getInstance().userlogin(phone, code,codesource);
                }
            }

            @Override
            public void onError(String message) {
                if(!mView.isViewFinish()){
                    mView.toastMsg(message);
                    mView.disMissHud();
                }
            }
        });
    }

    @Override
    public void onUserClickSendCode(final String phone) {
        mView.showHud();
        // If the send fails the button stays disabled until the next text change; the label is
        // still the idle text then, so onTextChange can re-enable it.
        mView.setSendCodeEnabled(false);
        new LoginImpl().checkPhoneToSendCode(phone, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(@NonNull BaseResponseBean bean) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    // Stores the send time in milliseconds, as a string.
                    SharedPrefrenceManager.getInstance(MyApplication.getContext()).putString("identify_code", String.valueOf(System.currentTimeMillis()));
                    // 60 seconds becomes a 60000 ms countdown in the fragment.
                    mView.startCodeTimer(60, phone);
                    mView.toastMsg("发送成功!");
                }
            }

            @Override
            public void onError(String message) {
                if(!mView.isViewFinish()){
                    mView.toastMsg(message);
                    mView.disMissHud();
                }
            }
        });
    }


    @Override
    public void onTextChange(String phone, String code) {
        String newphone = phone.trim();
        String newcode = code.trim();
        // The send button needs both a valid phone and the idle label. During a countdown the
        // label reads like "42s", so typing cannot re-enable it early.
        if(mLoginImpl.checkPhone(newphone)&& TextUtils.equals(mView.getCodeBtnText(),"获取验证码")){
            mView.setSendCodeEnabled(true);
        }else{
            mView.setSendCodeEnabled(false);
        }
        // The login button depends on both the phone and the code passing LoginImpl's combined
        // check.
        if (mLoginImpl.checkPhoneAndCode(newphone, newcode)){
            mView.setLoginButtonEnabled(true);
        }else{
            mView.setLoginButtonEnabled(false);
        }
    }
}
