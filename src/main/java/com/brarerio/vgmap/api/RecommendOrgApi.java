/*
 * Declares one form-encoded call that posts an organization id, a reason, a base64 image JSON
 * array and a picture URL in the request body.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RecommendOrgApi {
	
	@FormUrlEncoded
	@POST("exempt/appMapRecommendOrg")
	public Call<BaseResponseBean> recommendOrg(@Field("orgid")String orgid, // 机构id,
			@Field("reason")String reason, // 推荐理由,
			@Field("imgJson")String imgJson, //json数组 字段base64位,
			@Field("picurl")String picurl);
}
