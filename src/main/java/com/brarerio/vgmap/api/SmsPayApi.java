/*
 * Declares calls to start, continue and cancel an SMS package payment, with every value sent as a
 * query parameter. payForSms and payForSmsWithWeb carry the full order details. continueForSmsPay
 * and cancleForSms refer back to it by rechargeid only.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SmsPayApi {
	
	/**
	 * Shares the exempt/appAlipay path with PosterPayZhifubaoApi.payForPosterZhifubao but sends
	 * different keys. money is a String, while price is a double and count an int, so price and
	 * count are always present.
	 */
	@POST("exempt/appAlipay")
	Call<AliPayOrgInfoBean> payForSms(@Query("paymentType")String paymentType,
			@Query("orderNo")String orderNo, // 商品订单号
			@Query("subject")String subject, // 商品标题
			@Query("body")String body, // 商品描述
			@Query("uid")String uid, // userId
			@Query("setmeal")String setmeal, // 套餐包
			@Query("count")int count, // 套餐数量
			@Query("money")String money, // 总金额
			@Query("price")double price, // 套餐单价
			@Query("orgid")String orgid); // 机构id
	
	@POST("exempt/appMapPayRechargerecord")
	Call<AliPayOrgInfoBean> payForSmsWithWeb(@Query("authId")String authId,
			@Query("subject")String subject, // 商品标题
			@Query("body")String body, // 商品描述
			@Query("type")String type,
			@Query("setmeal")String setmeal, // 套餐包
			@Query("count")int count, // 套餐数量
			@Query("money")String money, // 总金额
			@Query("price")double price, // 套餐单价
			@Query("orgid")String orgid); // 机构id

	/**
	 * Resends only subject and body with rechargeid, not setmeal, count or money.
	 */
	@POST("exempt/appMapGoOnPayRecharge")
	Call<AliPayOrgInfoBean> continueForSmsPay(@Query("authId")String authId,
			@Query("rechargeid")String rechargeid,
			@Query("subject")String subject,
			@Query("body")String body);

	@POST("exempt/appMapCancelPayRecharge")
	Call<BaseResponseBean> cancleForSms(@Query("authId")String authId,
			@Query("rechargeid")String rechargeid
			);
}
