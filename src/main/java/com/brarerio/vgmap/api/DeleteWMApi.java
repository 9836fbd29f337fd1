/*
 * Posts removal of the workmate given by removeuid from an organisation, with relationPeople sent
 * as the orgid query parameter.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DeleteWMApi {

    @POST("exempt/appMapRemoveWorkmateByUid")
    Call<BaseResponseBean> deleteWM(@Query("authId") String uid, @Query("removeuid") String removeuid, @Query("orgid") String relationPeople);
}
