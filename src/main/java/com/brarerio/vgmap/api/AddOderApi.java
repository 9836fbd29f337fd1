/*
 * Posts a reservation message for an organisation and registers an account, both as URL-encoded
 * forms to code/ paths that send a code value alongside the phone.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.AddUserBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AddOderApi {
    @FormUrlEncoded
    @POST("code/appMapOrganizationReservation")
   Call<BaseResponseBean> addOder(@Field("phone") String phone, @Field("leavemessage") String leavemessage, @Field("authId") String authId,
                             @Field("devicecode") String devicecode, @Field("orgid") String orgid, @Field("messagetype") String messagetype,
                             @Field("age") String age, @Field("sex") String sex, @Field("code") String code, @Field("rbiid") int rbiid);

    /**
     * Sends only phone, code, age and sex, with no authId, and returns an AddUserBean rather than
     * the base response.
     */
    @FormUrlEncoded
    @POST("code/appMapRegisterAnAccount")
    Call<AddUserBean> addUser(@Field("phone") String phone, @Field("code") String code,
                              @Field("age") String age, @Field("sex") String sex);
}
