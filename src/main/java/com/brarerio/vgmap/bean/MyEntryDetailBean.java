/*
 * Holds one detail record, named map but typed ListBean, with payer, activity and transaction
 * fields; every field except age is a string.
 */
package com.brarerio.vgmap.bean;

public class MyEntryDetailBean extends BaseResponseBean {

    public ListBean map;

    public static class ListBean {
        public String paymethod;
        public String name;
        public String sex;
        public int age;
        public String address;
        public String phone;
        public String createtime;
        public String transactiondate;

        public String stname;
        public String title;
        public String picurl;
        public String contphone;
        public String oname;
        public String activitytime;


        public String billno; //交易单号

        /**
         * money is a string here, unlike the double money in MyEntryRecordBean rows, so callers
         * must parse it before doing arithmetic.
         */
        public String money;


    }
}
