/*
 * Sends a like or like-removal request for a forum post identified by postId; delflg is sent
 * exactly as passed, with no default supplied.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PostDetailOperateApi {
    @POST("exempt/appMapForumNewsLike")
    Call<BaseResponseBean> assistPostOrRemove(@Query("authId") String authId,
                                              @Query("postId") String postId,
                                              @Query("delflg") String delflg);

}
