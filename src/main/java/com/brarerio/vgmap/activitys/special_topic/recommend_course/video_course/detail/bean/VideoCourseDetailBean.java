/*
 * Response bean whose map member holds the details of one course: title, media URLs, author names
 * and avatars, counts, and string flags for like, collect and follow status.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean;

import com.brarerio.vgmap.bean.BaseResponseBean;

public class VideoCourseDetailBean extends BaseResponseBean {

    public MapBean map;

    public static class MapBean {
        /**
         * title : 标题
         * videoUrl : 地址
         * introduce : 简介内容
         * createuname : 创建人名称
         * createPicUrl : 头像
         * createPicsUrl : 旧平台头像
         * type : 01/00/02
         */


        public String glid;
        public int rbiid;
        public String title;
        public String videoUrl;
        public String videoCover;
        public String introduce;
        public String signature;
        public String createuid;
        public String createuname;
        public String createPicUrl;
        public String createPicsUrl;
        public String rbiaddress;
        public int duration;
        /**
         * Uses the same code set "01"/"00"/"02" that CourseDetailIntroduceBean.ListBean tests for
         * video, image-text and image-link.
         */
        public String type;
        public String createTime;
        public String likestatus;
        public int viewsCount;
        public String orgName;
        public int likecnt;
        public String collectFlg;
        public int comcnt;
        public String followFlg;



    }
}
