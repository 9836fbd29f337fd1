/*
 * Carries a page of collected items as public fields, with data holding one CollectBean per item.
 * Each CollectBean answers questions about its kind by comparing one string code (ftype, type or
 * posttype) with a fixed two-digit value through TextUtils.equals. A null code therefore makes
 * every predicate false. No predicate changes state, so they can be called in any order.
 */
package com.brarerio.vgmap.activitys.my_collection.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseListBean;

import java.util.List;

public class CollectionListBean extends BaseListBean {

    /**
     * Nothing in this class fills or checks this list, so callers must handle it being null.
     */
    public List<CollectBean> data;

    public static class CollectBean {

        public String fid;
        public String ftype;

        public int rbiid;
        public String orgid;
        public String uid;
        public String type;
        public String title;
        public String createtime;
        public String nuid;
        public String picdesc;
        public String picjson;
        public String picurl;
        public String picsurl;
        public String viddesc;
        public String video;
        public String videocover;
        public String posttype;
        public String inentity;
        public String postpicsurl;
        public String postcreateuid;
        public String postcreatetime;
        public String postuname;


        public boolean showVideo;
        public String showPic; //显示的封面图

        /**
         * The ftype predicates each test a distinct code from "01" to "12", so at most one of them
         * is true for an item, and "09" matches none of them.
         */
        public boolean isOrgType() {
            return TextUtils.equals(ftype, "01");
        }

        public boolean isInfoType() {
            return TextUtils.equals(ftype, "02");
        }

        public boolean isShareType() {
            return TextUtils.equals(ftype, "03");
        }

        public boolean isReviewType() {
            return TextUtils.equals(ftype, "04");
        }

        public boolean isCallType() {
            return TextUtils.equals(ftype, "05");
        }

        public boolean isRecommendType() {
            return TextUtils.equals(ftype, "06");
        }

        public boolean isNearbyTopicType() {
            return TextUtils.equals(ftype, "07");
        }

        public boolean isNearbyDynamicType() {
            return TextUtils.equals(ftype, "08");
        }

        public boolean isForumsType() {
            return TextUtils.equals(ftype, "10");
        }

        public boolean isMonthType() {
            return TextUtils.equals(ftype, "11");
        }

        public boolean isCourseType() {
            return TextUtils.equals(ftype, "12");
        }


        /**
         * The type predicates overlap: "00" makes isPost and coursePost true, "01" makes isImgtex,
         * monthPost and courseLocal true, and "02" makes monthLink and courseLink true, so a
         * caller has to pick the group that fits the item.
         */
        public boolean isPost() {
            return TextUtils.equals(type, "00");
        }

        public boolean isImgtex() {
            return TextUtils.equals(type, "01");
        }

        public boolean monthLink() {
            return TextUtils.equals(type, "02");
        }

        public boolean monthPost() {
            return TextUtils.equals(type, "01");
        }


        public boolean coursePost() {
            return TextUtils.equals(type, "00");
        }

        public boolean courseLink() {
            return TextUtils.equals(type, "02");
        }

        public boolean courseLocal() {
            return TextUtils.equals(type, "01");
        }

        /**
         * posttype "00", "01" and "02" select single, three and big image here, the same codes
         * held by the private constants below.
         */
        public boolean isBigImgType() {
            return TextUtils.equals(posttype, "02");
        }

        public boolean isSingleImgType() {
            return TextUtils.equals(posttype, "00");
        }

        public boolean isThreeImgType() {
            return TextUtils.equals(posttype, "01");
        }

    }

    private static final String BIG_POSTTYPE = "02";
    private static final String THREE_POSTTYPE = "01";
    private static final String SINGLE_POSTTYPE = "00";
}
