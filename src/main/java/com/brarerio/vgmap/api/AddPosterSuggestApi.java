/*
 * Submits a suggestion whose text and picture fields all go out as query parameters, so long
 * content is URL-encoded into the request line rather than into a body.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddPosterSuggestApi {

    @POST("exempt/appMapSaveFessuggestion")
    Call<BaseResponseBean> addPosterSuggest(@Query("authId") String authId, @Query("content") String content,
                                            @Query("picurl") String picurl,@Query("picsurl") String picsurl,@Query("picdesc") String picDesc);
}
