/*
 * Holds a page of rows, each with an int tocreditnum and a selection flag; one helper tests
 * tocreditnum against a fixed threshold.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class MyOrgCanCreditInsurBean extends BaseListBean {


    public List<ListBean> list;

    public static class ListBean {


        public String rbiotype;
        public String uname;
        public String phone;
        public String orgid;
        public String rbiprovince;
        public String rbiaddress;
        public String ciflg;
        public String rbigps;
        public String rbicontphone;
        public int rbiid;
        public String rbioname;
        public String testorg;
        public String rbilogosurl;
        public String rbicity;
        public String rbidistrict;
        public int tocreditnum;
        public String rbilogo;


        /**
         * Starts false and is not changed by anything in this class.
         */
        public boolean selectflg;
        /**
         * 可分配德分大于或者等于10
         */
        public boolean isHasOfferMaxCredit() {
            // The threshold is inclusive: 10 returns true and 9 returns false. An unset value
            // reads 0, which gives false.
            return tocreditnum >= 10;
        }
    }
}
