/*
 * Declares the two sides of the set-password screen: the View the presenter drives, and the
 * Presenter the activity forwards text changes and clicks to.
 */
package com.brarerio.vgmap.activitys.login.set_password;

import android.content.Context;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface SetPassWordContract {
    interface View extends BaseView<Presenter>{
        Context getContext();
        void showHud();
        void disMissHud();
        /**
         * The presenter checks this before touching the view from asynchronous callbacks.
         */
        boolean isViewFinish();
        void toastMsg(String msg);
        void finishActivity();
        void setSubmitBtnStatus(boolean enabled);
        void intentToBindWechatActivity(String phone);
    }

    interface Presenter extends BasePresenter{
        void onTextChange(String s, String confirm);
        void onClickSubmit(String phone, String s, String confirm);
        void onClickNextSay();
    }
}
