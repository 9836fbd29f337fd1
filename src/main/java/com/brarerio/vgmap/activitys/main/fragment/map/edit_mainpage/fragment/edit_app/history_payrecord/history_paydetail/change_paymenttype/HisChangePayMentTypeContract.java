/*
 * Declares the contract between the change-payment-type screen and its presenter. The presenter
 * receives the order to pay; the view shows progress and messages and launches Alipay or WeChat
 * with the data the presenter returns.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.history_paydetail.change_paymenttype;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface HisChangePayMentTypeContract {
    interface Presenter extends BasePresenter{
        void payForSmallApp(SmallAppPayData bean);
    }

    interface View extends BaseView<Presenter> {

        /**
         * Checked by the presenter before each view update after the network reply.
         */
        boolean isViewFinished();

        void showHud();

        void dismissHud();

        void toastMsg(String aliPayInfo);

        void setCanRefresh(boolean canRefresh);

        void toShowAliPay(String aliPayInfo);

        void toShowWeChatPay(PayReq payReq);

        void finishActivity();
    }
}
