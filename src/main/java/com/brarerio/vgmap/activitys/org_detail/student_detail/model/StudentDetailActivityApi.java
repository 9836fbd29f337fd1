/*
 * Retrofit description of the two student-detail POST requests. Every argument is sent as a URL
 * query parameter, not in a request body, and each reply is parsed into BaseResponseBean.
 */
package com.brarerio.vgmap.activitys.org_detail.student_detail.model;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit leaves a null argument out of the query instead of sending an empty value.
 */
public interface StudentDetailActivityApi {

    // 学员评论
    @POST("code/appletSaveRbiStucomment")
    Call<BaseResponseBean> addTeacherDetailComment(@Query("sid") String sid,
                                                   @Query("wid") String wid,
                                                   @Query("content") String content,
                                                   @Query("source") String source);

    // 学员点赞
    @POST("code/appletSaOrReRbiStudentlike")
    Call<BaseResponseBean> addStudentDetailLike(@Query("sid") String sid,
                                                @Query("wid") String wid,
                                                @Query("source") String source);
}
