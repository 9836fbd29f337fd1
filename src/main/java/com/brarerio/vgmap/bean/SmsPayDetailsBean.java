/*
 * Response for one SMS recharge order; its detail fields sit in the nested map object rather than
 * at the top level of the response.
 */
package com.brarerio.vgmap.bean;

/**
 * 短信充值订单详情
 */
public class SmsPayDetailsBean extends BaseResponseBean {

    public MapBean map;

    public static class MapBean {
        public String orderNo;
        public int rbiid;
        public String orgid;
        public String rbioname;
        public String uname;
        public String phone;
        public String type;         //支付方式
        public String setmeal;      //套餐
        public int count;
        public double price;
        public double money;
        public String createtime;
        public long spendtime;      //已等待支付的秒数
    }
}
