/*
 * Declares the Retrofit endpoints for a single interaction post: loading the post and its
 * comments, liking or disliking it, posting a comment or a reply, and removing the post. Each
 * method only builds a Call, and nothing is sent until the caller executes or enqueues it. The
 * detail call and the comment-detail call take the same location and filter values, but in a
 * different order, so callers must match arguments by name rather than by position.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InteractCommentBean;
import com.brarerio.vgmap.bean.OrgInteractDetailBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The int parameters (id, intid, rbiid, torbiid, toid) are primitives, so they are always sent.
 * Retrofit leaves a null String query or field out of the request.
 */
public interface GetInteractDetailApi {
    /**
     * Every argument is sent as a URL query parameter even though the verb is POST, so no form
     * body is built.
     */
    @POST("exempt/appMapGetInteraction")
    Call<OrgInteractDetailBean> getInteractDetail(@Query("authId")String authId,
                                                  @Query("id") int id,
                                                  @Query("visible") String visible,
                                                  @Query("orgid") String orgid,
                                                  @Query("lng")String lng,
                                                  @Query("lat") String lat,
                                                  @Query("rbiprovince") String rbiProvince,
                                                  @Query("rbicity") String rbicity,
                                                  @Query("rbiotype") String rbiotype,
                                                  @Query("trade") String trade);

    /**
     * Sends only authId and the interaction id as query parameters. The result comes back as a
     * generic BaseResponseBean, not an updated count.
     */
    @POST("exempt/appMapSaveOrRemoveIntlike")
    Call<BaseResponseBean> priseInteract(@Query("authId") String authId,
                                         @Query("intid")int intid);

    /**
     * Has the same shape as priseInteract, with the same two query parameters, against a separate
     * path.
     */
    @POST("exempt/appMapSaveOrRemoveInthate")
    Call<BaseResponseBean> dissInteract(@Query("authId") String authId,
                                        @Query("intid")int intid);

    /**
     * Takes the same location and filter values as getInteractDetail, but here trade comes before
     * rbiotype. Copying a positional argument list from one call to the other silently swaps those
     * two filters.
     */
    @POST("exempt/appMapGetIntcommentById")
    Call<InteractCommentBean> getInteractCommentDetail(@Query("authId") String authId,
                                                        @Query("id")int id,
                                                        @Query("visible") String visible,
                                                        @Query("orgid")String orgid,
                                                        @Query("lng") String lng,
                                                        @Query("lat") String lat,
                                                        @Query("rbiprovince") String rbiProvince,
                                                        @Query("rbicity") String rbicity,
                                                        @Query("trade") String trade,
                                                        @Query("rbiotype") String rbiotype);

    @FormUrlEncoded
    @POST("exempt/appMapSaveIntcommentReply")
    Call<BaseResponseBean> replyComment(@Field("authId") String authId,
                                        @Field("intid")int intid,
                                        @Field("rbiid") int rbiid,
                                        @Field("orgid") String orgid,
                                        @Field("content") String content,
                                        @Field("torbiid") int toRbiid,
                                        @Field("toorgid") String toorgid,
                                        @Field("anosta") String anosta,
                                        @Field("toid")int toid,
                                        @Field("prista") String prista);
    /**
     * Takes the first eight fields of replyComment in the same order, without toid and prista, and
     * also sends them in a form-encoded body.
     */
    @FormUrlEncoded
    @POST("exempt/appMapSaveIntcomment")
    Call<BaseResponseBean> commentInteract(@Field("authId") String authId,
                                           @Field("intid")int intid,
                                           @Field("rbiid") int rbiid,
                                           @Field("orgid") String orgid,
                                           @Field("content") String content,
                                           @Field("torbiid") int toRbiid,
                                           @Field("toorgid") String toorgid,
                                           @Field("anosta") String anosta);
    /**
     * Identifies the interaction by id together with orgid and authId, all sent as query
     * parameters.
     */
    @POST("exempt/appMapRemoveInteractionById")
    Call<BaseResponseBean> deleteInteract(@Query("authId") String authId,
                                           @Query("id")int id,
                                          @Query("orgid") String orgid);
}
