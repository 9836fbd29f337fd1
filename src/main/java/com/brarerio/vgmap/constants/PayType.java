/*
 * Declares business types, order and payment status codes, payment method codes, channel names and
 * recharge and purchase codes as strings. The @Target allows the annotation on fields,
 * constructors and local variables.
 */
package com.brarerio.vgmap.constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE})
public @interface PayType {
    /**机构详情的自行开机页  显示分享*/
    String BUSINESS_ENTRY = "00";
    /**我的商铺 宣传版*/
    String BUSINESS_ORG_PAY = "01";
    String BUSINESS_POSTER = "02";
    String BUSINESS_MOBAN = "03";
    /**
     * 去支付
     */
    String TO_BE_PAID="00";
    /**
     * 支付成功
     */
    String SUCCESS_PAID="01";
    /**
     * 支付失败
     */
    String FAILURE_PAID="02";
    /**
     * 取消支付
     */
    String CANCLE_PAID="03";
    /**
     * 微信支付
     */
    String WEIXIN_PAY="01";
    /**
     * 支付宝
     */
    String ZHIFUBAO_PAY="00";
    /**
     * 订单查询接口
     */
    /**
     * 等待支付
     */
    String PAY_STATUS_WAIT="00";
    /**
     * 支付失败
     */
    String PAY_STATUS_FAIL="02";
    /**
     * 取消支付
     */
    String PAY_STATUS_CANCLE="03";
    /**
     * 认证支付
     */
    String ENTRY="01";

    /**
     * 网站次数订单分类
     */
    String SMS_SUCCESS_PAY="00";
    // SMS order codes are success "00", waiting "01", failure "02" and cancel "03". Success and
    // waiting sit the other way round from TO_BE_PAID "00" and SUCCESS_PAID "01" above.
    String SMS_WAITPAY="01";

    String SMS_CANCLEPAY="03";
    String SMS_FAILURE="02";

    /**
     * 支付方式
     * 00-免费,
     * 01-支付宝,
     * 02-微信,
     * 10-平安支付,
     * 11-苹果
     * 12-易生
     */
    String SMS_ZHIFUBAO="01";
    // SMS_ZHIFUBAO "01" and SMS_WEIXIN "02" follow another table than ZHIFUBAO_PAY "00" and
    // WEIXIN_PAY "01". PayConstants reverses those again, with PAY_TYPE_WECHAT "00" and
    // PAY_TYPE_ALI "01".
    String SMS_WEIXIN="02";

    // Channel names combine web, app or wap with one of two providers, giving six names.
    String WEBWXPAY="webWxPay";
    String WEBALIPAY="webAliPay";
    String APPWXPAY="appWxPay";
    String APPALIPAY="appAliPay";
    String WAPWXPAY="wapWxPay";
    String WAPALIPAY="wapAliPay";

    /**
     * 是交易平台并且支持多商户的概念,必填参数
     */
    String TRADPLAT_TYPE="dt";
    String TRADPLATDS_TYPE="dtds";
    String AUTH_PAID="arg_from";
    /**
     * 认证支付
     * 01、认证支付成功
     * 02、只认证未支付
     * 03、支付未认证
     * 04、认证支付取消支付
     */
    String ENTRY_SUCCESS_PAY="01";
    String ENTRY_ONLY="02";
    String ENTRY_WAIT_PAY="03";
    String ENTRY_CANCLE_PAY="04";
    /**
     * 是否首次充值
     */
    String IS_FIRST_RECHARGE="00";
    String NO_FIRST_RECHARGE="01";

    /**
     * 付费类型
     * 购买类型
     * 0开机页
     * 1短信
     * 2海报
     * 3版位
     * 4视频点播次数
     * 5资讯次数
     */
    String PAYMENT_POSTER="02";
    String PAYMENT_SMS="03";
}
