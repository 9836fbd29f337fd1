/*
 * Two views of one visitor-record endpoint for a news item. Both methods hit the same path and
 * differ only in which extra query parameter they send.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.InfoVisitorRecordBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InfoVisitorRecordApi {
    /**
     * Sends pageNo to ask for one page of records, and sends no status.
     */
    @POST("exempt/appMapListNvisitor")
    Call<InfoVisitorRecordBean> getInfoVisitorRecord(@Query("authId") String authId,
                                                     @Query("uid") String uid,
                                                     @Query("pageNo") String pageNo,
                                                     @Query("nid") String nid,
                                                     @Query("orgid") String orgid,
                                                     @Query("time") String time);

    /**
     * Uses the same path as getInfoVisitorRecord but sends status in place of pageNo, so this call
     * carries no page number.
     */
    @POST("exempt/appMapListNvisitor")
    Call<InfoVisitorRecordBean> getInfoVisitorNoPageNo(@Query("authId") String authId,
                                                       @Query("uid") String uid,
                                                       @Query("nid") String nid,
                                                       @Query("orgid") String orgid,
                                                       @Query("time") String time,
                                                       @Query("status") String status);
}
