/*
 * Declares the Retrofit endpoints for signing in and managing a session. These cover password or
 * code login, sending and checking security codes, re-login with an existing authId, third-party
 * sign-in and phone binding, switching identity, logging out, unbinding a third-party account, and
 * fetching a token. The login-style calls return UserBean and repeat the same device and location
 * block (nowgps, district, device, otype, devicename, gexplain, appversion). The code, binding and
 * logout calls return only a BaseResponseBean. Every call without an authId parameter uses a code/
 * path, and every call with one uses exempt/, except refreshLogin.
 */
package com.brarerio.vgmap.api;

import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.ThirdLoginBean;
import com.brarerio.vgmap.bean.TokenBean;
import com.brarerio.vgmap.bean.UserBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Only passWordLogin is form-encoded, so its password travels in the request body. The other
 * calls, including login with its phone and code, put every value in the URL query string. Five
 * methods (passWordLogin, login, sendLoginCode, refreshLogin, checkCode) are annotated with the
 * fixed header userBean-agent: Android, and the others carry no such annotation.
 * loginByThirdAcount matches login except that type and thirdId replace code. refreshLogin drops
 * status and adds authId and utype. changeIdenty drops phone and leads with type.
 */
public interface LoginApi {
    /*登陆方式*/

    @FormUrlEncoded
    @POST("code/appMapPasswordLogin")
    @Headers("userBean-agent: Android")
    Call<UserBean> passWordLogin(@Field("phone") String phone,
                                 @Field("password") String password,
                                 @Field("status") String status,
                                 @Field("nowgps") String nowgps,
                                 @Field("district") String district,
                                 @Field("device") String device,
                                 @Field("otype") String otype,
                                 @Field("devicename") String devicename,
                                 @Field("gexplain") String gexplain,
                                 @Field("appversion") String appversion);

    @POST("code/appMapLogin")
    @Headers("userBean-agent: Android")
    Call<UserBean> login(@Query("phone") String phone,
                         @Query("code") String code,
                         @Query("status") String status,
                         @Query("nowgps") String nowgps,
                         @Query("district") String district,
                         @Query("device") String device,
                         @Query("otype") String otype,
                         @Query("devicename") String devicename,
                         @Query("gexplain") String gexplain,
                         @Query("appversion") String appversion);

    /**
     * 获取安全码
     *
     * @param phone 电话号码
     * @param type  登录方式
     */
    @POST("code/AppMapsendLogincode.do")
    @Headers("userBean-agent: Android")
    Call<BaseResponseBean> sendLoginCode(@Query("phone") String phone,
                                         @Query("type") String type);


    /**
     * 重新获登录
     *
     * @param phone      电话号码
     * @param authId     authID
     * @param nowgps     当前坐标
     * @param district   当前地理位置
     * @param device     封装设备号
     * @param otype      终端类型
     * @param utype      用户类型
     * @param devicename 设备名称
     * @param gexplain   用户个签
     * @param appversion app版本号
     * @return
     */
    @POST("code/appMapLoginagain")
    @Headers("userBean-agent: Android")
    Call<UserBean> refreshLogin(@Query("phone") String phone,
                                @Query("authId") String authId,
                                @Query("nowgps") String nowgps,
                                @Query("district") String district,
                                @Query("device") String device,
                                @Query("otype") String otype,
                                @Query("utype") String utype,
                                @Query("devicename") String devicename,
                                @Query("gexplain") String gexplain,
                                @Query("appversion") String appversion);

    /**
     * 验证安全码
     *
     * @param phone 电话号码
     * @param code  安全码
     */
    @POST("code/appMapCheckcodeByPhone")
    @Headers("userBean-agent: Android")
    Call<BaseResponseBean> checkCode(@Query("phone") String phone,
                                     @Query("code") String code);


    /**
     * 三方登录验证
     *
     * @param type    验证的类型
     * @param thirdId 第三方id
     * @return
     */
    @POST("code/appMapVerifyThirdId")
    Call<ThirdLoginBean> checkThirdLogin(@Query("type") String type,
                                         @Query("thirdId") String thirdId);

    /**
     * 使用三方账号登陆，三方账户已存在的情况下
     *
     * @param phone
     * @param type
     * @param thirdId
     * @param status
     * @param nowgps
     * @param district
     * @param device
     * @param otype
     * @param devicename
     * @param gexplain
     * @param appversion
     * @return
     */
    @POST("code/appMapThirdLogin")
    Call<UserBean> loginByThirdAcount(@Query("phone") String phone,
                                      @Query("type") String type,
                                      @Query("thirdId") String thirdId,
                                      @Query("status") String status,
                                      @Query("nowgps") String nowgps,
                                      @Query("district") String district,
                                      @Query("device") String device,
                                      @Query("otype") String otype,
                                      @Query("devicename") String devicename,
                                      @Query("gexplain") String gexplain,
                                      @Query("appversion") String appversion);

    /**
     * 绑定手机号
     *
     * @param phone    手机号
     * @param type     绑定类型
     * @param thirdId  第三方返回的id
     * @param unionid  unionid
     * @param uname    用户名
     * @param sex      性别
     * @param picurl   图片url
     * @param picsurl  图片缩略图
     * @return bean对象
     */
    @POST("code/appMapBindingThirdId")
    Call<BaseResponseBean> bindPhoneByThird(@Query("phone") String phone,
                                            @Query("type") String type,
                                            @Query("thirdId") String thirdId,
                                            @Query("unionid") String unionid,
                                            @Query("uname") String uname,
                                            @Query("sex") String sex,
                                            @Query("picurl") String picurl,
                                            @Query("picsurl") String picsurl);

    /**
     * 修改用户身份
     */
    @POST("exempt/appMapSwitchIdentity")
    Call<UserBean> changeIdenty(
            @Query("type") String type,
            @Query("authId") String authId,
            @Query("nowgps") String nowgps,
            @Query("district") String district,
            @Query("device") String device,
            @Query("otype") String otype,
            @Query("devicename") String devicename,
            @Query("gexplain") String gexplain,
            @Query("appversion") String appversion);

    /**
     * 用户退出登陆
     */
    @POST("exempt/appMapLogout")
    Call<BaseResponseBean> logout(@Query("authId") String authId);

    /**
     * 发送微信取消绑定验证码
     */
    @POST("code/appMapSendRemoveBindingThirdIdcode")
    Call<BaseResponseBean> sendCodeForUnBindWechat(@Query("phone") String phone);


    /**
     * 取消绑定验证码处理
     */
    @POST("exempt/appMapRemoveBindingThirdIdSendcode")
    Call<BaseResponseBean> checkCodeWithUnBind(
            @Query("authId") String authId,
            @Query("phone") String phone,
            @Query("code") String code);

    /**
     * 取消绑定微信
     */
    @POST("exempt/appMapRemoveBindingThirdId")
    Call<BaseResponseBean> unBindWechat(@Query("authId") String authId);


    /**
     * Interface fields are implicitly public static final, so these three identity codes are
     * shared constants, read as LoginApi.IDENTY_SALE and so on without any instance.
     */
    public static final String IDENTY_SALE= "00";
    public static final String IDENTY_ORG= "01";
    public static final String IDENTY_STU= "02";

    /**
     * Has no parameters and no header annotation, so it is a bare POST to the path with an empty
     * body that returns a TokenBean.
     */
    @POST("code/findToken")
    Call<TokenBean> findToken();
}
