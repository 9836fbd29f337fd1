package com.brarerio.vgmap.activitys.main.fragment.forums.model;

import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsDetailBean;
import com.brarerio.vgmap.activitys.main.fragment.forums.bean.ForumsMainBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *Retrofit接口
 * @description Fragment 论坛
 */
public interface ForumsApi {
   /**
    * Value sent as delflg to mark a forum as collected.
    */
   String COLLECT = "00";
   /**
    * Value sent as delflg to cancel a collection.
    */
   String CANCEL = "01";

   /**
    * 获取论坛主页面信息
    * @param uid
    * @param deviceId
    * @param areaId
    * @param type
    * @return
    */
   @GET("code/appMapForumsMain")
   Call<ForumsMainBean> getForumsMainInfo(@Query("uid") String uid, @Query("deviceId") String deviceId, @Query("areaId") String areaId, @Query("type") String type);

   /**
    * 获取主题详情
    * @param uid
    * @param deviceId
    * @param forumsId
    * @param areaId
    * @return
    */
   @GET("code/appMapForumsDetail")
   Call<ForumsDetailBean> getForumsDetailInfo(@Query("uid") String uid, @Query("deviceId") String deviceId, @Query("forumsId") String forumsId,
                                              @Query("areaId") String areaId, @Query("province") String province, @Query("city") String city,
                                              @Query("district") String district);

   /**
    * 删除帖子
    * @param authId
    * @param postId
    * @return
    */
   @POST("exempt/appMapForumsDeletePost")
   Call<BaseResponseBean> deletePost(@Query("authId") String authId, @Query("postId") String postId);

   /**
    *收藏话题/取消收藏
    * @param authId
    * @param forumsId
    * @param delFlag
    * @return
    */
   @POST("exempt/appMapCollectForum")
   Call<BaseResponseBean> collectForums(@Query("authId") String authId, @Query("forumsId") String forumsId, @Query("delflg") String delFlag);

}
