/*
 * Declares the contract between a presenter that starts payment for a SmallAppPayData order and a
 * view that shows progress, shows messages and hands the returned payment data to Alipay or
 * WeChat.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.history_paydetail;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface HistoryPayForSmallAppDetailContract {
    interface Presenter extends BasePresenter{
        void payForSmallApp(SmallAppPayData bean);
    }

    interface View extends BaseView<Presenter> {

        /**
         * Presenter callbacks check this before updating the view, so a screen that is closing
         * gets no further calls.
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
