/*
 * Declares the Retrofit endpoint that sends a forum post as a URL-encoded form. ForumsPublishModel
 * calls it after the uploads finish and the content JSON is built.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.model;

import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PublishForumsApi {

    /**
     * 发送图片文章，需要传选取的城市city
     */
    @FormUrlEncoded
    @POST("exempt/appMapForumsPublish")
    Call<BaseForumsResponseBean> publishForumsPost(
            @Field("authId") String authId,
            @Field("forumsId") String forumsId,
            @Field("areaId") String areaId,
            @Field("type") String type,
            @Field("postType") String postType,
            @Field("title") String title,
            @Field("content") String content,
            @Field("picJson") String picJson,
            @Field("postContentJson") String postContentJson,
            @Field("province") String province,
            @Field("city") String city,
            @Field("district") String district
    );
}
