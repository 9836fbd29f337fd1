/*
 * Declares one POST call that fetches a store's start-picture image URL, selected by the orgid,
 * authId and picid query parameters.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.StartPicWlpicurBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MasterImageUrlApi {
    @POST("exempt/appMapDownloadStartpicture")
    Call<StartPicWlpicurBean> getMasterImgUrl( @Query("orgid") String orgid,
                                         @Query("authId") String authId,
                                         @Query("picid") String picid);




}
