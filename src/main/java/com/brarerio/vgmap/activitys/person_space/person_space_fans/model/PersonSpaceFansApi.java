/*
 * Declares the Retrofit call for one page of a user's fans: a POST to code/appMapFindFansList with
 * page number, name, caller uid and target touid sent as URL query parameters, not as a body.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_fans.model;

import com.brarerio.vgmap.activitys.person_space.person_space_fans.bean.PersonSpaceFansBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PersonSpaceFansApi {
    @POST("code/appMapFindFansList")
    Call<PersonSpaceFansBean> getPersonSpaceFans(@Query("pageNo") String pageNo,
                                                 @Query("name") String name,
                                                 @Query("uid") String uid,
                                                 @Query("touid") String touid);
}
