/*
 * Sends two usage statistics as query-only POSTs: a phone consultation click and an organisation
 * search hit.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CensusInfoApi {

    /** 电话咨询点击*/
    @POST("activityPhoneConsultation")
    Call<BaseResponseBean> phoneConsultation(@Query("apptype") String apptype, @Query("stranger") String deviceId,
                                             @Query("authId") String authId,@Query("nid")String nid,
                                             @Query("comefrom")String channel);

    /**
     * rbiid is an int and is always sent, while authId is dropped if it is null.
     */
    @POST("code/appMapAddHotorg")
    Call<BaseResponseBean> censusSearchOrg(@Query("rbiid") int rbiid, @Query("authId") String authId);
}
