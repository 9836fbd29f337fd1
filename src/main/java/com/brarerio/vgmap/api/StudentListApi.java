package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 描述：员工列表的API
 */



public interface StudentListApi {


    /**
     * 添加员工信息
     * @param authId 用于判定是机构想还是物理人
     * @param orgid 类型：或者物理人的id，如果用于添加物理人则随意传
     * @param name string 不能重复，并且不能包含空格  *
     * @param logourl 头像
     * @param logosurl 头像
     * @param duration 从业时间
     * @param birthday 出生日期
     * @param introduction 简介
     * @return response
     */
    @FormUrlEncoded
    @POST("exempt/appMapSaveRbistudent")
    Call<BaseResponseBean>addStudent(@Field("authId")String authId, @Field("rbiid")String rbiid,
                                     @Field("orgid")String orgid, @Field("name")String name,
                                     @Field("logourl")String logourl, @Field("logosurl")String logosurl,
                                     @Field("birthday")String birthday, @Field("duration")String duration,
                                     @Field("introduction")String introduction);


    /**
     * 添加员工信息含图片方法
     * @param video 视频
     */
    @FormUrlEncoded
    @POST("exempt/appMapSaveRbistudent")
    Call<BaseResponseBean>addStudentWithPics(@Field("authId")String authId, @Field("rbiid")String rbiid,
                                     @Field("orgid")String orgid, @Field("name")String name,
                                     @Field("logourl")String logourl, @Field("logosurl")String logosurl,
                                     @Field("birthday")String birthday, @Field("duration")String duration,
                                     @Field("introduction")String introduction,
                                             @Field("picurl")String picurl,@Field("picsurl")String picsurl,
                                             @Field("video")String video,@Field("picviddesc")String picviddesc);

    /**
     * 修改员工信息
     */
    @FormUrlEncoded
    @POST("exempt/appMapUpdateRbistudent")
    Call<BaseResponseBean>updateStudentInfo(@Field("authId")String authId, @Field("sid")String sid,
                                            @Field("orgid")String orgid, @Field("name")String name,
                                            @Field("logourl")String logourl, @Field("logosurl")String logosurl,
                                            @Field("duration")String duration, @Field("birthday")String birthday,
                                            @Field("introduction")String introduction,
                                            @Field("picurl")String picurl,@Field("picsurl")String picsurl,
                                            @Field("video")String video,@Field("picviddesc")String picviddesc);

    /**
     * 员工排序
     */
    @POST("exempt/appMapUpdateRbistudentSort")
    Call<BaseResponseBean>changeStudentList(@Query("authId")String authId, @Query("sids")String sids,
                                            @Query("orgid")String orgid);


    /**
     * 删除员工信息
     * @param authId 如果用于添加物理人则传0
     * @param orgid 如果用于添加物理人则传0
     * @param sid 员工号
     * @return object
     */
    @POST("exempt/appMapRemoveRbistudent")
    Call<BaseResponseBean>deleteStudent(@Query("authId")String authId, @Query("sid")String sid,
                                        @Query("orgid")String orgid);

}
