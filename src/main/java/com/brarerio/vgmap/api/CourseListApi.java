/*
 * Retrofit declarations for managing an organisation's courses and its shop items: add, update,
 * delete and reorder each, all as POSTs answered by BaseResponseBean. Add and update send a
 * form-encoded body with name, logo, detail images, video and price. Delete and reorder send only
 * authId, the item id and orgid as query parameters. The course and shop sets mirror each other,
 * differing in endpoint, id field (cid or cids against rbicdid or rbicdids) and descriptive fields
 * (difficulty, duration and introduction against productstandard, applytargets and intro).
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CourseListApi {

    //添加课程
    @FormUrlEncoded
    @POST("exempt/appMapSaveRbicourse")
    Call<BaseResponseBean> addCourse(@Field("authId") String uid, @Field("rbiid") String rbiid, @Field("orgid") String gzid,
                                     @Field("name") String cname, @Field("logourl") String cpicurl, @Field("logosurl") String cpicsurl,
                                     @Field("difficulty") String difficulty, @Field("duration") String duration, @Field("introduction") String intro,
                                     @Field("picurl") String picurl, @Field("picsurl") String picsurl, @Field("video") String video,
                                     @Field("picviddesc") String picviddesc, @Field("price") String price);

    //修改课程
    @FormUrlEncoded
    @POST("exempt/appMapUpdateRbicourse")
    Call<BaseResponseBean> updateCourseInfo(@Field("authId") String uid, @Field("cid") String rbiid, @Field("orgid") String gzid,
                                            @Field("name") String cname, @Field("logourl") String cpicurl, @Field("logosurl") String cpicsurl,
                                            @Field("difficulty") String difficulty, @Field("duration") String duration, @Field("introduction") String intro,
                                            @Field("picurl") String picurl, @Field("picsurl") String picsurl, @Field("video") String video,
                                            @Field("picviddesc") String picviddesc, @Field("price") String price);

    //删除课程
    @POST("exempt/appMapRemoveRbicourse")
    Call<BaseResponseBean> deleteCourse(@Query("authId") String uid, @Query("cid") String rbiid, @Query("orgid") String gzid);


    //排序课程
    @POST("exempt/appMapUpdateRbicourseSort")
    Call<BaseResponseBean> changeCourseList(@Query("authId") String uid, @Query("cids") String cids, @Query("orgid") String gzid);

    //添加店铺
    @FormUrlEncoded
    @POST("exempt/appMapSaveRbicommodity")
    Call<BaseResponseBean> addStore(@Field("authId") String uid, @Field("rbiid") String rbiid, @Field("orgid") String gzid,
                                    @Field("name") String cname, @Field("logourl") String cpicurl, @Field("logosurl") String cpicsurl,
                                    @Field("productstandard") String productstandard, @Field("applytargets") String applytargets, @Field("intro") String intro,
                                    @Field("picurl") String picurl, @Field("picsurl") String picsurl, @Field("video") String video,
                                    @Field("picviddesc") String picviddesc, @Field("price") String price);

    //修改店铺
    @FormUrlEncoded
    @POST("exempt/appMapUpdateRbicommodity")
    Call<BaseResponseBean> updateStoreInfo(@Field("authId") String uid, @Field("rbicdid") String rbiid, @Field("orgid") String gzid,
                                           @Field("name") String cname, @Field("logourl") String cpicurl, @Field("logosurl") String cpicsurl,
                                           @Field("productstandard") String productstandard, @Field("applytargets") String applytargets, @Field("intro") String intro,
                                           @Field("picurl") String picurl, @Field("picsurl") String picsurl, @Field("video") String video,
                                           @Field("picviddesc") String picviddesc, @Field("price") String price);

    //删除店铺
    @POST("exempt/appMapRemoveRbicommodity")
    Call<BaseResponseBean> deleteStore(@Query("authId") String uid, @Query("rbicdid") String rbiid, @Query("orgid") String gzid);

    //排序店铺
    @POST("exempt/appMapUpdateRbicommoditySort")
    Call<BaseResponseBean> changeStoreList(@Query("authId") String uid, @Query("rbicdids") String rbiid, @Query("orgid") String gzid);



}
