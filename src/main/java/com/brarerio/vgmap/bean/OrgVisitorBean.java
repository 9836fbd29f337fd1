/*
 * Paged visitor records for an organization. list holds one entry per visitor, readnum holds the
 * total visit count, and userzone holds how many times visitor locations have been viewed. Visitor
 * entries are read through getters; visitorstatus is the only field with a setter, and roletype is
 * a public field.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 机构访客记录
 */
public class OrgVisitorBean extends BaseListBean {

    public List<ListBean> list;
    public UserzoneBean userzone;
    /**
     * 访问总次数
     */
    public int readnum;

    public static class UserzoneBean {
        /**
         * 已查看访客位置的次数
         */
        public int visgpscnt;

        public int getVisgpscnt() {
            return visgpscnt;
        }
    }

    public static class ListBean {
        private String uid;
        private String uname;
        private String phone;
        private String picsurl;
        private String rbioname;
        private int remarklev;
        /**
         * gps is text, while the distribution map View takes LatLng points, so it has to be parsed
         * before it can be plotted.
         */
        private String gps;
        private String gexplain;
        private String comefrom;
        private String devicename;
        private String lasttime;
        private String visitorstatus;
        /**
         * Public, unlike the other entry fields, so it is read and written directly rather than
         * through a getter.
         */
        public String roletype;

        public String getUid() {
            return uid;
        }

        public String getUname() {
            return uname;
        }

        public String getPhone() {
            return phone;
        }

        public String getPicsurl() {
            return picsurl;
        }

        public String getRbioname() {
            return rbioname;
        }

        public int getRemarklev() {
            return remarklev;
        }

        public String getGps() {
            return gps;
        }

        public String getGexplain() {
            return gexplain;
        }

        public String getComefrom() {
            return comefrom;
        }

        public String getDevicename() {
            return devicename;
        }

        public String getLasttime() {
            return lasttime;
        }

        public String getVisitorstatus() {
            return visitorstatus;
        }

        /**
         * The only setter on the entry, so status is the one private field that can change after
         * parsing.
         */
        public void setVisitorstatus(String visitorstatus) {
            this.visitorstatus = visitorstatus;
        }
    }
}
