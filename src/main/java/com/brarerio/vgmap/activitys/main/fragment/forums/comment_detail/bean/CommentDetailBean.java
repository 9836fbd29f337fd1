/*
 * Holds the parsed data of a comment detail on top of whatever BaseListBean carries. commentInfo
 * has the main comment's fields, and two lists hold ReplyListBean replies. The beans are plain
 * public-field holders, and their only logic turns string status fields into booleans.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.comment_detail.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class CommentDetailBean extends BaseListBean {

    public CommentInfoBean commentInfo;
    public List<ReplyListBean> list;
    public List<ReplyListBean> replyList;

    //回复列表实体类
    public static class ReplyListBean {

        public String uid;
        public String name;
        public String logo;
        public String content;
        public String vflg;
        public String toUid;
        public String toName;
        public String createTime;
        public String commentId;
        public int praiseCount;
        public String praiseStatus;
        public String userName;

        public boolean assistHasMade() {
            // True only when praiseStatus is exactly "01". Null, empty or any other value counts
            // as not liked.
            return TextUtils.isEmpty(praiseStatus) ? false : TextUtils.equals(praiseStatus, "01");
        }

    }

    public static class CommentInfoBean {

        public String commentId;
        public String sLogo;
        public String logo;
        public String userLogo;
        public String content;
        public String picJson;//图片
        public int floorNumber;
        public String vflg;//是否大v
        public int commentCount;
        public String follerflg;
        public String createTime;
        public int praiseCount;
        public String userUid;
        public String loadUid;
        public String userName;
        public String praiseStatus;

        //判断是否点赞
        public boolean assistHasMade() {
            // Same rule as the reply bean: only "01" counts as liked.
            return TextUtils.isEmpty(praiseStatus) ? false : TextUtils.equals(praiseStatus, "01");
        }

        //判断是否关注
        public boolean concernHasMade() {
            // follerflg follows the same rule: only "01" counts as followed.
            return TextUtils.isEmpty(follerflg) ? false : TextUtils.equals(follerflg, "01");
        }
    }


}
