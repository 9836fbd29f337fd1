/*
 * Declares two password calls. changePassword sends a flag, the old and new passwords and authId.
 * resetPasswprd sends only a phone and a new password on a code/ path.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.constants.ChangePwdWay;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ResetPwdApi {
	
	/**
	 * Both passwords travel as query parameters in the URL, not in a form body.
	 */
	@POST("exempt/appMapModifyPassword")
	Call<BaseResponseBean> changePassword(@Query("flag") @ChangePwdWay String flag, @Query("oldPassword") String oldPassword,
										  @Query("newPassword")String newPassword,
										  @Query("authId")String authId);

	@POST("code/appMapForgetPassword")
	Call<BaseResponseBean> resetPasswprd(@Query("phone")String phone,
										 @Query("newPassword")String newPassword);
}
