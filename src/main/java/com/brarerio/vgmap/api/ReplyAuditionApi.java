/*
 * Declares two calls on a consultation keyed by reid. replyAudition posts a message with orgid and
 * addtype as form fields, and ingoreAudition sends only reid and authId as query parameters.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReplyAuditionApi {
	
	@FormUrlEncoded
	@POST("exempt/appMapConsultation")
	Call<BaseResponseBean> replyAudition(@Field("orgid")String orgid, //  机构id
			@Field("content")String content, //  消息内容
			@Field("addtype")String addtype,
			@Field("reid")String reid, //  咨询id
			@Field("authId")String authId);
	
	@POST("exempt/appMapIgnoreNewReplay")
	Call<BaseResponseBean> ingoreAudition(@Query("reid")String reid,
			@Query("authId")String authId);
}
