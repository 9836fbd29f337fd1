/*
 * Declares a call that adds an item to the user's favorites and a call that adds or cancels a like
 * on a news item.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface InformationOrEntryApi {
    /**
     * This path has no code/ or exempt/ prefix, unlike the like call below, so it resolves
     * directly under the base URL.
     */
    @POST("appMapAddMyfavorite")
    Call<BaseResponseBean> collectInfos(@Query("authId") String authId,
                                        @Query("fid") String fid,
                                        @Query("nuid") String nuid,
                                        @Query("ftype") String ftype,
                                        @Query("flg") String flg,
                                        @Query("orgid") String orgid);





    @POST("code/appMapSaveOrRemoveNewslike")
    Call<BaseResponseBean> addOrCancelPraise(@Query("nid") String nid,
                                             @Query("userid") String userid);


}
