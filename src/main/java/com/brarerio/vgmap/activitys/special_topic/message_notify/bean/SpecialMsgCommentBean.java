/*
 * Models one page of comment and reply notifications, with a paged list from BaseListBean. Each
 * ListBean row keeps raw string fields from the server. Its helpers decode the type code and the
 * redsta read flag using the constants here. The mcType checks reuse the content codes defined on
 * SpecialMsgAssistBean, so both beans read mcType the same way.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class SpecialMsgCommentBean extends BaseListBean{

    public static final String TYPE_COMMENT_MONTH="00";//评论了你的帖子
    public static final String TYPE_REPLY_MONTH="01";//回复了你的评论
    public static final String TYPE_COMMENT_COURCE="02";//评论了你的课程
    public static final String TYPE_REPLY_COURCE="03";//回复了你的评论
    public static final String TYPE_COMMENT_TEC="04";//评论了你的讲师主页

    public static final String NOT_READ="01";//未读
    public static final String HAS_READ="00";//已读

    public List<ListBean> list;

    /**
     * Row fields mirror the server payload. showPic is not part of the server data, and every
     * field starts out null until it is set.
     */
    public static class ListBean {
        public String mcid;
        public String type;
        public String title;
        public String picurl;
        public String picsurl;
        public String tocoid;
        public String tocontent;
        public String createtime;
        public String uid;
        public String uname;
        public String redsta;
        public String glpicurl;
        public String glpicsurl;
        public String tllogourl;
        public String tllogosurl;
        public String commentId;
        public String introduce;
        public String content;
        public String postcontentjson;
        public String topicjson;
        public String picjson;
        public String videocover;

        public String mcType;//00动态/本地资讯 01帖子/图文资讯 02外链
        public String showPic;//专有字段

        /**
         * Each check uses TextUtils.equals, so a null type or redsta gives false rather than an
         * exception.
         */
        public boolean isCommentMonth() {
            return TextUtils.equals(SpecialMsgCommentBean.TYPE_COMMENT_MONTH, type);
        }

        public boolean isReplyMonth() {
            return TextUtils.equals(SpecialMsgCommentBean.TYPE_REPLY_MONTH, type);
        }

        public boolean isCommentCource() {
            return TextUtils.equals(SpecialMsgCommentBean.TYPE_COMMENT_COURCE, type);
        }

        public boolean isReplyCource() {
            return TextUtils.equals(SpecialMsgCommentBean.TYPE_REPLY_COURCE, type);
        }

        public boolean isCommentTec() {
            return TextUtils.equals(SpecialMsgCommentBean.TYPE_COMMENT_TEC, type);
        }

        /**
         * A row counts as new only when redsta equals NOT_READ; a null or any other value is
         * treated as read.
         */
        public boolean isNewSta() {
            return TextUtils.equals(SpecialMsgCommentBean.NOT_READ, redsta);
        }

        /**
         * The comparison uses SpecialMsgAssistBean's TYPE_POST, TYPE_DYNAMIC and TYPE_OUTLINK
         * codes, because this bean declares no mcType constants of its own.
         */
        public boolean isPostOrImgtexType() {
            return TextUtils.equals(SpecialMsgAssistBean.TYPE_POST, mcType);
        }

        public boolean isDynamicOrLocalType() {
            return TextUtils.equals(SpecialMsgAssistBean.TYPE_DYNAMIC, mcType);
        }

        public boolean isOutLinkType() {
            return TextUtils.equals(SpecialMsgAssistBean.TYPE_OUTLINK, mcType);
        }
    }
}
