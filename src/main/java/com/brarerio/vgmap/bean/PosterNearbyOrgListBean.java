/*
 * Holds a page of organizations near a point, each with counts, a distance, a comma-joined GPS
 * string and profile fields, plus one predicate that marks test records.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class PosterNearbyOrgListBean extends BaseListBean {


    public List<ListBean> list;

    public static class ListBean {


        /**
         * callnum : 78
         * creditnum : 99
         * distance : 564
         * orgid : 123
         * rbigps : 104.24,30.62
         * rbiotype : 07
         */

        public int callnum;
        public int creditnum;
        public int distance;
        public String orgid;
        /**
         * Both coordinates share one string, as in the sample "104.24,30.62", so split on the
         * comma to use them.
         */
        public String rbigps;
        public String rbioname;
        public String rbiotype;
        public String rbiaddress;
        public String identificationtype;
        public String rbilogo;
        public String rbilogosurl;
        public int remarklev;
        public int rbiid;
        public String rbicontphone;
        public String testorg;

        public boolean isTest() {
            // True only for testorg "01". Null or any other code gives false.
            return TextUtils.equals(testorg, "01");
        }
    }
}
