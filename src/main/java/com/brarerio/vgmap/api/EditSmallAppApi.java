/*
 * Retrofit declarations for mini-program features. They cover checking eligibility and applying,
 * listing the user's mini-programs, payment and visit records, the organisations reachable through
 * one appid, a share poster, and payment. All are POSTs with query parameters only, and replies
 * decode into the matching bean types; payForSmallApp returns AliPayOrgInfoBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.ShareSmallAppData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppRecordBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.bean.SmallAppPayRecordBean;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getSmallAppListRecord and getSmallAppListRecordNoPageNo hit the same endpoint. The second leaves
 * pageNo out of the URL entirely, so the server's behaviour without a page number applies. In the
 * first, pageNo is a primitive int and is always sent, including 0. In applyForSmallApp the
 * provinceName, cityName and distictName arguments go out as province, city and district. In
 * payForSmallApp uname goes as name and uid as authId.
 */
public interface EditSmallAppApi {

    //查询是否可以申请小程序
    @POST("exempt/appMapCheckAppletInterest")
    Call<BaseResponseBean> getifCanApplySmallApp(@Query("authId") String uid);

    //申请小程序
    @POST("exempt/appMapSaveAppletInterest")
    Call<BaseResponseBean> applyForSmallApp(@Query("phone") String phone, @Query("name") String name, @Query("authId") String uid,
                                            @Query("back") String back, @Query("province") String provinceName, @Query("city") String cityName, @Query("district") String distictName);

    //已申请小程序列表
    @POST("exempt/appMapListMyApplet")
    Call<SmallAppListBean> getSmallAppList(@Query("authId") String uid);

    //交易记录列表
    @POST("exempt/appMapAppletPayRecord")
    Call<SmallAppPayRecordBean> getSmallPayRecordList(@Query("authId") String uid);

    //小程序访问记录
    @POST("exempt/appMapListAppletOrgVisit")
    Call<SmallAppRecordBean> getSmallAppListRecord(@Query("authId") String uid, @Query("orgid") String rbiid, @Query("appid") String appid, @Query("pageNo") int pageNo);

    //小程序访问记录（首页常显）
    @POST("exempt/appMapListAppletOrgVisit")
    Call<SmallAppRecordBean> getSmallAppListRecordNoPageNo(@Query("authId") String uid, @Query("orgid") String rbiid, @Query("appid") String appid);

    //查询该小程序下的可以访问的机构
    @POST("exempt/appMapAppletAllorgByAppid")
    Call<SmallAppAllStoresBean> getSmallAppAllStoresList(@Query("authId") String uid, @Query("appid") String appid);


    //获取小程序分享海报
    @POST("code/appMapSaveAppletShare")
    Call<ShareSmallAppData> getSmallAppPosterId(@Query("authId") String uid, @Query("comefrom") String comefrom);


    //小程序支付
    @POST("code/appMapPayApplet")
    Call<AliPayOrgInfoBean> payForSmallApp(@Query("paymenttype") String paymenttype, @Query("tradplattype") String tradplattype, @Query("billid") String billid,
                                           @Query("orderNo") String orderNo, @Query("money") String money, @Query("paymethod") String paymethod, @Query("openid") String openid, @Query("message") String message,
                                           @Query("picurl") String picurl, @Query("name") String uname, @Query("phone") String phone, @Query("authId") String uid, @Query("status") String status);

}
