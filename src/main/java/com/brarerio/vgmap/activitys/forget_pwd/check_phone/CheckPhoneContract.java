/*
 * Pairs the screen's view operations, which the presenter calls, with the user actions the
 * presenter handles, so that neither side depends on the other's concrete class.
 */
package com.brarerio.vgmap.activitys.forget_pwd.check_phone;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface CheckPhoneContract {

    interface View extends BaseView<Presenter> {
        void toCheckCodeActivity(String phone);

        void setSendButtonEnable(boolean enable);

        void showHud();

        void disMissHud();

        void toastMsg(String msg);

        void finishActivity();

        /**
         * Lets asynchronous callbacks find out whether the screen is already finishing.
         */
        boolean isViewFinish();
    }


    interface Presenter extends BasePresenter {

        void onUserClickSendCode(String phone);

        void onTextChange(String phone);
    }
}
