/*
 * Brackets a period of use with two posts that send the same four query values to different paths.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CensusUseTimeApi {

    /**
     * Starts a session.
     */
    @POST("exempt/appMapaddUserLoginTime")
    Call<BaseResponseBean> startCensusLoginTime(@Query("authId") String authId, @Query("type") String type,
                                                @Query("roleid") String roleId, @Query("deviceid") String deviceId);

    /**
     * Takes the same arguments as startCensusLoginTime; nothing here links the two calls, so
     * pairing a start with its end is left to the callers.
     */
    @POST("exempt/appMapupdateUserLoginTime")
    Call<BaseResponseBean> endCencusLoginTime(@Query("authId") String authId, @Query("type") String type,
                                              @Query("roleid") String roleId, @Query("deviceid") String deviceId);

}
