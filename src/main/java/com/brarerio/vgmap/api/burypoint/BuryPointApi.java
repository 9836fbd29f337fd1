package com.brarerio.vgmap.api.burypoint;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 描述：埋点上传
 */



public interface BuryPointApi {

    /**
     * --上传埋点数据
     *
     * @param jsonList 要上传的参数
     * @return object
     */
    @POST("code/userFunctions")
    Call<BaseResponseBean> uploadBuryPoint(@Query("jsonList") String jsonList);

}
