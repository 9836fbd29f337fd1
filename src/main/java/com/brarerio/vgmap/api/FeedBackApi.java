/*
 * Retrofit declarations to fetch customer-service contact info for a user and to submit user
 * feedback with description, photos, phone, type and address.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.FeedBackOrgInfoBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both calls send only query parameters, so the feedback description travels in the URL.
 */
public interface FeedBackApi {

    //获取客服信息
    @POST("exempt/appMapListSalesByRbiids")
    Call<FeedBackOrgInfoBean> getOrgInfo(@Query("authId") String uid);

    //用户反馈
    @POST("code/appMapProblemBack")
    Call<BaseResponseBean> createFeedback(@Query("authId") String uid, @Query("deviceid") String deviceid, @Query("description") String description, @Query("photos") String photos, @Query("phone") String phone, @Query("type") String type, @Query("address") String address);
}
