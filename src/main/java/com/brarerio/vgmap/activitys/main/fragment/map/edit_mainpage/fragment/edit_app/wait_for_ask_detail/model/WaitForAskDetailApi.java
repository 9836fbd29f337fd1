/*
 * Retrofit endpoint for one reservation's detail: a POST whose auth id and reservation id travel
 * as URL query parameters, not a body.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.wait_for_ask_detail.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface WaitForAskDetailApi {

    /**
     * The Java parameter flag is sent under the key authId.
     */
    @POST("exempt/appMapAppletReservationByReid")
    Call<SmallAppWaitBean> getWaitForAskDetail(@Query(value = "authId") String flag,
                                               @Query(value = "reid") String reid);
}
