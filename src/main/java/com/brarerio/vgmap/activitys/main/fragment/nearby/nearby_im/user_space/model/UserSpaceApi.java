package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.model;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * All codes are two-character strings; "00" means the default case in every parameter here.
 */
public interface UserSpaceApi {

    /**
     * 正常情况
     */
    String NORMAL = "00";
    /**
     * 从匿名群来 00不是，01是
     */
    String FROM_ANONYMOUS_TEAM = "01";

    /**
     * @param accid       云信id
     * @param imUid       im用户的id
     * @param longitude   经度
     * @param latitude    纬度
     * @param requestType 请求类型（默认传00）：从匿名群来后需要根据地理位置排序 传 01
     */
    @GET("code/appMapNewGetUserSpaceInfo")
    Call<UserSpaceInfoBean> requestUserSpaceInfo(@Query("accid") String accid,
                                                 @Query("imUid") String imUid,
                                                 @Query("lng") String longitude,
                                                 @Query("lat") String latitude,
                                                 @Query("requestType") String requestType);


    /**
     * @param imUid       云信id
     * @param requestType 请求类型（默认传00）：从匿名群来后需要根据地理位置排序 传 01
     */
    @GET("code/appMapfindJoinTeamsByImUid")
    Call<UserSpaceInfoBean> requestUserJosinTeam(@Query("imUid") String imUid,
                                                 @Query("requestType") String requestType);

    /**
     * 添加或取消个人联系人
     * @param accid 当前用户imid
     * @param addImUid 待添加用户imid
     * @param type 添加 00，取消 01
     */
    @POST("code/appMapImAddUserToContact")
    Call<BaseResponseBean> addOrCancelContact(@Query("accid") String accid,
                                              @Query("addImUid") String addImUid,
                                              @Query("type") String type);
    /**
     * 添加
     */
    String ADD_CONTACT = "00";

    /**
     * 取消
     */
    String CANCEL_ADD_CONTACT = "01";

}
