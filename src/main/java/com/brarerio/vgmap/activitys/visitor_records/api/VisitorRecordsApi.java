package com.brarerio.vgmap.activitys.visitor_records.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;
import com.brarerio.vgmap.bean.OrgVisitorBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for visitor records; every call passes authId as a query parameter, even on
 * POST.
 */
public interface VisitorRecordsApi {

    /**
     * 获取机构访客记录
     *
     * @param authId 用户标识
     * @param orgid  机构id
     * @param time   时间
     * @return
     */
    @POST("exempt/appMapListVisitorByOrgid")
    Call<OrgVisitorBean> getAllMainVisitors(@Query("authId") String authId,
                                            @Query("orgid") String orgid,
                                            @Query("time") String time);

    /**
     * 信息访客记录（分页）
     *
     * @param authId  用户唯一标识
     * @param uid     用户id
     * @param pageNo  页数
     * @param nid     信息id
     * @param orgid   机构Id
     * @return
     */
    @POST("exempt/appMapListNvisitor")
    Call<InfoVisitorRecordBean> getInfoVisitorRecord(@Query("authId") String authId,
                                                     @Query("uid") String uid,
                                                     @Query("pageNo") int pageNo,
                                                     @Query("nid") String nid,
                                                     @Query("orgid") String orgid);

    /**
     * 信息访客记录（不分页）
     *
     * @param authId  用户唯一标识
     * @param uid     用户id
     * @param nid     信息id
     * @param orgid   机构Id
     * @param time    时间
     * @param status  状态
     * @return
     */
    @POST("exempt/appMapListNvisitor")
    Call<InfoVisitorRecordBean> getInfoVisitorNoPageNo(@Query("authId") String authId,
                                                     @Query("uid") String uid,
                                                     @Query("nid") String nid,
                                                     @Query("orgid") String orgid,
                                                     @Query("time") String time,
                                                    @Query("status") String status);

    /**
     * 获取机构访客记录（分页）
     * @param authId 用户标识
     * @param orgid  机构id
     * @param pageNo 页数
     * @return
     */
    @POST("exempt/appMapNewListVisitorByOrgid")
    Call<OrgVisitorBean> getMainVisitors(@Query("authId") String authId,
                                                @Query("orgid") String orgid,
                                                @Query("pageNo") int pageNo);

    /**
     * 用户访问GPS次数增加
     * @param authId 用户标识
     */
    @GET("exempt/appMapUpdateVisgpscnt")
    Call<BaseResponseBean> updateVisGpsCnt(@Query("authId") String authId);

    /**
     * 用户传播次数增加
     * @param authId 用户标识
     * @param orgid  机构id
     * @return
     */
    @GET("exempt/appMapUpdateRviscnt")
    Call<BaseResponseBean> updateVisSpreadCnt(@Query("authId") String authId,
                                              @Query("orgid") String orgid);

}
