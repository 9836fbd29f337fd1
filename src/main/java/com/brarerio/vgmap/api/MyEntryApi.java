/*
 * Retrofit endpoints for the user's activity sign-ups: listing them page by page, loading one
 * sign-up and its activity, reading the time for a bill, cancelling, and checking whether an
 * activity is full. Every call is a POST with query parameters only.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MyEntryDetailBean;
import com.brarerio.vgmap.bean.MyEntryDetailTopInfoBean;
import com.brarerio.vgmap.bean.MyEntryLastTimeBean;
import com.brarerio.vgmap.bean.MyEntryRecordBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getMyEntryList and the cancel and fullness calls use paths with no code/ or exempt/ prefix, so
 * they resolve directly under the base URL.
 */
public interface MyEntryApi {
    /**
     * 查询报名信息列表
     *
     * @param authId 用户authId
     * @return 列表
     */
    @POST("appMapFamilyActivityInfo")
    Call<MyEntryRecordBean> getMyEntryList(@Query("authId") String authId,
                                           @Query("phone") String phone,
                                           @Query("pageNo") String pageNo);

    /**
     * 获取报名详情
     */
    @POST("exempt/appMapActivityregistrationDetail")
    Call<MyEntryDetailBean> getMyEntryDetail(@Query("authId") String authId,
                                             @Query("arid") String arid);

    /**
     * 获取活动更多
     */
    @POST("exempt/appMapfindActivityByNid")
    Call<MyEntryDetailTopInfoBean> getEntryTopInfo(@Query("authId") String authId,
                                                   @Query("nid") String nid);

    /**
     * Takes billno before authId, the reverse of cancleMyEntry, which also identifies its request
     * by billno.
     */
    @POST("exempt/appMapActivityregistrationTime")
    Call<MyEntryLastTimeBean> getLastTime(@Query("billno") String billno, @Query("authId") String authId);

    /**
     * Identifies the sign-up to cancel by billno, the same key that getLastTime uses.
     */
    @POST("appMapCancelActivityBill ")
    Call<BaseResponseBean> cancleMyEntry(@Query("authId") String authId,
                                         @Query("billno") String biilno);

    /**
     * Asks by nid whether the activity is full. The answer comes back in a generic
     * BaseResponseBean, so callers read it from that bean's fields.
     */
    @POST("appMapContinuePayNumJudgment")
    Call<BaseResponseBean> getIfThisIsFull(@Query("nid") String nid,
                                           @Query("authId") String authId);

}
