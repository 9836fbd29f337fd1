/*
 * Selects a start picture for an organisation by posting authId, orgid and picid as query
 * parameters; the outcome comes back as a BaseResponseBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddStartImgApi {

    @POST("exempt/appMapUseStartpicture")
    Call<BaseResponseBean> setStartImage(@Query("authId") String authId, @Query("orgid") String orgId,
                                         @Query("picid") String picId);
}
