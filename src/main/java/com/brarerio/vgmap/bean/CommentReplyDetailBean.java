/*
 * Comment detail reply: map holds the comment being replied to, with its like count and like
 * status, and list holds its replies, each naming the users involved and whether the replier is an
 * organization user.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 评论详情：被回复的评论（map）及其回复列表（list）
 */
public class CommentReplyDetailBean extends BaseListBean {

    public List<ListBean> list;
    public MapBean map;

    public static class ListBean {
        public String coid;
        public String content;
        public String createtime;
        /**
         * 01 机构用户
         */
        public String orgsta;
        public String repuid;
        public String repuname;
        public String repeduname;
    }

    public static class MapBean {
        public String coid;
        public String cid;
        public String dyid;
        public String uid;
        public String uname;
        public String picsurl;
        public String content;
        public String createtime;
        /**
         * likcnt is a count and liksta a string flag; this bean has no helper that reads the flag.
         */
        public int likcnt;
        public String liksta;
        /**
         * 01 机构用户
         */
        public String orgsta;
    }
}
