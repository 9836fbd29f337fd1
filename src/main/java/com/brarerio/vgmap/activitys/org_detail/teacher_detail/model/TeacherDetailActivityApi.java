/*
 * Retrofit declarations for two POST endpoints, one saving a comment on a teacher and one saving
 * or toggling a like. Each returns a Call whose body is parsed as BaseResponseBean.
 */
package com.brarerio.vgmap.activitys.org_detail.teacher_detail.model;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TeacherDetailActivityApi {

    /**
     * Every argument goes as a URL query parameter, not in the request body, so long comment text
     * is URL-encoded into the query string.
     */
    @POST("code/appletSaveRbiTeachcomment")
    Call<BaseResponseBean> addTeacherDetailComment(@Query("rteaid") String rteaid,
                                                   @Query("wid") String wid,
                                                   @Query("content") String content,
                                                   @Query("source") String source);

    @POST("code/appletSaOrReRbiTeacherlike")
    Call<BaseResponseBean> addTeacherDetailLike(@Query("rteaid") String rteaid,@Query("wid") String wids,
                                                @Query("source") String source);

}
