/*
 * Declares the two sides of the password-change screen. The view exposes only display actions and
 * a finishing check, while the presenter receives the three raw field texts on every edit and on
 * submit.
 */
package com.brarerio.vgmap.activitys.change_pwd.change_by_pwd;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ChangePwdByPwdContract {
    interface View extends BaseView<Presenter>{
        void setCompleteButtonEnable(boolean enable);
        void showHud();
        void disMissHud();
        void toastMsg(String msg);
        void finishActivity();
        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter{

        void onUserClickComplete(String oldPassword,String newPassword,String sureNewPassword);
        void onTextChange(String oldPassword, String newPassword, String sureNewPassword);
    }
}
