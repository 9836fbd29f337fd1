/*
 * Declares Retrofit calls that tell the server when the user joins or leaves a team chat, and that
 * record a team message with its creation date. Every call is keyed by tid and teamType sent as
 * query parameters, and every call except the deprecated updateTeamInfo also sends an accid.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.model;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method returns a Call that is not yet executed; no request is sent until the caller
 * enqueues or executes it.
 */
public interface UpdateTeamInfoApi {
    /**
     * 已禁用
     */
    @Deprecated
    @GET("code/appMapUpdateTeamInfo")
    Call<BaseResponseBean> updateTeamInfo(@Query("tid") String tid, @Query("teamType") String teamType);

    /**
     * 加入群聊
     */
    @POST("code/appMapTeamAdd")
    Call<BaseResponseBean> joinTeam(@Query("accid") String accid, @Query("tid") String tid, @Query("teamType") String teamType);

    /**
     * 退出群聊
     */
    @POST("code/appMapTeamLeave")
    Call<BaseResponseBean> quitTeam(@Query("accid") String accid, @Query("tid") String tid, @Query("teamType") String teamType);

    /**
     * 更新群聊的消息记录
     */
    @POST("code/appMapMsgCnt")
    Call<BaseResponseBean> sendTeamMessageRecord(@Query("accid") String accid, @Query("tid") String tid, @Query("teamType") String teamType, @Query("createdate") String createdate);

}
