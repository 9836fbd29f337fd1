/*
 * Response for a special topic page: two MapBean blocks (list and map) with the page content, plus
 * counts, share and filter text, and a private organisation flag. getHasOrg and MapBean.isHasBg
 * turn the raw codes into yes/no answers.
 */
package com.brarerio.vgmap.activitys.special_topic.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class SpecialTopicBean extends BaseResponseBean {
    /**
     * BG_NOT_HAS is private and read only by MapBean.isHasBg; ORG_HAS and ORG_NOT_HAS are the
     * values of orgType.
     */
    private static final String BG_NOT_HAS = "00";
    public static final String ORG_HAS = "00";
    public static final String ORG_NOT_HAS = "01";

    /**
     * Both fields share the MapBean type, so the same content fields can arrive under either key.
     */
    public MapBean list;
    public MapBean map;
    /**
     * Private, so outside code reads it only through getHasOrg.
     */
    private String orgType;
    public int spanum;
    public int likeTotal;
    public int comTotal;
    public int interactionComNum;
    public int interactionLikeNum;
    public String filterName;
    public String shareTitle;
    public String timeflg;
    public String interactionPic;
    public boolean isCache;

    /**
     * True only when orgType is exactly ORG_HAS; null or ORG_NOT_HAS gives false.
     */
    public boolean getHasOrg() {
        return TextUtils.equals(ORG_HAS, orgType);
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing SpecialTopicBean.
     */
    public class MapBean {

        public String newsPicurl;
        public String district = "";
        public String htmltext;
        public String nid;
        public String logosurl;
        public String rbistid;
        public String picsurl;
        public String rbistname = "";
        public String newsTitle;
        public String url;
        public String type;
        public String logourl;
        public String wikipediatitle;
        public String picurl;
        public String picType;
        public String fmid;
        /**
         * 判断是否带搜索条件跳入
         */
        public String filterStid = "";
        public String wikipediacontent;

        /**
         * Negated check: any picType other than "00", including null, counts as having a
         * background.
         */
        public boolean isHasBg() {
            return !TextUtils.equals(BG_NOT_HAS, picType);
        }
    }
}
