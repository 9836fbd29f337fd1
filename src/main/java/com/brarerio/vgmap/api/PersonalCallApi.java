package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for messages sent to a followed organization.
 */
public interface PersonalCallApi {
    /**
     * 通过关注机构提交私信
     *
     * @param authId   authId
     * @param rbiid    机构rbiid
     * @param orgid    机构orgid
     * @param message  机构留言
     * @param cphoto   拍照照片缩略图
     * @param csphoto  拍照照片
     * @param sizeurl  拍照照片的尺寸
     * @param username 用户名
     * @param phone    机构手机号
     * @return
     */
    @POST("exempt/appMapOrganizationCall")
    Call<BaseResponseBean> personalcall(@Query("rbiid") String rbiid,
                      @Query("orgid") String orgid,
                      @Query("studentname") String username,
                      @Query("description") String message,
                      @Query("cphoto") String cphoto,
                      @Query("csphoto") String csphoto,
                      @Query("sizeurl") String sizeurl,
                      @Query("authId") String authId,
                      @Query("phone") String phone);

}
