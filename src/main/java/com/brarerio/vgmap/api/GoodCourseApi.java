/*
 * Retrofit endpoints for recommended courses: reading a video course, reading its introduction and
 * recommendations, and publishing or editing a course. The read calls use query parameters, while
 * the two write calls are form-encoded so their long text and JSON content travel in the body.
 * editGoodCourse and releaseCourse carry mostly the same fields, but in different orders, and only
 * the edit call takes glid. Turning one call into the other means remapping the arguments by name.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.CourseDetailIntroduceBean;
import com.brarerio.vgmap.activitys.special_topic.recommend_course.video_course.detail.bean.VideoCourseDetailBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GoodCourseApi {
    /**
     * The Java parameter id is sent under the query key glid, the same key
     * getCourseDetailIntroduce uses.
     */
    @GET("code/appMapGetVideoTypeCourse")
    Call<VideoCourseDetailBean> getVideoCourseDetail(@Query("glid") String id,
                                                     @Query("readType") String readtype);


    /**
     * Sent as a POST with query parameters only: glid selects the course, and stid is sent
     * alongside it.
     */
    @POST("code/appMapGoodLessonIntroAndRecommend")
    Call<CourseDetailIntroduceBean> getCourseDetailIntroduce(@Query("glid") String glid,
                                                             @Query("stid") String stid);


    /**
     * All fourteen values are strings, including duration. postContentJson is passed as an already
     * serialized JSON string, which Retrofit URL-encodes into the body like any other field.
     */
    @FormUrlEncoded
    @POST("exempt/appMapUpdateGoodLesson")
    Call<BaseResponseBean> editGoodCourse(@Field("type") String type,
                                          @Field("glid") String glid,
                                          @Field("title") String title,
                                          @Field("introduce") String introduce,
                                          @Field("videoCover") String videoCover,
                                          @Field("videoUrl") String videoUrl,
                                          @Field("rbiid") String rbiid,
                                          @Field("duration") String duration,
                                          @Field("postContentJson") String postContentJson,
                                          @Field("linkUrl") String linkUrl,
                                          @Field("province") String province,
                                          @Field("city") String city,
                                          @Field("district") String district,
                                          @Field("stid") String stid);

    /**
     * Returns BaseForumsResponseBean rather than the BaseResponseBean that editGoodCourse returns.
     * Here stid sits between postContentJson and linkUrl instead of coming last.
     */
    @FormUrlEncoded
    @POST("exempt/appMapReleaseGoodCourse")
    Call<BaseForumsResponseBean> releaseCourse(@Field("type") String type,
                                               @Field("title") String title,
                                               @Field("introduce") String introduce,
                                               @Field("videoCover") String videoCover,
                                               @Field("videoUrl") String videoUrl,
                                               @Field("rbiid") String rbiid,
                                               @Field("duration") String duration,
                                               @Field("postContentJson") String postContentJson,
                                               @Field("stid") String stid,
                                               @Field("linkUrl") String linkUrl,
                                               @Field("province") String province,
                                               @Field("city") String city,
                                               @Field("district") String district);
}
