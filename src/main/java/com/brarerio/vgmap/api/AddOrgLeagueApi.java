/*
 * Posts a status value together with authId as query parameters and returns the base response.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddOrgLeagueApi {

    @POST("exempt/appMapSaveAlliance")
    Call<BaseResponseBean> addOrgLeague(@Query("authId") String authId, @Query("status") String status);
}
