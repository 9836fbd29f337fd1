package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.SplashBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the guest launch call; every argument is sent as a URL query parameter on a
 * POST, so a null argument is dropped from the request rather than sent empty.
 */
public interface SplashApi {

    /**
     * 游客启动页图片数据传递
     * @param nowgps 当前的经纬度 ,nowgps为查询距离初始值
     * @param district 地区
     * @param device 设备号
     * @param otype 调用后返回的标签类型（参考机构类型）
     * @param devicename (游客时传入该名字)
     * @param gexplain 设备机型
     */
    @POST("code/appMapLoginOfGuest")
    Call<SplashBean>getVistorStartPic(@Query("nowgps")String nowgps,
                                      @Query("district")String district,
                                      @Query("device")String device,
                                      @Query("otype")String otype,
                                      @Query("devicename")String devicename,
                                      @Query("gexplain")String gexplain);


}
