/*
 * Circle detail response: advertisement rotation entries and a circle info object whose string
 * codes are read by small helper methods.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.bean;

import android.text.TextUtils;

import com.brarerio.vgmap.bean.BaseResponseBean;

import java.util.List;

public class ForumsDetailBean extends BaseResponseBean {
    /**
     * The praise codes also mark collection: isCollected compares collectStatus with YES_PRAISE.
     */
    public static final String NO_PRAISE = "00";    //没赞
    public static final String YES_PRAISE = "01";    //已赞

    public List<RotationOrgInfoBean> rotationOrgList;  //广告
    public ForumsDetailInfoBean forumsInfo;     //圈子详情

    public static class RotationOrgInfoBean {
        public String orgName;
        public String areaName;
        public int rbiid;   //广告id
    }

    public static class ForumsDetailInfoBean {

        /**
         * AREA and INTEREST are codes for forumsType; BIG_SORT and SMALL_SORT are codes for
         * interestForumsType.
         */
        private static final String AREA = "01"; //地区圈子
        private static final String INTEREST = "00";    //兴趣圈子
        private static final String BIG_SORT = "00";    //兴趣圈子的大类  (兴趣圈子的兴趣分类 首先得知道它的大类)
        private static final String SMALL_SORT = "01";  //兴趣圈子的小类
        public String forumsId;
        public String forumsName;
        public String forumsLogo;
        public String postCount;
        public String postReplyCount;
        public String lookCount;
        public String collectStatus;
        public String forumsType; // 圈子类型(00兴趣圈子 01地区圈子)
        public String interestForumsType; // 说明是大类还是小类(00大类 01小类)
        public String areaId;

        public boolean isCollected() {
            // TextUtils.equals accepts null, so a missing collectStatus counts as not collected.
            return TextUtils.equals(collectStatus, YES_PRAISE);
        }

        public boolean isAreaForums() {
            return TextUtils.equals(forumsType, AREA);
        }

        /**
         * Both codes must match: forumsType "00" with interestForumsType "01" is a small-sort
         * circle, while "01" with "01" is not, because that is an area circle.
         */
        public boolean isSmallSortForums() {   //小类圈子
            return TextUtils.equals(forumsType, INTEREST) && TextUtils.equals(interestForumsType, SMALL_SORT);
        }
    }
}
