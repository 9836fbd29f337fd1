/*
 * Retrofit declaration of the identity-check request: a form-encoded POST to the relative path
 * exempt/appMapAddVApply. It sends the auth id and four text fields and returns the parsed
 * BaseResponseBean.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.identity_check.model;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IdentityCheckApi {
    @FormUrlEncoded
    @POST("exempt/appMapAddVApply")
    Call<BaseResponseBean> postUserAddV(@Field("authId") String authId,
                                        @Field("informations") String informations,
                                        @Field("reason") String reason,
                                        @Field("nickname") String nickname,
                                        @Field("picurl") String picurl);
}
