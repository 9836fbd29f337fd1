/*
 * Retrofit endpoint declarations for fetching one bill's details as a SmallAppPayBean. There are
 * three POST calls to different server paths, and each sends authId and billid as URL query
 * parameters rather than as a request body.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load_detail.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayAndLoadDetailApi {

    /**
     * These are not called directly; PayAndLoadDetailModelImp enqueues each one and unwraps its
     * result.
     */
    @POST("exempt/appMapAppletBillByBillid")
    Call<SmallAppPayBean> getPayAndLoadDetail(@Query("authId") String authId,
                                        @Query("billid") String billid);

    @POST("exempt/appMapAppletRbiCourseBillByBillid")
    Call<SmallAppPayBean> getPayCourseDetail(@Query("authId") String authId,
                                              @Query("billid") String billid);

    @POST("exempt/appMapAppletRbiCommodityBillByBillid")
    Call<SmallAppPayBean> getBuyProductDetail(@Query("authId") String authId,
                                              @Query("billid") String billid);

}
