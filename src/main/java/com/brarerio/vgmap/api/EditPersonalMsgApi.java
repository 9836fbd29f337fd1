/*
 * Retrofit declarations that update the user's profile fields and their stored province, city and
 * district. Each is a POST with query parameters and a BaseResponseBean reply.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface EditPersonalMsgApi {

    @POST("exempt/appMapModifyPersonData")
    Call<BaseResponseBean> editpersonal(
            @Query("uid") String uid,
            @Query("picurl") String picurl,
            @Query("picsurl") String picsurl,
            @Query("uname") String uname,
            @Query("sex") String sex,
            @Query("age") String age,
            @Query("authId") String authId,
            @Query("publicphone") String publicphone,
            @Query("birthday") String birthday,
            @Query("intro") String intro);

    /**
     * The uid argument is sent as deviceid here, unlike editpersonal, which sends uid and authId
     * as separate parameters.
     */
    @POST("code/appMapUpdateCity")
    Call<BaseResponseBean> editPersonLocation(@Query("deviceid") String uid, @Query("province") String province, @Query("city") String city, @Query("district") String district);
}
