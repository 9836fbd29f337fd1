/*
 * Posts removal of a history entry by phone, device and organisation. The uid argument is sent as
 * deviceid and relationPeople as orgid.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeleteScanRecordApi {

    @POST("code/appMapRemoveRbiHistory")
    Call<BaseResponseBean> deleteCredit(@Query("phone") String phone, @Query("deviceid") String uid, @Query("orgid") String relationPeople);
}
