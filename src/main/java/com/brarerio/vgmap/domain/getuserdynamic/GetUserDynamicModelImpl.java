package com.brarerio.vgmap.domain.getuserdynamic;

import com.brarerio.vgmap.api.GetUserDynamicImgAndVideoApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.DynamicImageVideoBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The request carries the current user's auth id alongside the target userId.
 */
public class GetUserDynamicModelImpl implements GetUserDynamicModel {

    private GetUserDynamicImgAndVideoApi service = RequestUtils.createService(GetUserDynamicImgAndVideoApi.class);

    @Override
    public void getUserDynamicImageAndVideo(String userId, BaseCallback<DynamicImageVideoBean> callback) {
        service.getUserDynamic(UserRepository.getInstance().getAuthId(), userId)
                .enqueue(new Callback<DynamicImageVideoBean>() {
                    @Override
                    public void onResponse(Call<DynamicImageVideoBean> call, Response<DynamicImageVideoBean> response) {
                        DynamicImageVideoBean imageVideoBean = response.body();
                        // A null body produces no callback at all, so callers must not wait on
                        // one.
                        if(imageVideoBean != null) {
                            if(imageVideoBean.isSucceed()) {
                                callback.onSucceed(imageVideoBean);
                            }else {
                                callback.onError(imageVideoBean.errmsg);
                            }
                        }
                    }

                    // Network failure is reported through onError.
                    @Override
                    public void onFailure(Call<DynamicImageVideoBean> call, Throwable t) {
                        callback.onError(t.getMessage());
                    }
                });
    }
}
