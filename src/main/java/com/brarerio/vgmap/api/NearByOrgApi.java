/*
 * Fetches one page of nearby organizations as a NearbyListBean through a single GET request,
 * sending the position, type, city and name filters as query parameters.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.NearbyListBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * pageNo is a primitive int and lat and lng are primitive doubles, so they are always sent and
 * cannot be left out; the String filters are dropped from the URL when null.
 */
public interface NearByOrgApi {

    /**
     * 获取附近信息
     *
     * @param pageNo
     * @param lat
     * @param lng
     * @param rbiotype
     * @param city
     * @param nowgps
     * @param rbioname
     * @return
     */
    @GET("code/appMapSelectNearByForGpsByPage")
    Call<NearbyListBean> getNearbyList(@Query("pageNo") int pageNo,
                                       @Query("lat") double lat,
                                       @Query("lng") double lng,
                                       @Query("rbiotype") String rbiotype,
                                       @Query("city") String city,
                                       @Query("nowgps") String nowgps,
                                       @Query("rbioname") String rbioname);
}
