/*
 * Requests around one organization's detail page: loading the detail, counting reads and shares,
 * logging phone calls, checking a claim, removing an organization by several routes, and following
 * or unfollowing it. findOrgDetail is the only GET; the rest are POSTs with every value in the
 * query string. rbiid is an int in the detail and removal calls but a String in the others, so
 * callers convert it to match each method. An int rbiid is always sent, while a null String is
 * dropped from the URL.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgCountBean;
import com.brarerio.vgmap.bean.OrgDetailBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrgDetailApi   {

    /**
     * Interface fields are implicitly public static final, so this is a shared constant. No method
     * here fills the channel parameter of readorshareNum with it, so a caller has to pass it
     * explicitly.
     */
    String CHANNEL = "02";

    /**
     * 获取机构详情
     *
     * @param rbiid  rbiid
     * @param nowgps 当前经纬度
     * @param authId authId
     * @return
     */
    @GET("code/appMapgetOrginfoByRbiid")
    Call<OrgDetailBean> findOrgDetail(@Query("rbiid") int rbiid,
                                      @Query("authId") String authId,
                                      @Query("nowgps") String nowgps,
                                      @Query("deviceid") String deviceid,
                                      @Query("needVistor")String needVistor);


    //阅读、分享次数统计
    @POST("code/appMapAddReadOrShareNum")
    Call<BaseResponseBean> readorshareNum(@Query("type") String type,
                                          @Query("rbiid") String rbiid,
                                          @Query("uname") String uname,
                                          @Query("phone") String phone,
                                          @Query("uid") String uid,
                                          @Query("roletype") String roletype,
                                          @Query("comefrom") String comefrom,
                                          @Query("devicename") String devicename,
                                          @Query("province") String province,
                                          @Query("city") String city,
                                          @Query("district") String district,
                                          @Query("gps") String gps,
                                          @Query("channel") String channel);


    //总后台运营统计
    @POST("code/appMapSaveCalldata")
    Call<BaseResponseBean> saveUserCallPhoneData(@Query("uid") String uid,
                                                 @Query("deviceid") String deviceid,
                                                 @Query("phone") String phone,
                                                 @Query("roletype") String roletype,
                                                 @Query("rbiid") String rbiid,
                                                 @Query("gps") String gps,
                                                 @Query("province") String province,
                                                 @Query("city") String city,
                                                 @Query("district") String district,
                                                 @Query("address") String address,
                                                 @Query("status") String status);


    /**
     * Sends only authId and rbiid and returns the generic BaseResponseBean, so the claim result
     * has to be read from that shared response type.
     */
    @POST("code/appMapCheckOrgClaim")
    Call<BaseResponseBean> claimOrg(@Query("authId") String authId,
                              @Query("rbiid") String rbiid);


    /**
     * Unlike deleteOthersOrg, this returns OrgCountBean rather than BaseResponseBean and takes no
     * type argument. The shared removal fields come in a different order, with authId fourth
     * instead of first, so call-site code cannot simply be copied between the two.
     */
    @POST("exempt/appMapMakeSureCancelOrganization")
    Call<OrgCountBean> deleteMyOrg(@Query("rbiid") int rbiid,
                               @Query("oname") String oname,
                               @Query("orgid") String orgid,
                               @Query("authId") String authId,
                               @Query("rubbishtype") String rubbishtype,
                               @Query("msg") String msg,
                               @Query("cidtype") String cidtype,
                               @Query("reasontype") String reasontype);

    /**
     * Takes authId first and an extra type argument before the int rbiid; the remaining String
     * removal fields follow in the same order as in deleteMyOrg.
     */
    @POST("exempt/appMapCancelOrganizationAudit")
    Call<BaseResponseBean> deleteOthersOrg(@Query("authId") String authId,
                                     @Query("type") String type,
                                     @Query("rbiid") int rbiid,
                                     @Query("oname") String oname,
                                     @Query("orgid") String orgid,
                                     @Query("rubbishtype") String rubbishtype,
                                     @Query("msg") String msg,
                                     @Query("cidtype") String cidtype,
                                     @Query("reasontype") String reasontype);

    /**
     * 删除go端机构
     * @param authId
     * @param rbiId
     * @param orgName
     * @return
     */
    @POST("exempt/appMapdelOrganizionsByRbiid")
    Call<BaseResponseBean> deleteorg (@Query("authId") String authId,
                    @Query("rbiid") int rbiId,
                    @Query("rbioname") String orgName);

    /**
     * Following returns AttendResponseBean, while unfollowing through the next endpoint returns
     * BaseResponseBean. Both take rbiid before authId, the reverse of most calls in this
     * interface.
     */
    @POST("exempt/appMapAddRbiMyConcern")
    Call<AttendResponseBean> addmyConcern(@Query("rbiid") String rbiid,
                                    @Query("authId") String authId);


    /**
     * Mirrors addmyConcern, with the same two parameters in the same order.
     */
    @POST("exempt/appMapDelRbiMyConcern")
    Call<BaseResponseBean> delRbiMyConcern(@Query("rbiid") String rbiid,
                                    @Query("authId") String authId);

}
