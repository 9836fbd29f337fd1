/*
 * Declares two query-parameter POSTs on code/ paths: checkUUID sends a uuid with a flag and a
 * phone, and login sends a phone, a uuid and an authId.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface QRCodeApi {
	
	/**
	 * These codes are Strings, so the leading zero survives when one is sent as a query value.
	 */
	public final static String SALE = "00";
	public final static String ORG = "01";
	public final static String NORMAL = "05";
	
	
	@POST("code/phonescan")
	public Call<BaseResponseBean> checkUUID(@Query("uuid")String uuid ,
			@Query("flag")String flag ,
			@Query("phone")String phone);
	
	@POST("code/phoneLogin")
	public Call<BaseResponseBean> login(@Query("phone")String phone,
			@Query("uuid")String uuid ,
			@Query("authId")String authId
			);
}
