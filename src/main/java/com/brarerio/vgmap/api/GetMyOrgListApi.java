/*
 * Retrofit endpoints that load the current user's store markers for a GPS position, plus the list
 * of promotional posters. The two deprecated store calls and getNewMyOrgs all take the same authId
 * and nowgps pair and return the same MarkerListBean. Moving a caller between them therefore only
 * changes the method name.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NewPosterBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetMyOrgListApi {

    /**
     * 获取用户的门店
     */
    @Deprecated
    @GET("exempt/appMapSelectOrgsByUid")
    Call<MarkerListBean> getMyOrgs(@Query("authId") String authId, @Query("nowgps") String nowgps);

    //不需要权限的拉取用户的门店列表
    /**
     * 获取用户的门店
     * 超级管理员处理
     */
    @Deprecated
    @GET("exempt/appMapNewFindSuperAdministrator")
    Call<MarkerListBean> getMyOrgsSuper(@Query("authId") String authId, @Query("nowgps") String nowgps);


    /**
     * 新的门店列表获取接口
     *
     * @param authId
     * @param nowgps
     * @return
     */
    @GET("exempt/appMapFindUsersOrgInfo")
    Call<MarkerListBean> getNewMyOrgs(@Query("authId") String authId, @Query("nowgps") String nowgps);


    /**
     * 获取推广海报列表
     */
    @GET("exempt/appMapListFestival")
    Call<NewPosterBean> getFestivalList(@Query("authId") String authId);
}
