/*
 * Pairs the goods detail screen with its presenter: View lists what the presenter can make the
 * screen do (progress, messages, login, payment), and Presenter lists the actions the screen
 * triggers.
 */
package com.brarerio.vgmap.activitys.org_detail.goods_detail;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface GoodsDetailContract {

    interface View extends BaseView<Presenter> {

        void showHud(String text);

        void dismissHud();

        void finishActivitrt();

        boolean isViewFinished();

        void toastMsg(String msg);

        void toShowAliPay(String outTradNo, String ownerId);

        void toShowWeChatPay(PayReq req);

        void showLoginDialog();

        void showPayDialog();
    }

    interface Presenter extends BasePresenter {

        void clickBuy();

        void changeUserType(String type);
    }
}
