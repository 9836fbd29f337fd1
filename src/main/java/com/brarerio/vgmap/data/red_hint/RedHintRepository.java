/*
 * Fetches red-hint counts and gray totals over Retrofit and publishes each successful body to
 * LiveData for observers, and relays tab-click codes through a separate integer stream.
 * requestRedHintNum chooses a logged-out or logged-in endpoint by the user's login state, then
 * also starts requestGrayTotalCount. The red-hint responses set needShowRefresh, which
 * getNoLoginRedPointCounts returns. getInstance must run before any request, because it is what
 * creates the shared API service. requestUnReadPostNum reuses the logged-in endpoint but reports
 * only through its callback, leaving the LiveData and the flag untouched.
 */
package com.brarerio.vgmap.data.red_hint;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.text.TextUtils;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.RedHintApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.GrayTotalCountBean;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.SingleLiveEvent;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 全局红字管理仓库
 */
public class RedHintRepository implements IRedHintRepository{

    private static RedHintRepository mInstance;
    /**
     * Static and assigned only inside getInstance, so every request method relies on getInstance
     * having run at least once.
     */
    private static RedHintApi mRedHintApi;

    private MutableLiveData<RedHintBean> mRedHintLiveData = new MutableLiveData<>();
    /**
     * Carries integer tab codes: 3 from sendUserClickAttendLiveData, 0 from
     * sendUserClickRecLiveData, 1 from sendUserClickNearbyLiveData and -1 from
     * sendUserClickNoRedNum.
     */
    private MutableLiveData<Integer> mTabClickLiveData = new SingleLiveEvent<>();
    private MutableLiveData<GrayTotalCountBean> mGrayTotalCountBeanMutableLiveData = new MutableLiveData<>();


    /**
     * Double-checked locking: the inner null check stops two threads that both passed the outer
     * check from each building an instance and a service.
     */
    public static IRedHintRepository getInstance(){
        if (mInstance == null){
            synchronized (RedHintRepository.class){
                if (mInstance == null){
                    mInstance = new RedHintRepository();
                    // The API service is built together with the instance, so it is created once
                    // for the process.
                    mRedHintApi = RequestUtils.createService(RedHintApi.class);
                }
            }
        }
        return mInstance;
    }

    /**
     * 是否需要显示小红点
     */
    private boolean needShowRefresh;

    public LiveData<RedHintBean> getRedHintLiveData(){
        return mRedHintLiveData;
    }

    /**
     * Both branches send the saved GPS value, the saved city, the province code derived from that
     * same GPS value, and longitude and latitude; the logged-out call leads with the device UUID,
     * while the logged-in call leads with the auth id and passes the UUID after the province code.
     */
    public void requestRedHintNum(){
        if (!UserRepository.getInstance().userIsLogin()){
            mRedHintApi.getNoLoginRedHintNum(UUIDUtil.getMyUUID(MyApplication.getContext()),
                    GpsManager.getInstance().getSaveGpsWithDefault(),
                    GpsManager.getInstance().getSaveCity(),
                    LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveGpsWithDefault()),
                    GpsManager.getInstance().getLongitude(),
                    GpsManager.getInstance().getLatitude()
            ).enqueue(new Callback<RedHintBean>() {
                @Override
                public void onResponse(Call<RedHintBean> call, Response<RedHintBean> response) {
                    RedHintBean bean = response.body();
                    // A null body, which Retrofit returns for non-2xx responses, leaves both the
                    // LiveData and needShowRefresh as they were.
                    if (bean != null) {
                        if (bean.isSucceed()) {
                            mRedHintLiveData.setValue(bean);
                            // The flag follows the touattcnt count: for example 2 sets it true,
                            // while 0 or any negative value sets it false.
                            if(bean.map.getTouattcnt() > 0){
                                needShowRefresh = true;
                            }else{
                                needShowRefresh = false;
                            }
                        } else {
                            // A failed business result clears the flag but keeps the last posted
                            // red-hint value in the LiveData.
                            needShowRefresh = false;
                            LogUtils.e("查询红数字失败",bean.errmsg);
                        }
                    }
                }

                @Override
                public void onFailure(Call<RedHintBean> call, Throwable t) {
                    // A network failure only clears the flag; observers keep the last value they
                    // received.
                    needShowRefresh = false;
                }
            });
        }else {
            mRedHintApi.getRedHintNum(UserRepository.getInstance().getAuthId(),
                    GpsManager.getInstance().getSaveGpsWithDefault(),
                    GpsManager.getInstance().getSaveCity(),
                    LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveGpsWithDefault()),
                    UUIDUtil.getMyUUID(MyApplication.getContext()),
                    GpsManager.getInstance().getLongitude(),
                    GpsManager.getInstance().getLatitude()
            ).enqueue(new Callback<RedHintBean>() {
                @Override
                public void onResponse(Call<RedHintBean> call, Response<RedHintBean> response) {
                    RedHintBean bean = response.body();
                    if (bean != null) {
                        if (bean.isSucceed()) {
                            mRedHintLiveData.setValue(bean);
                            // Same rule as the logged-out branch, written as a single expression:
                            // touattcnt 1 gives true, 0 gives false.
                            needShowRefresh = bean.map.getTouattcnt() > 0;
                        } else {
                            LogUtils.e("查询红数字失败",bean.errmsg);
                            needShowRefresh = false;
                        }
                    }
                }

                @Override
                public void onFailure(Call<RedHintBean> call, Throwable t) {
                    needShowRefresh = false;
                }
            });
        }
        // Called right after enqueueing rather than from a callback, so both requests are in
        // flight together and their results may arrive in either order.
        requestGrayTotalCount();

    }

    public LiveData<GrayTotalCountBean> getGrayTotalCountLiveData(){
        return mGrayTotalCountBeanMutableLiveData;
    }

    /**
     * TextUtils.isEmpty also covers null, so with a null or empty auth id no request is sent and
     * the gray LiveData keeps its previous value.
     */
    public void requestGrayTotalCount(){
        if (!TextUtils.isEmpty(UserRepository.getInstance().getAuthId())) {
            mRedHintApi.getGrayTotalCount(UserRepository.getInstance().getAuthId()).enqueue(
                    new Callback<GrayTotalCountBean>() {
                        @Override
                        public void onResponse(Call<GrayTotalCountBean> call, Response<GrayTotalCountBean> response) {
                            GrayTotalCountBean bean = response.body();
                            if (bean != null) {
                                if (bean.isSucceed()) {
                                    mGrayTotalCountBeanMutableLiveData.setValue(bean);
                                } else {
                                    LogUtils.e("查询灰色统计数字失败", bean.errmsg);
                                }
                            }
                        }

                        // Network failures are dropped without logging or changing the gray
                        // LiveData.
                        @Override
                        public void onFailure(Call<GrayTotalCountBean> call, Throwable t) {

                        }
                    });
        }
    }

    @Override
    public LiveData<Integer> getUserClickAttendLiveData() {
        return mTabClickLiveData;
    }

    @Override
    public void sendUserClickAttendLiveData() {
        mTabClickLiveData.setValue(3);
    }

    @Override
    public void sendUserClickNoRedNum() {
        mTabClickLiveData.setValue(-1);
    }

    @Override
    public void sendUserClickRecLiveData() {
        mTabClickLiveData.setValue(0);
    }

    @Override
    public void sendUserClickNearbyLiveData() {
        mTabClickLiveData.setValue(1);
    }

    @Override
    public boolean getNoLoginRedPointCounts() {
        return needShowRefresh;
    }

    /**
     * Always calls the logged-in endpoint, whatever the login state, and reduces the outcome to
     * onSucceed or onError, both with a null argument; the callback must be non-null.
     */
    @Override
    public void requestUnReadPostNum(BaseCallback<String> callback) {
        mRedHintApi.getRedHintNum(UserRepository.getInstance().getAuthId(),
                GpsManager.getInstance().getSaveGpsWithDefault(),
                GpsManager.getInstance().getSaveCity(),
                LocationModelImpl.getInstance().getProvinceCode(GpsManager.getInstance().getSaveGpsWithDefault()),
                UUIDUtil.getMyUUID(MyApplication.getContext()),
                GpsManager.getInstance().getLongitude(),
                GpsManager.getInstance().getLatitude()
        ).enqueue(new Callback<RedHintBean>() {
            @Override
            public void onResponse(Call<RedHintBean> call, Response<RedHintBean> response) {
                RedHintBean bean = response.body();
                if (bean == null) {
                    callback.onError(null);
                } else {
                    if (bean.isSucceed()) {
                        // Success requires a non-null map with admfescnt above zero, so admfescnt
                        // 3 calls onSucceed and admfescnt 0 calls onError.
                        if (bean.map != null && bean.map.getAdmfescnt() > 0) {
                            callback.onSucceed(null);
                        } else {
                            callback.onError(null);
                        }
                    } else {
                        callback.onError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<RedHintBean> call, Throwable t) {
                callback.onError(null);
            }
        });
    }
}
