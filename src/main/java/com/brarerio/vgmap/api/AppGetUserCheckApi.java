/*
 * Posts only authId in the query string and returns the result as a UserCheckBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.UserCheckBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AppGetUserCheckApi {

    @POST("exempt/appMapUserCheck")
    Call<UserCheckBean> getUserOpenId(@Query("authId") String authId);
}
