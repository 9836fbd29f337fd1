/*
 * Holds a page of post summaries as flat public fields with no logic. Unlike the detail bean, each
 * entry keeps counters, flags and location but no content, comments or media.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class OrgInteractListBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * anony : 00/01
         * liksta : 00/01
         */

        public String anony;
        public String createtime;
        public String credit;
        public int id;
        public String identificationtype;
        public int likcnt;
        public String liksta;
        /**
         * lat and lng are strings, so numeric use needs parsing and a null check.
         */
        public String lat;
        public String lng;
        public String orgid;
        public String programa;
        public String rbiaddress;
        public String rbicity;
        public String rbidistrict;
        public int rbiid;
        public String rbilogo;
        public String rbilogosurl;
        public String rbioname;
        public String rbiprovince;
        public String title;
        public String undsta;
        public String mysta;
        public String trade;
        /**
         * The counters are ints that default to 0 when never set.
         */
        public int readcnt;
        public int comcnt;
        public int remarklev;
        public String rbiotype;
        public String regsta;
        public String visible;
    }
}
