/*
 * Declares the Retrofit endpoints for organisation and interest labels. Each is a POST that sends
 * its arguments as URL query parameters rather than a body. Every call carries the user's authId,
 * and the two update calls also send one label-id string, under orglid or interestlid.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.model;

import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OrgEditApi {

    /**
     * 查询所有机构标签信息
     */
    @POST("exempt/appMapFindAllOrgLidByUid")
    Call<AddPreferenceBean> getAllOrgLabel(@Query("authId") String authId);

    /**
     * 设置置顶机构标签
     */
    @POST("exempt/appMapUpdateTopOrgLidByUid")
    Call<BaseResponseBean> updateTopOrgLidLabel(@Query("authId") String authId,
                                                @Query("orglid") String orglid);

    /**
     * 设置兴趣标签栏目
     */
    @POST("exempt/appMapUpdateinterestlidByUid")
    Call<BaseResponseBean> upDateHobbyLidLabel(@Query("authId") String authId,
                                               @Query("interestlid") String orglid);

}
