/*
 * Declares Retrofit calls that start, continue, cancel and report back a poster payment through
 * the appAlipay and pospayrecord endpoints. Each method only builds a Call. Nothing is sent until
 * the caller runs execute or enqueue, and a Call runs once, so a retry needs clone. Every argument
 * travels as a URL query parameter on a POST. Retrofit leaves a null String out of the URL, but
 * the int rbiid is always sent. Three calls answer with AliPayOrgInfoBean; the report-back and
 * cancel calls answer with BaseResponseBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PosterPayZhifubaoApi {

    @POST("exempt/appAlipay")
    Call<AliPayOrgInfoBean> payForPosterZhifubao(@Query("paymentType")String paymentType,
                                                 @Query("subject")String subject,
                                                 @Query("body")String body,
                                                 @Query("rbiid")int rbiid,
                                                 @Query("orgid")String orgid,
                                                 @Query("money")String money,
                                                 @Query("paytype")String status,
                                                 @Query("remarks")String remarks,
                                                 @Query("picurl")String picurl,
                                                 @Query("picsurl")String picsurl,
                                                 @Query("uid")String uid);


    /**
     * Sends the trade status, order number, payment time, total amount and passback parameters to
     * the server together with uid, all as query values.
     */
    @POST("exempt/alipayData")
    Call<BaseResponseBean> paySuccessReBack(@Query("trade_status")String tradeStatus,
                                            @Query("out_trade_no")String outTradeNo,
                                            @Query("gmt_payment")String gmtPayment,
                                            @Query("total_amount")String total_amount,
                                            @Query("passback_params")String passbackParams,
                                            @Query("uid")String uid
                                              );

    @POST("exempt/appMapPayPospayrecord")
    Call<AliPayOrgInfoBean> PosterpayWithWeb(@Query("authId")String authId,
                                             @Query("paytype")String paytpey,
                                             @Query("subject")String subject,
                                             @Query("body")String body,
                                             @Query("rbiid")int rbiid,
                                             @Query("orgid")String orgid,
                                             @Query("money")String money,
                                             @Query("remarks")String remarks,
                                             @Query("picurl")String picurl,
                                             @Query("picsurl")String picsurl);


    /**
     * Takes only authId, ppid, subject and body, so the amount, orgid and picture URLs from
     * PosterpayWithWeb are not part of this request.
     */
    @POST("exempt/appMapGoOnPayPospayrecord")
    Call<AliPayOrgInfoBean> ContinueToPay(@Query("authId")String authId,
                                             @Query("ppid")String ppid,
                                             @Query("subject")String subject,
                                             @Query("body")String body);
    /**
     * Identifies the payment by authId and ppid alone.
     */
    @POST("exempt/appMapCancelPayPospayrecord")
    Call<BaseResponseBean> CanclePosterPay(@Query("authId")String authId,
                                             @Query("ppid")String ppid);

}
