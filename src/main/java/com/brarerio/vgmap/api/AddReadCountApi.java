/*
 * Reports one view of a news item, with every value sent as a query parameter.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 动态消息 阅读量
 */

public interface AddReadCountApi {

    /**
     * Keys differ from parameter names here: nid goes out as newid, sourceptype as apptype, and
     * dynamicType as gexplain.
     */
    @POST("appUserClickNews")
    Call<BaseResponseBean> addReadCount(@Query("stranger") String stranger, @Query("newid") String nid,
                                        @Query("apptype") String sourceptype, @Query("comefrom") String comefrom,
                                        @Query("gps") String gps, @Query("authId") String userId,
                                        @Query("gexplain") String dynamicType, @Query("devicename") String deviceName);
}
