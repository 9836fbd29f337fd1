/*
 * Runs the two requests through a Retrofit service built once in the constructor and reports each
 * outcome to the caller's BaseCallback. Both methods return at once after enqueue, and the
 * callback fires later. onSucceed is called only for a non-null body whose isSucceed() is true.
 * Otherwise onError is called, carrying the server's errmsg when a body exists, and a fixed
 * message when there is no body or the call failed.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.class_and_store.fragments.wait_course.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppWaitBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WaitCourseFragmentModelImp implements WaitCourseFragmentModel {

    private WaitCourseFragmentApi service;

    public WaitCourseFragmentModelImp() {
        // One service instance is created per model and reused by both methods.
        service = RequestUtils.createService(WaitCourseFragmentApi.class);
    }

    @Override
    public void getWaitCourseFragmentList(String authId, String orgid, String appid, int pageNo, final BaseCallback<SmallAppWaitBean> callback) {
        // pageNo is sent as its decimal string, so 2 becomes "2".
        service.getWaitCourseFragmentList(authId, orgid, appid, String.valueOf(pageNo)).enqueue(new Callback<SmallAppWaitBean>() {
            @Override
            public void onResponse(Call<SmallAppWaitBean> call, Response<SmallAppWaitBean> response) {
                // body() is null for non-2xx responses or an empty body, and that case is
                // reported as an error.
                SmallAppWaitBean bean = response.body();
                if (bean != null && bean.isSucceed()) {
                    callback.onSucceed(bean);
                } else {
                    // A body with a failing status passes its own errmsg through, and that field
                    // may itself be null.
                    callback.onError(bean != null ? bean.errmsg : "当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<SmallAppWaitBean> call, Throwable t) {
                // Transport failures, and bodies the converter cannot parse, end here with the
                // same fixed message as a null body.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });


    }

    @Override
    public void getWaitCourseDetail(String authId, String billid, final BaseCallback<SmallAppWaitBean> callback) {
        service.getWaitCourseDetail(authId,billid).enqueue(new Callback<SmallAppWaitBean>() {
            @Override
            public void onResponse(Call<SmallAppWaitBean> call, Response<SmallAppWaitBean> response) {
                // Same handling as the list request: success only for a non-null body whose
                // isSucceed() is true.
                SmallAppWaitBean bean = response.body();
                if (bean != null && bean.isSucceed()) {
                    callback.onSucceed(bean);
                } else {
                    callback.onError(bean != null ? bean.errmsg : "当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<SmallAppWaitBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
