/*
 * Declares Retrofit calls for publishing and removing dynamics, commenting on and replying to
 * calls and dynamics, zan calls, sharing, shielding and reporting a call. uploadOrgDynamic is the
 * only form-encoded call: its fields go in the POST body. The other calls put every argument in
 * the URL query string. Retrofit drops null String arguments, but an int rbiid is always sent, so
 * callers cannot omit it. Each method returns an unexecuted Call that must be executed or enqueued
 * once.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ConcernOrgNumBean;
import com.brarerio.vgmap.bean.StudentCallDetailBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RecommendApi {

	@FormUrlEncoded
	@POST("exempt/appMapSaveRbidynamic")
	public Call<BaseResponseBean> uploadOrgDynamic(@Field("authId") String authId,
												   @Field("rbiid") int rbiid,
												   @Field("orgid") String orgid,
												   @Field("content") String content,
												   @Field("picurl") String picurl,
												   @Field("picsurl") String picsurl,
												   @Field("picdesc") String picdesc,
												   @Field("video") String video,
												   @Field("viddesc") String viddesc,
												   @Field("synsta") String synsta,
												   @Field("type") String type,
												   @Field("rbipicurl") String rbiPictures,
												   @Field("rbipicsurl") String rbiThumbnails,
												   @Field("rbivideo") String rbiVideo,
												   @Field("rbiwalldescribe") String rbiwalldescribe,
												   @Field("rbistuintroductinopicurl") String rbistuintroductinopicurl,
												   @Field("rbistuintroductionvideo") String rbistuintroductionvideo,
												   @Field("rbistuintroductionpicurldesc") String rbistuintroductionpicurldesc,
												   @Field("videocover") String videocover,
												   @Field("sizeurl") String sizeurl,
												   @Field("inentity") String inentity);//inentity 入驻

	/**
	 * Unlike setDeleteDynamic, this sends no authId, only dyid and dytype.
	 */
	@POST("exempt/appMapDelDynamicByDyid")
	public Call<BaseResponseBean> personDeleteDynamic(@Query("dyid")String dyid,
													  @Query("dytype")String dytype); // 08:监控动态 09:个人删除动态

	/**
	 * Same path and parameters as ShieldingMechanismApi.LoginUserShielding, so a change to the
	 * endpoint has to be made in both declarations.
	 */
	@POST("exempt/appMapSaveOrUpdateShielduser")
	Call<BaseResponseBean> LoginUserShielding(@Query("authId") String authId,
											  @Query("rbiid") int rbiid);

	/**
	 * The code/ counterpart, keyed by deviceid instead of authId; it matches
	 * ShieldingMechanismApi.NoLoginUserShielding.
	 */
	@POST("code/appMapSaveOrUpdateShiledtour")
	Call<BaseResponseBean> NoLoginUserShielding(@Query("deviceid") String deviceid,
											  @Query("rbiid") int rbiid);

	/**
	 * rbiid is a String here, unlike the int in the shielding calls, so a null value removes it
	 * from the query.
	 */
	@POST("exempt/appMapSaveCallcomment")
	public Call<BaseResponseBean> commentCall(@Query("authId")String authId,
											  @Query("cid")String cid,
											  @Query("content")String content,
											  @Query("orgsta")String orgsta,
											  @Query("rolesta")String rolesta,
											  @Query("rbiid")String rbiid);

	/**计算用户关注的机构数量*/
	@POST("exempt/appMapCountOrgsCredits")
	Call<ConcernOrgNumBean> requestConcernOrgNum(@Query("authId") String authId);

	/**
	 * coid here goes to a call-comment path, while setCommentZan sends the same key to a
	 * dynamic-comment path; only the path tells them apart.
	 */
	@POST("exempt/appMapSaOrReCallcomlike")
	Call<BaseResponseBean> setCallCommentZan(@Query("authId")String authId,
											 @Query("coid")String coid);

	/**
	 * Sends cid, the same key commentCall and getStudentCallDetail use for a call.
	 */
	@POST("exempt/appMapSaOrReCalllike")
	Call<BaseResponseBean> setCallZan(@Query("authId")String authId,
									  @Query("cid")String cid);

	@POST("exempt/appMapSaOrReRbidyncomlike")
	Call<BaseResponseBean> setCommentZan(@Query("authId")String authId,
										 @Query("coid")String coid);

	/**
	 * Removes by authId and dyid, whereas personDeleteDynamic sends dyid with a dytype and no
	 * authId.
	 */
	@POST("exempt/appMapRemoveRbidynamic")
	Call<BaseResponseBean> setDeleteDynamic(@Query("authId")String authId,
											@Query("dyid")String dyid);

	/**
	 * The dynamic counterpart of setCallZan, with dyid in place of cid.
	 */
	@POST("exempt/appMapSaOrReRbidynlike")
	Call<BaseResponseBean> setOrgDynamicZan(@Query("authId")String authId,
											@Query("dyid")String dyid);



	@POST("exempt/appMapSaveRbiDynamicShare")
	Call<BaseResponseBean> recordDyShare(@Query("authId")String authId,
										 @Query("dyid")String dyid,
										 @Query("orgid")String orgid,
										 @Query("type")String type);//0：监控动态 1:个人动态 20：老师 21：学生


	/**
	 * Uses a code/ path and a uid instead of authId.
	 */
	@POST("code/appMapGetOrganizationcall")
	Call<StudentCallDetailBean> getStudentCallDetail(@Query("uid")String uid,
													 @Query("cid")String cid);

	/**
	 * Carries tocoid and touid alongside cid but, unlike commentCall, no rbiid.
	 */
	@POST("exempt/appMapReplyCallcomment")
	Call<BaseResponseBean> replyCallComment(@Query("authId")String authId,
											 @Query("tocoid")String tocoid,
											 @Query("cid")String cid,
											 @Query("touid")String touid,
											 @Query("content")String content,
											 @Query("orgsta")String orgsta,
											 @Query("rolesta")String rolesta);


	@POST("exempt/appMapRemoveCallcomment")
	Call<BaseResponseBean> deleteCallComment(@Query("authId")String authId,
											 @Query("coid")String coid);

	/**
	 * Mirrors commentCall for dynamics, with dyid in place of cid.
	 */
	@POST("exempt/appMapSaveRbidyncomment")
	Call<BaseResponseBean> releaseDynamicComment(@Query("authId") String authId,
												 @Query("dyid") String dyid,
												 @Query("content") String content,
												 @Query("orgsta") String orgsta,
												 @Query("rolesta") String rolesta,
												 @Query("rbiid") String rbiid);

	/**
	 * Mirrors replyCallComment, with dyid in place of cid.
	 */
	@POST("exempt/appMapReplyRbidyncomment")
	Call<BaseResponseBean> replyDynamicComment(@Query("authId") String authId,
												 @Query("tocoid") String tocoid,
												 @Query("dyid") String dyid,
												 @Query("touid") String touid,
												 @Query("content") String content,
												 @Query("orgsta") String orgsta,
												 @Query("rolesta") String rolesta);

	/**
	 * Needs dyid as well as coid, while deleteCallComment sends coid alone.
	 */
	@POST("exempt/appMapRemoveRbidyncomment")
	Call<BaseResponseBean> deleteDynamicComment(@Query("authId") String authId,
											   @Query("dyid") String dyid,
											   @Query("coid") String coid);

	/**
	 * Sends both uid and deviceid and no authId, on a code/ path; the int rbiid is always present.
	 */
	@POST("code/appMapSaveCallComplain")
	Call<BaseResponseBean> reportCall(@Query("rbiid") int rbiid,@Query("orgid")String orgid,
									  @Query("reason")String reason,@Query("uid")String uid,
									  @Query("deviceid")String deviceid,@Query("cid")String cid);

}
