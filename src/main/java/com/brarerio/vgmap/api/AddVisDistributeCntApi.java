/*
 * A single GET sends authId and orgid as query parameters and returns the base response.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 增加企业分布递增数
 */
public interface AddVisDistributeCntApi {
    @GET("exempt/appMapUpdateRviscnt")
    Call<BaseResponseBean> updateVisGpsCnt(@Query("authId") String authId, @Query("orgid") String orgid);
}
