/*
 * Files two kinds of complaint as URL-encoded forms: one about an organisation, and one about a
 * news item that sends the user id under uid and adds deviceid and nid.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ComplainApi {

    /**
     * rbiId and intId are ints, so they are always sent; only orgId and reason can be left out, by
     * passing null.
     */
    @FormUrlEncoded
    @POST("exempt/appMapSaveComplain")
    Call<BaseResponseBean> commitComplain(@Field("authId") String authId, @Field("rbiid") int rbiId, @Field("orgid") String orgId,
                                          @Field("reason") String reason, @Field("intid")int intId);

    /**
     * The reason is sent under the key "reson"; the key spelling is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("code/appMapSaveNewsComplain")
    Call<BaseResponseBean> commitInformationComplain(@Field("uid") String authId, @Field("deviceid") String deviceId,
                                                     @Field("rbiid") int rbiId, @Field("orgid") String orgId,
                                          @Field("nid") String nid, @Field("reson")String reason);

}
