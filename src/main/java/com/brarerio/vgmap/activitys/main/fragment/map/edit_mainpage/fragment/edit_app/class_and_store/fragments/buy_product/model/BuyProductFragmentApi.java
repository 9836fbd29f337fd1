/*
 * Declares one Retrofit POST endpoint. Its four arguments travel as URL query parameters, not as a
 * request body, and the reply is converted to SmallBuyProductBean. BuyProductFragmentModelImp
 * builds this interface through RequestUtils.createService and enqueues each call.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.buy_product.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallBuyProductBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 购买商品
 */
public interface BuyProductFragmentApi {
    /**
     * pageNo is a String here; the model turns its int page into text with String.valueOf.
     */
    @POST("exempt/appMapAppletRbiCommodityBill")
    Call<SmallBuyProductBean> getBuyProductFragmentList(@Query("authId") String authId,
                                                         @Query("orgid") String orgid,
                                                         @Query("appid") String appid,
                                                         @Query("pageNo") String pageNo);
}
