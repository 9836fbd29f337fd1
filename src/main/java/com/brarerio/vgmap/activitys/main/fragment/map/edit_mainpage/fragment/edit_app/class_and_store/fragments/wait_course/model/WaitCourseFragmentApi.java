package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 班级与门店 接口
 */
public interface WaitCourseFragmentApi {
    /**
     * 待上课列表
     */
    @POST("exempt/appMapAppletReservationCourse")
    Call<SmallAppWaitBean> getWaitCourseFragmentList(@Query("authId") String authId,
                                                     @Query("orgid") String orgid, @Query("appid") String appid,  @Query("pageNo") String pageNo);

    /**
     * 待上课  详情
     */
    @POST("exempt/appMapAppletReservationCourseByRecourid")
    Call<SmallAppWaitBean> getWaitCourseDetail(@Query("authId") String authId,
                                               @Query("recourid") String billid);
}
