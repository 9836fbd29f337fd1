/*
 * Retrofit interface for one multipart POST to a URL the caller supplies. Extra query parameters
 * come from a map, and the file parts come as a list.
 */
package com.brarerio.vgmap.vselected.api;

import com.brarerio.vgmap.vselected.bean.UploadImageVideoBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface UploadApi {

    @Multipart
    @POST
    Call<UploadImageVideoBean> uploadFile(@Url String url, @QueryMap Map<String,String> hashMap
            , @Part List<MultipartBody.Part> partList);
}
