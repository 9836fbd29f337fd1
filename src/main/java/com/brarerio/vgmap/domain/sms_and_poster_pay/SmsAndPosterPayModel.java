/*
 * Declares the asynchronous payment operations for two order channels, posters and SMS. Each
 * channel can start an order payment, pay through the web flow, cancel an order and continue
 * paying an existing order. No method returns a value. Each one delivers its outcome to the
 * BaseCallback it is given, carrying AliPayOrgInfoBean for payment steps and BaseResponseBean for
 * cancellation.
 */
package com.brarerio.vgmap.domain.sms_and_poster_pay;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.AddPosterOrSmsData;

public interface SmsAndPosterPayModel {

    // 海报支付，返回支付信息
    void payForPoster(AddPosterOrSmsData requestBean, BaseCallback<AliPayOrgInfoBean> callback);
    //短信用户支付
    void payForSms(AddPosterOrSmsData data, BaseCallback<AliPayOrgInfoBean> callback);
    // web海报通道-支付宝支付
    void posterWithWeb(AddPosterOrSmsData orderBean,BaseCallback<AliPayOrgInfoBean> callback);
    // 海报通道，点击取消按钮
    void posterCancle(String orderId, BaseCallback<BaseResponseBean> callback);
    // 海报通道，点击继续支付按钮
    void posterContinuePay(String orderInfo, String orderPayType, String oid, BaseCallback<AliPayOrgInfoBean> callback);
    // 短信用户web支付
    void smsPayWithWeb(AddPosterOrSmsData requestBean, BaseCallback<AliPayOrgInfoBean> callback);
    // 短信用户点击取消按钮
    void cancleForSms(String orderInfo, BaseCallback<BaseResponseBean> callback);
    // 短信用户点击继续支付按钮
    void continueForSmsPay(String orderInfo, String orderPayType, String oid, BaseCallback<AliPayOrgInfoBean> callback);
    //短信用户微信支付
    void SmsWechatPay(AddPosterOrSmsData requestBean,BaseCallback<AliPayOrgInfoBean> callback);


}
