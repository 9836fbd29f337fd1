/*
 * Splits the payment screen into a View and a Presenter. The View shows progress, messages and the
 * chosen payment flow. The Presenter starts, resumes and checks payments. PayActivity implements
 * View and reaches the presenter only through these methods.
 */
package com.brarerio.vgmap.activitys.entrypay.pay_money;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.CheckOrderInfoBean;
import com.brarerio.vgmap.data.AddEntryData;

public interface PayContract {

    interface View extends BaseView<Presenter> {

        /**
         * 判断界面是否已经关闭
         */
        boolean isViewFinish();

        /**
         * toast一些错误信息
         */
        void toastMsg(String msg);

        /**
         * 显示加载Hud
         */
        void showHud();

        /**
         * 取消加载Hud
         */
        void dismissHud();

        /**
         * 用于处理提示语
         */
        void toastEntryMes(String message);

        /**
         * 用于处理多次支付订单提示语
         */
        void continueToast(String message);

        /**
         * 检查订单后结束界面
         */
        void finishCheckOrder();

        /**
         * orderinfo is the order string handed to the Alipay SDK; billId and billNo fill the order
         * check after a successful payment.
         */
        void toShowAliPay(String orderinfo,int billId,String billNo);

      // 在微信支付成功后检查订单需要将服务端返回的账单ID 发送到服务端
        void toShowWeChatPay(PayReq mPayReq,int billId,String billNo);

        /**
         * 设置按钮状态
         */
        void setPayBtnEnabled(boolean isEnabel);

    }

    interface Presenter extends BasePresenter {

        /**
         * 用户点击支付
         */
        void onUserClickRealPay(AddEntryData entryData, String paytype);

        /**
         * 用户点击报名后发起支付
         */
        void userOnlyPayForMyEntry(AddEntryData entryData, String paytype);

        /**
         * 只用于继续支付
         */
        void userOnlyPayForContinue(AddEntryData entryData);

        /**
         * PayActivity calls this after a successful payment, with bill id and number, paymenttype,
         * and paytype "00" for appWxPay or "01" otherwise.
         */
        void checkForOrder(CheckOrderInfoBean orderInfo);
    }

}
