/*
 * Implements the preference model as a lazily built singleton that keeps one AddPreferenceBean
 * draft in a SingleLiveEvent and calls two Retrofit services. Earlier steps fill the draft through
 * getParams or saveParams, and setUserPreference and getRecomendOrg read it when they build their
 * requests. Most calls branch on UserRepository.userIsLogin(): the logged-in branch sends the auth
 * id, the other sends the device UUID from UUIDUtil. Every method except syncPreference ends in a
 * BaseCallback: a successful body goes to onSucceed, while a failed body, a missing body or a
 * transport failure goes to onError with a message.
 */
package com.brarerio.vgmap.activitys.prefrence_set.model;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.PreResponseBean;
import com.brarerio.vgmap.activitys.prefrence_set.bean.UserOtypeBean;
import com.brarerio.vgmap.api.OrgDetailApi;
import com.brarerio.vgmap.api.UserPreferenceApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AttendResponseBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.SingleLiveEvent;
import com.brarerio.vgmap.utils.UUIDUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPreferenceModelImpl implements UserPreferenceModel {

    /**
     * Value that getMyAttendOrg writes into followflg on every organisation it returns.
     */
    public static final String ATTEND_YES = "01";
    public static final String ATTEND_NO = "02";

    /**
     * Set by getInstance and cleared by release; after a release, the next getInstance builds a
     * new instance with an empty draft and newly created services.
     */
    private static UserPreferenceModel mInstance;
    /**
     * Holds the shared preference draft between steps; read through getValue and written through
     * setValue or postValue.
     */
    private SingleLiveEvent<AddPreferenceBean> mLiveData;
    private UserPreferenceApi mPreferenceApi;
    private OrgDetailApi mAttendApi;

    /**
     * Private so that instances come only from getInstance; both API services are created once per
     * instance.
     */
    private UserPreferenceModelImpl(){
        mLiveData = new SingleLiveEvent<>();
        mPreferenceApi = RequestUtils.createService(UserPreferenceApi.class);
        mAttendApi=RequestUtils.createService(OrgDetailApi.class);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops a second thread that waited on the lock from building another one.
     */
    public static UserPreferenceModel getInstance(){
        if(mInstance == null) {
            synchronized (UserPreferenceModelImpl.class) {
                if (mInstance == null) {
                    mInstance = new UserPreferenceModelImpl();
                }
            }
        }
        return mInstance;
    }

    @Override
    public AddPreferenceBean getParams() {
        // On first read an empty bean is stored, so callers never get null. The same object is
        // returned each time, so assigning its fields changes the draft in place without a
        // saveParams call.
        if (mLiveData.getValue() == null) {
            AddPreferenceBean bean = new AddPreferenceBean();
            mLiveData.setValue(bean);
        }
        return mLiveData.getValue();
    }

    @Override
    public void saveParams(AddPreferenceBean value) {
        // Uses postValue rather than setValue, unlike the lazy creation in getParams.
        mLiveData.postValue(value);
    }

    @Override
    public void release() {
        // Only the static reference is dropped; code still holding the old instance keeps its
        // draft and services.
        mInstance = null;
    }

    @Override
    public void getRecTagsByAgeOrSex(String ageOrSex,
                                     final BaseCallback<UserOtypeBean> callback) {
        // Each response handler in this class follows the same order: a body whose isSucceed() is
        // true goes to onSucceed, otherwise the server's errmsg goes to onError. A null body and
        // onFailure both produce the same fixed network message.
        mPreferenceApi.getUserTipByAge(ageOrSex).enqueue(new Callback<UserOtypeBean>() {
            @Override
            public void onResponse(Call<UserOtypeBean> call, Response<UserOtypeBean> response) {
                UserOtypeBean bean = response.body();
                // A null body, such as an HTTP error, is reported through onError.
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);

                    } else {
                        callback.onError(bean.errmsg);

                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<UserOtypeBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getUserPreference(final BaseCallback<PreResponseBean> callback) {
        Callback<PreResponseBean> responseCallback = new Callback<PreResponseBean>() {
            @Override
            public void onResponse(Call<PreResponseBean> call, Response<PreResponseBean> response) {
                PreResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);

                    } else {
                        callback.onError(bean.errmsg);

                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<PreResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        };
        // Exactly one identity is sent: the auth id when logged in, otherwise the device UUID,
        // with the other argument null.
        if (UserRepository.getInstance().userIsLogin()) {
            mPreferenceApi.getUserPreference(null, UserRepository.getInstance().getAuthId())
                    .enqueue(responseCallback);
        } else {
            mPreferenceApi.getUserPreference(UUIDUtil.getMyUUID(MyApplication.getContext()), null)
                    .enqueue(responseCallback);
        }
    }

    @Override
    public void modifyPreference(String ageOrSex, final BaseCallback<BaseResponseBean> callback) {
        // Unlike most calls here, both the auth id and the device UUID are sent whatever the login
        // state.
        mPreferenceApi.modifyPrefrence(UserRepository.getInstance().getAuthId(),
                UUIDUtil.getMyUUID(MyApplication.getContext()), ageOrSex)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean = response.body();
                        if (bean != null) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");

                    }
                });
    }

    @Override
    public void setUserPreference(final BaseCallback<BaseResponseBean> callback) {
        // Builds the commit from the shared draft. The children list is cleaned in place first, so
        // the draft itself is changed by this call.
        AddPreferenceBean params = getParams();
        //对孩子列表进行过滤，去掉为空的对象和年龄
        List<AddPreferenceBean.StuListBean> list = new ArrayList<>();
        // Keeps only children with a positive age that are not marked isEmpty. Example: ages [5,
        // -1 (default), 3 with isEmpty=true] leave one child, aged 5.
        if (params.list != null && !params.list.isEmpty()) {
            for (int i = 0; i < params.list.size(); i++) {
                AddPreferenceBean.StuListBean stu = params.list.get(i);
                if (stu.age > 0 && !stu.isEmpty) {
                    // Any birthday already on the child is overwritten with one derived from age,
                    // so age alone decides the birthday that is sent.
                    stu.birthday = CommonUtil.getBirthByAge(stu.age);
                    list.add(stu);
                }
            }
            // Runs only when the list was non-empty; if no child passes, the draft ends up with an
            // empty list rather than null.
            params.list = list;
        }

        String stulist = null;
        // Without any remaining children, stulist stays null instead of an empty JSON array.
        if (params.list != null && !params.list.isEmpty()) {
            stulist = new Gson().toJson(params.list);//小孩列表
        }

        String lat = null;
        // A latitude of exactly 0 is treated as no fix and sent as null; any other value is sent
        // as its Double string, e.g. 31.23 becomes "31.23". Longitude below works the same way.
        if (GpsManager.getInstance().getLatitude() == 0) {
            lat = null;
        } else {
            lat = GpsManager.getInstance().getLatitude() + "";
        }

        String lng = null;
        if (GpsManager.getInstance().getLongitude() == 0) {
            lng = null;
        } else {
            lng = GpsManager.getInstance().getLongitude() + "";
        }


        Callback<BaseResponseBean> responseCallback = new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        };

        // The logged-in commit sends the device UUID as well as the auth id; the other branch
        // sends only the UUID. The draft's prgpslat/prgpslng doubles go as they are, 0.0 if never
        // set.
        if (UserRepository.getInstance().userIsLogin()) {
            mPreferenceApi.commitPreferenceLogin(UserRepository.getInstance().getAuthId(),
                    UUIDUtil.getMyUUID(MyApplication.getContext()), stulist, params.sex, params.lid,
                    params.birthday, lat, lng, params.prgpslat, params.prgpslng,
                    params.province, params.city, params.district)
                    .enqueue(responseCallback);
        } else {
            mPreferenceApi.commitPreferenceNoLogin(UUIDUtil.getMyUUID(MyApplication.getContext())
                    , stulist, params.sex, params.lid, params.birthday, lat, lng,
                    params.prgpslat, params.prgpslng, params.province, params.city, params.district)
                    .enqueue(responseCallback);
        }
    }

    @Override
    public void getRecomendOrg(final BaseCallback<MarkerListBean> callback) {
        // The draft is read when the method is called, so it recommends for whatever region and
        // prgps coordinates the earlier steps left in it.
        AddPreferenceBean params = getParams();
        Callback<MarkerListBean> responseCallback = new Callback<MarkerListBean>() {
            @Override
            public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                MarkerListBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<MarkerListBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        };

        // Same zero-means-unknown rule as setUserPreference for the live GPS coordinates.
        String lat = null;
        if (GpsManager.getInstance().getLatitude() == 0) {
            lat = null;
        } else {
            lat = GpsManager.getInstance().getLatitude() + "";
        }

        String lng = null;
        if (GpsManager.getInstance().getLongitude() == 0) {
            lng = null;
        } else {
            lng = GpsManager.getInstance().getLongitude() + "";
        }

        if (UserRepository.getInstance().userIsLogin()) {
            mPreferenceApi.getRecommendOrgLogin(UserRepository.getInstance().getAuthId(),
                    lat, lng, params.prgpslat, params.prgpslng, params.province,
                    params.city, params.district).enqueue(responseCallback);
        } else {
            mPreferenceApi.getRecommendOrgNoLogin(UUIDUtil.getMyUUID(MyApplication.getContext()),
                    lat, lng, params.prgpslat, params.prgpslng, params.province, params.city,
                    params.district).enqueue(responseCallback);
        }
    }

    @Override
    public void addOrgAttend(int orgId, final BaseCallback<AttendResponseBean> callback) {
        Callback<AttendResponseBean> responseCallback = new Callback<AttendResponseBean>() {
            @Override
            public void onResponse(Call<AttendResponseBean> call, Response<AttendResponseBean> response) {
                AttendResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<AttendResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        };
        // Both branches call the same endpoint and differ only in which identity argument is null.
        // Raw GPS doubles are passed, so an unknown position goes as 0.0 rather than null.
        if (UserRepository.getInstance().userIsLogin()) {
            mPreferenceApi.addConcernOrgNoLogin(null, UserRepository.getInstance().getAuthId(),
                    String.valueOf(orgId), GpsManager.getInstance().getLatitude(),
                    GpsManager.getInstance().getLongitude())
                    .enqueue(responseCallback);

        } else {
            mPreferenceApi.addConcernOrgNoLogin(UUIDUtil.getMyUUID(MyApplication.getContext()),
                    null, String.valueOf(orgId),
                    GpsManager.getInstance().getLatitude(),
                    GpsManager.getInstance().getLongitude()).enqueue(responseCallback);
        }
    }

    @Override
    public void cancelOrgAttend(int orgId, final BaseCallback<BaseResponseBean> callback) {
        Callback<BaseResponseBean> responseCallback = new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        };
        // Logged-in users unfollow through OrgDetailApi with the auth id and no location; others
        // use the preference API with the UUID and raw GPS doubles.
        if (UserRepository.getInstance().userIsLogin()) {
            mAttendApi.delRbiMyConcern(String.valueOf(orgId), UserRepository.getInstance().getAuthId())
                    .enqueue(responseCallback);
        } else {
            mPreferenceApi.cancelConcernOrgNoLogin(UUIDUtil.getMyUUID(MyApplication.getContext()),
                    String.valueOf(orgId), GpsManager.getInstance().getLatitude(),
                    GpsManager.getInstance().getLongitude()).enqueue(responseCallback);
        }
    }

    @Override
    public void getMyAttendOrg(final BaseCallback<MarkerListBean> callback) {
        Callback<MarkerListBean> responseCallback = new Callback<MarkerListBean>() {
            @Override
            public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                MarkerListBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        //先把服务器返回的机构添加标志设置01(已关注)
                        if (bean.list != null) {
                            for (MarkerListBean.ListBean orgBean : bean.list) {
                                orgBean.followflg = ATTEND_YES;
                            }
                        }
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<MarkerListBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        };

        // Same zero-means-unknown rule for latitude and longitude as in the other requests.
        String lat = null;
        if (GpsManager.getInstance().getLatitude() == 0) {
            lat = null;
        } else {
            lat = GpsManager.getInstance().getLatitude() + "";
        }

        String lng = null;
        if (GpsManager.getInstance().getLongitude() == 0) {
            lng = null;
        } else {
            lng = GpsManager.getInstance().getLongitude() + "";
        }


        if (UserRepository.getInstance().userIsLogin()) {
            // Exactly one identity is sent; the other argument is null.
            mPreferenceApi.getMyAttendOrg(null, UserRepository.getInstance().getAuthId(),
                    lat, lng).enqueue(responseCallback);
        } else {
            mPreferenceApi.getMyAttendOrg(UUIDUtil.getMyUUID(MyApplication.getContext()),
                    null, lat, lng).enqueue(responseCallback);
        }
    }

    @Override
    public void syncPreference() {
        //如果用户登录了就进行同步偏好
        if (UserRepository.getInstance().userIsLogin()) {
            // Does nothing when logged out. When logged in, it sends both the device UUID and the
            // auth id, and the outcome is only logged: no callback runs, and a null body logs
            // nothing.
            mPreferenceApi.syncPreference(UUIDUtil.getMyUUID(MyApplication.getContext()), UserRepository.getInstance().getAuthId())
                    .enqueue(new Callback<BaseResponseBean>() {
                        @Override
                        public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                            BaseResponseBean bean = response.body();
                            if (bean != null) {
                                LogUtils.i("同步偏好执行结果：", bean.isSucceed() + "--" + bean.errmsg);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                            LogUtils.i("同步偏好执行结果：", "网络错误" + t.getMessage());
                        }
                    });
        }
    }
}
