/*
 * Declares the Retrofit endpoint that publishes a month-selected post as a form-encoded POST
 * carrying author, type, title, rbiid, picture JSON, content JSON, outside link and stid, answered
 * with a BaseForumsResponseBean.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.publish_post.model;

import com.brarerio.vgmap.activitys.main.fragment.forums.bean.BaseForumsResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MonthSelectedApi {
    /**
     * Each String argument becomes one url-encoded form field, and Retrofit leaves out a field
     * whose value is null; the request is sent only when the returned Call is executed or
     * enqueued.
     */
    @POST("exempt/appMapMonthSelectedPublish")
    @FormUrlEncoded
    Call<BaseForumsResponseBean> publishPost(@Field("authId") String authId,
                                             @Field("type") String type,
                                             @Field("title") String title,
                                             @Field("rbiid") String rbiid,
                                             @Field("picJson") String picJson,
                                             @Field("postContentJson") String postContent,
                                             @Field("outsideLink") String outsideLink,
                                             @Field("stid") String stid);
}
