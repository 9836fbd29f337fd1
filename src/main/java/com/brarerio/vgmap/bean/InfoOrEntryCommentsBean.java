/*
 * Holds a page of comments, each with its own nested replies, plus one detail record for the
 * commented item. The comment list and the map record are separate fields that nothing here links.
 * The map record's three status checks compare string codes with TextUtils.equals, so a null code
 * gives false instead of throwing. No method here reads the comment list.
 */
package com.brarerio.vgmap.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class InfoOrEntryCommentsBean extends BaseListBean {


    public List<ListBean> list;
    /**
     * A single record rather than a list; it stays null until assigned, so callers must check it
     * before use.
     */
    public MapBean map;


    public static class ListBean {
        public String roletype;
        public String uid;
        public String toorgid;
        public String stusta;
        public String nid;
        public int torbiid;
        public String createtime;
        public String content;
        public int id;
        public String picurl;
        public String deviceid;
        public String picsurl;
        public String uname;
        public String admsta;
        /**
         * Each comment carries its own reply list, which stays null until assigned; callers must
         * check it before iterating.
         */
        public List<ReplysBean> replys;

        public static class ReplysBean {
            public String roletype;
            public String uid;
            public String toorgid;
            /**
             * Unlike the string ids beside it, toid is an int and reads 0 when unset.
             */
            public int toid;
            public String nid;
            public int torbiid;
            public String createtime;
            public String content;
            public String deviceid;
            public String uname;
            public String touname;
        }
    }

    /**
     * Detail fields for the commented item. money and orig are doubles, while most status fields
     * are two-character string codes.
     */
    public static class MapBean {
        public String csta;
        public String showtype;
        public String mysta;
        public String url;
        public String shareurl;
        public String title;
        public String uname;
        public String rbioname;
        public String rbilogosurl;
        public String picurl;
        public String rbilogo;
        public String createtime;
        public String endtime;
        public String summary;
        public String background;
        public String templetflg;
        public String orgid;
        public String fullsta;
        public String liksta;
        public String favsta;
        public String coursepicurls;
        public String coursepicdescribes;
        public String courseintrojson;
        public int concerncnt;
        public int likcnt;
        public int rbiid;
        public String actsta;
        public double money;
        public String hideflg;
        public String picdescribe;
        public int activitynum;
        public int comcnt;
        public int studentnum;
        public double orig;
        public String identificationtype;



        /**
         * True only when hideflg is exactly "01"; null or any other code counts as not hidden.
         */
        public boolean  isHideFlg(){

            return TextUtils.equals("01",hideflg);

        }
        /**
         * 是否是过期数据
         * */
        public boolean isOutData() {
            // True only when actsta is "00"; a null actsta gives false.
            return TextUtils.equals(actsta, "00");
        }

        /**
         * 是否满员
         * */
        public boolean isFull() {
            // Compares fullsta with "01"; any other value, including null, counts as not full.
            return TextUtils.equals( fullsta, "01");
        }
    }
}
