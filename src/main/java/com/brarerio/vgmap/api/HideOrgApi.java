/*
 * Declares one GET call that sets the hidden flag of the organization identified by rbiid, passing
 * the flag as the ishidden string.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HideOrgApi {
    @GET("exempt/appMapSetHiddenByRbiid")
    Call<BaseResponseBean> setOrgHidden(@Query("authId") String authId,
                                        @Query("rbiid") String rbiid,
                                        @Query("ishidden") String ishidden);

}
