/*
 * Holds a page of entry records in data, along with two totals: paytotal as a double and allMoney
 * as a string. Nothing here checks either total against the money values in the rows.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class MyEntryRecordBean extends BaseListBean {


    public List<ListBean> data;
    public double paytotal;
    public String allMoney;

    public static class ListBean {
        public String sex;
        public double money;
        public String createtime;
        public String contphone;
        public String address;
        public String logosurl;
        public String paymenttype;
        public String stname;
        public String arid;
        public String logo;
        public String paytype;
        public String orgid;
        public String title;
        public String nid;
        public int age;
        public String name;
        public String oname;
        public String phone;
        /**
         * 03 活动  04 付费资料
         */
        public String tradplattype;
        /**
         * billid is an int and is separate from the string billno.
         */
        public int billid;

        public String createdate;

        public String transactiondate;
        public String paymethod;
        public String billno;
    }
}
