/*
 * Holds a page of audition entries, and each ListBean row carries its replies as a nested list.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class NormalAuditionListBean extends BaseListBean{

    public List<ListBean> list;

    public static class ListBean {
        public String content;
        public String createtime;
        public String oname;
        public String phone;
        public String readstatus;
        public String reid;
        public String sex;
        public String toorgid;
        public String type;
        public String uid;
        public String uname;
        public int age;
        /**
         * Replies are typed as ListBean, not ReplyBean, so each reply can itself hold a reply list
         * and the structure may nest to any depth.
         */
        public List<ListBean> reply;

        /**
         * Has the same fields as ListBean but no reply list of its own.
         */
        public static class ReplyBean {
            public String content;
            public String createtime;
            public String oname;
            public String phone;
            public String readstatus;
            public String reid;
            public String sex;
            public String toorgid;
            public String type;
            public String uid;
            public String uname;
            public int age;
        }
    }
}
