/*
 * Response body for one organisation's detail page, extending BaseResponseBean. The info field
 * holds the organisation's profile texts, counters and status strings, and tealist holds one entry
 * per teacher.
 */
package com.brarerio.vgmap.bean;

import java.util.List;

public class DetailBean extends BaseResponseBean {

    public InfoBean info;
    public List<TealistBean> tealist;

    public static class InfoBean {

        public String waitstatus;
        public String rbicourseintroduction;
        public int rbiid;
        public String rbilogosurl;
        public String rbioname;
        public String uname;
        public String comefrom;
        public String rbitollintroduction;
        public String rbiaddress;
        public int lognum;
        public String rbigps;
        public String rbiteaintroduction;
        public int clanum;
        public String useport;
        public String ismeOrg;
        public String rbiostatus;
        public String orgid;
        public int creditnum;
        public String identificationtype;
        public String rbiotype;
        public int sharenum;
        public int readnum;
        public String clastatus;
        public String creditstatus;
        public String phone;
        public String rbiphone;
        public String rbisaleuid;
    }

    public static class TealistBean {

        public String tphone;
        public String tname;
        public String sex;
        public String birthday;
        public int rteaid;
        public String rbilogosurl;
        public String delflg;
        /**
         * Declared as Object, so any value type can be stored here; readers must check the runtime
         * type before casting.
         */
        public Object introduction;
        public String logourl;
        /**
         * rbiid is a String here but an int in InfoBean, so matching a teacher to its organisation
         * needs a conversion.
         */
        public String rbiid;
        public String tlabel;
    }
}
