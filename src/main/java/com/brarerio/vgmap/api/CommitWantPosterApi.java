/*
 * Two posts keyed by authId: one also sends a status to appMapSaveInterest, and the other sends
 * nothing else to appMapUpdatePoststa.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommitWantPosterApi {

    @POST("exempt/appMapSaveInterest")
    Call<BaseResponseBean> commitWantPoster(@Query("authId") String authId, @Query("status") String status);

    @POST("exempt/appMapUpdatePoststa")
    Call<BaseResponseBean> updateLookState(@Query("authId") String authId);
}
