/*
 * Declares the Retrofit endpoint that posts the current latitude, longitude and page number and
 * returns one page of the student list.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.bean.TabStudentBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TabStudentApi {

    /**
     * All three values travel as URL query strings, not in a body, so the caller must turn the
     * page number into text.
     */
    @POST("code/appMapSchoolMateList")
    Call<TabStudentBean> getRecommendTabStudentList(@Query("nowlat") String nowlat,
                                                    @Query("nowlng") String nowlng,
                                                    @Query("pageNo") String pageNo);
}
