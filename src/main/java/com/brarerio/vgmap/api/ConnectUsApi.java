/*
 * Retrofit declarations for linking the account to an organisation: list the organisations to
 * choose from, save the chosen one with its location and contact details, and edit an unregistered
 * organisation. Every call is a POST. The first two send all values as URL query parameters, while
 * the edit call sends a form-encoded body.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ConnectOrgBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method returns a Call that has not run yet, so nothing is sent until execute or enqueue is
 * invoked on it. In editOrgInfoNew the Java argument rbiid goes out as orgid, and rbiuid goes out
 * as rbiid.
 */
public interface ConnectUsApi {

    /**
     * 查询有多个机构时显示机构列表
     */
    @POST("exempt/appMapListAppletorg")
    Call<ConnectOrgBean> connectUsManyOrgs(@Query("authId") String uid, @Query("rbiid") int rbiid);

    /**
     * 选择并创建一个机构
     */
    @POST("exempt/appMapSaveOrUpdateApplet")
    Call<BaseResponseBean> saveConnectCompanyInfo(@Query("authId") String uid, @Query("appid") String appid, @Query("orgid") String gzid, @Query("rbiid") int rbiid,
                                                  @Query("province") String province, @Query("city") String city, @Query("district") String district, @Query("address") String address,
                                                  @Query("gps") String gps, @Query("contphone") String contphone, @Query("wxid") String wxid, @Query("qqid") String qqid,
                                                  @Query("wechat") String wechat);
    /***
     *   编辑未注册机构信息
     */
    @FormUrlEncoded
    @POST("exempt/appMapupdateSalesOrganization")
    Call<BaseResponseBean> editOrgInfoNew(@Field("orgid") String rbiid, @Field("rbiid") String rbiuid, @Field("rbiprovince") String rbiprovince,
                                          @Field("rbicity") String rbicity, @Field("rbidistrict") String rbidistrict, @Field("rbigps") String rbigps,
                                          @Field("rbiphone") String rbiphone, @Field("qqid") String qqid, @Field("wsid") String wsid,
                                          @Field("wechat") String wechat, @Field("authId") String authId);
}
