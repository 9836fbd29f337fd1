/*
 * Declares one call that fetches a recharge record's details, passing authId and rechargeid as
 * query parameters.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.SmsPayDetailsBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SmsPayDetailsApi {
	@POST("exempt/appMapGetRechargerecord")
	public Call<SmsPayDetailsBean> getSmsPayDetails(@Query("authId") String authId ,
			@Query("rechargeid") String rechargeid );
}
