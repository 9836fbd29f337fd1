/*
 * Declares the Retrofit endpoints for month-selected posts: fetching a paged post detail, posting
 * and deleting comments, liking a post or a comment, collecting, editing and publishing, plus
 * comment deletion for two other sections. Each method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it. Methods marked @FormUrlEncoded send their @Field
 * values in the request body. The rest are still POSTs, but every argument goes into the URL query
 * string.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ForumsPostDetailBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MonthSelectedApi {

    /**
     * The response is parsed into ForumsPostDetailBean, not SpecialDetailBean. pageNo is a
     * primitive int, so it is always sent, while a null String argument is left out of the query.
     */
    @POST("code/appMapMonthSelectedDetail")
    Call<ForumsPostDetailBean> getMonthSelectedBean(@Query("authId") String authId, @Query("postId") String postId, @Query("pageNo") int pageNo, @Query("sortType") String sortType, @Query("type") String type, @Query("readType") String readType);

    @FormUrlEncoded
    @POST("exempt/appMapSaveMonthChoiceComment")
    Call<BaseResponseBean> discussOrCommnet(@Field("authId") String authId, @Field("postId") String postId, @Field("commentId") String commentId, @Field("userUid") String touid, @Field("content") String commentcontent, @Field("picjson") String picjson, @Field("type") String type);

    @POST("exempt/appMapMonthChoiceDeleteComment")
    Call<BaseResponseBean> deleteMonthComment(@Query("commentId") String commentId);

    /**
     * Uses the same delflg and toUid pair as the comment like below; only the id key differs,
     * postId here and commentId there.
     */
    @POST("exempt/appMapMonthChoiceLike")
    Call<BaseResponseBean> assistMonthSelected(@Query("authId") String authId, @Query("postId") String postId, @Query("delflg") String delflg, @Query("toUid") String touid);

    @POST("exempt/appMapMonthChoiceComLike")
    Call<BaseResponseBean> assistMonthSelectedComment(@Query("authId") String authId, @Query("commentId") String commentId, @Query("delflg") String delflg, @Query("toUid") String touid);

    @POST("exempt/appMapCollectMonthChoice")
    Call<BaseResponseBean> collectMonthSelected(@Query("authId") String authId, @Query("postId") String postId, @Query("delflg") String delflg);

    /**
     * Editing differs from publishing below by carrying postId and dropping province, city and
     * district.
     */
    @FormUrlEncoded
    @POST("exempt/appMapUpdateMonthSelected")
    Call<BaseResponseBean> editMonthSelected(@Field("authId") String authId, @Field("postId") String postId, @Field("type") String type, @Field("postType") String postType, @Field("title") String title, @Field("rbiid") String rbiId, @Field("picJson") String picJson, @Field("postContentJson") String postContentJson, @Field("outsideLink") String outsideLink, @Field("stid") String stid);

    @FormUrlEncoded
    @POST("exempt/appMapMonthSelectedPublish")
    Call<BaseResponseBean> uploadMonthSelected(@Field("authId") String authId, @Field("type") String type, @Field("postType") String postType, @Field("title") String title, @Field("rbiid") String rbiId, @Field("picJson") String picJson, @Field("postContentJson") String postContentJson, @Field("outsideLink") String outsideLink, @Field("stid") String stid, @Field("province") String province, @Field("city") String city, @Field("district") String district);

    //删除教师明星用户评论
    @POST("exempt/appMapTeacherStarDeleteComment")
    Call<BaseResponseBean> deleteTeacherComment(@Query("commentId") String commentId);

    //删除好课试听用户评论
    @POST("exempt/appMapGoodLessonDeleteComment")
    Call<BaseResponseBean> deleteCourseComment(@Query("commentId") String commentId);


}
