package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoint for submitting poster suggestions with optional pictures.
 */
public interface AddPosterSuggestApi {

    /**
     * The query key "picdesc " ends in a space, and that space is part of the name sent to the
     * server.
     */
    @POST("exempt/appMapSaveFessuggestion")
    Call<BaseResponseBean> addPosterSuggest(@Query("authId") String authId, @Query("content") String content,
                                            @Query("picurl") String picurl,@Query("picsurl") String picsurl,@Query("picdesc ") String picDesc);
}
