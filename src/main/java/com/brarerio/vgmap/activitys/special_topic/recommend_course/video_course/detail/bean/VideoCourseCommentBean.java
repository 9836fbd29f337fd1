/*
 * Paged list bean, built on BaseListBean, holding the comments on a course. Each comment carries
 * its author, praise and reply counts, and a nested list of replies. Two helpers read the string
 * flags delType and praiseStatus as booleans.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class VideoCourseCommentBean extends BaseListBean {

    public List<ListBean> list;

    public static class ListBean {
        /**
         * commentId : 评论ID
         * content : 评论内容
         * floorNumber : 楼层
         */

        public String commentId;
        public String content;
        public String userLogo;
        public String userName;
        public String userUid;
        public String toCommentId;
        public String createTime;
        public String usersLogo;
        public int floorNumber;
        public String follerflg;
        public int praiseCount;
        public String praiseStatus;
        public String delType;
        public String picJson;
        public int replyCount;
        public List<ReplyListBean> replyList;


       /**
        * Each reply holds its own commentId, uid, name and logos, plus to-prefixed fields for the
        * user and comment it answers. It has no delete flag of its own, so the fragment decides
        * deletion from the parent comment.
        */
       public static class ReplyListBean {

            public String commentId;
            public String content;
            public String uid;
            public String name;
            public String Logo;
            public String sLogo;
            public String toUid;
            public String toCommentId;
            public String createTime;
            public String toLogo;
            public String tosLogo;
            public String toName;

        }




        /**
         * 是否可以删除,数据里的delType=00时允许删除;01时则不允许删除.
         * 00:允许删除
         * 01:不允许删除
         */
       public boolean canDelete(){
            // A null delType compares unequal to "00", so such a comment cannot be deleted.
            return TextUtils.equals(delType,"00");
        }


        public boolean assistHasMade(){
            // This is true only for "01". The fragment's parseStatusSet writes "01" after a
            // praise, so this flips to true for that row without a reload.
            return TextUtils.isEmpty(praiseStatus)?false:TextUtils.equals(praiseStatus,"01");
        }
    }
}
