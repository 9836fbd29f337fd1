/*
 * Sends the auth id held by UserRepository to the Retrofit check service and turns the reply into
 * BaseCallback calls. The request is enqueued, so getUserOpenId returns at once and the callback
 * runs later.
 */
package com.brarerio.vgmap.domain.user_checkopenid;

import com.brarerio.vgmap.api.AppGetUserCheckApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UserCheckBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCheckOpenIdModelImpl implements UserCheckOpenIdModel {

    /**
     * Created once per model instance; every call reuses this service.
     */
    private AppGetUserCheckApi service =RequestUtils.createService(AppGetUserCheckApi.class);
    @Override
    public void getUserOpenId(final BaseCallback<UserCheckBean> baseCallback) {
        service.getUserOpenId(UserRepository.getInstance().getAuthId()).enqueue(new Callback<UserCheckBean>() {
            @Override
            public void onResponse(Call<UserCheckBean> call, Response<UserCheckBean> response) {
                UserCheckBean bean =response.body();
                if(bean !=null){
                    // A body that parses but reports failure goes to onError with the server's own
                    // errmsg.
                    if(bean.isSucceed()){
                        baseCallback.onSucceed(bean);
                    }else{
                        baseCallback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserCheckBean> call, Throwable t) {
                // Every transport failure maps to this one fixed message; the Throwable is not
                // passed on.
                baseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
