/*
 * Paged list of new comment notifications. Each item carries the new comment and the comment it
 * answers (tocoid, tocontent), plus the target post's text and media.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 新消息：评论列表
 */
public class ConcernNewMessageCommentBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * 01 未读，00 已读
         */
        public String redsta;
        public String type;
        public String id;
        /**
         * coid and tocoid are ints here, while comment ids in CommentReplyDetailBean are strings.
         */
        public int coid;
        public int tocoid;
        public int rbiid;
        public String orgid;
        public String rbioname;
        public String uname;
        public String upicsurl;
        public String content;
        public String tocontent;
        public String descrip;
        public String titile;
        public String picsurl;
        public String videocover;
        public String createtime;
    }
}
