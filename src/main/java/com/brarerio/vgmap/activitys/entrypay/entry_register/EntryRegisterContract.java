/*
 * Defines the contract for login during entry: the view offers button-state, countdown, progress,
 * toast and navigation hooks, and the presenter takes taps and edits and exposes the LiveData that
 * carries login results.
 */
package com.brarerio.vgmap.activitys.entrypay.entry_register;

import android.arch.lifecycle.MediatorLiveData;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.UserBean;

public interface EntryRegisterContract {
    interface View extends BaseView<Presenter> {
        void startCodeTimer();

        void toPayActivity(String phone);

        void showHud();

        void disMissHud();

        void toastMsg(String msg);

        void finishActivity();

        boolean isViewFinish();

        String getCodeBtnText();

        void setSendCodeNotEnabled();

        void setSendCodeEnabled();

        void setLoginButtonEnabled();

        void setLoginButtonNotEnabled();
    }
    interface Presenter extends BasePresenter {
        void onUserClickLogin(String userPhone, String code, String payMethod);

        void onUserClickSendCode(String phone);

        void onTextChange(String phone, String code );
        
        /**
         * The view must keep an observer on this so that login results from the user repository
         * reach the presenter.
         */
        MediatorLiveData<UserBean> getLivedata();
    }
}
