package com.brarerio.vgmap.activitys.pay.smspay.sms_pay_detail;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.SmsPayDetailsBean;
import com.brarerio.vgmap.data.AddPosterOrSmsData;

/**
 * Pairs the sms pay detail screen with its presenter; the presenter calls back into the View only
 * after checking isViewFinish.
 */
public interface SmsPayDetailContract {
    interface View extends BaseView<Presenter> {
        /**
         * view是否被销毁
         */
        boolean isViewFinish();

        void dismissHud();

        void showHud();

        void toastMsg(String msg);

        /**
         * 展示 短信付款
         */
        void showSmsPayDetails(SmsPayDetailsBean.MapBean map);

        /**
         * 短信付款(待支付)取消后 更改状态 为 已取消
         */
        void showCancleView();

        /**
         * show alipay支付界面
         * @param respBody alipayinfo
         */
        void toShowAliPay(String respBody);

        /**
         * 关闭界面
         */
        void finishActivity();
    }

    /**
     * Every request method shows the hud first and hides it again in its callback unless the view
     * has already finished.
     */
    interface Presenter extends BasePresenter {
        /**
         * 短信付款 详情
         *
         * @param smsPayId smspayid
         */
        void getSmsPayDetails(String smsPayId);

        /**
         * 短信付款 套餐转换显示形式
         *
         * @return String
         */
        String transMeal(SmsPayDetailsBean.MapBean mapBean);

        /**
         * 短信付款付款方式 转化为String显示形式
         */
        String transPayType(String smspaytype);

        /**
         * 取消 短信付款 详情-待支付
         */
        void cancleForSms(String smspayId);

        /**
         * 继续付款
         *
         * @param smspayId              短信付款id
         * @param paywy                 付款方式（01 支付宝 02 微信）
         */
        void continueForSmsPay(String smspayId, String paywy, String tno);

        /**
         * 发起短信付款
         */
        void submitPay(AddPosterOrSmsData data);
    }
}
