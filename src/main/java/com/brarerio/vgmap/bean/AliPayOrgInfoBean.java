/*
 * Order reply carrying payment parameters, with billid and billno identifying the bill created for
 * the order.
 */
package com.brarerio.vgmap.bean;

/**
 * 下单返回的支付参数：支付宝为 respBody（订单信息串），微信为 resp
 */
public class AliPayOrgInfoBean extends BaseResponseBean {

    public String respBody;
    public RespBean resp;
    /**
     * billid is an int here, while CheckOrderInfoBean carries it as a String, so it must be
     * converted when the order is queried.
     */
    public int billid;
    public String billno;
    public String ppid;
    public String rechargeid;

    /**
     * 微信支付参数
     */
    public static class RespBean {
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
