/*
 * Declares two payment method codes and a status string. The @Target allows this annotation only
 * on fields, parameters and local variables.
 */
package com.brarerio.vgmap.constants;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.LOCAL_VARIABLE, ElementType.PARAMETER, ElementType.FIELD})
public @interface PayConstants {
    /**
     * 微信支付
     */
    String PAY_TYPE_WECHAT="00";
    /**
     * 支付宝支付
     */
    String PAY_TYPE_ALI="01";

    String ALIPAY_SUCCESS_STATUS="9000";
}
