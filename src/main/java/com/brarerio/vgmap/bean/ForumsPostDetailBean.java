/*
 * Holds one forum post with its comments. The postInfo field carries the post's content, author,
 * counters and status strings, while commentList and list both hold CommenListBean entries with
 * nested replies. The helper methods turn two-character strings into booleans. A value of "01"
 * means the post is deleted, or that praise, collect or follow has been made. Type "00", "01" or
 * "02" selects the post kind, and a comment delType of "00" allows deletion. Praise and comment
 * counts are capped at 9999.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class ForumsPostDetailBean extends BaseListBean {

    /**
     * Used by PostInfoBean.isDelete; any delflg other than exactly this value counts as not
     * deleted.
     */
    public static final String DELETE_FLG = "01";

    public PostInfoBean postInfo;
    public List<CommenListBean> commentList;
    public List<CommenListBean> list;

    public static class PostInfoBean {

        public String forumsId;
        public String forumsName;
        public String posttype;
        public String type;
        public String postId;
        public String title;
        public int rbiid;
        public String content;
        public int replyCount;
        public String picjson;
        public int lookCount;
        public String rbilogosurl;
        public String glid;
        public String uname;
        public String userUid;
        public String userLogo;
        public String delflg;
        public String rbiaddress;
        public String vlabel;
        public String createUid;
        public String createTime;
        public String vinformations;
        public String top;
        public String vflg;
        public String userLogos;
        public String follerflg;
        public String userName;
        public String orgName;
        public String perfect;
        public int praiseCount;
        public String signature;
        public String rbilogo;
        public String postCollectStatus;
        public String praiseStatus;
        public String outsideLink;
        public String linkurl;

        public String postContentJson;

        public String picJson;

        public boolean isDelete() {
           return TextUtils.equals(delflg, DELETE_FLG);
        }

        public boolean assistHasMade() {
            // A null or empty praiseStatus gives false, as does any value other than "01".
            return TextUtils.isEmpty(praiseStatus) ? false : TextUtils.equals(praiseStatus, "01");
        }

        public boolean collectHasMade() {
            return TextUtils.isEmpty(postCollectStatus) ? false : TextUtils.equals(postCollectStatus, "01");
        }

        public boolean concernHasMade(){
            return TextUtils.isEmpty(follerflg) ? false : TextUtils.equals(follerflg, "01");
        }

        //是否是图文
        public boolean isPostTyoe(){
        // True only when type is "01". The three type checks exclude each other, and a null or
        // unknown type makes all three false.
        return TextUtils.equals(type, "01");
    }

        //是否是动态
        public boolean isDynamicType(){
            return TextUtils.equals(type, "00");
        }

        //是否是外链
        public boolean isOutLinkType(){
            return TextUtils.equals(type, "02");
        }
    }

    public static class CommenListBean {

        public String follerflg;

        public String commentId;
        public String createTime;
        public String praiseStatus;
        public String userUid;
        public String userLogo;
        public int type;
        public String picJson;
        public int replyCount;
        public String userName;
        public int floorNumber;
        public String content;
        public String vflg;
        public int commentCount;
        public int praiseCount;
        public List<ReplyListBean> replyList;
        public String delType;

        /**
         * Defaults to false; none of the status strings sets it, so it changes only when a caller
         * assigns it.
         */
        public boolean showComplete;

        /**
         * Holds picture entries beside the raw picJson string; nothing in this class fills one
         * from the other.
         */
        public List<ForumsPublishPicJson> picList;

        public int getPraiseCount() {
            // Caps the count at 9999, so 12345 praises read as 9999; getCommentCount applies the
            // same cap to commentCount.
            return praiseCount<=9999?praiseCount:9999;
        }

        public int getCommentCount() {
            return commentCount<=9999?commentCount:9999;
        }

        //能否删除？
        public boolean canDelete() {
            // Only a delType of exactly "00" allows deletion; null means the comment cannot be
            // deleted.
            return TextUtils.equals(delType, "00");
        }

        public boolean assistHasMade() {
            return TextUtils.isEmpty(praiseStatus) ? false : TextUtils.equals(praiseStatus, "01");
        }

        public boolean concernHsdMade(){
            return TextUtils.isEmpty(follerflg) ? false : TextUtils.equals(follerflg, "01");
        }

        public static class ReplyListBean {

            public String commentId;
            public String createTime;
            public String praiseStatus;
            public String name;
            public String toUid;
            public String toName;
            public String uid;
            public String content;
            public String logo;
            public int praiseCount;
        }
    }

}
