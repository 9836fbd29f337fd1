/*
 * Reads organization data for the signed-in user: the organizations they follow, plus two counts
 * for a single organization, its fan types and its visitors. Both count calls map to
 * FansTypesCountBean, so one bean class parses two different responses.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.FansTypesCountBean;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * lat and lng are Strings here rather than doubles, so a caller can pass null to leave coordinates
 * out of the request entirely.
 */
public interface NewConcrenOrgListApi {

    /**
     * 获取关注列表（新）
     *
     * @param authId 授权Id
     * @param lat    纬度(看前端要求决定是否有)
     * @param lng    经度（看前端要求决定是否有）
     * @return
     */
    @POST("exempt/appMapListMyOrgs")
    Call<NewConcrenMarketListBeans> getNewConcernMyOwnOrgList(@Query("authId") String authId,
                                                              @Query("lat") String lat,
                                                              @Query("lng") String lng);

    //统计机构的粉丝类型
    @POST("exempt/appMapCountFansByRbiid")
    Call<FansTypesCountBean> getFansTypesCount(@Query("authId") String authId,
                                               @Query("rbiid") String rbiid);

    //统计机构的被浏览的数目
    @POST("exempt/appMapCountVisitorByRbiid")
    Call<FansTypesCountBean> getVisitorCount(@Query("authId") String authId,
                                             @Query("orgid") String orgid);

}
