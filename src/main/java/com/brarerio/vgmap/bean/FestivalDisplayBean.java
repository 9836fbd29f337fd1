/*
 * Extends BaseListBean with a list of poster entries. Each entry holds the organisation's name,
 * address and logo, a picture url, a qrCode string, an int type, and the poscnt and unlcnt
 * counters.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class FestivalDisplayBean extends BaseListBean {

    public List<MyPoster> list;

    public static class MyPoster {
        public String logourl;
        public String rbioaddress;
        public int poscnt;
        public String id;
        public int type;
        public String picurl;
        public String name;
        public String rbioname;
        public int unlcnt;
        public String jsp;
        public String qrCode;
    }
}
