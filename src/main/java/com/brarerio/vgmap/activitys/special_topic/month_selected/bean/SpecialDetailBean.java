/*
 * Holds a special-topic detail page: one PostInfo for the post and a list of comments, each
 * comment carrying its own nested replies. All fields are public and mutable and there is no
 * logic. It also inherits whatever BaseListBean declares.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.bean;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class SpecialDetailBean extends BaseListBean {

    public PostInfo postInfo;
    public List<CommentListBean> list;

    /**
     * Counters such as lookCount, praiseCount and replyCount are ints. Flags such as likeStatus
     * and follerflg are Strings, so they must be compared as text.
     */
    public static class PostInfo {

        public String postId;
        public String createUid;
        public String postContentJson;
        public String outsideLink;
        public int lookCount;
        public String type;
        public String likeStatus;
        public String picJson;
        public String uname;
        public String userLogo;
        public int praiseCount;
        public String userLogos;
        public String createTime;
        public String title;
        public int rbiid;
        public String postType;
        public String orgName;
        public String follerflg;
        public int replyCount;
    }

    /**
     * Nothing here ties replyCount to the size of replyList; they are set independently.
     */
    public static class CommentListBean {

        public String toCommentId;
        public String commentId;
        public int floorNumber;
        public String content;
        public String picJson;
        public String createTime;
        public int praiseCount;
        public String praiseStatus;
        public String userUid;
        public String userName;
        public String follerflg;
        public String userLogo;
        public String usersLogo;
        public int replyCount;
        public List<ReplyListBean> replyList;

        /**
         * Each reply records both its author (name, uid, Logo, sLogo) and the user it answers (the
         * to-prefixed fields).
         */
        public static class ReplyListBean {

            public String Logo;
            public String toName;
            public String name;
            public String createTime;
            public String sLogo;
            public String uid;
            public String toLogo;
            public String toUid;
            public String content;
            public String tosLogo;
        }
    }
}
