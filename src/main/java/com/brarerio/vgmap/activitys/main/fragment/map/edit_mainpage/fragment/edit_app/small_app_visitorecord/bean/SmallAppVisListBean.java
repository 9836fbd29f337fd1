/*
 * Holds per-organization visit statistics for the visitor-spread screen. Each ListBean carries one
 * organization's name, address and id, plus its visit and visitor counts. ListBean is
 * Serializable, so a list of them can be passed whole through an Intent extra, which is how the
 * activity receives its branch list.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.bean;

import java.io.Serializable;
import java.util.List;

public class SmallAppVisListBean {

    public List<ListBean> list;

    public static class ListBean implements Serializable{
        /**
         *  orgname	string 机构名称
         orgaddress	string 机构地址
         visnum	int 访问次数
         viscnt	int 访问人数
         */


        public String orgname;
        public String orgaddress;
        public int visnum;
        public int viscnt;
        /**
         * Set only through the full constructor; the mapper in this document leaves it at false.
         */
        public boolean showAll;
        public String orgid;

        public ListBean() {
        }

        public ListBean(String orgname, String orgaddress, int visnum, int viscnt, boolean showAll, String orgid) {
            this.orgname = orgname;
            this.orgaddress = orgaddress;
            this.visnum = visnum;
            this.viscnt = viscnt;
            this.showAll = showAll;
            this.orgid = orgid;
        }
    }
}
