/*
 * Declares one GET call that lists store visitors. It takes a single orgid, a combined orgids
 * string, a time filter and authId.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.OrgVisitorBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetVistorListApi {
    @GET("exempt/appMapListVisitorByOrgid")
    Call<OrgVisitorBean> getVistorList(@Query("orgid") String orgid,
                                       @Query("orgids") String orgids,
                                       @Query("time") String time,
                                       @Query("authId") String authId);


}
