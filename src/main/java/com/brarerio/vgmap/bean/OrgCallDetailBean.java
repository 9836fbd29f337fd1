/*
 * Extends BaseResponseBean and carries a flat list of ListBean rows that mix typed and string
 * fields.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class OrgCallDetailBean extends BaseResponseBean {

    public List<ListBean> list;

    public static class ListBean {

        /**
         * Several counts here, such as callunlookcount, readnum, sharenum and calltotalcount, are
         * Strings, while creditnum, lognum and remarklev are ints, so numeric use of the former
         * needs parsing.
         */
        public String callunlookcount;
        public String rbioname;
        public int creditnum;
        public double distance;
        public String rbiphone;
        public String rbiotype;
        public String uname;
        public String rbigps;
        public String readnum;
        public String rbiostatus;
        public String orgid;
        public int rbiid;
        public String phone;
        public String identificationtype;
        public String testorg;
        public String trashdelflg;
        public String useport;
        public int lognum;
        public String cstatus;
        public String rbicontphone;
        public String rbilogo;
        public String rbilogosurl;
        public String rbiaddress;
        public String ismeOrg;
        public String rbidistrict;
        public int remarklev;
        public String rbiprovince;
        public String rbicity;
        public String temporary;
        public String chancetype;
        public String creditlist;
        /**
         * selectflg is a plain boolean, false by default, and separate from the string status
         * fields.
         */
        public boolean selectflg;
        public String calltotalcount;
        public String sharenum;
        public String waitstatus;

    }
}
