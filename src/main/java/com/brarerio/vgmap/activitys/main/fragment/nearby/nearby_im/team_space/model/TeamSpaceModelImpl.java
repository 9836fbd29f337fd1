/*
 * Implements the team-space model by sending the two TeamSpaceApi requests asynchronously through
 * Retrofit and turning each outcome into one callback. The current IM account is read from
 * UserRepository when each request is made, not stored, so every request uses whoever is logged in
 * at that moment. Both methods follow the same order: a body whose isSucceed() holds goes to
 * onSucceed, a body that fails passes its errmsg to onError, and a missing body or a transport
 * failure sends one fixed network-unavailable message to onError.
 */
package com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.model;

import com.brarerio.vgmap.activitys.main.fragment.nearby.nearby_im.team_space.bean.TeamIsInContactBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamSpaceModelImpl implements ITeamSpaceModel{
    /**
     * Built once when the model is constructed and reused by both methods.
     */
    private TeamSpaceApi api= RequestUtils.createService(TeamSpaceApi.class);
    @Override
    public void addTeamToContact(String addImTeamId, String type, String teamType,final BaseCallback<BaseResponseBean> callback) {
        // callback is dereferenced in every branch without a null check, so callers must pass one.
        api.addTeamContact(UserRepository.getInstance().getIMAccount(),addImTeamId,type,teamType)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean bean=response.body();
                        // A null body, for example on a non-2xx status, is reported through
                        // onError.
                        if(bean!=null){
                            // Success is decided only by the bean's own isSucceed(), not by the
                            // HTTP status alone.
                            if(bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else {
                                callback.onError(bean.errmsg);
                            }
                        }else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        // Reached on transport errors such as no connection or a timeout; the
                        // Throwable is dropped, so callers only ever see the fixed message.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void judgeTeamIsInContact(String teamId, final BaseCallback<TeamIsInContactBean> callback) {
        // Same flow as addTeamToContact; on success the caller receives the TeamIsInContactBean
        // and reads isAddedContact() from it.
        api.teamIsInContact(UserRepository.getInstance().getIMAccount(), teamId)
                .enqueue(new Callback<TeamIsInContactBean>() {
                    @Override
                    public void onResponse(Call<TeamIsInContactBean> call, Response<TeamIsInContactBean> response) {
                        TeamIsInContactBean bean=response.body();
                        // As in addTeamToContact, an empty body is reported through onError.
                        if(bean!=null){
                            if(bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else {
                                callback.onError(bean.errmsg);
                            }
                        }else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<TeamIsInContactBean> call, Throwable t) {
                        // Gives the same message as a missing body, so callers cannot tell the two
                        // cases apart.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }
}
