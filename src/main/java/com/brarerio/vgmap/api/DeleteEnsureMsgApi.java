/*
 * Posts a credit deletion for authId and orgid. The relationPeople argument is sent as the query
 * parameter toorgid.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeleteEnsureMsgApi {

    @POST("exempt/appMapDeleteCredit")
    Call<BaseResponseBean> deleteCredit(@Query("authId") String uid, @Query("orgid") String gzid, @Query("toorgid") String relationPeople);
}
