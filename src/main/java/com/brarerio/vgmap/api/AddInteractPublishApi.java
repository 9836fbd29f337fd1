/*
 * Loads, creates and edits interaction posts, and lists regions by level. getEditInteractInfo
 * returns an OrgInteractEditInfoBean for an int id and an orgid, and addEditInteractPublish takes
 * that same kind of int id along with the full set of post fields. addInteractPublish instead
 * identifies its record by an rbiid String and has no id.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgInteractEditInfoBean;
import com.brarerio.vgmap.bean.PublishLocationBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddInteractPublishApi {


    @POST("exempt/appMapGetEchoInteraction")
    Call<OrgInteractEditInfoBean> getEditInteractInfo(@Query("authId") String authId, @Query("id") int id,
                                                      @Query("orgid") String orgid);

    /**
     * The id is an int, so it is always sent; any String argument that is null is left out of the
     * form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("exempt/appMapUpdateInteraction")
    Call<BaseResponseBean> addEditInteractPublish(@Field("authId") String authId, @Field("id") int id,
                                                  @Field("orgid") String orgid, @Field("title") String title,
                                                  @Field("content") String content, @Field("picurl") String picurl,
                                                  @Field("picsurl") String picsurl, @Field("linktitle") String linktitle,
                                                  @Field("link") String link, @Field("visible") String visible,
                                                  @Field("aid") String aid, @Field("province") String province,
                                                  @Field("city") String city, @Field("trade") String trade, @Field("otype") String otype,
                                                  @Field("programa") String programa, @Field("video") String video);

    /**
     * Takes anony and type, which the edit call lacks, and places trade before the picture fields,
     * so the argument order differs from addEditInteractPublish even for keys the two share.
     */
    @FormUrlEncoded
    @POST("exempt/appMapSaveInteraction")
    Call<BaseResponseBean> addInteractPublish(@Field("authId") String authId, @Field("rbiid") String rbiid,
                                              @Field("orgid") String orgid, @Field("title") String title,
                                              @Field("content") String content, @Field("visible") String visible,
                                              @Field("trade") String trade, @Field("picurl") String picurl,
                                              @Field("picsurl") String picsurl, @Field("anony") String anony,
                                              @Field("linktitle") String linktitle, @Field("link") String link,
                                              @Field("type") String type, @Field("aid") String aid, @Field("province") String province,
                                              @Field("city") String city, @Field("otype") String otype, @Field("programa") String programa,
                                              @Field("video") String video);

    /**
     * This is the only GET in the interface; reglev is sent as text and the result arrives as a
     * PublishLocationBean.
     */
    @GET("exempt/appMapListRegion")
    Call<PublishLocationBean> getAreaList(@Query("authId") String authId, @Query("reglev") String reglev);

}
