/*
 * Asks for the count of new messages in the followed feed. It reuses the
 * NewMessageCommentAndPraiseCountBean that NearByApi uses for its comment and like counts.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_topic.beans.NewMessageCommentAndPraiseCountBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NormalConcernNewMessageApi {

    //获取关注动态新消息数目
    @POST("exempt/appMapTraNewsCount")
    Call<NewMessageCommentAndPraiseCountBean> getCommentAndPraiseCount(@Query("authId") String authId);

}
