/*
 * Retrofit endpoints for the recommendation feed, both POST with query parameters and decoded into
 * TabRecommendBean. The new list is keyed by device id plus province and city codes. The old list
 * is keyed by device id plus a page number sent as text.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TabRecommendApi {

    @POST("code/appMapFirstRecommendNewList")
    Call<TabRecommendBean> getNewRecommendList(@Query("deviceid") String deviceid,
                                               @Query("province") String province, @Query("city") String city);


    @POST("code/appMapFirstRecommendOldList")
    Call<TabRecommendBean> getOldRecommendList(@Query("deviceid") String deviceid, @Query("pageNo") String pageNo);


}
