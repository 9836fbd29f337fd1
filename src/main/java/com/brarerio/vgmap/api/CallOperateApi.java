/*
 * Deletes a call record identified by cid, also sending rbiid and orgid, with every value in the
 * query string of a POST.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CallOperateApi {

    @POST("exempt/appMapRemoveCallByCid")
    Call<BaseResponseBean> deleteCall(@Query("authId") String authId, @Query("cid") String cid,
                                      @Query("rbiid") String rbiid, @Query("orgid") String orgid);

}
