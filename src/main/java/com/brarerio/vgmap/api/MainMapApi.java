/*
 * Retrofit endpoints behind the main map: markers inside the visible bounding box, organizations
 * near a point, details for chosen organizations, and recording the user's scan entry time.
 * getMarkers takes the user's position and the four edges of the viewport as doubles, and also
 * sends the current position again as the nowgps string. Name and type filters travel with the
 * same request, so one call returns the filtered markers for the whole box.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NearbyListBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * getSomeNearbyOrg takes lat before lng, the reverse of getMarkers, so values reused between the
 * two calls must be passed in swapped positions. getMarkerOrgDetail sends its Java parameter
 * rbiIds under the key rbiids and myGps under nowgps. Like the other interfaces, each method only
 * builds a Call.
 */
public interface MainMapApi {

    /**
     * 地图的筛选标记种类
     */
    public static final String ORG = "0";//机构
    /**
     * Each marker kind is a one-character string code, so it can be passed straight into a String
     * query parameter.
     */
    public static final String SALE= "1";//顾问
    public static final String OTHER = "2";//其他

    /**
     * 获取机构marker
     *
     * @param city     市级信息
     * @param living   户籍信息
     * @param flg
     * @param lng      当前经度
     * @param lat      当前纬度
     * @param minLng   最小经度
     * @param maxLng   最大经度
     * @param minLat   最小纬度
     * @param maxLat   最大纬度
     * @param rbiotype 机构类型
     * @return bean列表
     */
    @GET("code/appMapgetOrgMarkerForNewAndAppMapByGpsRange")
    Call<MarkerListBean> getMarkers(@Query("city") String city,
                                    @Query("living") String living,
                                    @Query("flg") String flg,
                                    @Query("lng") double lng,
                                    @Query("lat") double lat,
                                    @Query("minLng") double minLng,
                                    @Query("maxLng") double maxLng,
                                    @Query("minLat") double minLat,
                                    @Query("maxLat") double maxLat,
                                    @Query("rbiotype") String rbiotype,
                                    @Query("rbioname") String rbioname,
                                    @Query("authId") String authId,
                                    @Query("nowgps") String nowgps,
                                    @Query("cate") String cate);


    /**
     * 获取周边机构
     */
    @GET("code/appMapSelectNearByGps")
    Call<NearbyListBean> getSomeNearbyOrg(@Query("lat") double lat,
                                          @Query("lng") double lng,
                                          @Query("city") String city,
                                          @Query("nowgps") String nowgps);

    /**
     * 获取机构详情信息
     *
     * @param rbiIds   机构rbiid
     * @param authId   用户authId
     * @param myGps    用户位置
     */
    @GET("code/appMapgetOrgInfoForNewAndAppMapByRbiid")
    Call<MarkerListBean> getMarkerOrgDetail(@Query("rbiids") String rbiIds,
                                            @Query("authId") String authId,
                                            @Query("nowgps") String myGps);

    /**
     * 更新用户扫码进入的时间
     */
    @POST("exempt/appMapUpdateRstatime")
    Call<BaseResponseBean> updateUserScanStartPic(@Query("authId") String authId);
}
