/*
 * Submits an organization claim in one form-encoded POST. The body carries the organization's
 * rbiid, the claimant's details and a verification code, and the reply is parsed as an
 * OrgClaimResponseBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.OrgClaimResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every parameter is a String in a fixed order, so swapping two arguments at a call site still
 * compiles but sends each value under the other key. No authId is sent, so the claim rests only on
 * rbiid and the form values. A null argument is left out of the form body.
 */
public interface OrgClaimApi {
    //提交机构认领信息
    @FormUrlEncoded
    @POST("code/appMapSaleInstitutionalClaims")
    Call<OrgClaimResponseBean> orgClaim(@Field(value = "rbiid") String rbiid,
                                        @Field(value = "name") String name,
                                        @Field(value = "position") String position,
                                        @Field(value = "phone") String phone,
                                        @Field(value = "verificationcode") String verificationcode,
                                        @Field(value = "didurl") String didurl,
                                        @Field(value = "postype") String postype,
                                        @Field(value = "peoplephone") String peoplephone,
                                        @Field(value = "peoplename") String peoplename,
                                        @Field(value = "knowsource") String knowsource,
                                        @Field(value = "sourcetype") String sourcetype,
                                        @Field(value = "checkflg") String checkflg);
}
