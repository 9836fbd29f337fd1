/*
 * Fetches the branch-organization list through a Retrofit service. Each request sends the user's
 * auth id, the current GPS latitude and longitude with their fallback defaults, an optional
 * organization id and a keyword. The call is enqueued, so the result comes back later. A parsed
 * body that reports success goes to onSucceed; any other outcome goes to onError with a message.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.small_app_visitorecord.model;

import android.text.TextUtils;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.BranceListBean;
import com.brarerio.vgmap.api.BranchOrgApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BranceOrgListModelImpl implements BranceOrgListModel {

    private BranchOrgApi service;

    public BranceOrgListModelImpl() {
        // The Retrofit service is built once per model instance and reused by every getBranceList
        // call on it.
        service = RequestUtils.createService(BranchOrgApi.class);
    }

    @Override
    public void getBranceList(String keyword, String orgId, final BaseCallback<BranceListBean> callback) {
        // An empty orgId is sent as null rather than as an empty string.
        if (TextUtils.isEmpty(orgId))
            orgId = null;
        service.getBranchOrgList(UserRepository.getInstance().getAuthId(),
                String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()),
                String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()), orgId, keyword)
                .enqueue(new Callback<BranceListBean>() {

                    @Override
                    public void onResponse(Call<BranceListBean> call, Response<BranceListBean> response) {
                        // A response with no body is reported to the callback as an error.
                        BranceListBean bean = response.body();
                        if (callback != null) {
                            if (bean == null) {
                                callback.onError("当前网络不可用或连接不到服务器");
                            } else if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                // A body whose isSucceed is false passes its own errmsg through as
                                // the error text.
                                callback.onError(bean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BranceListBean> call, Throwable t) {
                        // Transport failures get the same fixed message as a response with no
                        // body.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }
}
