/*
 * Retrofit declarations to add or edit a teacher with a form-encoded POST, and to delete one with
 * query parameters. Both reply with BaseResponseBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * addTeacher posts to an endpoint named for both adding and editing, and sends rteaid alongside
 * rbiid. deleteTeacher names the teacher by rteaid and the organisation by rbiid.
 */
public interface EditorAddTeacherApi {

    //添加授课老师
    @FormUrlEncoded
    @POST("exempt/appMapAddOrEditTeacher")
    Call<BaseResponseBean> addTeacher(@Field("rbiid") String rbiid, @Field("rteaid") String rteaid, @Field("tname") String tname,
                                      @Field("logourl") String logourl, @Field("rbilogosurl") String rbilogosurl, @Field("introduction") String introduction,
                                      @Field("position") String position, @Field("certificate") String certificate, @Field("type") String type,
                                      @Field("authId") String authId, @Field("picurl") String picurl, @Field("picsurl") String picsurl,
                                      @Field("video") String video, @Field("picviddesc") String picviddesc);
    //删除授课老师
    @POST("exempt/appMapDelTeacher")
    Call<BaseResponseBean> deleteTeacher(@Query("rteaid") String rteaid, @Query("rbiid") String rbiid, @Query("authId") String uid);
}
