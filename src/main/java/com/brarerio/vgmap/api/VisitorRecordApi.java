package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.OrgVisitorBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * @描述： 获取访客记录api
 */



public interface VisitorRecordApi {

    /**
     * 获取主页访客记录
     *
     * @param authId       登录id
     * @param orgid        登录用户id
     * @param pageNo       当前页数
     * @return object
     */
    @POST("exempt/appMapNewListVisitorByOrgid")
    Call<OrgVisitorBean>getMainVisitors(@Query("authId") String authId,
                                        @Query("orgid") String orgid,
                                        @Query("pageNo") int pageNo);

    /**
     * 获取访客记录
     *
     * @param authId       登录id
     * @param orgids       二级机构id
     * @param orgid        登录用户id
     * @param pageNo       当前页数
     * @return object
     */
    @POST("exempt/appMapNewListVisitorByOrgid")
    Call<OrgVisitorBean>getVisitorRecord(@Query("authId") String authId,
                                         @Query("orgids") String orgids,
                                         @Query("orgid") String orgid,
                                         @Query("pageNo") int pageNo);
}
