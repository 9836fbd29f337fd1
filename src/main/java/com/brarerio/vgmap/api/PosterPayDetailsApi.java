/*
 * Fetches the payment record for poster payment id ppid on behalf of authId, parsing the reply as
 * PosterPayDetailsBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.PosterPayDetailsBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PosterPayDetailsApi {

    @POST("exempt/appMapGetPospayrecord")
    Call<PosterPayDetailsBean> getPosterPayDetails (@Query("authId") String authId,
                                                    @Query("ppid") String ppid);
}
