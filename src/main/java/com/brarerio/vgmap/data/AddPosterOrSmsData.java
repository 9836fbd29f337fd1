/*
 * Holder for an SMS or poster order with quantity, package, payment and poster picture fields;
 * every field starts null or zero.
 */
package com.brarerio.vgmap.data;

import java.util.List;

/**
 * Describe: 官方群发短信（智招）
 */
public class AddPosterOrSmsData {
    public int rbiid;
    public String paytype;
    //短信类型说明：套餐类型,01-400 02-1000 03-2500 04-6000 05-自定义
    public String setmeal;
    //短信/海报体条数
    public int count;
    //短信，非必传
    public String remarks;
    public String orderNo;
    public String uid;
    public String orgid;
    public String money;
    public String body;

    //微信支付相关
    public String paymentType;
    /**
     * price is a double while money is a String, so the two are kept separately.
     */
    public double price;
    public String subject;

    //海报内容
    public String picurl;
    public String picsurl;
    public List<String> listPicUrlOrPath;
}
