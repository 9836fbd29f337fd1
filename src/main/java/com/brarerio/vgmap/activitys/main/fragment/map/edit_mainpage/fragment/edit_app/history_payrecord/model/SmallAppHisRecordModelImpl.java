/*
 * Loads the mini program payment history by sending the current user's auth id through a Retrofit
 * service and passing the outcome to a BaseCallback. The request runs asynchronously via enqueue,
 * so getSmallAppPayRecord returns at once and the callback fires later with either the bean or an
 * error message.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.bean.SmallAppPayRecordBean;
import com.brarerio.vgmap.api.EditSmallAppApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmallAppHisRecordModelImpl implements SmallAppHisRecordModel {

    /**
     * Built once per model instance and reused for every request it sends.
     */
    private EditSmallAppApi service = RequestUtils.createService(EditSmallAppApi.class);

    @Override
    public void getSmallAppPayRecord(final BaseCallback<SmallAppPayRecordBean> callback) {
        service.getSmallPayRecordList(UserRepository.getInstance().getAuthId())
                .enqueue(new Callback<SmallAppPayRecordBean>() {
                    @Override
                    public void onResponse(Call<SmallAppPayRecordBean> call, Response<SmallAppPayRecordBean> response) {
                        SmallAppPayRecordBean bean = response.body();
                        // A null body, which Retrofit gives for a non-2xx HTTP status, triggers
                        // neither onSucceed nor onError, so the caller gets no reply.
                        if (null != bean){
                            if (bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else {
                                callback.onError(bean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SmallAppPayRecordBean> call, Throwable e) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }
}
