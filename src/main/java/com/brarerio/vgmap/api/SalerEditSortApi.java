/*
 * Declares calls that set an organization's chain links, level scores, hide flags, added score and
 * rzlid, and that read special-topic detail and totals. All arguments go in the URL query string.
 * int rbiid and the double levels are primitives, so they are always sent, while null Strings are
 * dropped. updateSalersShowAll sends no parameters at all.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialGradeInfoBean;
import com.brarerio.vgmap.activitys.special_topic.sort.bean.SpecialTotalBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SalerEditSortApi {
	
	/**
	 * rbiids is a single String, so several ids must be joined by the caller before the call.
	 */
	@POST("exempt/appMapSaveChainorg")
	Call<BaseResponseBean> saveChainOrgs(@Query("rbiid") int rbiid ,
			@Query("rbiids") String rbiids);
	
	@POST("exempt/appMapRemoveChainorg")
	Call<BaseResponseBean> deleteChainOrg(@Query("rbiid") int rbiid );
	
	@POST("exempt/appMapFindSpecialOrgInfoByRbiid")
	Call<SpecialGradeInfoBean> getSalersOrgDetail(@Query("authId")String authId ,
			@Query("rbiid")int rbiid);
	
	@POST("exempt/appMapSaleFindOrgTotal")
	Call<SpecialTotalBean> getSortSpecialTotal(@Query("authId")String authId ,
			@Query("district")String district ,
			@Query("rbistid")String rbistid);
	
	/**
	 * Takes rbiid, then ten double levels, then twelve String values, all positional. Swapping two
	 * arguments of the same type still compiles, so callers must follow the query names shown
	 * here. soflg is the same flag that changeOrgHideStatus sets on its own.
	 */
	@POST("exempt/appMapAddSpecialOrgInfoByRbiid")
	Call<BaseResponseBean> salersSetOrgLevel(@Query("rbiid") int rbiid ,
			@Query("brandlev") double brandLev // 品牌等级 1~5,
			, @Query("setuptimelev") double setUpTimeLev// 开办时间等级 1~5
			, @Query("positionlev") double positionLev// 位置等级 1~5,
			, @Query("arealev") double areaLev// 面积等级 1~5
			, @Query("environmentlev") double environmentLev// 环境等级 1~5
			, @Query("scalelev") double scaleLev// 规模等级 1~5
			, @Query("adlevellev") double adLevelLev// 广告力度等级 1~5
			, @Query("qualitylev") double qualityLev// 教学质量等级 1~5
			, @Query("televellev") double teLevelLev //老师水平等级 1~5
			, @Query("stumouthlev") double stuMouthLev// 学员口碑等级 1~5
			, @Query("saleback") String saleback// 给销售的悄悄话 
			, @Query("soflg") String soflg// 积分是否隐藏 0：显示 1：隐藏
			, @Query("brandflg") String brandflg  // 品牌是否隐藏 0：显示 1：隐藏
			, @Query("setuptimeflg") String setuptimeflg  // 开办时间是否隐藏 0：显示 1：隐藏
			, @Query("positionflg") String positionflg   // 位置是否隐藏 0：显示 1：隐藏
			, @Query("areaflg") String areaflg   // 面积是否隐藏 0：显示 1：隐藏
			, @Query("environmentflg") String environmentflg  //  环境是否隐藏 0：显示 
			,@Query("scaleflg") String scaleflg  // 规模是否隐藏 0：显示 1：隐藏
			, @Query("adlevelflg") String adlevelflg  // 广告力度是否隐藏 0：显示 1：隐藏
			, @Query("qualityflg") String qualityflg  // 教学质量是否隐藏 0：显示 
			, @Query("televelflg") String televelflg //  老师水平是否隐藏 0：显示 1：隐藏
			, @Query("stumouthflg") String stuMouthFlg  );//学员口碑是否隐藏 0：显示 1：隐藏
	
	/**
	 * addhundred is an int, so it is always in the query; rbistid is a String and drops out when
	 * null.
	 */
	@POST("exempt/appMapAddScoreByRbiid")
	Call<BaseResponseBean> salersAddWeight(@Query("rbiid") int rbiid,@Query("rbistid") String rbistid, @Query("addhundred") int addhundred);
	
	/**
	 * Changes only soflg, together with authId and rbiid.
	 */
	@POST("exempt/appMapUpdateSoflgByRbiid")
	Call<BaseResponseBean> changeOrgHideStatus(@Query("authId")String authId,@Query("rbiid") int rbiid,@Query("soflg")String soflg );
	
	/**
	 * rbiid and rzlid are the only values sent, with no authId.
	 */
	@POST("exempt/appMapUpdateOrgRZLidByRbiid")
	Call<BaseResponseBean> saleraTagIdentity(@Query("rbiid")int rbiid
			,@Query("rzlid")String rzlid);

	@POST("exempt/appMapUpdateSaleOrgScoreNum")
	Call<BaseResponseBean> updateSalersShowAll();
}
