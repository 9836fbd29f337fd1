/*
 * Contract for the pay-for-program screen. The view exposes the hud, toast, finish and
 * payment-launch hooks that the presenter drives, and the presenter starts a payment from the pay
 * data plus a list of chosen image strings.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

import java.util.List;

public interface PayForProgramAtOnceContract {
    interface View extends BaseView<Presenter>{
        void finishActivity();
        void showHud();
        void dismissHud();
        void toShowAliPay(String orderInfo);
        void toShowWeChatPay(PayReq req);
        void toastMsg(String msg);
        boolean isViewFinished();

    }

    interface Presenter extends BasePresenter{
        void payForSmallApp(SmallAppPayData payData, List<String> choosedImages);
    }
}
