/*
 * Fetches the interaction badge count for the user given by authId as an OrgInteractRedNumBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.OrgInteractRedNumBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrgInteractRedNumApi {

    @GET("exempt/appMapGetRedDigit")
    Call<OrgInteractRedNumBean> getInteractRedNum(@Query("authId") String authId);
}
