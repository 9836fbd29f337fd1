package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for publishing a nearby topic; gps must be one string "latitude,longitude" in
 * that order, and all fields travel as query parameters, so long content lengthens the URL.
 */
public interface UserPublishTopicApi {

    /**
     * --用户发布身边话题
     * @param authId 登录用户id
     * @param content 内容
     * @param picurl 图片
     * @param gps 当前位置的经纬度，格式 gps=纬度,经度
     * @param lname 当前登录用户所在位置文字表述
     * @param showtype 1 正常显示 2审核显示
     */
    @POST("exempt/appMapSaveNeartopic")
    Call<BaseResponseBean>userPublishTopic(@Query("authId")String authId, @Query("content")String content,
                                             @Query("picurl")String picurl, @Query("picsurl")String picsurl,
                                             @Query("gps")String gps, @Query("lname")String lname,@Query("showtype")String showtype);
}
