/*
 * Declares the two sides of the SMS recharge screen. The view shows progress, messages and the
 * chosen payment step, and the presenter checks and submits the order.
 */
package com.brarerio.vgmap.activitys.pay.smspay.sms_recharge;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.AddPosterOrSmsData;

public interface SmsRechargeContract {
    interface View extends BaseView<Presenter> {
        Context getContext();

        void setPaidBoolean(boolean paid);

        void showHud();

        void disMissHud();

        void toastMsg(String msg);

        void toShowWeChatPay(PayReq req);

        /**
         * rechargeId is sent alongside the payment info so the view can tie the result to the
         * recharge.
         */
        void toShowAliPay(String info,String rechargeId);

        boolean isViewFinish();

        void showCantBuydialog();
    }

    interface Presenter extends BasePresenter {
        void submitPay(AddPosterOrSmsData data);
        /**
         * The checks run before submitPay, which starts the network request.
         */
        void judgeSubmit(boolean hasPaid, int smsCount , AddPosterOrSmsData data);
    }
}
