package com.brarerio.vgmap.activitys.special_topic.recommend_course.publish_image_text.model;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 发布图文课程的网络请求接口
 */

public interface CourseImageTextApi {

    /**
     * 发布图文课程
     * @param authid 发帖人id
     * @param type 发布类型
     * @param title 帖子标题
     * @param rbiid 机构id
     * @param postContentJson 发帖内容
     * @param stid 发帖人stid
     * @return baseBean
     */
    @FormUrlEncoded
    @POST("/exempt/appMapReleaseGoodCourse")
    Call<BaseResponseBean> publish(@Field("authId") String authid,
                                   @Field("type") String type,
                                   @Field("title") String title,
                                   @Field("rbiid") String rbiid,
                                   @Field("postContentJson") String postContentJson,
                                   @Field("stid") String stid);
}
