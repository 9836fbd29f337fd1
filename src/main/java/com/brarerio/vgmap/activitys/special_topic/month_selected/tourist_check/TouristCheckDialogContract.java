/*
 * Defines how the tourist SMS-login dialog and its presenter talk: the view supplies the phone and
 * code text and shows the HUD, toasts, resend countdown and confirm state. The presenter handles
 * send-code and login clicks, input edits and user data updates.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.tourist_check;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.UserBean;

public interface TouristCheckDialogContract {
    interface View extends BaseView<Presenter>{
        void showHud(String msg);
        void dismissHud();
        boolean isViewFinished();
        void dismissDialog();
        void toastMsg(String msg);
        //开启验证码倒计时
        void startCodeTimer(int duration);
        void registerRecevier();
        String getPhone();

        String getCheckCode();
        void setConfirmAchieved(boolean achieved);
    }

    interface Presenter extends BasePresenter{
        void onUserClickSendCode();
        void phoneOrCodeChange();
        void onReceviceUserLiveData(UserBean userBean);
        void clickLogin();
    }
}
