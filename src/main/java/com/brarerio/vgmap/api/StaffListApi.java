package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.student_mien_list.bean.StudentListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 描述：员工列表的API
 */



public interface StaffListApi {


    /**
     * 获取员工列表
     * @param rbiid 机构号
     * @return object
     */
    @POST("code/appMapListRbistudent")
    Call<StudentListBean> getStaffList(@Query("rbiid")int rbiid, @Query("rbiid")String rbiid2);

}
