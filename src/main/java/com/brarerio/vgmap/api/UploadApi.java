package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.UploadImageBean;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 描述：上传图片
 */



public interface UploadApi {

    /**
     * 01拍摄、02上传
     */
    public static final String COME_FROM="02";


    /**
     * 二级界面上传图片
     * @param body 文件的list
     */
    @Multipart
    @POST("https://api.uploads.example/exempt/AppSaleuploadFiles")
    Call<UploadImageBean> uploadFile(@Query("savetype")String savetype, @Query("comefrom")String comefrom, @Query("mldid")String mldid, @Part List<MultipartBody.Part> body);



    /**
     * 二级界面上传图片
     * @param body 文件的list
     */
    @Multipart
    @POST("https://api.uploads.example/exempt/AppSaleuploadFiles")
    Call<UploadImageBean> uploadMiddleFile( @Query("comefrom")String comefrom,@Query("savetype")String savetype,@Query("quality")int quality,@Query("mldid")String mldid,@Part List<MultipartBody.Part> body);

}
