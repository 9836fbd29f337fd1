package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.VersionNumberBean;

import retrofit2.Call;
import retrofit2.http.POST;

/**
 * 描述：更新版本号API
 */



public interface VersionNumberApi {


    /**
     * 更新app版本号并返回
     * @return number
     */
    @POST("code/appMapDetectionVersionNumber")
    Call<VersionNumberBean> updateVersion();
}
