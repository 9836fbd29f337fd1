/*
 * Holds a page of recommended items, each a flat record mixing organization, post and user fields
 * with like and comment counts, plus the eight doubles dis0 to dis7. There is no logic: the type
 * string separates item kinds, and callers read whichever fields fit.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class RecommendFirstBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {

        public String orgid;
        public String rbiotype;
        public int rbiid;
        public String rbioname;
        public String rbilogo;
        public String rbilogosurl;
        public int reid;
        public String type;
        public String picsurl;
        public String picurl;
        public String video;
        public String cid;
        public String createuid;
        public String content;
        public String createtime;
        public String dyid;
        public String dynliksta;
        /**
         * The like and comment counters are ints that default to 0 when never set.
         */
        public int dynlikcnt;
        public int dyncomcnt;
        public int callikcnt;
        public String descrip;
        public int calcomcnt;
        public String conta;
        public String calliksta;
        public String cphoto;
        public String csphoto;
        public String mysta;
        public String videocover;
        public String uname;
        public String upicurl;
        public String upicsurl;

        /**
         * favsta is a raw code here, and no helper reads it.
         */
        public String favsta;
        /**
         * The fields are declared in the order dis1, dis0, dis2. Declaration order does not change
         * how each named field is read.
         */
        public double dis1;
        public double dis0;
        public double dis2;
        public double dis3;
        public double dis4;
        public double dis5;
        public double dis6;
        public double dis7;
    }
}
