/*
 * Gson payload for uploading usage counters per organisation. The organisation id sits at the top
 * level, and data holds one DataBean per time entry. Each DataBean counter is serialized under a
 * numeric string key from "1" to "27" instead of its field name. @Keep stops the shrinker from
 * renaming or removing the fields, which matters here because Gson finds fields by reflection.
 */
package com.brarerio.vgmap.bean.burypoint;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class BuryPointUploadJsonItem {

    public String orgid;
    /**
     * Each entry holds a full set of counters for one time value; the order of the list is the
     * order Gson writes it.
     */
    public List<DataBean> data;

    public static class DataBean {

        /**
         * Serialized under its own name "time", not a number; its format is whatever the caller
         * puts in.
         */
        public String time;
        @SerializedName("1")
        public int editOrgHomeCount;/*1 机构主页编辑次数*/
        @SerializedName("2")
        public int shareOrgHomeCount;/*2 机构主页分享次数*/
        @SerializedName("3")
        public int shareProtectionCount;/*3 分享报名次数*/
        @SerializedName("4")
        public int shareCallCount;/*4 分享打call次数*/
        @SerializedName("5")
        public int shareOrgVideoCount;/*5 机构视频分享次数*/
        @SerializedName("6")
        public int shareOrgQRCodeCount;/*6 机构二维码分享次数*/
        @SerializedName("7")
        public int shareCallPosterCount;/*7 打call分享海报生成次数*/
        @SerializedName("8")
        public int shareOrgHomePosterCount;/*8 机构主页海报生成次数*/
        @SerializedName("9")
        public int shareBootADCount;/*9 发现-开机广告点击次数*/
        @SerializedName("10")
        public int findOtherOrgHomeCount;/*10 发现其他机构主页次数*/
        @SerializedName("11")
        public int findVisitorCount;/*11 查看访客记录次数（不分GPS和分配）*/
        @SerializedName("12")
        public int findVisitorGPSCount;/*12 GPS查看访客次数*/
        @SerializedName("13")
        public int findVisitorDistributedCount;/*13 分配的访客次数*/
        @SerializedName("14")
        public int findStuCallCount;/*14 查看学生的打call次数*/
        @SerializedName("15")
        public int findOrgFanCount;/*15 查看机构的粉丝数量*/
        @SerializedName("16")
        public int releaseOrgInterActiveCount;/*16 发布机构互动次数*/
        @SerializedName("17")
        public int findOrgInterActiveCount;/*17 查看本机构的互动次数*/
        @SerializedName("18")
        public int replyOrgInterActiveCount;/*18 对互动的留言回复次数*/
        @SerializedName("19")
        public int findApplyAdvistoryCount;/*19 查看机构报名次数*/
        @SerializedName("20")
        public int replyApplyAdvistoryCount;/*20 报名后短信回复次数*/
        @SerializedName("21")
        public int releaseMutualProtectionCount;/*21 发布互助保次数*/
        @SerializedName("22")
        public int findMutualProtectionCount;/*22 查看我的互助保次数*/
        @SerializedName("23")
        public int findCommentCount;/*23 查看评论次数*/
        @SerializedName("24")
        public int replyCommentCount;/*24 回复评论次数*/
        @SerializedName("25")
        public int inviteColleaguesCount;/*25 邀请同事次数*/
        /**
         * Serialized under key "26", between the keys of the fields on either side.
         */
        @SerializedName("26")
        public int searchCount;
        @SerializedName("27")
        public int nearByRecommendCount;/*27 周边推荐详情发布次数*/
    }

}
