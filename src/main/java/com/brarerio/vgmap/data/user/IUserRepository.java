package com.brarerio.vgmap.data.user;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.ThirdLoginBean;
import com.brarerio.vgmap.bean.TokenBean;
import com.brarerio.vgmap.bean.User;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.ThirdLoginData;
import com.brarerio.vgmap.utils.SingleLiveEvent;

import retrofit2.Callback;

/**
 * Holds the logged-in user's data and session operations, exposing results either as LiveData or
 * through callbacks.
 */
public interface IUserRepository {

    User getUser();

    /**
     * 保存用户数据
     *
     * @param user 用户数据
     */
    void saveUser(UserBean user);

    /**
     * 登录
     * @param account 账号
     * @param pwd 密码
     * @param type 类型
     * @return 登录信息
     */
    LiveData<UserBean> login(@NonNull String account, @NonNull String pwd,@NonNull String type);
    /**
     * Same inputs as pwdLogin; the result is not returned, so callers read it from the user
     * LiveData this repository exposes.
     */
    void userlogin(String account, String pwd, String type);

    /**
     * 登录
     * @param account 账号
     * @param pwd 密码
     * @param type 类型
     */
    void pwdLogin(String account, String pwd, String type);

    /**
     * 切换身份
     *
     * @param token token
     * @param type  身份
     * @param uid   uid
     */
    void refreshLogin(@NonNull String token, String type, String uid);


    /**
     * 切换身份
     */
    void refreshLoginNeedLoginIM(String token, String type, String uid);


    /**
     * 获取验证码
     *
     * @param phone 账号
     */
    void sendLoginCode(@NonNull String phone, Callback callback);
    /**
     * 获取个人信息
     */
    void getUserInfo(BaseCallback<UserBean> callBack);
    /**
     * These three return nothing; results arrive through the matching org-list LiveData getters
     * below.
     */
    void getMyOrgList();
    void getNewMyOrgList();
    void getMyConcrensOrgList();
    /**
     * 退出登录
     */
    void logOut(Callback<BaseResponseBean> callback);

    /**
     * 获取登录的用户信息
     */
    MutableLiveData<UserBean> getUserLiveData();

    /**
     * 修改认证身份
     *
     * @param identity 身份
     */
    void changeIdentity(String identity);

    /**
     * 是否有多重身份
     *
     * @return 是否有多重
     */
    boolean isHasMulIdentity();

    /**
     * 切换身份
     *
     * @param identid 身份
     * @param callBack 回调接口
     * @return 设置完成后返回的数据
     */
    LiveData<UserBean> changeIdenty(@NonNull String identid, @Nullable UserRepository.ChangeIdentyCallBack callBack);

    /**
     * 是否有机构身份
     *
     * @return 是否有机构身份
     */
    boolean isHasOrgIdentity();


    /**
     * 是否有营销人员身份
     *
     * @return 是否有营销人员身份
     */
    boolean isHasSaleIdentity();

    /**
     * 是否有普通身份
     *
     * @return 是否有普通身份
     */
    boolean isHasNormalIdentity();

    /**
     * 是否是机构身份
     *
     * @return 是否是机构身份
     */
    boolean isOrgIdenty();

    /***
     *
     * 是否营销人员身份
     * @return 是否有营销人员身份
     */

    boolean isSaleIdenty();

    /**
     * 是否是普通身份
     *
     * @return 是否是普通身份
     */
    boolean isNormalIdenty();

    /**
     * 是否登陆
     *
     * @return 是否登陆
     */
    boolean userIsLogin();

    /**
     * Returns the phone number of the stored user.
     */
    String getUserPhone();

    /**
     * 获取uid
     *
     * @return uid
     */
    String getUid();

    /**
     * 获取auth_id
     *
     * @return auth_id
     */
    String getAuthId();

    /**
     * 是否有机构
     *
     * @return 是否有机构
     */
    boolean getHasCompany();
    /**
     * Companion of getHasCompany, for the case where the user has a company identity and no other.
     */
    boolean getOnlyHasCompany();



    /**
     * 获取taid
     *
     * @return taid
     */
    String getIMAccount();

    /**
     * 获取taid sig
     *
     * @return taid sig
     */
    String getIMToken();

    /**
     * 登陆im
     */
    void loginIM(String account, String userSig);

    /**
     * 获取区县名字
     *
     * @return dist+name
     */
    String getUserCityDistrict();
    /**
     * Clears the stored user; the outcome is reported through the callback.
     */
    void clearUser(BaseCallback<String> callback);

    /**
     * A string LiveData that observers can watch for messages from this repository.
     */
    MutableLiveData<String> getStringLiveData();

    /**
     * Signs in with a third-party account identity; a second overload reports the result through a
     * callback.
     */
    void loginByThirdAccount(String openid, String type, String nickName, String headImg, String unionId);

    void loginByThirdAccount(String openid,String type,String nickName,String headImg,String unionId,BaseCallback<UserBean>  baseCallback);

    /**
     * Asks whether the third-party openid is already bound to an account before sign-in or phone
     * binding.
     */
    void checkBindThirdLogin(String openId, String logintype, BaseCallback<ThirdLoginBean> callback);

    void bindPhoneByThird(ThirdLoginData thirdLoginData, BaseCallback<BaseResponseBean> callback);

    void getToken(Callback<TokenBean> beanCallback);

    void refreshLoginWithCallBack(@NonNull String token, String type, String uid, BaseCallback<UserBean> callBack);

    MutableLiveData<MarkerListBean> getMyOrglistLiveData();

    MutableLiveData<MarkerListBean> getMyOrglistNewLiveData();

    MutableLiveData<MarkerListBean> getMyAddVOrglistLiveData();
    MutableLiveData<NewConcrenMarketListBeans> getMyConcernOrgListLiveDatta();
    MutableLiveData<NewConcrenMarketListBeans> getMyConcernAddVLiseData();

    /**
     * Unlike the cached org-list LiveData, a SingleLiveEvent delivers each value once, so a new
     * observer does not replay an old list.
     */
    SingleLiveEvent<MarkerListBean> getMyOrgNoCacheLiveData();


    /**
     * Callback overloads of the login methods above, for callers that want the result directly
     * rather than through LiveData.
     */
    void pwdLogin(String phone, String pwd, String type, BaseCallback<UserBean> callBack);
    void userlogin(String phone, String pwd, String type, BaseCallback<UserBean> callBack);

    /**
     * A mediator LiveData lets observers follow the user as it changes across the login sources
     * combined into it.
     */
    MediatorLiveData<UserBean> getMediatorUserLiveData();

}
