/*
 * Implements the followed-list fetch over Retrofit. The constructor builds the API service once.
 * Each call turns the page number into text, adds the logged-in user's uid, enqueues the request
 * and maps the reply onto the callback. A body whose success check passes goes to onSucceed, and a
 * body that fails it passes its errmsg to onError. A missing body or a transport failure sends a
 * fixed network message to onError.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_attention.model;

import com.brarerio.vgmap.activitys.person_space.person_space_attention.bean.PersonSpaceAttentionBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonSpaceAttentionModelImp implements PersonSpaceAttentionModel {

    private PersonSpaceAttentionApi service;

    public PersonSpaceAttentionModelImp(){
        service = RequestUtils.createService(PersonSpaceAttentionApi.class);
    }

    @Override
    public void getPersonSpaceAttention(int pageNo, String uname, String touid, final BaseCallback<PersonSpaceAttentionBean> callback) {
        // The caller never supplies its own uid; it is read from the user repository when the
        // request is built, so it reflects whoever is logged in at that moment.
        service.getPersonSpaceAttention(String.valueOf(pageNo), uname, UserRepository.getInstance().getUid(), touid).enqueue(new Callback<PersonSpaceAttentionBean>() {
            @Override
            public void onResponse(Call<PersonSpaceAttentionBean> call, Response<PersonSpaceAttentionBean> response) {
                PersonSpaceAttentionBean responseBean = response.body();
                // A null body (for example on a non-2xx reply) is reported through the error
                // callback, so the caller's loading state is closed in that case too.
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        callback.onError(responseBean.errmsg);
                    }
                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<PersonSpaceAttentionBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
