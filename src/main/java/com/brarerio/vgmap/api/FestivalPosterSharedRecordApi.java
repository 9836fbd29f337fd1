/*
 * Posts a record that a festival poster was shared, sending fid, fpid, rbiid and type, with the
 * gzuid argument sent as orgid.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FestivalPosterSharedRecordApi {

    @POST("exempt/appMapSaveFesposshare")
    Call<BaseResponseBean> getFesPosterSharedRecord(@Query("authId") String uid, @Query("fid") String fid, @Query("fpid") int fpid, @Query("rbiid") int rbiid , @Query("orgid") String gzuid, @Query("type") String type);
}
