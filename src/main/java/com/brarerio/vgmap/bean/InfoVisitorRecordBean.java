/*
 * Holds a page of visitor rows plus a separate news list with per-item visit counts. The two lists
 * are independent fields, and each row type has only public fields with no logic.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.io.Serializable;
import java.util.List;

public class InfoVisitorRecordBean extends BaseListBean {


    public List<NewsBean> news;
    public List<ListBean> list;

    /**
     * Only NewsBean implements Serializable, so its fields must stay serializable types; the
     * visitor row type does not implement it.
     */
    public static class NewsBean implements Serializable {
        public int viscnt;
        public String nid;
        public String title;
    }

    public static class ListBean {
        public String devicename;
        public String roletype;
        public String createuid;
        public String rbioname;
        public String title;
        public String spicurl;
        public String gexplain;
        public String nid;
        public String comefrom;
        public String lasttime;
        public String gps;
        public String vissta;
        public String phone;
        public String randnick;
    }
}
