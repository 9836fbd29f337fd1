/*
 * Declares the two POST endpoints used when publishing a dynamic and when loading FindUserV data.
 * Retrofit builds the implementation, and each method returns a Call that the model class
 * enqueues.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.FindUserVBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.RecommendReleaseResponeBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RecommendReleaseDynamicApi {

    /**
     * Every value is sent as a form-encoded string, so ids and flags such as type and dytype
     * travel as text. The fifteen parameters are positional Strings, so callers must keep this
     * order: a swapped pair still compiles and sends values under the wrong field names.
     */
    @FormUrlEncoded
    @POST("exempt/appMapSaveUserdynamic")
    Call<RecommendReleaseResponeBean> postReleaseDynamic(@Field("authId") String authId,
                                                         @Field("rbiid") String rbiid,
                                                         @Field("orgid") String orgid,
                                                         @Field("content") String content,
                                                         @Field("picurl") String picurl,
                                                         @Field("picsurl") String picsurl,
                                                         @Field("picdesc") String picdesc,
                                                         @Field("sizeurl") String sizeurl,
                                                         @Field("videocover") String videocover,
                                                         @Field("video") String video,
                                                         @Field("viddesc") String viddesc,
                                                         @Field("synsta") String synsta,
                                                         @Field("type") String type,
                                                         @Field("inentity") String inentity,
                                                         @Field("dytype") String dytype);


    /**
     * Takes no arguments, and the response is parsed into FindUserVBean by the converter the
     * service was built with.
     */
    @POST("exempt/appMapFindUserV")
    Call<FindUserVBean> getFindUserVInfo();
}
