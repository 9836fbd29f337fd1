/*
 * Fetches the recommend screen's topic list and the release-tips status, turning each response
 * into callback calls. The topic list is cache-first. A background task reads the last saved JSON
 * and posts it to the callback if it parses with a list. It then always requests a fresh copy,
 * which is reported and written back to the cache. The two tips calls are plain one-shot requests
 * that share the same success and error mapping.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.ReleaseTipsBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.bean.SubjectsAndLabelsBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.red_manager.HomeRedManager;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewRecommendModelImp implements NewRecommendModel {

    private NewRecommendApi service;


    public NewRecommendModelImp() {
        service = RequestUtils.createService(NewRecommendApi.class);
    }

    /**
     * Key under which the last successful topic response is stored as JSON, with the district
     * entry already put first.
     */
    private static final String CACHE_KEY_SUBJECT="cache_key_subject_list";
    @Override
    public void getSubjectsAndLabels(final BaseCallback<SubjectsAndLabelsBean> baseCallback) {
        // The cache read and JSON parse run off the calling thread through ThreadUtils.exec.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                String subjectLabels=ACache.get(MyApplication.getContext()).getAsString(CACHE_KEY_SUBJECT);
                if(!TextUtils.isEmpty(subjectLabels)){
                    Gson gson=new Gson();
                    final SubjectsAndLabelsBean bean=gson.fromJson(subjectLabels,SubjectsAndLabelsBean.class);
                    // A cached payload that fails to give a bean with a list is dropped silently,
                    // and only the network result is reported.
                    if(bean!=null&&bean.list!=null){
                        // The cached result is handed back through ThreadUtils.post instead of
                        // being delivered from the worker task.
                        ThreadUtils.post(new Runnable() {
                            @Override
                            public void run() {
                                baseCallback.onSucceed(bean);
                            }
                        });
                    }
                }
                // This runs whether or not the cache hit, so the cache only gives an early answer
                // and never replaces the network request.
                getSubjectsFromNet(baseCallback);
            }
        });
        // Called outside the worker, so it is triggered on every topic request whatever the cache
        // or network outcome.
        HomeRedManager.getInstance().getHomeAttentionRedNumber();
    }

    @Override
    public void getReleaseButtonTipsStatus(final BaseCallback<ReleaseTipsBean> tipsBeanCallback) {
        service.getReleaseButtonTipsStatus().enqueue(new Callback<ReleaseTipsBean>() {
            @Override
            public void onResponse(Call<ReleaseTipsBean> call, Response<ReleaseTipsBean> response) {
                final ReleaseTipsBean bean = response.body();
                // A null body calls neither callback method, unlike a failed call.
                if (bean != null) {
                    if (bean.isSucceed()) {
                        tipsBeanCallback.onSucceed(bean);
                        return;
                    }
                    // A body that reports failure forwards the server's errmsg.
                    tipsBeanCallback.onError(bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<ReleaseTipsBean> call, Throwable t) {
                tipsBeanCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void updateReleaseTipsStatus(final BaseCallback<BaseResponseBean> tipsBeanCallback) {
        // Same mapping as the status read: success goes to onSucceed, a reported failure forwards
        // errmsg, and a transport failure gets the fixed message.
        service.updateReleaseTipsStatus().enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                final BaseResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        tipsBeanCallback.onSucceed(bean);
                        return;
                    }
                    tipsBeanCallback.onError(bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                tipsBeanCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * The query is the device id plus the district returned by getSaveDistrictWithDeault.
     */
    private void getSubjectsFromNet(final BaseCallback<SubjectsAndLabelsBean> baseCallback) {
        service.getSubjectsAndLabels(UUIDUtil.getMyUUID(MyApplication.getContext()),
                GpsManager.getInstance().getSaveDistrictWithDeault()).enqueue(new Callback<SubjectsAndLabelsBean>() {
            @Override
            public void onResponse(Call<SubjectsAndLabelsBean> call, Response<SubjectsAndLabelsBean> response) {
                final SubjectsAndLabelsBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        // The district entry is put at index 0 only when the list is non-empty;
                        // for example, topics A, B become district, A, B, while an empty list
                        // stays empty.
                        if (bean.list != null && !bean.list.isEmpty() && bean.districtMap != null) {
                            bean.list.add(0, bean.districtMap);
                        }
                        // The callback fires before the cache write is queued, so the caller does
                        // not wait on serialization.
                        baseCallback.onSucceed(bean);
                        // The bean is serialized after the district was put first, so a later
                        // cache read already has it and is passed on unchanged.
                        ThreadUtils.exec(new Runnable() {
                            @Override
                            public void run() {
                                Gson gson=new Gson();
                                String json=gson.toJson(bean);
                                ACache.get(MyApplication.getContext()).put(CACHE_KEY_SUBJECT,json);
                            }
                        });
                        return;
                    }
                    baseCallback.onError(bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<SubjectsAndLabelsBean> call, Throwable t) {
                // Any transport failure, such as no connection, gets the fixed message, and
                // nothing is written to the cache.
                baseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
