/*
 * Holds circle-tab notice data: unread counts and an organization summary at the top level, plus a
 * list of ListBean notice entries. Each ListBean's helpers map the string codes in type, dytype,
 * luntype and zantype to flags by exact comparison, with null or empty giving false. isNewMessage
 * reads the integer flg instead.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_circle_fragment.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class TabCircleNoticeBean extends BaseListBean {

    public int total;      //总机构数量
    public int totallunnum;      //未读评论信息数量
    public int totalzannum;      //未读点赞信息数量
    public int atorgtotal;     //有未读消息机构数量
    public int zannum;     //赞数量
    public int lunnum;     //评论数量
    public String picsurl;//机构图片
    public String name;//机构名称
    public List<ListBean> list;

    public static class ListBean {
        public String coid;
        public String createuid;
        public String dyid;
        public int flg;
        public String zantype;
        public String createtime;
        public String luntype;
        public String content;
        public String picsurl;
        public String uid;
        public int rbiid;
        public String ypl;
        public String uname;
        public String pinglun;
        public String picurl;
        public String videocover;
        public String type;
        public String dytype;

        /**
         * The type codes here differ from TabCircleBean's: isImageType tests "00" and isTextType
         * tests "02".
         */
        public boolean isImageType() {
            return !TextUtils.isEmpty(type) ? TextUtils.equals(type, "00") : false;
        }
        public boolean isVideoType() {
            return !TextUtils.isEmpty(type) ? TextUtils.equals(type, "01") : false;
        }
        public boolean isTextType() {
            return !TextUtils.isEmpty(type) ? TextUtils.equals(type, "02") : false;
        }

        /**
         * Only flg == 1 counts as new; 0, which an unset int field holds, and every other value do
         * not.
         */
        public boolean isNewMessage() {
            return flg == 1;
        }

        /**
         * Here dytype "03" maps to isOrgNameRelease and "02" to isAtOrgRelease, the reverse of
         * TabCircleBean's mapping.
         */
        public boolean isOrgNameRelease() {
            return TextUtils.isEmpty(dytype) ? false : TextUtils.equals(dytype, "03");
        }

        public boolean isPersonalRelease() {
            return TextUtils.isEmpty(dytype) ? false : TextUtils.equals(dytype, "01");
        }

        public boolean isAtOrgRelease() {
            return TextUtils.isEmpty(dytype) ? false : TextUtils.equals(dytype, "02");
        }
        /**
         * luntype "00" and "01" are distinct cases; any other value makes both checks false.
         */
        public boolean isCommentDynamicType() {
            return TextUtils.isEmpty(luntype) ? false : TextUtils.equals(luntype, "00");
        }

        public boolean isReverCommentType() {
            return TextUtils.isEmpty(luntype) ? false : TextUtils.equals(luntype, "01");
        }

        /**
         * zantype uses "01" and "02", not "00", so "00" makes both like checks false.
         */
        public boolean isLikeDynamicType() {
            return TextUtils.isEmpty(zantype) ? false : TextUtils.equals(zantype, "01");
        }

        public boolean isReverLikeType() {
            return TextUtils.isEmpty(zantype) ? false : TextUtils.equals(zantype, "02");
        }

    }
}
