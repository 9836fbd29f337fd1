package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.org_detail.teacher_detail.bean.TeacherDetailListBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RecommendTeacherApi {

	/**
	 * The Java parameters rteaid and rteaId differ only in case. The first is sent as rteaid and
	 * the second as tid.
	 */
	@FormUrlEncoded
	@POST("exempt/appMapRecommendTeacher")
	public Call<BaseResponseBean> recommendTeacher(
			@Field("type")String type, //类型 0：老师 1：学生 ,
			@Field("headUrl")String headUrl, //头像,
			@Field("headThumbUrl")String headThumbUrl, //老师头像压缩图,
			@Field("name")String name, // 姓名,
			@Field("phone")String phone, // 电话,
			@Field("subjects")String subjects, //擅长科目 , 间隔,
			@Field("authentication")String authentication, //资质认证 , 间隔,
			@Field("rbiid")String rbiid, //所在机构id,
			@Field("credentials")String credentials, //0:未认证 1：提交审核 2：已认证 3：认证失败,
			@Field("introduce")String introduce, //老师介绍,
			@Field("reason")String reason, //推荐理由,
			@Field("imgJson")String imgJson, //json数组 字段base64位   访问路径,
			@Field("video")String video, //  视频,
			@Field("picurl")String picurl, //   访问路径,
			@Field("picsurl")String picsurl, //   访问路径,
			@Field("picviddesc")String picviddesc,
			@Field("rteaid")String rteaid, //推荐的老师ID 修改时使用,
			@Field("tid")String rteaId, //推老师Id ,
			@Field("province")String province,
			@Field("city")String city,
			@Field("district")String district
			);
	/**
	 * Same field list as recommendTeacher without type. Every parameter is a String, so a swapped
	 * argument still compiles. Keep the caller's argument order aligned with this list.
	 */
	@FormUrlEncoded
	@POST("exempt/appMapUpdateTeacherStar")
	public Call<BaseResponseBean> editTeacher(
										   @Field("headUrl")String headUrl, //头像,
										   @Field("headThumbUrl")String headThumbUrl, //老师头像压缩图,
										   @Field("name")String name, // 姓名,
										   @Field("phone")String phone, // 电话,
										   @Field("subjects")String subjects, //擅长科目 , 间隔,
										   @Field("authentication")String authentication, //资质认证 , 间隔,
										   @Field("rbiid")String rbiid, //所在机构id,
										   @Field("credentials")String credentials, //0:未认证 1：提交审核 2：已认证 3：认证失败,
										   @Field("introduce")String introduce, //老师介绍,
										   @Field("reason")String reason, //推荐理由,
										   @Field("imgJson")String imgJson, //json数组 字段base64位   访问路径,
										   @Field("video")String video, //  视频,
										   @Field("picurl")String picurl, //   访问路径,
										   @Field("picsurl")String picsurl, //   访问路径,
										   @Field("picviddesc")String picviddesc,
										   @Field("rteaid")String rteaid, //推荐的老师ID 修改时使用,
										   @Field("tid")String rteaId, //推老师Id ,
										   @Field("province")String province,
										   @Field("city")String city,
										   @Field("district")String district
	);
	/**
	 * rteaid is the same key that recommendTeacher and editTeacher send for the teacher being
	 * edited.
	 */
	@POST("code/appMapTeacherStarDetail")
	public Call<TeacherDetailListBean> getTeacherDetail(@Query("rteaid")String rteaid);
}
