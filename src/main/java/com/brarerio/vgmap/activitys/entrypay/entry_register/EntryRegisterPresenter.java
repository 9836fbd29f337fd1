/*
 * Drives the entry login screen: it validates input with LoginImpl, requests SMS codes, and starts
 * the repository login, whose UserBean result comes back through the repository's user LiveData.
 * That LiveData is wrapped as a source of a MediatorLiveData the view observes. The source handler
 * toasts and navigates on success or reports errmsg on failure. Button states are recomputed on
 * each text change.
 */
package com.brarerio.vgmap.activitys.entrypay.entry_register;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.login.LoginImpl;

public class EntryRegisterPresenter implements EntryRegisterContract.Presenter {

    private EntryRegisterContract.View mView;
    private LoginImpl mLoginImpl;
    private MediatorLiveData<UserBean> mMediatorLiveData;

    public EntryRegisterPresenter(EntryRegisterContract.View view) {
        mMediatorLiveData = new MediatorLiveData<>();
        mLoginImpl = new LoginImpl();
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        // Removing first lets start() run more than once; adding the same source again with a
        // fresh observer would throw.
        mMediatorLiveData.removeSource(UserRepository.getInstance().getUserLiveData());
        mMediatorLiveData.addSource(UserRepository.getInstance().getUserLiveData(), new Observer<UserBean>() {
            @Override
            public void onChanged(@NonNull UserBean bean) {
                // On success the phone from the returned user is passed on; on failure the
                // progress shown at login is dismissed here.
                if (bean.isSucceed()) {
                    mView.toastMsg("登录成功");
                    mView.toPayActivity(bean.user.phone);
                } else {
                    mView.disMissHud();
                    mView.toastMsg(bean.errmsg);
                }
            }
        });
    }

    @Override
    public void onUserClickLogin(final String phone, final String code, final String payMethod) {
        // The phone and code are checked first; only if the check passes is progress shown and the
        // repository login started, and its outcome arrives in start()'s handler rather than here.
        mLoginImpl.checkPhoneAndCodeToLogin(phone, code, new BaseCallback() {
            @Override
            public void onSucceed(@Nullable Object result) {
                if (!mView.isViewFinish()) {
                    mView.showHud();
                    UserRepository.getInstance().userlogin(phone, code, payMethod);
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()) {
                    mView.toastMsg(msg);
                    mView.disMissHud();
                }
            }
        });
    }

    @Override
    public void onUserClickSendCode(final String phone) {
        mView.showHud();
        // The send button is greyed before the request and restored only on error; on success the
        // countdown takes over.
        mView.setSendCodeNotEnabled();
        new LoginImpl().checkPhoneToSendCode(phone, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(@NonNull BaseResponseBean bean) {
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.startCodeTimer();
                    mView.toastMsg("发送成功!");
                }
            }

            @Override
            public void onError(String msg) {
                if (!mView.isViewFinish()) {
                    mView.toastMsg(msg);
                    mView.disMissHud();
                    mView.setSendCodeEnabled();
                }
            }
        });
    }

    @Override
    public void onTextChange(String phone, String code) {
        // Trimmed values are used for both checks, so surrounding spaces don't block the buttons.
        phone = phone.trim();
        code = code.trim();

        // Sending is allowed only with a valid phone and while the button shows exactly the label
        // 获取验证码; any other label keeps it greyed.
        if (mLoginImpl.checkPhone(phone) && TextUtils.equals(mView.getCodeBtnText(), "获取验证码")) {
            mView.setSendCodeEnabled();
        } else {
            mView.setSendCodeNotEnabled();
        }

        if (mLoginImpl.checkPhoneAndCode(phone, code)) {
            mView.setLoginButtonEnabled();
        } else {
            mView.setLoginButtonNotEnabled();
        }
    }

    @Override
    public MediatorLiveData<UserBean> getLivedata() {
        return mMediatorLiveData;
    }
}
