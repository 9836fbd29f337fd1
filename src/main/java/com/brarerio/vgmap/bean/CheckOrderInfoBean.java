/*
 * Plain request data for the order check after payment; all four fields are strings.
 */
package com.brarerio.vgmap.bean;

/**
 * 支付成功后查询订单的参数
 */
public class CheckOrderInfoBean {

    public String billid;
    public String billno;
    public String paymenttype;
    public String paytype;
}
