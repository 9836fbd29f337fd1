/*
 * Declares the HTTP endpoint for one page of payment records. Retrofit turns each call into a POST
 * to exempt/appMapAppletBill, sending all four values as query parameters rather than a body.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.pay_and_load.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppPayBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PayAndLoadApi {

    /**
     * 获取缴费记录
     */
    @POST("exempt/appMapAppletBill")
    Call<SmallAppPayBean> getPayAndLoadList(@Query("authId") String authid, @Query("appid") String appid, @Query("orgid") String orgid,@Query("pageNo") String pageNo);

}
