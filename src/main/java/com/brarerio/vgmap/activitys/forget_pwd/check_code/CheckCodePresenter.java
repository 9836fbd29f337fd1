/*
 * Drives the check-code screen: it joins the entered digits and verifies them through
 * CheckCodeModelImpl, asks LoginImpl to resend a code, and works out which box should take focus
 * as digits are typed. Each network callback first checks isViewFinish so a closed screen is not
 * updated, then hides the HUD and either navigates, shows a toast or restarts the countdown.
 */
package com.brarerio.vgmap.activitys.forget_pwd.check_code;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.check_code.CheckCodeModelImpl;
import com.brarerio.vgmap.domain.login.LoginImpl;

public class CheckCodePresenter implements CheckCodeContract.Presenter {


    private CheckCodeContract.View mView;


    public CheckCodePresenter(CheckCodeContract.View view) {
        mView = view;
        // Registers itself so the view can forward clicks here.
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        mView.startCountDown(60);
    }

    @Override
    public void onUserClickSure(final String phone, String[] code) {
        mView.showHud();
        // The SMS receiver is registered on confirm, and the HUD stays up until the check returns.
        mView.registerRecevier();

        StringBuilder buffer = new StringBuilder();
        // Joins the slots in order; e.g. {"1","2","3","4","5","6"} becomes "123456".
        for (int i = 0; i < code.length; i++) {
            buffer = buffer.append(code[i]);
        }

        CheckCodeModelImpl checkCodeModel = new CheckCodeModelImpl();
        checkCodeModel.checkCode(phone, buffer.toString(), new BaseCallback<String>() {
            @Override
            public void onSucceed(String data) {
                if(mView.isViewFinish()) return;

                mView.disMissHud();
                mView.toResetPwdActivity(phone);
            }

            @Override
            public void onError(String error) {
                if(mView.isViewFinish()) return;

                mView.disMissHud();
                mView.toastMsg(error);
            }
        });

    }

    @Override
    public void onCodeTextChange(String[] code) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < code.length; i++) {
            buffer = buffer.append(code[i]);
        }

        // Focus goes to the first empty slot after a run of filled ones: for {"1","2","","","",""}
        // slot 0 sees slot 1 filled and continues, then slot 1 sees slot 2 empty and focuses index
        // 2; a filled sixth slot hides the keyboard instead.
        for (int i = 0; i < code.length; i++) {
            if (code[i].length() == 0) {//第几个et显示0
                mView.requestOneEditFous(i);
                break;

            }else if (code[i].length() == 1) {//第几个et显示1

                // Stops before code[i + 1] would index past the sixth slot.
                if(i>=5){//如果是第六个et 就把键盘隐藏

                    mView.hideKeyBoard();
                    break;
                }
                if (!TextUtils.isEmpty(code[i + 1])) {
                } else {
                    mView.requestOneEditFous(i + 1);
                    break;
                }
            }
        }

        // Enabled only when the joined text is exactly six characters long.
        mView.setSendButtonEnable(buffer.toString().length() == 6);


    }

    @Override
    public void onUserClickResendCode(final String phone) {
        mView.showHud();

        LoginImpl loginModel = new LoginImpl();
        loginModel.checkPhoneToSendCode(phone, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(@NonNull BaseResponseBean data) {
                if(mView.isViewFinish()) return;

                mView.disMissHud();
                mView.toastMsg("发送成功!");
                // On success the per-phone key is emptied and a fresh 60-second countdown starts;
                // on error the running countdown is left as it is.
                SharedPrefrenceManager.getInstance(MyApplication.getContext()).putString("forget_sendcode"+phone,"");
                mView.startCountDown(60);//重新启动倒计时
            }

            @Override
            public void onError(String error) {
                if(mView.isViewFinish()) return;

                mView.toastMsg(error);
                mView.disMissHud();
            }
        });
    }


}
