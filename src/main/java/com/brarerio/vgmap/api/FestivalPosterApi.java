/*
 * Retrofit declarations for festival posters: listing festivals and their posters, checking
 * whether a poster needs payment and paying for it, toggling or replacing a poster's logo and QR
 * code, and saving or reading the organisation's notice details for a poster. Posters are
 * identified by fpid and organisations by rbiid. All calls are POSTs with query parameters.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details.bean.PosterNeedPayBean;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.NewPosterBean;
import com.brarerio.vgmap.bean.NoticePostInfoBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * fpid and rbiid are Strings in the logo and QR calls but primitive ints in getLastSaveInfo and
 * the save calls, where the value is always sent, including 0.
 */
public interface FestivalPosterApi {

     /**
      * The modelId argument is sent as fid, naming the festival whose posters are listed.
      */
     @POST ("exempt/appMapListFestivalposter")
     Call<NewPosterBean> getFestivalPoster(@Query("authId") String authId, @Query("fid") String modelId);

    /**
     * Sends only authId and decodes the festival list into NewPosterBean.
     */
    @POST ("exempt/appMapListFestival")
    Call<NewPosterBean> getPostrTypeList(@Query("authId") String authId);

    /**
     * This and getMyFestivalDisplay both send only authId and differ only by endpoint,
     * AboveFestival against BelowFestival. Both decode into NewPosterBean.
     */
    @POST ("exempt/appMapListAboveFestival")
    Call<NewPosterBean> getMyFestivalGreeting(@Query("authId") String authId);

    @POST ("exempt/appMapListBelowFestival")
    Call<NewPosterBean> getMyFestivalDisplay(@Query("authId") String authId);

    //查询海报是否需要付费
    @POST ("exempt/appMapFindPayPosterByUid")
    Call<PosterNeedPayBean> checkPosterNeedPay(@Query("authId") String authId, @Query("fpid") String fpid);

    //支付后绘制二维码
    @POST("exempt/appMapPayPoster")
    Call<AliPayOrgInfoBean> payForChangeQrcode(@Query("authId") String authId, @Query("paymenttype") String paymenttype, @Query("fpid") String fpid);

    //隐藏机构logo
    @POST("exempt/appMapUpdatePosterlogoflgByfpid")
    Call<BaseResponseBean> operatePosterLogo(@Query("rbiid") String rbiid, @Query("posterlogoflg") String posterlogoflg, @Query("authId") String authId, @Query("fpid") String fpid);

    //隐藏二维码
    @POST("exempt/appMapUpdatePosterqrcodeflgByfpid")
    Call<BaseResponseBean> hidePosterQrCode(@Query("rbiid") String rbiid, @Query("posterqrcodeflg") String operation, @Query("authId") String authId, @Query("fpid") String fpid);

    //上传机构Logo更新到数据库
    @POST("exempt/appMapUpdatePosterlogoByfpid")
    Call<AddNoticePosterInforData> updateSmartPosterLogo(@Query("rbiid") String rbiid, @Query("posterlogo") String posterlogo, @Query("authId") String authId, @Query("fpid") String fpid);

    //上传二维码到服务器并上传更新数据库
    @POST("exempt/appMapUpdatePosterqrcodeByfpid")
    Call<AddNoticePosterInforData> updatePosterQrCode(@Query("rbiid") String rbiid, @Query("posterqrcode") String posterqrcode, @Query("authId") String authId, @Query("fpid") String fpid);

    // 根据fpid和rbiid获取最新保存的一条通知发布信息
    @POST("code/appMapGetFesposdiy")
    Call<NoticePostInfoBean> getLastSaveInfo(@Query("fpid") int fpid, @Query("rbiid") int rbiid);

    /**
     * Saves the notice details for a poster, including the organisation's oname, otype,
     * rbiaddress, rbiphone, type and picjson. addNoticePosterInforMation posts to the same
     * endpoint with only title, content, dateline, pictures, tecname, sectitle and tecinfo, so
     * those extra parameters are absent from its URL.
     */
    @POST("exempt/appMapSaveFesposdiy")
    Call<BaseResponseBean> addNoticePosterInfor(@Query("authId") String uid, @Query("fpid") int fpid, @Query("rbiid") int rbiid,
                                             @Query("title") String title, @Query("content") String content, @Query("dateline") String dateline, @Query("picurl") String picurl, @Query("picsurl") String picsurl,
                                            @Query("oname")String oname,@Query("otype")String otype,@Query("rbiaddress")String rbiaddress,
                                            @Query("rbiphone")String rbiphone,@Query("type")String type, @Query("tecname") String tecname, @Query("sectitle") String sectitle, @Query("tecinfo") String tecinfo, @Query("picjson") String picjson);

    // 保存通知发布信息（不含picjson参数）
    @POST("exempt/appMapSaveFesposdiy")
    Call<BaseResponseBean> addNoticePosterInforMation(@Query("authId") String uid, @Query("fpid") int fpid, @Query("rbiid") int rbiid,
                                                      @Query("title") String title, @Query("content") String content, @Query("dateline") String dateline, @Query("picurl") String picurl, @Query("picsurl") String picsurl,
                                                      @Query("tecname") String tecname, @Query("sectitle") String sectitle, @Query("tecinfo") String tecinfo);
}
