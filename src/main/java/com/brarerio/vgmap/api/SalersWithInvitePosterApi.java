/*
 * Declares save and read calls for two poster configurations: an invitation poster on exempt/ and
 * code/ paths, and a start-picture poster on paths with no prefix. In every authId parameter the
 * Java name is uid, but the key sent is authId.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.SalersInvitePosterBean;
import com.brarerio.vgmap.bean.StartPictureBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SalersWithInvitePosterApi {
	//配置邀请函
	@POST("exempt/appMapSaveFesposdiysa")
	public Call<BaseResponseBean> saveSalersInvitePoster(@Query("authId") String uid,
														 @Query("rbiid")String rbiid,
														 @Query("oname")String oname,
														 @Query("content")String content,
														 @Query("intro")String intro);

	//获取数据
	@POST("code/appMapGetFesposdiysa")
	public Call<SalersInvitePosterBean> getSalersInvitePoster(@Query("rbiid")String rbiid);

	/**
	 * The path has no exempt/ or code/ segment, so Retrofit resolves it directly under the base
	 * URL's path.
	 */
	@POST("appChangeStartpictureMsg")
	public Call<BaseResponseBean> saveStartPicurlPoster(@Query("authId") String uid,
														 @Query("orgid")String orgid,
														 @Query("picid")String picid,
														 @Query("oname")String oname,
														 @Query("rbiotype")String rbioType,
														 @Query("oabbreviation")String oabbreviation);

	//获取数据
	@POST("appFindStartpictureAndMsgByOrgid")
	public Call<StartPictureBean> getStartPicturePoster(@Query("authId") String uid,
													   @Query("orgid")String orgid);
}
