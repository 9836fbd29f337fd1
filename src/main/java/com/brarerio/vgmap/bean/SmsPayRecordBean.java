/*
 * SMS recharge records, with one entry per recharge in list, returned together with the total
 * amount already paid.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 短信充值记录
 */
public class SmsPayRecordBean extends BaseListBean {

    public List<ListBean> list;
    /**
     * 已付款总额
     */
    public double paytotal;

    public static class ListBean {
        public String rechargeid;
        public String rechargetype;
        public String rbioname;
        public String uname;
        public String phone;
        public String createtime;
        public double money;
    }
}
