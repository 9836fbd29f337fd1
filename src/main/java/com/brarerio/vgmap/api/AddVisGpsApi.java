/*
 * A single GET that carries only authId; unlike the distribution counter, it sends no orgid.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 增加互联网企业数接口
 */
public interface AddVisGpsApi {

    @GET("exempt/appMapUpdateVisgpscnt")
    Call<BaseResponseBean> updateVisGpsCnt(@Query("authId") String authId);
}
