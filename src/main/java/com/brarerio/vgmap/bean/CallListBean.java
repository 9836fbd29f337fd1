/*
 * Paged list of calls an organization received, each with sender, text, photos, and like and
 * comment counts.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 机构收到的打call记录
 */
public class CallListBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String cid;
        public String orgid;
        public String rbiid;
        public String rbioname;
        public String uid;
        public String studentname;
        public String picsurl;
        public String creatime;
        public String descrip;
        public String cphoto;
        public String csphoto;
        /**
         * 01 新的打call
         */
        public String reddot;
        /**
         * likecnt is a plain count kept apart from likeflg, so nothing here keeps the count and
         * the flag in step.
         */
        public int likecnt;
        /**
         * 00 已点赞
         */
        public String likeflg;
        public int comcnt;
    }
}
