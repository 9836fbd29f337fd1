package com.brarerio.vgmap.api;

import com.brarerio.vgmap.activitys.prefrence_set.bean.PreResponseBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.UserOtypeBean;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 描述：地图-用户偏好设置API
 */



public interface UserPreferenceApi {



    /**
     * -用户获取偏好设置
     * @param deviceid 设备id
     * @param authId 用户id
     * @return obj
     */
    @POST("code/appMapFindUserPreference")
    Call<PreResponseBean>getUserPreference(@Query("deviceid")String deviceid,
                                           @Query("authId")String authId);





    /**
     * 获取游客忽略列表的标签列表
     * @param age 年龄
     */
    @POST("code/appMapPreferenceByAge")
    Call<UserOtypeBean > getUserTipByAge(@Query("age")String age);


    /**
     * -登陆用户提交偏好设置
     * @param authId 用户登录id
     * @param deviceid 设备号
     * @param stulist ：3-5,3-8,将要选的机构id
     * @param sex 不限0，男1，女2
     * @param lid 机构类型id列表，最多选两个，必须填一个
     * @param birthday 入学时间：16：小于1岁，15：1-1.9岁, 14：2-2.9岁, 13：3-3.9岁 12：4-4.9岁 11：5-5.9岁 10：6岁以上 不限为-1随意
     * @param gpslat 纬度,参考百度经纬度换算表，
     * @param gpslng 经度，参考百度经纬度换算表，
     * @param province 省
     * @param city 市
     * @param district 区县
     * @return object
     */
    @POST("exempt/appMapTBPreference")
    Call<BaseResponseBean>commitPreferenceLogin(@Query("authId")String authId,
                                                @Query("deviceid")String deviceid,
                                                @Query("stulist")String stulist,
                                                @Query("sex")String sex,
                                                @Query("lid")String lid,
                                                @Query("birthday")String birthday,
                                                @Query("gpslat")String gpslat,
                                                @Query("gpslng")String gpslng,
                                                @Query("prgpslat")double prgpslat,
                                                @Query("prgpslng")double prgpslng,
                                                @Query("province")String province,
                                                @Query("city")String city,
                                                @Query("district")String district);


    /**
     * -游客提交偏好设置
     * @param deviceid 设备号
     * @param stulist ：3-5,3-8,将要选的机构id
     * @param sex 性别
     * @param lid 机构类型id列表，最多选两个，必须填一个
     * @param birthday 入学时间：6岁前，小学，初中，高中以上，不限
     * @param gpslat 纬度,参考百度经纬度换算表，
     * @param gpslng 经度，参考百度经纬度换算表，
     * @param province 省
     * @param city 市
     * @param district 区县
     * @return object
     */
    @POST("code/appMapAddFerence")
    Call<BaseResponseBean>commitPreferenceNoLogin(@Query("deviceid")String deviceid,
                                                  @Query("stulist")String stulist,@Query("sex")String sex,
                                                  @Query("lid")String lid,@Query("birthday")String birthday,
                                                  @Query("gpslat")String gpslat,
                                                  @Query("gpslng")String gpslng,@Query("prgpslat")double prgpslat,
                                                  @Query("prgpslng")double prgpslng,
                                                  @Query("province")String province,@Query("city")String city,
                                                  @Query("district")String district);


    /**
     * -用户修改偏好
     */
    @POST("code/appMapUpdateUserPreference")
    Call<BaseResponseBean>modifyPrefrence(@Query("authId")String authId,
                                          @Query("deviceid")String deviceid,
                                          @Query("lid")String lid);

    /**
     * -同步用户偏好到新客户端
     */
    @POST("exempt/appMapUserTBPreference")
    Call<BaseResponseBean>syncPreference(@Query("deviceid")String deviceid,
                                        @Query("authId")String authId);


    /**
     * 游客获取偏好设置页面中的距离相关品质好的机构， 返回list
     */
    @POST("code/appMapFindHotRbiBydeviceid")
    Call<MarkerListBean>getRecommendOrgNoLogin(@Query("deviceid")String deviceid,
                                               @Query("gpslat")String gpslat,
                                               @Query("gpslng")String gpslng,
                                               @Query("prgpslat")double prgpslat,
                                               @Query("prgpslng")double prgpslng,
                                               @Query("province")String province,
                                               @Query("city")String city,
                                               @Query("district")String district);


    /**
     * 登录用户获取推荐的机构
     */
    @POST("exempt/appMapFindHotRbiByUid")
    Call<MarkerListBean>getRecommendOrgLogin(@Query("authId")String authId,
                                             @Query("gpslat")String gpslat,
                                             @Query("gpslng")String gpslng,
                                             @Query("prgpslat")double prgpslat,
                                             @Query("prgpslng")double prgpslng,
                                             @Query("province")String province,
                                             @Query("city")String city,
                                             @Query("district")String district);

    /**
     * 获取我已关注的机构
     */
    @POST("code/appMapFindFollow")
    Call<MarkerListBean> getMyAttendOrg(@Query("deviceid")String deviceid,
                                        @Query("authId")String authId,
                                        @Query("gpslat")String gpslat,
                                        @Query("gpslng")String gpslng);

    /**
     * 添加机构到关注的列表中
     */
    @POST("code/appMapDeviceFollowRbi")
    Call<AttendResponseBean>addConcernOrgNoLogin(@Query("deviceid")String deviceid,
                                                 @Query("authId")String authId,
                                                 @Query("rbiidList")String rbiidList,
                                                 @Query("gpslat")double gpslat,
                                                 @Query("gpslng")double gpslng);


    /**
     * 游客把关注的机构从列表中删除
     */
    @POST("code/appMapDeviceCancelFollowRbi")
    Call<BaseResponseBean>cancelConcernOrgNoLogin(@Query("deviceid")String deviceid,
                                                 @Query("rbiid")String rbiid,
                                                 @Query("gpslat")double gpslat,
                                                 @Query("gpslng")double gpslng);
}
