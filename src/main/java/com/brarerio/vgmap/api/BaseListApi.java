/*
 * Posts to any URL the caller supplies, with a map of query parameters, and returns the raw body
 * without parsing it.
 */
package com.brarerio.vgmap.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface BaseListApi {
    /**
     * The caller must read the ResponseBody once and close it, and a null map, key or value is
     * rejected when the request is built.
     */
    @POST
    Call<ResponseBody> getListData(@Url String url, @QueryMap Map<String,String> map);
}
