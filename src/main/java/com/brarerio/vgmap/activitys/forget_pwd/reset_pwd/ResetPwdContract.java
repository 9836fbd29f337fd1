/*
 * Pairs the reset screen's View and Presenter. The view exposes navigation, hud, toast and
 * button-state operations, and the presenter receives user actions and login results.
 */
package com.brarerio.vgmap.activitys.forget_pwd.reset_pwd;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.UserBean;

public interface ResetPwdContract {

    interface View extends BaseView<Presenter> {

        void toLoginActivity(String phone);

        void toMainActivity();

        void setSendButtonEnable(boolean result);

        void showHud();

        void disMissHud();

        void toastMsg(String msg);

        void finishActivity();

        /**
         * Lets async callbacks skip view updates once the screen is finishing.
         */
        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter {

        void onUserClickSure(String phone, String password, String passwordSure);

        void onTextChange(String pwd, String pwdSure);

        void onReceviceUserLiveData(UserBean bean);
    }
}
