/*
 * Defines the calls between the check-code screen and its presenter: the presenter reacts to
 * confirm, code edits and resend, and the view performs focus, countdown, HUD, toast and
 * navigation steps on its request.
 */
package com.brarerio.vgmap.activitys.forget_pwd.check_code;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CheckCodeContract {

    interface Presenter extends BasePresenter{
        void onUserClickSure(String phone , String [] code);
        /**
         * Receives the six code slots; an empty string marks an unfilled slot.
         */
        void onCodeTextChange(String [] code);
        void onUserClickResendCode(String phone);
    }

    interface View extends BaseView<Presenter>{
        void toResetPwdActivity(String phone);
        void setSendButtonEnable(boolean enable);
        void requestOneEditFous(int index);
        void hideKeyBoard();

        void startCountDown(int seconds);
        void registerRecevier();
        void showHud();
        void disMissHud();
        void toastMsg(String msg);

        void finishActivity();
        /**
         * Lets asynchronous callbacks skip UI work once the screen is finishing.
         */
        boolean isViewFinish();
    }

}
