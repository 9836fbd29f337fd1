/*
 * Holds one page of interaction messages as flat rows with no logic. Each row mixes int ids such
 * as id, intid, torbiid, rbiid and comid with string status codes. Callers must interpret status
 * codes such as intdelflg, rbidelflg and reddot themselves.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class InteractMessageBean extends BaseListBean {


    public List<ListBean> list;


    public static class ListBean {


        public String rbilogo;
        public String tocontent;
        public String torbioname;
        public String orgid;
        public String intdelflg;
        public int id;
        public int intid;
        public int torbiid;
        public String trade;
        public String rbidelflg;
        public String visible;
        /**
         * lat and lng are strings, so callers must parse them before doing any numeric work.
         */
        public String lng;
        public int intrbiid;
        public String mysta;
        public String rbiotype;
        public String rbicity;
        public String createtime;
        public int rbiid;
        public String rbiprovince;
        public String rbioname;
        public int remarklev;
        public String anony;
        public String content;
        public int comid;
        public String rbilogosurl;
        public String anosta;
        public String lat;
        public String reddot;

    }
}
