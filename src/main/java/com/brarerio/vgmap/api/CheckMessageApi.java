/*
 * Fetches a CheckMessageBean for a user by GET, and posts age and sex for that user.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.CheckMessageBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CheckMessageApi {

    @GET("exempt/appMapCheckUserCompletion")
    Call<CheckMessageBean> checkMessage(@Query("authId") String authId);

    /**
     * The parameter named se carries the value for the sex key.
     */
    @POST("exempt/appMapMakeUserMsg")
    Call<BaseResponseBean> addMessage(@Query("age") String age, @Query("sex") String se,
                                      @Query("authId") String authId);
}
