/*
 * Models one page of like and reply notifications for a topic. BaseListBean supplies the paging
 * info, and list holds the rows. Each ListBean row keeps its raw server fields as strings. Helper
 * checks compare the coded type, mcType and redsta fields against the constants here. showPic is
 * not filled by the server; the presenter writes it from whichever image field matches the row's
 * codes.
 */
package com.brarerio.vgmap.activitys.special_topic.message_notify.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class SpecialMsgAssistBean extends BaseListBean {

    private static final String ASSIST_ALL = "00";

    private static final String ASSIST_COMMENT = "01";

    /**
     * Codes for a row's type field; each row matches one of the five checks below.
     */
    public static final String TYPE_ASSIST_MONTH = "00";
    public static final String TYPE_REPLY_MONTH = "01";
    public static final String TYPE_ASSIST_COURCE = "02";
    public static final String TYPE_REPLY_COURCE = "03";
    public static final String TYPE_ASSIST_TEC = "04";

    /**
     * Codes for mcType. These values overlap the type codes, so the two sets must only be compared
     * with their own field.
     */
    public static final String TYPE_DYNAMIC = "00";
    public static final String TYPE_POST = "01";
    public static final String TYPE_OUTLINK = "02";

    /**
     * Codes for redsta. isNewSta is true only when redsta equals NOT_READ.
     */
    public static final String HAS_READ = "00";
    public static final String NOT_READ = "01";

    public List<ListBean> list;

    public static class ListBean {

        public String id;
        public String type;
        public String title;
        public String picurl;
        public String picsurl;
        public String content;
        public String introduce;
        public String createtime;
        public String uid;
        public String uname;
        public String redsta;
        public String glpicurl;
        public String glpicsurl;
        public String tllogourl;
        public String tllogosurl;
        public String postId;
        public String picjson;
        public String postcontentjson;
        public String videocover;



        //专有字段
        public String mcType;//00动态/本地资讯 01帖子/图文资讯 02外链
        public String showPic;//专有字段

        /**
         * TextUtils.equals handles null, so a row with a null type answers false to every type
         * check instead of throwing.
         */
        public boolean isAssistMonth() {
            return TextUtils.equals(SpecialMsgAssistBean.TYPE_ASSIST_MONTH, type);
        }

        public boolean isReplyMonth() {
            return TextUtils.equals(SpecialMsgAssistBean.TYPE_REPLY_MONTH, type);
        }

        public boolean isAssistCource() {
            return TextUtils.equals(SpecialMsgAssistBean.TYPE_ASSIST_COURCE, type);
        }

        public boolean isReplyCource() {
            return TextUtils.equals(SpecialMsgAssistBean.TYPE_REPLY_COURCE, type);
        }

        public boolean isAssistTec() {
            return TextUtils.equals(SpecialMsgAssistBean.TYPE_ASSIST_TEC, type);
        }

        public boolean isNewSta() {
            return TextUtils.equals(SpecialMsgAssistBean.NOT_READ, redsta);
        }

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
