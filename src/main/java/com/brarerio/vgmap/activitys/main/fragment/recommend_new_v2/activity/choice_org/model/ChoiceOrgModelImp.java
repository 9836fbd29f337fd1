/*
 * Runs the organisation-list request on the Retrofit service and turns the outcome into a
 * BaseCallback call. Two flags must both be set to use the endpoint for the user's own
 * organisations: isMine, and the user having organisation identity in UserRepository. Otherwise
 * the general endpoint runs with the name filter. Both requests share one response handler.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.choice_org.ChoiceOrgBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChoiceOrgModelImp implements ChoiceOrgModel {

    /**
     * Created once per instance, when the field is initialised, and reused for every request.
     */
    private ChoiceOrgApi service = RequestUtils.createService(ChoiceOrgApi.class);

    @Override
    public void getChoiceOrgList(String authId,
                                 String district,
                                 String rbioname,
                                 boolean isMine,
                                 final BaseCallback<ChoiceOrgBean> callback) {
        // This one handler serves both endpoints, because they return the same ChoiceOrgBean type.
        Callback<ChoiceOrgBean> response = new Callback<ChoiceOrgBean>() {
            @Override
            public void onResponse(Call<ChoiceOrgBean> call, Response<ChoiceOrgBean> response) {
                ChoiceOrgBean baseBean = response.body();
                // A null body (for example, a non-2xx response) is reported through onError.
                if(baseBean!=null){
                    // A body with isSucceed false is passed on with the server's errmsg, not the
                    // fixed network message.
                    if(baseBean.isSucceed()) {
                        callback.onSucceed(baseBean);
                    }else{
                        callback.onError(baseBean.errmsg);
                    }
                }else{
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<ChoiceOrgBean> call, Throwable t) {
                // A transport failure gives the callback the same fixed message as a missing body.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        };

        // For the own-organisation call the authId comes from UserRepository, not from the
        // parameter, the location comes from GpsManager's saved value with its default, and
        // rbioname is not sent.
        if(UserRepository.getInstance().isOrgIdenty()&&isMine){
            service.getMyOrgList(UserRepository.getInstance().getAuthId(),
                    GpsManager.getInstance().getSaveGpsWithDefault(),district).enqueue(response);
        }else{
            service.getChoiceOrgList(authId,rbioname,district).enqueue(response);
        }
    }
}
