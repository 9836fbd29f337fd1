/*
 * Declares the Retrofit endpoints for the nearby chat home screen: a GET for recommended teams,
 * and POSTs for nearby people and team counts and for clearing the user's stored location. Each
 * method returns a Call that does nothing until it is enqueued or executed.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.model;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.IMMainPeopleAndTeamCountBean;
import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.bean.NearByIMListBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IMMainApi {
    /**
     * 请求推荐的群组
     * accid	String	云信id
     * uid	String	用户id
     * lat	String	纬度
     * lng	String	经度
     * userType	String	用户类型
     * district	String	行政区号
     * deviceId	String	设备id
     */
    @GET("code/appMapImMainStudentRecommendTeam")
    Call<NearByIMListBean> requestNormalRecommendTeam(@Query("accid") String accid, @Query("uid") String uid, @Query("lat") String lat, @Query("lng") String lng
    , @Query("userType") String userType, @Query("district") String district, @Query("deviceId") String deviceId);

    /**
     * 请求附近的人和群组数量
     */
    @POST("code/appMapPeopleAndGroupsNearby")
    Call<IMMainPeopleAndTeamCountBean> requestPeopleAndTeamCount(@Query("accid") String accid, @Query("lat") String lat
            , @Query("lng") String lng);


    /**
     * 删除用户的经纬度信息
     */
    @POST("code/appMapQuitNearby")
    Call<BaseResponseBean> clearGpsInfo(@Query("accid") String accid);
}
