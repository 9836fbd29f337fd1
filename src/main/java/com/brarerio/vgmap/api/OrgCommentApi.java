/*
 * Comment and like calls for an organization's page: adding a comment, liking and unliking a
 * comment, liking the organization, deleting a comment and replying to one. Adding and replying
 * are form-encoded POSTs, so the text travels in the request body. The like, unlike and delete
 * calls are GETs with query parameters. Every call returns BaseResponseBean, and several send
 * deviceid alongside authId.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Liking and unliking a comment are separate endpoints with the same three parameters, so the
 * caller must pick the right one from the comment's current state. likecnt in addOrgLike is a
 * String that is sent as given. deleteOrgComment needs rbiid as well as coid, and
 * addReplyOrgComment needs both the target comment id tocoid and its author touid.
 */
public interface OrgCommentApi {

    /////新版评论接口(新）
    //添加机构评论(新)
    @FormUrlEncoded
    @POST("code/appMapSaveOrgcomment")
    Call<BaseResponseBean> addOrgComment(@Field(value = "authId") String authId,
                                         @Field(value = "deviceid") String deviceid,
                                         @Field(value = "rbiid") String rbiid,
                                         @Field(value = "content") String content);

    //对机构评论点赞(新)
    @GET("code/appMapSaveCommentLike")
    Call<BaseResponseBean> addCommentLike(@Query("authId") String authId,
                                          @Query("deviceid") String deviceid,
                                          @Query("coid") String coid);

    //对机构评论取消点赞(新)
    @GET("exempt/appMapRemoveOrgLike")
    Call<BaseResponseBean> deleteCommentLike(@Query("authId") String authId,
                                             @Query("deviceid") String deviceid,
                                             @Query("coid") String coid);

    //对机构点赞(新)
    @GET("code/appMapSaveOrgLike")
    Call<BaseResponseBean> addOrgLike(@Query("authId") String authId,
                                      @Query("deviceid") String deviceid,
                                      @Query("rbiid") String rbiid,
                                      @Query("likecnt") String likecnt);

    //删除评论（新）
    @GET("exempt/appMapRemoveOrgcommentByCoid")
    Call<BaseResponseBean> deleteOrgComment(@Query("authId") String authId,
                                            @Query("coid") String coid,
                                            @Query("rbiid") String rbiid);

    /**
     * 回复评论
     * @param authId
     * @param tocoid
     * @param rbiid
     * @param touid
     * @param content
     * @return
     */
    @FormUrlEncoded
    @POST("exempt/appMapReplyOrgcomment")
    Call<BaseResponseBean> addReplyOrgComment(@Field(value = "authId") String authId,
                                         @Field(value = "tocoid") String tocoid,
                                         @Field(value = "rbiid") String rbiid,
                                         @Field(value = "touid") String touid,
                                         @Field(value = "content") String content);


}
