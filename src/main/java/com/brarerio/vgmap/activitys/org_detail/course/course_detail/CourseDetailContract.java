/*
 * Pairs the course-detail presenter and view interfaces. The presenter receives button taps as
 * operation codes and decides, from login state and identity, which view call to make. The view
 * shows the login, wait-list and pay dialogs, the progress HUD and toasts. It also has entry
 * points for starting payments.
 */
package com.brarerio.vgmap.activitys.org_detail.course.course_detail;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public class CourseDetailContract {
    interface Presenter extends BasePresenter {

        /**
         * 判断用户登陆状态
         * @param operation 点击事件类型
         */
        void clickItemType(String operation);

        /**
         * 切换用户身份
         * @param identity 用户身份
         * @param operation 点击事件类型
         */
        void changeUserType(String identity, String operation);

    }

    interface View extends BaseView<Presenter> {

        /**
         * 显示登陆框
         * @param operation 点击事件类型
         */
        void showLoginDialog(String operation);

        void showWaitDialog();

        void showPayDialog();

        /**
         * 显示加载框
         * @param msg
         */
        void showHud(String msg);

        void dissMissHud();

        void toastMsg(String msg);

        void toShowAliPay(String payParam, String eid);

        void toShowWeChatPay(PayReq request);
    }
}
