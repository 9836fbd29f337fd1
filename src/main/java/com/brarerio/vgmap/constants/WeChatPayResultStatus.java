package com.brarerio.vgmap.constants;

import android.support.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Describe: 微信支付结果返回
 */
@IntDef({WeChatPayResultStatus.SUCCEED,WeChatPayResultStatus.FAILED,WeChatPayResultStatus.CANCEL})
@Target({ElementType.FIELD, ElementType.CONSTRUCTOR, ElementType.LOCAL_VARIABLE, ElementType.PARAMETER})
public @interface WeChatPayResultStatus {
    //成功
    int SUCCEED = 0;
    //失败
    int FAILED = 1;
    //取消
    int CANCEL = 2;
}
