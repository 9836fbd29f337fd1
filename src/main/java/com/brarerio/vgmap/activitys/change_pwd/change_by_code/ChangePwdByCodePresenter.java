/*
 * Drives the code-based password change for the phone number saved at login. start restores any
 * get-code countdown still running, using the send timestamp stored under "identify_code". Sending
 * a code goes through LoginImpl and, on success, stores a new timestamp and starts a 60-second
 * timer. Confirming validates locally, verifies the code with CheckCodeModelImpl, then submits the
 * new password through ChangePwdByCodeModelImpl. Each callback returns early if the view is
 * finishing.
 */
package com.brarerio.vgmap.activitys.change_pwd.change_by_code;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.change_pwd.ChangePwdByCodeModelImpl;
import com.brarerio.vgmap.domain.check_code.CheckCodeModelImpl;
import com.brarerio.vgmap.domain.login.LoginImpl;
import com.brarerio.vgmap.utils.CommonUtil;

/**
 * Description :改变密码的Presenter
 */
public class ChangePwdByCodePresenter implements ChangePwdByCodeContract.Presenter {


    private ChangePwdByCodeContract.View mView;
    private ChangePwdByCodeModelImpl mCpcModel = new ChangePwdByCodeModelImpl();
    private String mPhone;

    /**
     * Must be constructed before start, because construction is what hands this presenter to the
     * view.
     */
    public ChangePwdByCodePresenter(ChangePwdByCodeContract.View view) {
        mView = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

        // May be empty if no login phone was stored; onUserClickSure rejects that case.
        mPhone = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsString("login_phone");
        long timeDifference = 0;

        //根据上次发送验证码的时间戳计算已过去的秒数
        SharedPrefrenceManager instance = SharedPrefrenceManager.getInstance(MyApplication.getContext());
        if (!TextUtils.isEmpty(instance.getAsString("identify_code"))) {
            String s = instance.getAsString("identify_code");
            // Elapsed whole seconds since the last send; for example a stored 1000000 and a
            // current 1045500 give 45500 / 1000 = 45.
            timeDifference = Math.round((int) (System.currentTimeMillis() - Long.parseLong(s)) / 1000);
        }

        mView.setPhoneText(CommonUtil.hidePhoneMiddleNum(mPhone));
        //两次验证码之间的锁定时间
        if (timeDifference < 60 && (timeDifference < 60) && timeDifference > 0) {
            // With 45 seconds elapsed, the countdown resumes at 15.
            reSendCode((int) (60 - timeDifference));
        }
    }

    @Override
    public void onUserClickGetCode() {

        sendCode();
    }

    private void sendCode() {

        //发送验证码，成功后启动计时器，并将发送时间进行缓存
        mView.registerSmsRecevier();
        mView.showHud();
        new LoginImpl().checkPhoneToSendCode(mPhone, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(@NonNull BaseResponseBean bean) {
                if (mView.isViewFinish()) {
                    return;
                }

                mView.disMissHud();
                SharedPrefrenceManager.getInstance(MyApplication.getContext()).putBoolean("first_send", true);

                // Saved as milliseconds in text form; start parses it back to compute the
                // remaining lock.
                String time = String.valueOf(System.currentTimeMillis());
                SharedPrefrenceManager.getInstance(MyApplication.getContext()).putString("identify_code", time);
                mView.toastMsg("发送成功!");
                mView.startCodeTimer(60, mPhone);
                mView.holdSharepreference();
            }

            @Override
            public void onError(String message) {
                if (mView.isViewFinish()) {
                    return;
                }
                // No timer starts on failure, so the get-code button stays usable.
                SharedPrefrenceManager.getInstance(MyApplication.getContext()).putBoolean("first_send", false);
                mView.toastMsg(message);
                mView.disMissHud();
            }

        });
    }

    private void reSendCode(int timeRemain) {

        mView.startCodeTimer(timeRemain, mPhone);
    }

    @Override
    public void onUserClickSure(String code, String newPwd, String sureNewPwd) {

        // Checks run in order: phone present, length of at least 6, both passwords equal, and only
        // then the network. For example "12345" stops at the length check.
        if (TextUtils.isEmpty(mPhone)) {
            mView.toastMsg("无法获取手机号，请重新登录后重试");
            return;
        }

        if (newPwd.length() < 6) {
            mView.toastMsg("密码至少6位数");
            return;
        }


        if (!mCpcModel.checkPasswordSame(newPwd, sureNewPwd)) {
            mView.toastMsg("两次密码输入不一致!");
            return;
        }

        // The dialog stays up across both requests and is dismissed only on an error here or in
        // the callbacks of commitInfo.
        mView.showHud();
        new CheckCodeModelImpl().checkCode(mPhone, code, new BaseCallback<String>() {
            @Override
            public void onSucceed(String s) {
                if (mView.isViewFinish()) {
                    return;
                }
                // The password is submitted only after the code has been verified.
                commitInfo(newPwd);
            }

            @Override
            public void onError(String message) {

                if (mView.isViewFinish()) {
                    return;
                }

                mView.disMissHud();
                mView.toastMsg(message);
            }
        });

    }

    private void commitInfo(String newPwd) {

        // Only the new password is passed; the phone is not sent with it.
        mCpcModel.changePwdByCode(newPwd, new BaseCallback<String>() {
            @Override
            public void onSucceed(String loginBean) {

                if (mView.isViewFinish()) {
                    return;
                }
                mView.toastMsg("修改成功");
                mView.disMissHud();
                // Finishing sets result code 12 for the calling screen.
                mView.finishActivity();
            }

            @Override
            public void onError(String message) {

                if (mView.isViewFinish()) {
                    return;
                }
                mView.disMissHud();
                mView.toastMsg(message);
            }
        });

    }

    @Override
    public void onTextChange(String code, String pwd1, String pwd2) {

        // The model decides whether the three inputs allow submitting; the view only shows the
        // result.
        boolean canCommitChange = mCpcModel.checkCanCommit(code, pwd1, pwd2);
        mView.setCompleteButtonEnable(canCommitChange);
    }

    @Override
    public void codeTextChanged(String codeContent) {

        // Enabled only when the trimmed code has exactly 6 characters and the button shows its
        // idle text, which means no countdown is running.
        mView.setCodeButtonEnable(codeContent.trim().length() == 6 && TextUtils.equals(mView.getCodeBtnText(), "获取验证码"));
    }
}
