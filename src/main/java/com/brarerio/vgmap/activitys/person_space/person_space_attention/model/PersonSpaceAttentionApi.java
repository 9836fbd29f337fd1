/*
 * Declares the Retrofit POST call for the followed-users list. It sends the page number, a name
 * filter, the requesting uid and the target uid as query parameters, and parses the reply into the
 * attention bean.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_attention.model;

import com.brarerio.vgmap.activitys.person_space.person_space_attention.bean.PersonSpaceAttentionBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PersonSpaceAttentionApi {


    /**
     * 获取个人空间-关注列表
     */
    @POST("code/appMapPerFollowUserList")
    Call<PersonSpaceAttentionBean> getPersonSpaceAttention(@Query("pageNo") String pageNo, @Query("uname") String uname
            , @Query("uid") String uid, @Query("touid") String touid);


}
