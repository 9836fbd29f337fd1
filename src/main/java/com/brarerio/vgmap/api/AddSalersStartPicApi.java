package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 业务员启动图
 */

public interface AddSalersStartPicApi {

    /***
     * 上传截图
     */
    @POST("code/appMapUploadDIYpic")
    Call<BaseResponseBean> uploadScreenShot(@Query("uid") String userId, @Query("spid") String spid,
                                            @Query("startpicurl") String localPic);

    /**
     * 保存并使用  发布自定义图片
     */
    @POST("exempt/appMapSaveTempstartpicdiy")
    Call<BaseResponseBean> saveSalersStartPic(@Query("authId") String userId, @Query("spid") String spid,
                                           @Query("picurl") String fileId, @Query("picsurl") String shotPic);

    /**
     * 保存到编辑列表(我的启动页)
     */
    @POST("exempt/appMapUploadTempstartpicdiy")
    Call<BaseResponseBean> addDiyPicToList(@Query("authId") String userId, @Query("spid") String spid);
}
