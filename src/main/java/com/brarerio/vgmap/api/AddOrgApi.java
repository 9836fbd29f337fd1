/*
 * Registers organisations through three form posts that differ in their field keys, and checks a
 * district for an existing organisation name. addOrg and normalAddOrg use keys such as oname and
 * district, while saleAddOrg uses rbi-prefixed keys and sends authId. All three return an
 * AddOrgResponseBean and carry chancetype, token and cate.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.AddOrgResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddOrgApi {
    /**
     * Two-digit codes are kept as Strings so that the leading zero is sent unchanged; the
     * chancetype parameters below are plain Strings, so nothing forces callers to use these
     * values.
     */
    String CHANCE_TYPE_ORG="06";
    String CHANCE_TYPE_SALE="10";
    String CHANCE_TYPE_NORMAL="08";

    /**
     * Two-digit String flags in the same style; saleAddOrg is the only method here with a testorg
     * field.
     */
    String NO_TEST_ORG="00";
    String TEST_ORG="01";

    @FormUrlEncoded
    @POST("code/appMapRegisteredOrg")
    Call<AddOrgResponseBean> addOrg(@Field("phone") String phone, @Field("address") String address, @Field("ostatus") String ostatus,
                                    @Field("district") String district, @Field("recomfrom") String recomfrom, @Field("recomname") String recomname,
                                    @Field("recomphone") String recomphone, @Field("aptitudeurl") String aptitudeurl, @Field("manager") String manager,
                                    @Field("bigtype") String bigtype, @Field("roleid") String roleid, @Field("contphone") String contphone,
                                    @Field("oname") String oname, @Field("gps") String gps, @Field("otype") String otype,
                                    @Field("chancetype")String chancetype,@Field("uname") String uname,@Field("sourcetype") String sourceType,
                                    @Field("token") String token,@Field("cate")String cate);


    /**
     * Both values go in the query string of an empty-bodied POST, and the caller reads the answer
     * from the returned BaseResponseBean.
     */
    @POST("code/appMapSameOrgInDistrict")
    Call<BaseResponseBean> checkIfHasSameOrgName(@Query("rbidistrict") String district, @Query("rbioname") String orgName);

    /**
     * This is the only registration call that sends authId, and testorg and the rbi-prefixed keys
     * appear only here.
     */
    @FormUrlEncoded
    @POST("exempt/appMapSaleRegisterRBI")
    Call<AddOrgResponseBean> saleAddOrg(@Field("authId") String authId, @Field("rbioname") String orgName,@Field("rbidistrict") String district,
                                        @Field("rbiotype") String orgType,@Field("rbigps") String orgGps,@Field("rbiaddress") String orgAddress,
                                        @Field("rbiphone")String orgPhone,@Field("rbiintroduction") String introduction,
                                        @Field("bigtype") String orgBigtype,@Field("testorg") String testorg,
                                        @Field("chancetype")String chancetype,@Field("token") String token,@Field("cate") String cate);


    /**
     * priphone is sent as contphone and typephone as rbicreatephone, so match arguments against
     * the annotations rather than the parameter names.
     */
    @FormUrlEncoded
    @POST("code/appMapAddSalesOrganization")
    Call<AddOrgResponseBean> normalAddOrg(@Field("oname") String orgName,@Field("contphone")String priphone,@Field("address") String address,
                                          @Field("gps") String gps,@Field("district") String district, @Field("otype") String otype,
                                          @Field("recomphone") String recommandphone,@Field("rbicreatephone") String typephone,
                                          @Field("bigtype") String orgbigtype,@Field("chancetype")String chancetype,@Field("contractname") String contactName,
                                          @Field("sourcetype")String sourceType,@Field("token") String token,@Field("cate") String cate);
}
