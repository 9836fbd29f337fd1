/*
 * Holds a page of audition entries. Each ListBean row carries status strings, a noreadcnt count
 * and a list of ReplyBean replies.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class OrgAuditionListBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        public String content;
        public String createtime;
        public String oname;
        public String phone;
        public String reid;
        public String sex;
        public String toorgid;
        public String type;
        public String uid;
        public String uname;
        /**
         * The element type is ReplyBean, which carries a readstatus per reply, while the row
         * itself has rstatus instead.
         */
        public List<ReplyBean> reply;
        public int age;
        public String source;
        public String rstatus;//回复状态
        public int noreadcnt;
        public String picurl;
        public String picsurl;

        public boolean isEndItem;

        /**
         * ReplyBean has no reply list of its own, so replies nest only one level deep.
         */
        public static class ReplyBean {
            public int age;
            public String content;
            public String createtime;
            public String oname;
            public String phone;
            public String reid;
            public String sex;
            public String toorgid;
            public String type;
            public String uid;
            public String uname;
            public String picurl;
            public String picsurl;
            public String readstatus;
        }
    }
}
