/*
 * Retrofit endpoints for comments on a news item: adding a direct comment, replying to an existing
 * comment, and deleting one. addReply takes the seven parameters of addComments in the same order
 * and appends toid, touid and todeviceid.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 直接评论和回复评论的接口合并
 * 直接评论，要传的东西比较少
 */
public interface InfoOrEntryCommentsApi {
    /**
     * torbiid is a primitive int, so it is always sent. Null strings such as toorgid are left out
     * of the URL by Retrofit.
     */
    @POST("code/appMapSaveNewscomment")
    Call<BaseResponseBean> addComments(@Query("nid") String nid,
                                       @Query("torbiid") int torbiid,
                                       @Query("toorgid") String toorgid,
                                       @Query("uid") String uid,
                                       @Query("deviceid") String deviceId,
                                       @Query("content") String content,
                                       @Query("roletype") String roletype);

    /**
     * Every value, including the comment content, goes in the query string, so a long reply makes
     * the URL longer.
     */
    @POST("code/appMapSaveReplyNewscomment")
    Call<BaseResponseBean> addReply(@Query("nid") String nid,
                                    @Query("torbiid") int torbiid,
                                    @Query("toorgid") String toorgid,
                                    @Query("uid") String uid,
                                    @Query("deviceid") String deviceId,
                                    @Query("content") String content,
                                    @Query("roletype") String roletype,
                                    @Query("toid") int toid,
                                    @Query("touid") String touid,
                                    @Query("todeviceid") String todeviceid);


    /**
     * 删除资讯评论
     */
    @POST("exempt/appMapRemoveNewscomment")
    Call<BaseResponseBean> deleteCaomment(
            @Query("authId")String authId,
            @Query("id")String id);

}
