/*
 * Declares one POST call that fetches a user's dynamic images and videos, with authId and rbiid
 * sent as query parameters.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.DynamicImageVideoBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetUserDynamicImgAndVideoApi {
    /**
     * 获得用户动态信息和视频
     */
    @POST("code/appMapGetDynPicByRbiid")
    Call<DynamicImageVideoBean> getUserDynamic(@Query("authId") String authId, @Query("rbiid") String rbiid);

}
