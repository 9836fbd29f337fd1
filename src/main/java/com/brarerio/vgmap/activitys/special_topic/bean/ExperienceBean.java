/*
 * One page of experience posts: each ListBean holds the author, media URLs, like and comment
 * counts, and a short list of comments. The outer class and both nested classes implement
 * Serializable, so the whole graph can be passed through Java serialization.
 */
package com.brarerio.vgmap.activitys.special_topic.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.io.Serializable;
import java.util.List;

public class ExperienceBean extends BaseListBean implements Serializable {

    public List<ListBean> list;

    /**
     * Every nested type must also be Serializable, or serializing a ListBean that holds comlist
     * would fail.
     */
    public static class ListBean implements Serializable{
        public String uname;
        public String eid;
        public String picsurl;
        public String follerflg;
        public String userLogo;
        public String video;
        public String createtime;
        public int commentCount;
        public String rbioname;
        public String rbiid;
        public String videocover;
        public String picurl;
        public String likeStatus;
        public String createuid;
        public String content;
        public String userLogos;
        public int likeCount;
        /**
         * Each CommentBean carries only the comment text and the commenter's name.
         */
        public List<CommentBean> comlist;

        public static class CommentBean implements Serializable {
            public String comcontent;
            public String comuname;
        }
    }
}
