package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.org_edit.model;

import com.brarerio.vgmap.activitys.prefrence_set.bean.AddPreferenceBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each method sends the current user's authId and maps the response onto the callback. A
 * successful body goes to onSucceed, a body that is not successful goes to onError with its
 * errmsg, and a null body or a transport failure goes to onError with a fixed message.
 */
public class OrgEditModelImp implements OrgEditModel {

    private OrgEditApi service;

    public OrgEditModelImp(){
        service = RequestUtils.createService(OrgEditApi.class);
    }

    @Override
    public void getAllOrgLabel(BaseCallback<AddPreferenceBean> baseCallback) {

        // The authId is read when the call is made, so a user change takes effect on the next
        // request.
        service.getAllOrgLabel(UserRepository.getInstance().getAuthId()).enqueue(new Callback<AddPreferenceBean>() {
            @Override
            public void onResponse(Call<AddPreferenceBean> call, Response<AddPreferenceBean> response) {

                AddPreferenceBean addPreferenceBean = response.body();

                // When the body is null (for example a non-2xx status or an unparseable body),
                // onError gets the same message as a transport failure.
                if (addPreferenceBean != null) {

                    if (addPreferenceBean.isSucceed()) {

                        baseCallback.onSucceed(addPreferenceBean);

                    } else {

                        baseCallback.onError(addPreferenceBean.errmsg);
                    }
                } else {
                    baseCallback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<AddPreferenceBean> call, Throwable t) {

                baseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void updateTopOrgLidLabel(String lid, BaseCallback<BaseResponseBean> baseCallback) {


        service.updateTopOrgLidLabel(UserRepository.getInstance().getAuthId(), lid).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

                // As in getAllOrgLabel, a null body goes to onError.
                BaseResponseBean responseBean = response.body();
                if (responseBean != null) {

                    if (responseBean.isSucceed()) {
                        baseCallback.onSucceed(responseBean);

                    } else {

                        baseCallback.onError(responseBean.errmsg);
                    }
                } else {
                    baseCallback.onError("当前网络不可用或连接不到服务器");
                }

            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                baseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });

    }

    @Override
    public void upDateHobbyLidLabel(String lid, BaseCallback<BaseResponseBean> baseCallback) {

        service.upDateHobbyLidLabel(UserRepository.getInstance().getAuthId(), lid).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {

                // As in getAllOrgLabel, a null body goes to onError.
                BaseResponseBean responseBean = response.body();
                if (responseBean != null) {

                    if (responseBean.isSucceed()) {
                        baseCallback.onSucceed(responseBean);

                    } else {

                        baseCallback.onError(responseBean.errmsg);
                    }
                } else {
                    baseCallback.onError("当前网络不可用或连接不到服务器");
                }

            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {

                baseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });

    }

}
