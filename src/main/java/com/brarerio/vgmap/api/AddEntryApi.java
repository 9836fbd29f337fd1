/*
 * Covers registration and payment: addEntry posts a registration form and returns an
 * EntrySuccessBean, the two payment calls post order details and return an AliPayOrgInfoBean, and
 * checkThisOrderInfo asks about an order using query parameters. The types do not link the calls
 * to one another; identifiers such as billid and orderNo are supplied by the caller to each call.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.EntrySuccessBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddEntryApi {

    @FormUrlEncoded
    @POST("appAddRegistration")
    Call<EntrySuccessBean> addEntry(@Field("nid") String nid, @Field("name") String name, @Field("sex") String sex, @Field("age") String age, @Field("phone") String phone,
                                    @Field("money") String money, @Field("paymethod") String paymethod, @Field("paytype") String paytype, @Field("activityfrom") String activityfrom,
                                    @Field("orgid") String orgid, @Field("school") String school, @Field("grade") String grade,@Field("backup") String backup);

    @FormUrlEncoded
    @POST("exempt/appAlipay")
    Call<AliPayOrgInfoBean> requestAliPayInfo(
            @Field("nid") String nid, @Field("arid") String arid, @Field("operator") String operator,
            @Field("phone") String phone, @Field("paymentType") String paymentType, @Field("billid") String billId,@Field("orderNo") String orderNo);

    /**
     * Unlike requestAliPayInfo, this call also sends authId, a tradplattype value and openid; a
     * null openId is left out of the form.
     */
    @FormUrlEncoded
    @POST("exempt/appMapRegistrationFee")
    Call<AliPayOrgInfoBean> wxOrAliPayForEntry(@Field("authId") String authId, @Field("tradplattype") String payWay,
                                                @Field("paymenttype") String paymentType, @Field("billid") String billId, @Field("orderNo") String orderNo,
                                                @Field("nid") String nid, @Field("arid") String arid, @Field("operator") String operator,
                                                @Field("phone") String phone, @Field("openid") String openId);

    /**
     * The argument paymentType goes out under the key paytype and pay under the key paymenttype,
     * so these two similarly named values must not be swapped. All seven values travel in the URL
     * of a POST with an empty body.
     */
    @POST("exempt/appMapOrderQuery")
    Call<BaseResponseBean> checkThisOrderInfo(@Query("billid") String billId,@Query("paytype") String paymentType,@Query("billno") String billNo,
                                              @Query("businessType") String function, @Query("tradplattype") String tradePlatform,
                                              @Query("paymenttype") String pay, @Query("authId") String authId);

}
