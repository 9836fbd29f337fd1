/*
 * Retrofit declaration of the paid-course bill request. It is a POST whose four values travel as
 * URL query parameters, not a body, and the caller must already have turned the page number into a
 * String.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.pay_course.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayCourseFragmentApi {
    @POST("exempt/appMapAppletRbiCourseBill")
    Call<SmallAppPayBean> getPayCourseFragmentList(@Query("authId") String authId,
                                                   @Query("orgid") String orgid,
                                                   @Query("appid") String appid,
                                                   @Query("pageNo") String pageNo);
}
