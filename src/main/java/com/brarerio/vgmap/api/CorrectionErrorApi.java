/*
 * Posts a map error correction as query parameters. The Java uid argument is sent under the query
 * name rbiid, alongside type, gps, oname, address, errormsg and nowstatus.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CorrectionErrorApi {

    @POST("code/appMapErrorCorrection")
    Call<BaseResponseBean> correctionError(@Query("rbiid") String uid, @Query("type") String type,@Query("gps") String gps,@Query("oname") String oname,@Query("address") String address,@Query("errormsg") String errormsg,@Query("nowstatus") String nowstatus);
}
