package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.GrayTotalCountBean;
import com.brarerio.vgmap.bean.HomeAttentionRedDotBean;
import com.brarerio.vgmap.bean.RedHintBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Red-dot counters. All values are query parameters. lng and lat are primitive doubles, so they
 * are never omitted: a default of 0.0 is sent as "0.0". The tourist variant identifies the caller
 * by deviceid under code/ and takes no authId. Null Strings such as rbidistrict are dropped from
 * the URL.
 */
public interface RedHintApi {

	/**
	 * 获取管理员 左侧菜单总和的数据
	 * @param authId
	 * @return
	 */
	@POST("exempt/appMapAdminMoreCount")
	Call<GrayTotalCountBean> getGrayTotalCount(@Query("authId")String authId);

	/**
	 * 获取管理员 消息页.首页(全部)tab 红点提示
	 * @param authId
	 * @param rbidistrict  经纬度解析的区县code
	 * @param rbicity
	 * @param rbiprovince
	 * @param deviceid
	 * @param lng  登录用户lng
	 * @param lat  登录用户lat
	 * @return
	 */
	@POST("exempt/appMapAdminRedDigit")
	Call<RedHintBean> getRedHintNum(@Query("authId")String authId,
									@Query("rbidistrict")String rbidistrict,
									@Query("rbicity")String rbicity,
									@Query("rbiprovince")String rbiprovince,
									@Query("deviceid")String deviceid,
									@Query("lng")double lng,
									@Query("lat")double lat);

	/**
	 * 获取游客 消息页.首页(全部)tab 红点提示
	 * @param deviceid
	 * @param rbidistrict  经纬度解析的区县code
	 * @param rbicity
	 * @param rbiprovince
	 * @param lng  登录用户lng
	 * @param lat  登录用户lat
	 * @return
	 */
	@POST("code/appMapTouristRedDigit")
	Call<RedHintBean> getNoLoginRedHintNum(@Query("deviceid")String deviceid,
										   @Query("rbidistrict")String rbidistrict,
										   @Query("rbicity")String rbicity,
										   @Query("rbiprovince")String rbiprovince,
										   @Query("lng")double lng,
										   @Query("lat")double lat);

	/**
	 * 获取首页(关注)tab 红点提示
	 *
	 * @param district //区域code,
	 * @return
	 */
	@POST("exempt/appMapFirstCircleRedNum")
	Call<HomeAttentionRedDotBean> getHomeAttentionRedNumber(@Query("district") String district);
}
