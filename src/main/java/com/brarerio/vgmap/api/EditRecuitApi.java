/*
 * Retrofit declarations for an organisation's job postings. addJob carries no posting details,
 * only authId and rbiid, and returns AddJobReposeBean. The details go through editJob, which names
 * the posting by jobid, and deleteJob removes a posting.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.company.edit_company.recruit.edit_recruit.bean.AddJobReposeBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * deleteJob's gzid argument is sent as jobid, and editJob's gzid is sent as rbiid.
 */
public interface EditRecuitApi {

    //添加招聘
    @POST("exempt/appMapAddCorpJob")
    Call<AddJobReposeBean> addJob(@Query("authId") String uid, @Query("rbiid") String gzid);

    //修改招聘
    @FormUrlEncoded
    @POST("exempt/appMapUpdateCorpJob")
    Call<BaseResponseBean> editJob(@Field("authId") String uid, @Field("rbiid") String gzid, @Field("title") String title,
                                   @Field("langskill") String langskill, @Field("education") String education, @Field("wplace") String wplace,
                                   @Field("wyears") String wyears, @Field("descrip") String descrip, @Field("hremail") String hremail,
                                   @Field("ps") String ps, @Field("jobid") String jobid);

    //删除招聘
    @POST("exempt/appMapDeleteCorpjob")
    Call<BaseResponseBean> deleteJob(@Query("authId") String uid, @Query("jobid") String gzid);
}
