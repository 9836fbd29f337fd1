/*
 * Retrofit endpoint that posts a page number and stid as query parameters and returns one page of
 * audit notices.
 */
package com.brarerio.vgmap.activitys.special_topic.audit_notice.model;

import com.brarerio.vgmap.activitys.special_topic.audit_notice.bean.AuditNoticeBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AuditNoticeApi {

    @POST("code/appMapStaNotificationList")
    Call<AuditNoticeBean> getAuditNoticeList(@Query("pageNo") String pageNo, @Query("stid") String stid);
}
