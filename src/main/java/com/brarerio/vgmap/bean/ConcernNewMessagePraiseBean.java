/*
 * Paged list of new like notifications. Each item gives the liker, the liked content and its
 * media, and a read flag; unlike the comment list, it has no comment ids or reply text.
 */
package com.brarerio.vgmap.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

/**
 * 新消息：点赞列表
 */
public class ConcernNewMessagePraiseBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * 01 未读，00 已读
         */
        public String redsta;
        /**
         * type and id are raw strings; nothing here maps them to a screen.
         */
        public String type;
        public String id;
        public String rbioname;
        public String uname;
        public String upicsurl;
        public String content;
        public String descrip;
        public String title;
        public String picsurl;
        public String videocover;
        public String createtime;
    }
}
