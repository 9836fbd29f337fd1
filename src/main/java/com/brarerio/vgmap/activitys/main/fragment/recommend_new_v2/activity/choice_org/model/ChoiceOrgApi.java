/*
 * Retrofit endpoint declarations for loading organisation lists.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Both calls send authId and district as query parameters and return a ChoiceOrgBean.
 * getChoiceOrgList adds the name filter rbioname, and getMyOrgList adds nowgps.
 */
public interface ChoiceOrgApi {

    //获取机构列表
    @POST("exempt/appMapUserFollowAndSchool")
    Call<ChoiceOrgBean> getChoiceOrgList(@Query("authId") String authId,
                                         @Query("rbioname") String rbioname,
                                         @Query("district") String district);

    //获取我的机构列表
    @GET("exempt/appMapFindUsersOrgInfo")
    Call<ChoiceOrgBean> getMyOrgList(@Query("authId") String authId,
                                     @Query("nowgps") String nowgps,
                                     @Query("district") String district);

}
