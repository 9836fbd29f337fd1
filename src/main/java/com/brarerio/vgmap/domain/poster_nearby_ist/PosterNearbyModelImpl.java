/*
 * Carries out both poster queries through a Retrofit service that is built once per instance. Each
 * call is enqueued asynchronously and sorted into three outcomes: a successful body goes to
 * onSucceed, a body that reports failure goes to onError with the server's errmsg, and a missing
 * body or a transport failure goes to onError with a fixed network message. The callback gets
 * exactly one of onSucceed or onError for each request.
 */
package com.brarerio.vgmap.domain.poster_nearby_ist;

import com.brarerio.vgmap.api.NearbyPosterApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.PosterHasUsedBean;
import com.brarerio.vgmap.bean.PosterNearbyOrgListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PosterNearbyModelImpl implements PosterNearbyModel {
    private NearbyPosterApi service;

    public PosterNearbyModelImpl() {
        // RequestUtils builds the NearbyPosterApi proxy, so every call from this instance shares
        // its setup.
        service = RequestUtils.createService(NearbyPosterApi.class);
    }

    /**
     * A null body, such as one from a non-2xx response, is reported through onError with the
     * fixed network-error message.
     */
    @Override
    public void getPosterNearbyList(String addr, String orgName, final BaseCallback<PosterNearbyOrgListBean> callback) {
        service.getPosterNearbyListOrg(addr, orgName).enqueue(new Callback<PosterNearbyOrgListBean>() {
            @Override
            public void onResponse(Call<PosterNearbyOrgListBean> call, Response<PosterNearbyOrgListBean> response) {
                PosterNearbyOrgListBean bean = response.body();
                if (bean != null) {
                    // Failure is judged from the body's own isSucceed flag, not from the HTTP
                    // status.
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
            public void onFailure(Call<PosterNearbyOrgListBean> call, Throwable t) {
                // A transport failure gives the same message as a missing body, so callers cannot
                // tell the two apart.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * As in getPosterNearbyList, a null body is reported through onError.
     */
    @Override
    public void checkIfTwoMonthHasSee(String orgid, String phoneNumber, final BaseCallback<PosterHasUsedBean> callback) {
        // The current user's uid from UserRepository is sent as a third argument, after the two
        // given ids.
        service.checkIfTwoMonthHasOrSee(orgid, phoneNumber, UserRepository.getInstance().getUid()).enqueue(new Callback<PosterHasUsedBean>() {
            @Override
            public void onResponse(Call<PosterHasUsedBean> call, Response<PosterHasUsedBean> response) {
                PosterHasUsedBean bean = response.body();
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
            public void onFailure(Call<PosterHasUsedBean> call, Throwable t) {
                // The Throwable is dropped; only the fixed message reaches the callback.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
