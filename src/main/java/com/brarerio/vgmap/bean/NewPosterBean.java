/*
 * Holds a page of poster entries in list, plus several int counters and an index. Each MyPoster
 * row exposes one derived check on its picflg.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NewPosterBean extends BaseListBean {

    public int index;
    public int belowFPcnt;
    public int abovecnt;
    public int belowcnt;
    public int aboveFPcnt;

    public List<MyPoster> list;

    public static class MyPoster {

        public String createtime;
        public String describe;
        public String id;
        public String logourl;
        public String name;
        public String orgid;
        public String picflg;
        public String picurl;
        public int type;
        public int poscnt;
        public int unlcnt;
        public String jsp;
        public String qrCode;
        public int rbiid;
        public String rbioaddress;
        public String rbioname;

        /**
         * True only when picflg is exactly "01". A null, empty or any other value gives false,
         * since TextUtils.equals treats null as unequal to a non-null string.
         */
        public boolean picCanEdit() {
            return TextUtils.equals(picflg, "01");
        }
    }
}
