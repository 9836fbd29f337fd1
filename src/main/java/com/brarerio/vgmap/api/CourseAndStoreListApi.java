/*
 * Retrofit declaration that fetches an organisation's course and goods list for an authId and
 * rbiid, decoding the reply into CourseListBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.class_introduce_list.bean.CourseListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseAndStoreListApi {

    //获取机构课程列表
    @POST("code/appMapOrgCourseGoodslist")
    Call<CourseListBean> getCourseAndStoreList(@Query("authId") String uid, @Query("rbiid") String rbiid);

    Call<CourseListBean> getStoreList(@Query("authId") String uid, @Query("rbiid") String rbiid);
}
