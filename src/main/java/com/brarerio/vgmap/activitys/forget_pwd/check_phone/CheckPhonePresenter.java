/*
 * Checks each edit of the number with LoginImpl to toggle the send button. On send it shows the
 * hud and asks LoginImpl to send a code. On success it stores the current time under
 * "forget_sendcode" plus the number, the key the activity reads for its 60-second window, and then
 * navigates. Neither callback touches the view once it is finishing.
 */
package com.brarerio.vgmap.activitys.forget_pwd.check_phone;

import android.support.annotation.NonNull;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.login.LoginImpl;

public class CheckPhonePresenter implements CheckPhoneContract.Presenter {

    private LoginImpl mLoginImpl = new LoginImpl();
    private CheckPhoneContract.View mView;

    public CheckPhonePresenter(CheckPhoneContract.View view) {
        this.mView = view;
        // Hands itself to the view, which is how the activity's mPresenter gets set.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onUserClickSendCode(final String phone) {
        mView.showHud();
        mLoginImpl.checkPhoneToSendCode(phone, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(@NonNull BaseResponseBean data) {
                // Once the screen is finishing, the reply is dropped, including the timestamp
                // write below.
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg("发送成功!");
                    // The time is stored only after a successful send, so a failed attempt does
                    // not start a resend window.
                    SharedPrefrenceManager.getInstance(MyApplication.getContext()).putString("forget_sendcode" + phone, String.valueOf(System.currentTimeMillis()));
                    mView.toCheckCodeActivity(phone);
                }
            }

            @Override
            public void onError(String errorInfo) {
                if (!mView.isViewFinish()) {
                    mView.toastMsg(errorInfo);
                    // On error the user stays on this screen and can tap again.
                    mView.disMissHud();
                }
            }
        });
    }

    @Override
    public void onTextChange(String phone) {
        mView.setSendButtonEnable(mLoginImpl.checkPhone(phone));
    }

}
