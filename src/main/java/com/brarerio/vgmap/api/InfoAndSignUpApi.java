/*
 * Declares one POST call that fetches a news item's details by nid. The Java parameter uid is sent
 * under the query key userid.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.OrgInfoAndEntryDetailBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InfoAndSignUpApi {

    @POST("code/appMapGetNewsByNid")
    Call<OrgInfoAndEntryDetailBean> getInfoAndEntryDetail(@Query("authId") String authId,
                                                          @Query("nid") String nid,
                                                          @Query("userid") String uid);
}
