/*
 * Declares two shielding calls, one keyed by authId on exempt/ and one by deviceid on code/.
 * RecommendApi declares the same paths and parameters.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShieldingMechanismApi {

	@POST("exempt/appMapSaveOrUpdateShielduser")
	Call<BaseResponseBean> LoginUserShielding(@Query("authId")String authId,
											  @Query("rbiid")int rbiid);

	@POST("code/appMapSaveOrUpdateShiledtour")
	Call<BaseResponseBean> NoLoginUserShielding(@Query("deviceid")String deviceid,
												@Query("rbiid")int rbiid);

}
