/*
 * Implements IUserSpaceModel over the Retrofit UserSpaceApi service that RequestUtils provides.
 * Each method enqueues one call and, on completion, routes the result to exactly one callback
 * method: onSucceed when a body arrives and isSucceed() is true, onError with the server's errmsg
 * when it is false, and onError with a fixed network message when the body is null or the call
 * fails. The current user's IM account comes from UserRepository and is read when each request is
 * built.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.model;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.user_space.bean.UserSpaceInfoBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserSpaceModelImpl implements IUserSpaceModel {

    /**
     * Set in the field initializer, so each instance gets its service from
     * RequestUtils.createService when constructed, and all three methods share it.
     */
    private UserSpaceApi api = RequestUtils.createService(UserSpaceApi.class);

    @Override
    public void requestUserSpaceInfo(String imUid, String requestType, final BaseCallback<UserSpaceInfoBean> callback) {
        // The viewer's own IM account is sent as accid alongside the target imUid; longitude and
        // latitude are read once here, when the call is built, not when the response arrives.
        api.requestUserSpaceInfo(UserRepository.getInstance().getIMAccount(),
                imUid,
                String.valueOf(GpsManager.getInstance().getLongitudeWithDefault()),
                String.valueOf(GpsManager.getInstance().getLatitudeWithDefault()),
                requestType).enqueue(new Callback<UserSpaceInfoBean>() {
            @Override
            public void onResponse(Call<UserSpaceInfoBean> call, Response<UserSpaceInfoBean> response) {
                UserSpaceInfoBean bean = response.body();
                // A null body (for example an HTTP error status with no parsable JSON) is reported
                // through onError.
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        // A parsed body that reports failure passes the server's errmsg through to
                        // the caller unchanged.
                        callback.onError(bean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<UserSpaceInfoBean> call, Throwable throwable) {
                // Retrofit calls onFailure for transport or conversion errors, and these are
                // reported with the same message as an empty body, so callers cannot tell the two
                // apart.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void requestUserJoinTeam(String imUid, String requestType, final BaseCallback<UserSpaceInfoBean> callback) {
        // Unlike requestUserSpaceInfo, this call sends only imUid and requestType, without the
        // viewer's account or location.
        api.requestUserJosinTeam(imUid, requestType).enqueue(new Callback<UserSpaceInfoBean>() {
            @Override
            public void onResponse(Call<UserSpaceInfoBean> call, Response<UserSpaceInfoBean> response) {
                UserSpaceInfoBean bean = response.body();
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
            public void onFailure(Call<UserSpaceInfoBean> call, Throwable throwable) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void addOrCancelContact(String addImUid, String type, final BaseCallback<BaseResponseBean> callback) {
        // The type argument is passed straight through; UserSpaceApi defines ADD_CONTACT as "00"
        // and CANCEL_ADD_CONTACT as "01", and no other value is checked here.
        api.addOrCancelContact(UserRepository.getInstance().getIMAccount(), addImUid, type).enqueue(new Callback<BaseResponseBean>() {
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
            public void onFailure(Call<BaseResponseBean> call, Throwable throwable) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
