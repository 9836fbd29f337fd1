/*
 * Plain data holder for one payment record: bill id, payment type and method, payer name and
 * phone, message, openid, money, status, organization name, picture URL and order number, all kept
 * as public Strings that start null.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean;

public class SmallAppPayData {
    public String billid;
    public String paymenttype;
    public String tradplattype;
    public String payname;
    public String payphone;
    public String paymethod;
    public String message;
    public String openid;
    public String money;
    public String status;
    public String orgname;
    public String picurl;
    public String orderNo;
}
