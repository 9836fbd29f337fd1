/*
 * Retrofit declaration of the reservation-list endpoint. All four values, including the page
 * number as a string, go in the URL query of a POST rather than in its body.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WaitForAskActivityApi {
    @POST("exempt/appMapAppletReservation")
    Call<SmallAppWaitBean> getWaitForAskList(@Query("authId") String authId,
                                             @Query("appid") String appId,
                                             @Query("orgid") String orgId,
                                             @Query("pageNo") String pageNo);
}
