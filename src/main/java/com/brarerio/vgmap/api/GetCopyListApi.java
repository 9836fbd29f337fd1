/*
 * Posts authId and rbiid to list organisations available for import, decoded into MarkerListBean.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.MarkerListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GetCopyListApi {

    //查询本地可供注册
    @POST("exempt/appMapListImportOrg")
    Call<MarkerListBean> getCopyList(@Query("authId") String gzUid, @Query("rbiid") String rbiid);
}
