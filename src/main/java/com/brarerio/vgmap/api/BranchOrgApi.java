/*
 * Requests a branch organisation list for a lat/lng position, an orgid and an appid; all of these
 * are sent as query values of a POST and the reply is parsed into a BranceListBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.BranceListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface BranchOrgApi {

    @POST("exempt/appMapListAppletOrg")
    Call<BranceListBean> getBranchOrgList(
            @Query("authId") String authId,
            @Query("lat") String lat,
            @Query("lng")String lng,
            @Query("orgid")String orgid,
            @Query("appid")String appid);
}
