/*
 * Records one share of an organisation as a POST whose values all travel as query parameters.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *  企业被分享统计
 */

public interface CensusOrgShareApi {
    /**
     * Keys differ from parameter names: orgId goes out as nid, dis as district, and deviceId under
     * authId.
     */
    @POST("appMapShareInfonews")
    Call<BaseResponseBean> censusorgShare(@Query("nid") String orgId, @Query("channel") String channel,
                                      @Query("identity") String identity, @Query("district") String dis,
                                      @Query("phonetype") String phoneType, @Query("gps") String gps,
                                      @Query("authId") String deviceId,@Query("type") String type);
}
