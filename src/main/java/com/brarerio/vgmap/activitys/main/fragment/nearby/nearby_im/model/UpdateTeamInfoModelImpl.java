/*
 * Sends group-chat join, quit and message-record updates to the app's server through a Retrofit
 * service. Most calls are fire-and-forget through a shared `IgnoreCallback`. One join overload
 * reports success or an error message to the caller.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.model;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tells the app's server about group chats the user joins or leaves and messages sent in them;
 * the IM account is read at each call.
 */
public class UpdateTeamInfoModelImpl {

    /**
     * The service is created once for each instance, and every call goes through it.
     */
    private UpdateTeamInfoApi api = RequestUtils.createService(UpdateTeamInfoApi.class);

    /**
     * 加入群聊，不关心结果
     */
    public void joinTeam(String tid, String teamType) {
        // The IM account is read at the moment of the call, so it follows whoever is logged in
        // then.
        api.joinTeam(UserRepository.getInstance().getIMAccount(), tid, teamType).enqueue(new IgnoreCallback());
    }

    /**
     * 加入群聊
     */
    public void joinTeam(String tid, String teamType, final BaseCallback<BaseResponseBean> callback) {
        // `callback` must not be null, because both the response and the failure branches call it.
        api.joinTeam(UserRepository.getInstance().getIMAccount(), tid, teamType)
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
                            // A response with no body, for example an HTTP error whose body could
                            // not be parsed, is reported with the same network message as a failed
                            // call.
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    /**
     * 退出群聊，不关心结果
     */
    public void quitTeam(String tid, String teamType) {
        api.quitTeam(UserRepository.getInstance().getIMAccount(), tid, teamType).enqueue(new IgnoreCallback());
    }

    /**
     * 更新群聊的消息记录，不关心结果
     */
    public void sendTeamMessageRecord(String tid, String accid, String teamType, String createdate) {
        // Unlike join and quit, the account sent here is the caller's `accid`, not the logged-in
        // IM account.
        api.sendTeamMessageRecord(accid, tid, teamType, createdate).enqueue(new IgnoreCallback());
    }

    /**
     * Drops both outcomes, so these requests never reach the UI and need no lifecycle checks.
     */
    private static class IgnoreCallback implements Callback<BaseResponseBean> {
        @Override
        public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

        }

        @Override
        public void onFailure(Call<BaseResponseBean> call, Throwable t) {

        }
    }
}
