/*
 * Declares the entry-and-payment requests: submitting an entry, requesting a WeChat or Alipay
 * payment order for it, and checking an order, each answering through BaseCallback.
 */
package com.brarerio.vgmap.domain.pay;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.CheckOrderInfoBean;
import com.brarerio.vgmap.data.AddEntryData;

public interface IPayModel {
    /**
     * 向服务器发送报名请求
     */
    void requestEntry(AddEntryData entryData, BaseCallback<AliPayOrgInfoBean> callback);

    /**
     * 向服务器请求 微信或者支付宝支付
     */
    void wxOrAliPayForEntry(AddEntryData entryData, BaseCallback<AliPayOrgInfoBean> callback);

    /**
     * 检查订单
     * @param bean
     */
    void checkOrderInfo(CheckOrderInfoBean bean, BaseCallback<BaseResponseBean> callback);


}
