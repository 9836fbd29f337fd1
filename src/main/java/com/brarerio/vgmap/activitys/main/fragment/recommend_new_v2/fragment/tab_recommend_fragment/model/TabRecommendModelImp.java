/*
 * Loads recommendation pages through Retrofit and reports each outcome to a BaseCallback. Both
 * methods enqueue asynchronously, so the callback runs after the method has returned. Each
 * response or failure leads to exactly one onSucceed or onError. A parsed body whose isSucceed is
 * false is passed on with its server errmsg. A missing body and a transport failure both get the
 * same generic network message.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.model;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_recommend_fragment.bean.TabRecommendBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.location.LocationModelImpl;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabRecommendModelImp implements TabRecommendModel {
    /**
     * Created once per model instance by RequestUtils and used by both requests.
     */
    private TabRecommendApi service;

    public TabRecommendModelImp() {
        service = RequestUtils.createService(TabRecommendApi.class);
    }


    @Override
    public void getNewRecommendList(BaseCallback<TabRecommendBean> callback) {
        // Device id comes from UUIDUtil. Province and city codes are both derived through
        // LocationModelImpl from the same saved district, or its default, held by GpsManager.
        service.getNewRecommendList(UUIDUtil.getMyUUID(MyApplication.getContext()),
                LocationModelImpl.getInstance().getProvinceCodeByAreaCode(GpsManager.getInstance().getSaveDistrictWithDeault()),
                LocationModelImpl.getInstance().getSecondCode(GpsManager.getInstance().getSaveDistrictWithDeault()))
                .enqueue(new Callback<TabRecommendBean>() {
                    @Override
                    public void onResponse(Call<TabRecommendBean> call, Response<TabRecommendBean> response) {
                        TabRecommendBean bean = response.body();
                        // A null body, for example from a non-2xx response, is reported
                        // through onError.
                        if (bean != null) {
                            // A body that parsed can still report a server-side failure. Its
                            // errmsg goes to onError unchanged.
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
                    public void onFailure(Call<TabRecommendBean> call, Throwable t) {
                        // Network and response-conversion failures get the same message as an
                        // empty body, so callers cannot tell the cases apart.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void getOldRecommendList(int pageNo, BaseCallback<TabRecommendBean> callback) {
        // The page number is sent as its decimal text, e.g. 2 becomes "2". Unlike the new list, no
        // region codes are sent here.
        service.getOldRecommendList(UUIDUtil.getMyUUID(MyApplication.getContext()), String.valueOf(pageNo))
                .enqueue(new Callback<TabRecommendBean>() {
                    @Override
                    public void onResponse(Call<TabRecommendBean> call, Response<TabRecommendBean> response) {
                        TabRecommendBean bean = response.body();
                        // Same null, success and failure handling as the new-list request above.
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
                    public void onFailure(Call<TabRecommendBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });

    }


}
