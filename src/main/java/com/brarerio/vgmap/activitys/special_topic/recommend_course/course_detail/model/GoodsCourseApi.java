/*
 * Declares the Retrofit endpoints for a course post: the detail fetch, likes on the post and on a
 * comment, favoriting, comment deletion, and posting a comment or reply. Each method returns an
 * unexecuted Call that OperateGoodCourseModelImpl enqueues; the detail path is the same one
 * GoodCourseOfPostModelImpl's list source requests.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_course.course_detail.model;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every endpoint except the last is a POST whose arguments travel as URL query parameters rather
 * than in a body, and Retrofit leaves out any query parameter whose value is null. The like and
 * favorite calls send the Java parameter delfig under the key delflg, and the like calls send
 * their uid argument as toUid.
 */
public interface GoodsCourseApi {

    /**
     * 好课详情
     * @param glid
     * @param sortType
     * @param readType
     * @return
     */
    @POST("code/appMapGetPostTypeCourse")
    Call<ForumsPostDetailBean>getGoodCourseDetail(@Query("glid") String glid,
                                                  @Query("sortType") String sortType,
                                                  @Query("readType") String readType);

    /**
     * 月赛助力
     * @param authId
     * @param glid
     * @param delfig
     * @param uid
     * @return
     */
    @POST("exempt/appMapGoodLessonLike")
    Call<BaseResponseBean> assistMonthSelected(@Query("authId") String authId,
                                               @Query("glid") String glid,
                                               @Query("delflg") String delfig,
                                               @Query("toUid") String uid);


    /**
     * 月赛评论助力
     * @param authId
     * @param commentId
     * @param delfig
     * @param Uid
     * @return
     */
    @POST("exempt/appMapGoodLessonComLike")
    Call<BaseResponseBean> assistMonthSelectedComment(@Query("authId") String authId,
                                               @Query("commentId") String commentId,
                                               @Query("delflg") String delfig,
                                               @Query("toUid") String Uid);

    /**
     * 月赛收藏
     * @param authId
     * @param glid
     * @param delfig
     * @return
     */
    @POST("exempt/appMapGoodLessonChoice")
    Call<BaseResponseBean>collectMonthSelected(@Query("authId") String authId,
                                               @Query("glid") String glid,
                                               @Query("delflg") String delfig
    );

    /**
     * 月赛删除评论
     * @param authId
     * @param commentId
     * @return
     */
    @POST("exempt/appMapGoodLessonDeleteComment")
    Call<BaseResponseBean> deleteMonthComment(@Query("authId") String authId,
                                              @Query("commentId") String commentId);
    /**
     * Form-encoded, so all seven values go in the POST body as fields; userUid receives the toUid
     * argument of commentPostDetail, and picjson holds the serialized picture list built in
     * uploadAndComment.
     */
    @FormUrlEncoded
    @POST("exempt/appMapSaveGoodLessonComment")
    Call<BaseResponseBean>discussOrCommnet(@Field("authId") String authId,
                                           @Field("glid") String glid,
                                           @Field("commentId") String commentId,
                                           @Field("userUid") String userUid,
                                           @Field("content") String content,
                                           @Field("picjson") String picjson,
                                           @Field("type") String type );
}
