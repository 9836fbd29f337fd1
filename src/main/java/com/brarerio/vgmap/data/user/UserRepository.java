/*
 * Keeps the app's login session in a single shared instance and talks to the login and
 * organisation-list endpoints through Retrofit. The userlogin, pwdLogin and loginByThirdAccount
 * calls, and loginByThirdAccount's account variant, follow one path on success: saveUser writes
 * the returned UserBean to SharedPreferences and ACache, the phone is recorded, usage timing
 * starts, a LoginEvent goes out on RxBus, userLiveData gets the bean, and IM login follows when
 * the bean carries an IM account and token. The in-memory User comes from initUser, whose subclass
 * is picked by the bean's type, and the identity checks read it. Readers such as getAuthId and
 * getUserPhone try SharedPreferences first and fall back to that User. getInstance loads the
 * cached user once when it builds the instance, and clearUser blanks the stores and drops the
 * instance so the next getInstance starts over.
 */
package com.brarerio.vgmap.data.user;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.GuardedBy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.GetMyOrgListApi;
import com.brarerio.vgmap.api.LoginApi;
import com.brarerio.vgmap.api.NewConcrenOrgListApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.NewConcrenMarketListBeans;
import com.brarerio.vgmap.bean.NormalUser;
import com.brarerio.vgmap.bean.OrgUser;
import com.brarerio.vgmap.bean.SaleUser;
import com.brarerio.vgmap.bean.ThirdLoginBean;
import com.brarerio.vgmap.bean.TokenBean;
import com.brarerio.vgmap.bean.User;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.ThirdLoginData;
import com.brarerio.vgmap.data.org_detail.OrgDetailRepository;
import com.brarerio.vgmap.data.org_list_filter_count.OrgListFilterCountRepository;
import com.brarerio.vgmap.data.red_hint.RedHintRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.domain.census_use_time.CensusUseTimeModelImpl;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.event.BindWechatDialogEvent;
import com.brarerio.vgmap.event.ChangeIdentyEvent;
import com.brarerio.vgmap.event.ChatMainFragmentChangeEvent;
import com.brarerio.vgmap.event.IMUnreadCountEvent;
import com.brarerio.vgmap.event.LoginEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.SingleLiveEvent;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.UUIDUtil;
import com.brarerio.vgmap.utils.VersionUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.vgmap.neteaseim.NimSDKOptionConfig;
import brarerio.vgmap.neteaseim.api.NetEaseIM;
import brarerio.vgmap.neteaseim.callback.IMRequestCallBack;

public class UserRepository implements IUserRepository {
    /**
     * Volatile so the double-checked locking in getInstance publishes the built instance;
     * clearUser sets it back to null.
     */
    private static volatile UserRepository instance;

    /**
     * saveUser, getCachedBeanSync and clearUser take this lock around their preference writes,
     * cache writes and user replacement, so one cannot run in the middle of another.
     */
    @GuardedBy("user")
    private final Object mUserLock=new Object();

    /**
     * Role-specific wrapper built by initUser. It is null until a bean is loaded and again after
     * clearUser, and every isXxxIdenty and isHasXxx check reads it.
     */
    private User user;
    /**
     * Shared result channel for login, changeIdenty, changeIdentity and the network-failure beans
     * from getErrorUserBean; login and changeIdenty return this same object to every caller.
     */
    private MutableLiveData<UserBean> userLiveData = new MutableLiveData<>();
    /**
     * Only handed out by getMediatorUserLiveData; this class adds no sources to it.
     */
    private MediatorLiveData<UserBean> mediatorUserLiveData=new MediatorLiveData<>();
    /**
     * Set with each successful response of getMyOrgList.
     */
    private MutableLiveData<MarkerListBean> mOrglistLiveData = new SingleLiveEvent<>();
    /**
     * Set with each successful response of getNewMyOrgList.
     */
    private MutableLiveData<MarkerListBean> mNewOrglistLiveData=new SingleLiveEvent<>();

    /**
     * Receives the server's errmsg when a login response has a body that did not succeed, for
     * userlogin, pwdLogin and loginByThirdAccount.
     */
    private MutableLiveData<String> mStringLiveData = new SingleLiveEvent<>();
    /**
     * Set by both getMyOrgList and getNewMyOrgList, so its observers see whichever of the two
     * answered last.
     */
    private SingleLiveEvent<MarkerListBean> mOrglistNoCacheLiveData = new SingleLiveEvent();
    /**
     * Holds the whole concern list from getMyConcrensOrgList, set on the main thread.
     */
    private MutableLiveData<NewConcrenMarketListBeans> mNewConcernOrgListLiveData = new SingleLiveEvent();
    /**
     * Holds the copy of the concern list that keeps only entries with identificationtype "02",
     * posted from a worker thread.
     */
    private MutableLiveData<NewConcrenMarketListBeans> mNewConcernOrgListAddVLiveData = new SingleLiveEvent();


    @Override
    public MutableLiveData<MarkerListBean> getMyOrglistLiveData() {
        return mOrglistLiveData;
    }

    @Override
    public SingleLiveEvent<MarkerListBean> getMyOrgNoCacheLiveData() {
        return mOrglistNoCacheLiveData;
    }

    @Override
    public MutableLiveData<MarkerListBean> getMyAddVOrglistLiveData() {
        return mAddVlistLiveData;
    }

    /**
     * Filled from a worker thread by both getMyOrgList and getNewMyOrgList with the "02"-only
     * copy, which is why those methods use postValue for it.
     */
    private MutableLiveData<MarkerListBean> mAddVlistLiveData = new MutableLiveData<>();

    /**
     * Usage timer: every successful login starts it, an identity change ends and restarts it, and
     * logOut saves the last identity info and ends it.
     */
    private CensusUseTimeModelImpl mCensusUseTimeModel = new CensusUseTimeModelImpl();


    /**
     * These fields are built when the instance is built, so MyApplication's context must exist by
     * the first getInstance call.
     */
    private SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext());
    private ACache aCache = ACache.get(MyApplication.getContext());
    private LoginApi loginService = RequestUtils.createService(LoginApi.class);
    private GetMyOrgListApi mGetMyOrgApi = RequestUtils.createService(GetMyOrgListApi.class);
    /**
     * Device id is read once per instance and sent with every login, refresh and identity-change
     * request.
     */
    private String decviceId=UUIDUtil.getMyUUID(MyApplication.getContext());
    private NewConcrenOrgListApi newConcrenOrgListApi = RequestUtils.createService(NewConcrenOrgListApi.class);

    private UserRepository() {
    }

    /**
     * The first caller builds the instance under the class lock and loads the cached user before
     * returning. After clearUser nulls the field, the next call builds a fresh instance that
     * reloads from the blanked caches.
     */
    public static IUserRepository getInstance() {
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                    // Loading here lets getUser, userIsLogin and the identity checks reflect the
                    // last saved session straight after start-up, without any network call.
                    instance.getCachedBeanSync();
                }
            }
        }
        return instance;
    }

    @Override
    public void sendLoginCode(@NonNull String phone, Callback callback) {
        // The phone is sent with a fixed "00" argument; the caller's Retrofit callback gets the
        // raw response.
        loginService.sendLoginCode(phone, "00").enqueue(callback);
    }

    /**
     * Returns userLiveData at once, and the result lands there later from the callback. This
     * variant saves the user and logs into IM but posts no LoginEvent and starts no usage timer,
     * unlike userlogin.
     */
    @Override
    public LiveData<UserBean> login(@NonNull String phone, @NonNull String code, @NonNull String vercode) {
        // Each login-style request carries the saved GPS and district, the device id, a fixed
        // "02", the phone model, the formatted district string and the app version name.
        loginService.login(phone, code, vercode, GpsManager.getInstance().getSaveGps(), GpsManager.getInstance().getSaveDistrict(),
                decviceId, "02",
                CommonUtil.getPhoneModel(), LocationModelImpl.getInstance().getFormedString(GpsManager.getInstance().getSaveDistrict()), VersionUtil.getVersionName(MyApplication.getContext())).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                UserBean bean = response.body();
                // The phone and the user are stored only for a succeeded bean; a bean that failed
                // is still passed on below.
                if(bean!=null&&bean.isSucceed()){
                    SharedPrefrenceManager.getInstance(MyApplication.getContext())
                            .putString("login_phone",phone);
                    saveUser(bean);

                    // IM login needs both accid and token to be non-empty; a bean without dtImInfo
                    // skips it.
                    if(bean.dtImInfo!=null&&!TextUtils.isEmpty(bean.dtImInfo.accid)&&
                            !TextUtils.isEmpty(bean.dtImInfo.token)){
                        loginIM(bean.dtImInfo.accid,bean.dtImInfo.token);
                    }
                }


                // Retrofit gives a null body for non-2xx responses, which becomes the network
                // error bean here. Any non-null bean, succeeded or not, is set as it came.
                if(bean==null){
                    userLiveData.setValue(getErrorUserBean("当前网络不可用或连接不到服务器"));
                }else {
                    userLiveData.setValue(bean);
                }

            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable e) {

            userLiveData.setValue(getErrorUserBean("当前网络不可用或连接不到服务器"));
            }
        });
        return userLiveData;
    }

    /**
     * Used by changeIdenty: for a non-null response body or a network failure exactly one of the
     * two methods is called; a null body calls neither.
     */
    public interface ChangeIdentyCallBack{
        void onChangeSuccess();
        void onChangeFail();
    }


    /**
     * Order matters: saveUser runs before the LoginEvent and the callback, so listeners that read
     * getInstance().getUser() already see the new user. A failed bean only updates
     * mStringLiveData, and a null body updates nothing.
     */
    @Override
    public void userlogin(String phone, String code, String vercode, BaseCallback<UserBean> callback) {
        loginService.login(phone, code, vercode, GpsManager.getInstance().getSaveGps(), GpsManager.getInstance().getSaveDistrict(), decviceId, "02",
                CommonUtil.getPhoneModel(), LocationModelImpl.getInstance().getFormedString(GpsManager.getInstance().getSaveDistrict())
                ,VersionUtil.getVersionName(MyApplication.getContext())).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                    UserBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSucceed()) {
                            SharedPrefrenceManager.getInstance(MyApplication.getContext()).putString("login_phone", phone);
                            saveUser(bean);
                            // Starts the login-time measurement for the session that just began.
                            mCensusUseTimeModel.startCensusLoginTime();
                            RxBus.getInstance().post(new LoginEvent(bean));
                            userLiveData.setValue(bean);
                            if(callback!=null){
                                callback.onSucceed(bean);
                            }
                            if(bean.dtImInfo!=null&&!TextUtils.isEmpty(bean.dtImInfo.accid)&&
                                    !TextUtils.isEmpty(bean.dtImInfo.token)){
                                loginIM(bean.dtImInfo.accid,bean.dtImInfo.token);
                            }
                        }else {
                            mStringLiveData.setValue(bean.errmsg);
                        }
                    }

            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable e) {
                // A network failure reaches userLiveData as an error bean; the callback is not
                // called on this path.
                userLiveData.setValue(getErrorUserBean("当前网络不可用或连接不到服务器"));
            }
        });

    }

    @Override
    public void userlogin(String phone, String code, String vercode) {
        // Same as the four-argument form with no callback, so results come only through the
        // LiveData fields.
        userlogin(phone, code, vercode, null);
    }

    /**
     * Same flow as userlogin against the password endpoint; here saveUser runs before the phone is
     * recorded.
     */
    @Override
    public void pwdLogin(String phone, String pwd, String vercode, BaseCallback<UserBean> callback) {
        loginService.passWordLogin(phone, pwd, vercode, GpsManager.getInstance().getSaveGps(), GpsManager.getInstance().getSaveDistrict(),
                decviceId, "02",
                CommonUtil.getPhoneModel(), LocationModelImpl.getInstance().getFormedString(GpsManager.getInstance().getSaveDistrict())
                ,VersionUtil.getVersionName(MyApplication.getContext())).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                UserBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        saveUser(bean);
                        SharedPrefrenceManager.getInstance(MyApplication.getContext()).putString("login_phone", phone);

                        mCensusUseTimeModel.startCensusLoginTime();
                        RxBus.getInstance().post(new LoginEvent(bean));
                        userLiveData.setValue(bean);
                        if(callback!=null){
                            callback.onSucceed(bean);
                        }
                        if(bean.dtImInfo!=null&&!TextUtils.isEmpty(bean.dtImInfo.accid)&&
                                !TextUtils.isEmpty(bean.dtImInfo.token)){
                            loginIM(bean.dtImInfo.accid,bean.dtImInfo.token);
                        }
                    }else {
                        mStringLiveData.setValue(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable e) {
                userLiveData.setValue(getErrorUserBean("当前网络不可用或连接不到服务器"));
            }
        });
    }

    @Override
    public void pwdLogin(String phone, String pwd, String vercode) {
        pwdLogin(phone, pwd, vercode, null);
    }

    /**
     * Same flow as userlogin against the third-party endpoint, sending account, plat, openId and
     * the avatar.
     */
    @Override
    public void loginByThirdAccount(String account, String plat, String openId, String nickname, String wxavatar, BaseCallback<UserBean> callback) {
        loginService.loginByThirdAcount(account,plat,openId,wxavatar,GpsManager.getInstance().getSaveGps(), GpsManager.getInstance().getSaveDistrict(), decviceId, "02",
                CommonUtil.getPhoneModel(), LocationModelImpl.getInstance().getFormedString(GpsManager.getInstance().getSaveDistrict())
                ,VersionUtil.getVersionName(MyApplication.getContext())).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                UserBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        saveUser(bean);
                        // The third-party account string is stored under the same "login_phone"
                        // key that the phone logins use.
                        SharedPrefrenceManager.getInstance(MyApplication.getContext()).putString("login_phone", account);

                        mCensusUseTimeModel.startCensusLoginTime();
                        RxBus.getInstance().post(new LoginEvent(bean));
                        userLiveData.setValue(bean);
                        if(callback!=null){
                            callback.onSucceed(bean);
                        }
                        if(bean.dtImInfo!=null&&!TextUtils.isEmpty(bean.dtImInfo.accid)&&
                                !TextUtils.isEmpty(bean.dtImInfo.token)){
                            loginIM(bean.dtImInfo.accid,bean.dtImInfo.token);
                        }
                    }else {
                        mStringLiveData.setValue(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable e) {
                userLiveData.setValue(getErrorUserBean("当前网络不可用或连接不到服务器"));
            }
        });
    }

    @Override
    public void loginByThirdAccount(String account, String plat, String openId, String nickname, String wxavatar) {
        loginByThirdAccount(account, plat, openId, nickname, wxavatar,null);
    }

    /**
     * The authId and the coordinates, with defaults if no fix exists, select the list. A success
     * sets the full bean on the main thread and then does the caching and filtering on a worker
     * thread. A failure or a non-succeeded body produces no update.
     */
    @Override
    public void getMyConcrensOrgList() {
        newConcrenOrgListApi.getNewConcernMyOwnOrgList(getInstance().getAuthId(),
                String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()),
                String.valueOf(GpsManager.getInstance().getLongitudeWithDefault())).enqueue(new Callback<NewConcrenMarketListBeans>() {
            @Override
            public void onResponse(Call<NewConcrenMarketListBeans> call, Response<NewConcrenMarketListBeans> response) {
                NewConcrenMarketListBeans listBean = response.body();
                if (listBean != null && listBean.isSucceed()) {

                    mNewConcernOrgListLiveData.setValue(listBean);
                    // The JSON write and the filtering run off the main thread; that is why the
                    // filtered result uses postValue.
                    ThreadUtils.exec(new Runnable() {
                        @Override
                        public void run() {
                            // The full, unfiltered list is cached first.
                            String json = new Gson().toJson(listBean);
                            // "key_my_org_list" is also written by getMyOrgList and
                            // getNewMyOrgList, so the cache holds whichever of the three requests
                            // finished last.
                            aCache.put("key_my_org_list", json);
                            // The entries whose identificationtype is "02" are collected. The
                            // object already set on mNewConcernOrgListLiveData is left whole.
                            List beanList = new ArrayList<>();
                            if (listBean.list != null) {
                                for (int i = 0; i < listBean.list.size(); i++) {
                                    if (TextUtils.equals(listBean.list.get(i).identificationtype, "02")) {
                                        beanList.add(listBean.list.get(i));
                                    }
                                }
                                // The filtered result is written into a copy of the response, so
                                // the posted bean holds only the "02" entries.
                                NewConcrenMarketListBeans addVBean = new Gson().fromJson(json, NewConcrenMarketListBeans.class);
                                // The copy comes from the JSON round-trip and has its own list, so
                                // clearing it leaves untouched the list that observers of
                                // mNewConcernOrgListLiveData hold.
                                addVBean.list.clear();
                                addVBean.list.addAll(beanList);
                                mNewConcernOrgListAddVLiveData.postValue(addVBean);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<NewConcrenMarketListBeans> call, Throwable e) {

            }
        });
    }

    @Override
    public MutableLiveData<NewConcrenMarketListBeans> getMyConcernOrgListLiveDatta() {
        return mNewConcernOrgListLiveData;
    }

    @Override
    public MutableLiveData<NewConcrenMarketListBeans> getMyConcernAddVLiseData() {
        return mNewConcernOrgListAddVLiveData;
    }


    /**
     * Builds a fresh bean that carries only errmsg. Failure paths use it so that observers of
     * userLiveData still receive a value.
     */
    private UserBean getErrorUserBean(String errmsg) {
        UserBean bean = new UserBean();
        bean.errmsg = errmsg;
        return bean;
    }

    /**
     * The last identity info is saved before the request, so it is recorded even if the change
     * fails. Any non-null bean goes to userLiveData and then to the listener; a null body reaches
     * neither.
     */
    @Override
    public LiveData<UserBean> changeIdenty(@NonNull String type, @Nullable final ChangeIdentyCallBack listener) {
        //保存统计数据
        mCensusUseTimeModel.saveLastIdenInfo();
        loginService.changeIdenty(type, getAuthId(), GpsManager.getInstance().getSaveGps(), GpsManager.getInstance().getSaveDistrict(), decviceId, "02",
                CommonUtil.getPhoneModel(), LocationModelImpl.getInstance().getFormedString(GpsManager.getInstance().getSaveDistrict())
                ,VersionUtil.getVersionName(MyApplication.getContext())).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                UserBean bean = response.body();

                if (bean != null) {
                    if (bean.isSucceed()) {
                        saveUser(bean);
                        // Ending and then restarting the timer splits the measured time at the
                        // identity switch.
                        mCensusUseTimeModel.endCensusLoginTime();
                        mCensusUseTimeModel.startCensusLoginTime();

                    }
                    userLiveData.setValue(bean);
                    if (listener != null) {
                        if (bean.isSucceed()) {
                            listener.onChangeSuccess();
                        } else {
                            listener.onChangeFail();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable e) {
                if (listener != null) {
                    listener.onChangeFail();
                }
                userLiveData.setValue(getErrorUserBean("当前网络不可用或连接不到服务器"));
            }
        });
        return userLiveData;
    }
    /**
     * Variant without a listener: every non-null response posts ChangeIdentyEvent and updates
     * userLiveData, even a failed one, and a network failure produces nothing.
     */
    @Override
    public void changeIdentity(String type) {
        mCensusUseTimeModel.saveLastIdenInfo();
        loginService.changeIdenty(type, getAuthId(), GpsManager.getInstance().getSaveGps(), GpsManager.getInstance().getSaveDistrict(), decviceId, "02",
                CommonUtil.getPhoneModel(), LocationModelImpl.getInstance().getFormedString(GpsManager.getInstance().getSaveDistrict())
                ,VersionUtil.getVersionName(MyApplication.getContext())).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                LogUtils.e("change indentity","success");
                UserBean bean = response.body();

                if (bean != null) {

                    if (bean.isSucceed()) {
                        saveUser(bean);
                        mCensusUseTimeModel.endCensusLoginTime();
                        mCensusUseTimeModel.startCensusLoginTime();
                    }
                    LogUtils.e("change indentity","success2");

                    // Posted after saveUser, so on success subscribers read the new identity.
                    RxBus.getInstance().post(new ChangeIdentyEvent());

                    userLiveData.setValue(bean);
                    LogUtils.e("change indentity","success3");
                }
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable e) {

            }
        });
    }

    /**
     * Success is judged by status "0", not isSucceed. userLiveData is never touched here, and IM
     * login happens only through judgeOldUserImToken.
     */
    @Override
    public void refreshLogin(@NonNull String phone, String authId, String identity) {
        loginService.refreshLogin(phone, authId, GpsManager.getInstance().getSaveGps(), GpsManager.getInstance().getSaveDistrict(), decviceId, "02", identity,
                CommonUtil.getPhoneModel(), LocationModelImpl.getInstance().getFormedString(GpsManager.getInstance().getSaveDistrict())
                ,VersionUtil.getVersionName(MyApplication.getContext())).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                UserBean bean = response.body();
                if (bean != null) {
                    if (TextUtils.equals(bean.status, "0")) {
                        saveUser(bean);
                        SharedPrefrenceManager.getInstance(MyApplication.getContext())
                                .putString("login_phone",phone);
                        RxBus.getInstance().post(new LoginEvent(bean));
                        LogUtils.e("autoLogin", "自动登录成功");

                        mCensusUseTimeModel.startCensusLoginTime();
                        //旧用户如果没有im_token，就去登录获取
                        judgeOldUserImToken(bean);

                    }else {
                        LogUtils.e("autoLogin", "自动登录失败");
                    }

                }
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable e) {
                LogUtils.e("autoLogin", "" + "当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * Same as refreshLogin except that it logs into IM whenever the response carries a non-empty
     * account and token, whatever is already stored.
     */
    @Override
    public void refreshLoginNeedLoginIM(String phone, String authId, String identity) {
        loginService.refreshLogin(phone, authId, GpsManager.getInstance().getSaveGps(), GpsManager.getInstance().getSaveDistrict(), decviceId, "02", identity,
                CommonUtil.getPhoneModel(), LocationModelImpl.getInstance().getFormedString(GpsManager.getInstance().getSaveDistrict())
                ,VersionUtil.getVersionName(MyApplication.getContext())).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                UserBean bean = response.body();
                if (bean != null) {
                    if (TextUtils.equals(bean.status, "0")) {
                        saveUser(bean);
                        SharedPrefrenceManager.getInstance(MyApplication.getContext())
                                .putString("login_phone",phone);
                        RxBus.getInstance().post(new LoginEvent(bean));
                        LogUtils.e("autoLogin", "自动登录成功");

                        mCensusUseTimeModel.startCensusLoginTime();

                        if(bean.dtImInfo!=null&&!TextUtils.isEmpty(bean.dtImInfo.accid)&&
                                !TextUtils.isEmpty(bean.dtImInfo.token)){
                            loginIM(bean.dtImInfo.accid,bean.dtImInfo.token);
                        }
                    }else {
                        LogUtils.e("autoLogin", "自动登录失败");
                    }

                }
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable e) {
                LogUtils.e("autoLogin", "" + "当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * The callback is dereferenced on every path, so it must be non-null. A null body calls
     * neither onSucceed nor onError.
     */
    @Override
    public void refreshLoginWithCallBack(@NonNull String phone, String authId, String identity, BaseCallback<UserBean> callback) {
        loginService.refreshLogin(phone, authId, GpsManager.getInstance().getSaveGps(), GpsManager.getInstance().getSaveDistrict(), decviceId, "02", identity,
                CommonUtil.getPhoneModel(), LocationModelImpl.getInstance().getFormedString(GpsManager.getInstance().getSaveDistrict())
                ,VersionUtil.getVersionName(MyApplication.getContext())).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                UserBean bean = response.body();
                if (bean != null) {
                    if (TextUtils.equals(bean.status, "0")) {
                        saveUser(bean);
                        SharedPrefrenceManager.getInstance(MyApplication.getContext())
                                .putString("login_phone",phone);
                        RxBus.getInstance().post(new LoginEvent(bean));
                        LogUtils.e("autoLogin", "自动登录成功");

                        mCensusUseTimeModel.startCensusLoginTime();
                        //旧用户如果没有im_token，就去登录获取
                        judgeOldUserImToken(bean);
                        // The callback fires only after the user is saved and the LoginEvent is
                        // posted, so it sees the refreshed state.
                        callback.onSucceed(bean);
                    }else {
                        callback.onError(bean.errmsg);
                        LogUtils.e("autoLogin", "自动登录失败");
                    }

                }
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable e) {
                callback.onError("当前网络不可用或连接不到服务器");
                LogUtils.e("autoLogin", "" + "当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * Logs into IM only when both the stored IM account and the stored token are empty and the
     * bean has dtImInfo. For example, a stored account with an empty token skips the login.
     */
    private void judgeOldUserImToken(UserBean bean){
        if(TextUtils.isEmpty(getInstance().getIMAccount())&&TextUtils.isEmpty(getInstance().getIMToken())){
            if(bean.dtImInfo!=null){
                loginIM(bean.dtImInfo.accid,bean.dtImInfo.token);
            }
        }
    }

    @Override
    public void getToken(Callback<TokenBean> callback) {
        // Hands the raw token request straight to the caller's callback.
        loginService.findToken().enqueue(callback);
    }

    /**
     * Tears down in this order: IM logout, other repositories cleared, unread count reset, red
     * hints refreshed, bind-dialog event, usage stats closed, last phone remembered, then the
     * server logout. It does not clear the local user or preferences; clearUser does that.
     */
    @Override
    public void logOut(Callback<BaseResponseBean> callback) {
        //退出馆信云
        NetEaseIM.logoutIM();
        OrgListFilterCountRepository.getInstance().clear();
        OrgDetailRepository.getInstance().clearSingleInstace();
        // An unread count of 0 lets IM badge subscribers clear their display at once.
        RxBus.getInstance().post(new IMUnreadCountEvent(0));
        //退出刷新小红点
        RedHintRepository.getInstance().requestRedHintNum();
        RxBus.getInstance().post(new BindWechatDialogEvent(true));
        //保存统计数据
        mCensusUseTimeModel.saveLastIdenInfo();
        mCensusUseTimeModel.endCensusLoginTime();
        if(getInstance().getUser()!=null&&getInstance().getUser().getUserBean()!=null&&
               getInstance().getUser().getUserBean().user!=null){
            // Stores the phone under "last_phone" in ACache while the user is still loaded;
            // clearUser does not blank this entry.
            aCache.put("last_phone",getInstance().getUser().getUserBean().user.phone);
        }
        if (callback == null) {
            // Retrofit's enqueue requires a non-null callback, so a missing one is replaced by a
            // no-op.
            callback = new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable e) {

                }
            };
        }
        // Without an authId no request is sent and the callback is never invoked.
        if (!TextUtils.isEmpty(getAuthId())) {
            loginService.logout(getAuthId()).enqueue(callback);
        }
    }

    /**
     * 填充用户字段，并保存user，保存到缓存中
     */
    @Override
    public void saveUser(UserBean bean) {
        // initUser sets user from the given bean at once. Inside the lock, getCachedBeanSync then
        // rebuilds user from the JSON just written, so the final user wraps a parsed copy rather
        // than this bean object.
        initUser(bean);
        synchronized (mUserLock){
            long time= System.currentTimeMillis();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("authid", bean.authId);
            // The IM keys, and the uid and phone keys below, are written only when their part of
            // the bean is present; otherwise the earlier stored values stay.
            if(bean.dtImInfo!=null){
                editor.putString("key_im_account", bean.dtImInfo.accid);
                editor.putString("key_im_token", bean.dtImInfo.token);
            }
            if(bean.user!=null){
                editor.putString("key_uid", bean.user.uid);
                editor.putString("key_login_phone", bean.user.phone);

            }
            // apply updates the in-memory preferences at once and writes to disk later, so
            // getAuthId called right after this returns the new value.
            editor.apply();

            // The bean is stored both as an object and as JSON; getCachedBeanSync tries the JSON
            // first.
            aCache.put("user_info", bean);
            aCache.put("user_info_json", new Gson().toJson(bean));
            getCachedBeanSync();
            // Logs how many milliseconds the save took.
            LogUtils.e("saveUsertime",""+(System.currentTimeMillis()-time));
        }



    }

    /**
     * Gson returns null for null input, and only then is the stored object read. When both give
     * null, an empty UserBean is used, whose type matches neither "01" nor "00", so initUser
     * builds a NormalUser. Any exception is logged and user keeps its previous value.
     */
    private void getCachedBeanSync() {
        synchronized (mUserLock){
            try {
                UserBean cacheBean=null;
                cacheBean=new Gson().fromJson(aCache.getAsString("user_info_json"),UserBean.class);
                if (cacheBean==null) {
                    cacheBean = (UserBean) aCache.getAsObject("user_info");
                }
                initUser(cacheBean==null?new UserBean():cacheBean);
            }catch (Exception e){
                LogUtils.e("initUser","initUserFailed--"+e.getMessage());
            }
        }
    }

    @Override
    public void clearUser(BaseCallback<String> callback) {
        // Runs on a worker thread, so the callback is called from that thread and not the main
        // thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                synchronized (mUserLock){
                    // Blanks the five session keys and both user caches. "login_phone" in
                    // SharedPrefrenceManager and "last_phone" in ACache stay as they were.
                    user=null;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("key_login_phone", "");
                    editor.putString("authid", "");
                    editor.putString("key_uid", "");
                    editor.putString("key_im_account", "");
                    editor.putString("key_im_token", "");
                    editor.apply();
                    aCache.put("user_info", "");
                    aCache.put("user_info_json", "");
                    // Clearing the singleton makes the next getInstance() build a new repository.
                    // That new repository reloads from the caches, which have been blanked above.
                    // Callers still holding this instance keep using it.
                    UserRepository.instance = null;
                    if(callback!=null){
                        // The callback runs while mUserLock is still held and gets a null value.
                        callback.onSucceed(null);
                    }
                }


            }
        });
    }

    @Override
    public String getUid() {
        // Read only from preferences; gives "" when no uid was ever saved.
        return sharedPreferences.getString("key_uid", "");

    }

    @Override
    public MutableLiveData<UserBean> getUserLiveData() {
        return userLiveData;
    }

    @Override
    public MediatorLiveData<UserBean> getMediatorUserLiveData() {
        return mediatorUserLiveData;
    }

    @Override
    @Nullable
    public User getUser(){
        return user;
    }

    @Override
    public boolean userIsLogin() {
        // True when either a stored authid exists or the in-memory user holds a nested user. A
        // session loaded from cache with a user object counts as logged in even without an authid.
        String authid=sharedPreferences.getString("authid","");
        boolean authIdEmpty=TextUtils.isEmpty(authid);
        boolean userBeanNull = user == null || user.getUserBean() == null
                || user.getUserBean().user == null;
        return !authIdEmpty||!userBeanNull;

    }

    @Override
    public String getUserPhone() {
        // Gives null when the key was never written. A stored non-empty phone wins; otherwise the
        // in-memory user's phone is used, or null if there is none. After clearUser the key exists
        // but is blank and user is null, so this returns null.
        if(sharedPreferences.contains("key_login_phone")){
            String phone=sharedPreferences.getString("key_login_phone","");
            if(TextUtils.isEmpty(phone)){
               if(user!=null&&user.getUserBean()!=null&&user.getUserBean().user!=null){
                   return user.getUserBean().user.phone;
               }else {
                   return null;
               }
            }else {
                return phone;
            }
        }else {
            return null;
        }
    }

    @Override
    public String getAuthId() {
        // Preferences first, then the in-memory bean's authId, which may itself be null. logOut,
        // changeIdenty and the org-list requests all send this value.
        String authid=sharedPreferences.getString("authid",null);
        if(TextUtils.isEmpty(authid)){
            if(user!=null&&user.getUserBean()!=null){
                return user.getUserBean().authId;
            }else {
                return null;
            }
        }else {
            return authid;
        }
    }

    @Override
    public boolean isSaleIdenty() {
        // initUser creates exactly one role class per bean, so whenever user and its bean exist
        // exactly one of isSaleIdenty, isOrgIdenty and isNormalIdenty is true.
        if(user!=null&&user.getUserBean()!=null){
            return user instanceof SaleUser;
        }
        return false;
    }

    @Override
    public boolean isOrgIdenty() {
        if(user!=null&&user.getUserBean()!=null){
            return user instanceof OrgUser;
        }
        return false;
    }

    @Override
    public boolean isNormalIdenty() {
        if(user!=null&&user.getUserBean()!=null){
            return user instanceof NormalUser;
        }
        return false;
    }

    @Override
    public boolean isHasMulIdentity() {

        // This is true when at least two of org, sales and student equal "00". For example,
        // org="00", sales="01", student="00" gives true. A null user gives false.
        return user != null && user.getUserBean() != null && user.getUserBean().identity != null &&
                (
                TextUtils.equals("00", user.getUserBean().identity.org) &&
                        TextUtils.equals("00", user.getUserBean().identity.sales) ||
                        TextUtils.equals("00", user.getUserBean().identity.org) &&
                        TextUtils.equals("00", user.getUserBean().identity.student) ||
                TextUtils.equals("00", user.getUserBean().identity.sales) &&
                        TextUtils.equals("00", user.getUserBean().identity.student)
                );
    }

    @Override
    public boolean isHasSaleIdentity() {
        // Unlike isSaleIdenty, which tests the current role class, this and the two checks below
        // read the identity flags, so several can be true for one user.
        if (user != null && user.getUserBean().identity != null) {
            return TextUtils.equals("00", user.getUserBean().identity.sales);
        }
        return false;
    }

    @Override
    public boolean isHasOrgIdentity() {
        return user != null && user.getUserBean() != null && user.getUserBean().identity != null &&
                TextUtils.equals("00", user.getUserBean().identity.org);
    }

    @Override
    public boolean isHasNormalIdentity() {
        return user != null && user.getUserBean() != null && user.getUserBean().identity != null &&
                TextUtils.equals("00", user.getUserBean().identity.student);
    }


    /**
     * 根据type初始化user
     */
    private void initUser(UserBean bean) {
        // A null bean leaves user unchanged. For example, type "01" builds an OrgUser, "00" a
        // SaleUser, and any other value, including null, a NormalUser.
        if (bean != null) {
            if (TextUtils.equals(bean.type, "01")) {//用户类型机构
                user = new OrgUser(bean);
            } else if (TextUtils.equals(bean.type, "00")) {//用户类型销售
                user = new SaleUser(bean);
            } else {//其他的用户类型
                user = new NormalUser(bean);
            }
        }

    }

    /**
     * 获取用户所在的区域，若为null，则返回当前位置区域
     */
    @Override
    public String getUserCityDistrict() {
        // Reads through getInstance(), so after clearUser it asks the freshly built instance
        // rather than this one.
        return getInstance().getUser() != null && getInstance().getUser().getUserBean() != null &&
                getInstance().getUser().getUserBean().usercity != null &&
                !TextUtils.isEmpty(getInstance().getUser().getUserBean().usercity.district) ?
                getInstance().getUser().getUserBean().usercity.district :
                GpsManager.getInstance().getSaveDistrictWithDeault();
    }

    @Override
    public void getMyOrgList() {
        // The authId and the saved GPS, with a default, select the list. A success sets the same
        // bean on both main-thread LiveData fields and then caches and filters on a worker thread;
        // a failure posts nothing.
        mGetMyOrgApi.getMyOrgs(getInstance().getAuthId(), GpsManager.getInstance().getSaveGpsWithDefault())
                .enqueue(new Callback<MarkerListBean>() {
                    @Override
                    public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                        MarkerListBean listBean = response.body();
                        if (listBean != null && listBean.isSucceed()) {
                            mOrglistLiveData.setValue(listBean);
                            mOrglistNoCacheLiveData.setValue(listBean);
                            ThreadUtils.exec(new Runnable() {
                                @Override
                                public void run() {
                                    // The full list is cached; the "02" entries go out in a
                                    // copy, so the list the observers above hold stays whole.
                                    String json = new Gson().toJson(listBean);
                                    aCache.put("key_my_org_list", json);
                                    List<MarkerListBean.ListBean> beanList = new ArrayList<>();
                                    // A response with a null list is cached but posts nothing to
                                    // mAddVlistLiveData.
                                    if (listBean.list != null) {
                                        for (int i = 0; i < listBean.list.size(); i++) {
                                            if (TextUtils.equals(listBean.list.get(i).identificationtype, "02")) {
                                                beanList.add(listBean.list.get(i));
                                            }
                                        }
                                        MarkerListBean addVBean = new Gson().fromJson(json, MarkerListBean.class);
                                        addVBean.list = beanList;
                                        mAddVlistLiveData.postValue(addVBean);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<MarkerListBean> call, Throwable e) {

                    }
                });

    }

    @Override
    public MutableLiveData<MarkerListBean> getMyOrglistNewLiveData() {
        return mNewOrglistLiveData;
    }

    @Override
    public void getNewMyOrgList() {
        // Same as getMyOrgList against the getNewMyOrgs endpoint; it sets mNewOrglistLiveData
        // instead of mOrglistLiveData but shares the no-cache LiveData, the cache key and
        // mAddVlistLiveData.
        mGetMyOrgApi.getNewMyOrgs(getInstance().getAuthId(), GpsManager.getInstance().getSaveGpsWithDefault())
                .enqueue(new Callback<MarkerListBean>() {
                    @Override
                    public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                        MarkerListBean listBean = response.body();
                        if (listBean != null && listBean.isSucceed()) {
                            mNewOrglistLiveData.setValue(listBean);
                            mOrglistNoCacheLiveData.setValue(listBean);
                            ThreadUtils.exec(new Runnable() {
                                @Override
                                public void run() {
                                    // As in getMyOrgList, the full list is cached and the "02"
                                    // entries are posted to mAddVlistLiveData in a copy.
                                    String json = new Gson().toJson(listBean);
                                    aCache.put("key_my_org_list", json);
                                    List<MarkerListBean.ListBean> beanList = new ArrayList<>();
                                    if (listBean.list != null) {
                                        for (int i = 0; i < listBean.list.size(); i++) {
                                            if (TextUtils.equals(listBean.list.get(i).identificationtype, "02")) {
                                                beanList.add(listBean.list.get(i));
                                            }
                                        }
                                        MarkerListBean addVBean = new Gson().fromJson(json, MarkerListBean.class);
                                        addVBean.list = beanList;
                                        mAddVlistLiveData.postValue(addVBean);
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<MarkerListBean> call, Throwable e) {

                    }
                });

    }

    @Override
    public MutableLiveData<String> getStringLiveData() {
        return mStringLiveData;
    }

    @Override
    public void checkBindThirdLogin(String plat, String openId, BaseCallback<ThirdLoginBean> callback) {
        // The callback must be non-null. A null body calls neither of its methods, and a network
        // failure sends the fixed network message to onError.
        loginService.checkThirdLogin(plat,openId).enqueue(new Callback<ThirdLoginBean>() {
            @Override
            public void onResponse(Call<ThirdLoginBean> call, Response<ThirdLoginBean> response) {
                ThirdLoginBean bean=response.body();
                if(bean!=null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<ThirdLoginBean> call, Throwable e) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void bindPhoneByThird(ThirdLoginData data, @NonNull final BaseCallback<BaseResponseBean> callback) {
        // Sends the phone and profile fields from ThirdLoginData and reports through the callback
        // the same way as checkBindThirdLogin.
        loginService.bindPhoneByThird(data.phone,data.type,data.thirdId,data.unionid,
                data.uname,data.sex,data.picurl,data.picurls).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean=response.body();
                if(bean!=null){
                    if(bean.isSucceed()){
                        callback.onSucceed(bean);
                    }else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable e) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public String getIMAccount() {
        // Gives null when no IM account was ever saved; judgeOldUserImToken relies on this
        // together with getIMToken.
        return sharedPreferences.getString("key_im_account",null);
    }

    @Override
    public String getIMToken() {
        return sharedPreferences.getString("key_im_token",null);
    }

    @Override
    public boolean getHasCompany() {
        // True when orgcatelist is present and indexOf finds "S03" in it.
        return user != null && user.getUserBean() != null && user.getUserBean().orgcatelist != null&&
                user.getUserBean().orgcatelist.indexOf("S03")!=-1;
    }

    @Override
    public boolean getOnlyHasCompany(){
        // True only when "S03" is present and neither "S01" nor "S02" is. For example, a list with
        // S01 and S03 gives false.
        return user != null && user.getUserBean() != null && user.getUserBean().orgcatelist != null&&
                user.getUserBean().orgcatelist.indexOf("S02")==-1&&
                user.getUserBean().orgcatelist.indexOf("S01")==-1&&
                user.getUserBean().orgcatelist.indexOf("S03")!=-1;
    }

    @Override
    public void getUserInfo(final BaseCallback<UserBean> callback) {
        // Maps the current role class back to a type, the reverse of initUser: org to "01", sale
        // to "00", anything else, or no user, to "02".
        String type=isOrgIdenty()? "01":
                (isSaleIdenty()?"00":"02");

        // Goes to the refreshLogin endpoint with the stored phone and authId. A success only saves
        // the user and calls back; there is no LoginEvent, no timer and no IM login.
        loginService.refreshLogin(getUserPhone(), getAuthId(), GpsManager.getInstance().getSaveGps(),
                GpsManager.getInstance().getSaveDistrict(), decviceId, "02",
                type,
                CommonUtil.getPhoneModel(), LocationModelImpl.getInstance().getFormedString(GpsManager.getInstance().getSaveDistrict())
                ,VersionUtil.getVersionName(MyApplication.getContext())).enqueue(new Callback<UserBean>() {
            @Override
            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                UserBean bean = response.body();
                if(bean!=null){
                    if(bean.isSucceed()){
                        saveUser(bean);
                        callback.onSucceed(bean);
                        LogUtils.e("getUserInfo", "请求用户信息成功");
                    }else {
                        callback.onError(bean.errmsg);
                        LogUtils.e("getUserInfo", "请求用户信息成失败" + bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserBean> call, Throwable e) {
                callback.onError("当前网络不可用或连接不到服务器");
                LogUtils.e("getUserInfo", e.getMessage());
            }
        });
    }

    //登录馆信云
    @Override
    public void loginIM(String account,String token) {
        // On success it posts ChatMainFragmentChangeEvent and then refreshes the IM notification
        // settings; on failure it toasts the message through the application context. The login
        // paths store the IM credentials through saveUser before they reach this.
        NetEaseIM.loginIM(account, token, new IMRequestCallBack<LoginInfo>() {
            @Override
            public void succeed(LoginInfo info) {
                RxBus.getInstance().post(new ChatMainFragmentChangeEvent());
                NimSDKOptionConfig.refreshNotificationConfig();
            }

            @Override
            public void failed(String message) {
                ToastUtil.toastCenter(MyApplication.getContext(),message);
            }
        });
    }


}
