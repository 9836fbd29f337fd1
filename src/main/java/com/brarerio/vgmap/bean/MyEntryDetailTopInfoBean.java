/*
 * Holds one detail record, named map, whose type code is classified by isAnOrg, isInfo and
 * isEntry, with further helpers for relationship and status flags. Several status codes are
 * private and can only be read through their helpers; the remaining fields are public. Every
 * helper compares with TextUtils.equals, so a null code gives false.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

public class MyEntryDetailTopInfoBean extends BaseResponseBean {

    public ListBean map;


    public static class ListBean {

        public String coursepicdescribes;
        public String coursepicurls;

        public int cid;
        public String delflg;
        public String uname;
        public String paymethod;

        public String nid;
        public String title;
        public String picurl;
        public String picdescribe;
        public String rbilogo;

        public String type; // 00/01 表示机构  02 咨询   03表示活动课程
        public String identificationtype;//认证  02是认证
        public String rbioname;
        public String rbilogosurl;
        public String rbiaddress;
        public String rbiotype;
        public int rbiid;
        public String summary;

        public String createtime;
        public String endtime;
        public String mysta; //是否为我的机构
        public String url;
        public String shareurl;
        public String showtype;
        public String templetflg;


        public String courseintro;
        public String orgid;
        /**
         * consta, peesta, cussta, stysta, hideflg and actsta are private and have no getters or
         * setters, so code outside this class can observe them only through the boolean helpers
         * below.
         */
        private String consta;
        /**
         * “00” 为顺单  “01” 为同类客户
         */
        private String peesta;
        private String cussta;
        private String stysta;
        private String hideflg;

        /**
         * 已获取过，不用再次调用接口
         */
        public boolean isHasLookFlg;
        /**
         * 00 为过期
         */
        private String actsta;

        public int activitynum;
        public int studentnum;
        public int callnum;
        public int remarklev;
        public double distance;
        public double dis0;
        public int creditnum;

        public boolean isDeleted() {
            return TextUtils.equals(delflg, "01") ;
        }

        public boolean isTempletFlg() {
            return TextUtils.equals(templetflg, "00");
        }
        /**
         * type  00 个人 01 是公司  都是机构
         * */
        public boolean isAnOrg() {
            // Accepts type "00" or "01". Because isInfo takes "02" and isEntry takes "03", at most
            // one of the three helpers is true, and a null type matches none of them.
            return TextUtils.equals(type, "00")||TextUtils.equals(type, "01");
        }

        public boolean isEntry() {
            return TextUtils.equals(type, "03");
        }

        public boolean isInfo() {
            return TextUtils.equals(type, "02");
        }

        public boolean isMyOrg() {
            // Tests mysta for "01", whereas MainEditedBean.MapBean.isMyOrg tests for "00".
            return TextUtils.equals(mysta, "01");
        }
        /**
         * 是否是过期数据
         * */
        public boolean isOutData() {
            return TextUtils.equals(actsta, "00");
        }
        public boolean isHideFlg() {
            return TextUtils.equals("01", hideflg);
        }


        public boolean isRoundOrg(){
            // isRoundOrg and isSameTypeOrg read the same peesta field, so they can never both be
            // true.
            return TextUtils.equals("00", peesta); //顺单

        }
        public boolean isSameTypeOrg(){
            return TextUtils.equals("01", peesta);//同类

        }
        public boolean isMyAttention(){
            // Each of the remaining relationship helpers reads its own private field and tests it
            // against "01".
            return TextUtils.equals("01", consta);//进驻客户

        }

        public boolean isInterestIn(){
            return TextUtils.equals("01", stysta);//好友

        }
        public boolean isMyCustomer(){
            return TextUtils.equals("01", cussta);//客户
        }

    }
}
