/*
 * Posts a teacher id list as the single rteaids query value, with orgid sent under the key rbiid.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChangeTeacherQueueApi {

    @POST("exempt/appMapUpdateTeacherSort")
    Call<BaseResponseBean> changeTeacherQueue(@Query("authId") String authId,@Query("rteaids") String rteaids,@Query("rbiid")String orgid);
}
