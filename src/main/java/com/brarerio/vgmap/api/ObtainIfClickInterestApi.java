/*
 * Asks whether the user identified by authId has already chosen interests, parsing the reply as
 * ObtainIfClickInterestBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.ObtainIfClickInterestBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ObtainIfClickInterestApi {

    //获取是否已经选择兴趣爱好

    @POST("exempt/appMapGetInterestSta")
    Call<ObtainIfClickInterestBean> getIfHasInterest(@Query("authId") String authId);
}
