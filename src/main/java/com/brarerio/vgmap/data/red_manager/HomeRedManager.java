/*
 * Holds the logged-in user's home-attention red-dot data: getHomeAttentionRedNumber fetches it for
 * the saved district and, on success, caches the bean and posts it to LiveData. Each write path
 * updates the cached field and the LiveData together, so getHomeRedDataBean returns the same
 * object observers last received. resetHomeAttentionRedNumber zeroes only dytotal, creating an
 * empty bean if none is cached, while resetHomeAttentionAllNumber clears the cache and posts null,
 * so observers must handle a null value.
 */
package com.brarerio.vgmap.data.red_manager;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.RedHintApi;
import com.brarerio.vgmap.bean.HomeAttentionRedDotBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeRedManager implements IHomeRedManager {

    public static final String RED_MANAGER_TAG = "红点管理类";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile HomeRedManager instance = null;
    public void toToastMsg(String msg) {
        ToastUtil.toastCenter(MyApplication.getContext(), msg);
    }

    private HomeAttentionRedDotBean mHomeAttentionRedDotBean;
    private MutableLiveData<HomeAttentionRedDotBean> mHomeAttentionLiveData = new MutableLiveData<>();
    private RedHintApi mService;
    /**
     * Written into dytotal by resetHomeAttentionRedNumber.
     */
    public static final int EMPTY_NUMBER = 0;

    private HomeRedManager() {
        mService = RequestUtils.createService(RedHintApi.class);
    }

    public static HomeRedManager getInstance() {
        if (instance == null) {
            synchronized (HomeRedManager.class) {
                if (instance == null) {
                    instance = new HomeRedManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void getHomeAttentionRedNumber() {
        // When logged out, nothing is requested and the cached bean and LiveData stay as they
        // were.
        if(!UserRepository.getInstance().userIsLogin()){
            return;
        }
        mService.getHomeAttentionRedNumber(GpsManager.getInstance().getSaveDistrictWithDeault())
                .enqueue(new Callback<HomeAttentionRedDotBean>() {
                    @Override
                    public void onResponse(
                            Call<HomeAttentionRedDotBean> call,
                            Response<HomeAttentionRedDotBean> response) {
                        HomeAttentionRedDotBean bean = response.body();
                        // A null body is ignored silently, whereas a failed business result below
                        // is logged.
                        if (bean == null) {
                            return;
                        }
                        if (bean.isSucceed()) {
                            mHomeAttentionRedDotBean = bean;
                            mHomeAttentionLiveData.setValue(mHomeAttentionRedDotBean);
                        } else {
                            LogUtils.i(RED_MANAGER_TAG, "首页关注红点获取失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeAttentionRedDotBean> call, Throwable t) {
                        LogUtils.i(RED_MANAGER_TAG, "首页关注红点网络请求失败");
                    }
                });
    }

    @Override
    public LiveData<HomeAttentionRedDotBean> getHomeAttentionLiveData() {
        return mHomeAttentionLiveData;
    }

    @Override
    public HomeAttentionRedDotBean getHomeRedDataBean() {
        return mHomeAttentionRedDotBean;
    }

    @Override
    public void resetHomeAttentionRedNumber() {
        // Builds a fresh bean when none is cached, so observers still get a non-null object whose
        // dytotal is 0.
        if (mHomeAttentionRedDotBean == null) {
            mHomeAttentionRedDotBean = new HomeAttentionRedDotBean();
        }

        mHomeAttentionRedDotBean.dytotal = EMPTY_NUMBER;
        // Posts the same instance it just mutated, so earlier holders of the bean also see dytotal
        // at 0.
        mHomeAttentionLiveData.setValue(mHomeAttentionRedDotBean);
    }

    @Override
    public void resetHomeAttentionAllNumber() {
        // After this, getHomeRedDataBean returns null until the next successful fetch or zeroing
        // reset.
        mHomeAttentionRedDotBean = null;
        mHomeAttentionLiveData.setValue(mHomeAttentionRedDotBean);
    }


}
