/*
 * Defines the two roles of the code-based password change. View holds only display and lifecycle
 * actions, and Presenter holds the validation and request logic. The view forwards user events to
 * the presenter.
 */
package com.brarerio.vgmap.activitys.change_pwd.change_by_code;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

/**
 * Description :通过手机号和验证码重置密码的契约类
 */
public interface ChangePwdByCodeContract {


    interface View extends BaseView<Presenter> {

        public void setCompleteButtonEnable(boolean enable);
        public void setCodeButtonEnable(boolean enable);

        public void setPhoneText(String phone);

        public String getCodeBtnText();

        /**
         * Starts a countdown of the given seconds on the get-code button.
         */
        public void startCodeTimer(int seconds, String phoneNum);

        public void registerSmsRecevier();

        public void holdSharepreference();

        public void showHud();

        public void disMissHud();

        public void toastMsg(String msg);

        public void finishActivity();

        /**
         * The presenter checks this before touching the view in asynchronous callbacks.
         */
        public boolean isViewFinish();
    }

    interface Presenter extends BasePresenter {
        /**
         * Sends a verification code to the stored phone number.
         */
        public void onUserClickGetCode();

        public void onUserClickSure(String code, String newPwd, String sureNewPwd);

        /**
         * 当EditText的内容有变化时，在此进行按钮的颜色变化和审核
         *
         * @param code
         * @param pwd1
         * @param pwd2
         */
        public void onTextChange(String code, String pwd1, String pwd2);

        /**
         * Receives the current code text; meant to decide whether the get-code button is usable.
         */
        public void codeTextChanged(String codeContent);
    }


}
