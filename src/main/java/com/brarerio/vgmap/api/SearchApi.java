package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.constants.SearchType;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SearchApi {
    /**
     * 地图找一找 获取数据接口
     *
     * @param living     定位
     * @param flg        00营销人员定位 01机构定位
     * @param lng
     * @param lat
     * @param district   区县
     * @param rbiotype   机构大类
     * @param rbioname   机构名称
     * @param authId
     */
    @GET("code/appMapGetAllOrgMarkerByDistrict")
    Call<MarkerListBean> getSearchMarkersInDistrict(@Query("living") String living,
                                                    @Query("flg") String flg,
                                                    @Query("lng") double lng,
                                                    @Query("lat") double lat,
                                                    @Query("district") String district,
                                                    @Query("rbiotype") String rbiotype,
                                                    @Query("rbioname") String rbioname,
                                                    @Query("authId") String authId);

    /**
     * 地图找一找 获取数据接口
     *
     * @param living     定位
     * @param flg        00营销人员贴楼经纬度 01机构
     * @param lng
     * @param lat
     * @param minLng     最小经度
     * @param maxLng     最大经度
     * @param minLat     最小纬度
     * @param maxLat     最大纬度
     * @param city       城市
     * @param rbiotype   机构大类
     * @param rbioname   机构名称
     * @param bctype
     * @param authId     用户id
     */
    @GET("code/appMapGetAllOrgMarkerByCity")
    Call<MarkerListBean> getSearchMarkersInCity(@Query("living") String living,
                                                @Query("flg") String flg,
                                                @Query("lng") double lng,
                                                @Query("lat") double lat,
                                                @Query("minLng") double minLng,
                                                @Query("maxLng") double maxLng,
                                                @Query("minLat") double minLat,
                                                @Query("maxLat") double maxLat,
                                                @Query("city") String city,
                                                @Query("rbiotype") String rbiotype,
                                                @Query("rbioname") String rbioname,
                                                @Query("bctype") @SearchType String bctype,
                                                @Query("authId") String authId);


    /**
     * 地图找一找 查看列表获取数据接口
     *
     * @param living   定位
     * @param flg      00营销人员贴楼经纬度 01机构
     * @param lng      经度
     * @param lat      纬度
     * @param district 地区
     * @param rbiotype 机构大类
     * @param rbioname 机构名*
     * @param pageNo   分页
     * @param nowgps   附近视口的经纬度
     * @param authId 用户id
     */
    @GET("code/appMapgetOrgMarkerForNewAndAppMapByDistrict")
    Call<MarkerListBean> getSearchOrgListInDistrict(@Query("living") String living,
                                                    @Query("flg") String flg,
                                                    @Query("lng") double lng,
                                                    @Query("lat") double lat,
                                                    @Query("district") String district,
                                                    @Query("rbiotype") String rbiotype,
                                                    @Query("rbioname") String rbioname,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("nowgps") String nowgps,
                                                    @Query("authId") String authId);



    /**
     * 地图找一找 查看列表获取数据接口
     *
     * @param living     定位
     * @param flg        00营销人员贴楼经纬度 01机构
     * @param lng        经度
     * @param lat        纬度
     * @param city       城市
     * @param district   地区
     * @param rbiotype   机构大类
     * @param rbioname   机构名*
     * @param pageNo     分页
     * @param nowgps     附近视口的经纬度
     * @param deviceid   设备号
     * @param devicename 设备名
     * @param address    省市区县的name
     * @param bctype
     * @param source     非地图搜索的页面   这里传 01，其他的是空。如果source不沾空，表示地图查询不传缓存，标准用数据库数据，其他的更新缓存
     * @param authId 用户id
     */
    @FormUrlEncoded
    @POST("code/appMapgetOrgMarkerForNewAndAppMapByCity")
    Call<MarkerListBean> getSearchOrgListInCity(@Field("living") String living,
                                                @Field("flg") String flg,
                                                @Field("lng") double lng,
                                                @Field("lat") double lat,
                                                @Field("city") String city,
                                                @Field("district") String district,
                                                @Field("rbiotype") String rbiotype,
                                                @Field("rbioname") String rbioname,
                                                @Field("pageNo") int pageNo,
                                                @Field("nowgps") String nowgps,
                                                @Field("deviceid") String deviceid,
                                                @Field("devicename") String devicename,
                                                @Field("address") String address,
                                                @Field("bctype") @SearchType String bctype,
                                                @Field("source") String source,
                                                @Field("authId") String authId);

}
