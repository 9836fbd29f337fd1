/*
 * Defines the MVP contract for the phone and SMS code login dialog. The view exposes button
 * states, a countdown on the code button, a HUD, toasts and a lifecycle check. The presenter
 * reacts to login clicks, send-code clicks and text edits.
 */
package com.brarerio.vgmap.activitys.org_detail.login_dialog;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface LoginDialogContract {
    interface View extends BaseView<Presenter> {

        String getCodeBtnText();

        void setSendCodeEnabled(boolean enbaled);

        void setLoginButtonEnabled(boolean enbaled);

        /**
         * i is the countdown length in seconds, which the fragment turns into milliseconds; phone
         * is the number the code was sent to.
         */
        void startCodeTimer(int i, String phone);

        void showHud();

        void disMissHud();

        void toastMsg(String msg);

        void finishActivity();

        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter {

        void onUserClickLogin(String phone, String code, String codesource);

        void onUserClickSendCode(String phone);

        void onTextChange(String phone, String code);
    }
}
