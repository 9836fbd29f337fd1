/*
 * GETs whatever URL is passed at call time and returns the raw response body.
 */
package com.brarerio.vgmap.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface DownloadApi {
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
