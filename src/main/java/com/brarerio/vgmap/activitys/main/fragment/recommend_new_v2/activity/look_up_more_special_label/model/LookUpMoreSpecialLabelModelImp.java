/*
 * Loads the topic list from the server asynchronously and reports back through a BaseCallback.
 * Each call sends the current user's authId, and the callback receives exactly one onSucceed or
 * onError from Retrofit's response or failure handler.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.look_up_more_special_label.model;

import com.brarerio.vgmap.activitys.special_topic.bean.TopicsListBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LookUpMoreSpecialLabelModelImp implements LookUpMoreSpecialLabelModel {

    LookUpMoreSpecialLabelApi api = RequestUtils.createService(LookUpMoreSpecialLabelApi.class);

    @Override
    public void getHomeSpecialLabelList(final BaseCallback<TopicsListBean> lookUpMoreSpecialLabelBeanBaseCallback) {
        api.getHomeLookUpMoreSpecialLabelList(UserRepository.getInstance().getAuthId()).enqueue(new Callback<TopicsListBean>() {
            @Override
            public void onResponse(Call<TopicsListBean> call, Response<TopicsListBean> response) {

                TopicsListBean lookUpMoreSpecialLabelBean = response.body();
                // Retrofit gives a null body for a non-2xx status, so that case reports a fixed
                // message instead of passing null on.
                if (lookUpMoreSpecialLabelBean == null) {
                    lookUpMoreSpecialLabelBeanBaseCallback.onError("专题数据获取失败");
                } else if (lookUpMoreSpecialLabelBean.isSucceed()) {
                    lookUpMoreSpecialLabelBeanBaseCallback.onSucceed(lookUpMoreSpecialLabelBean);
                } else {
                    // A parsed reply that reports failure forwards the server's errmsg.
                    lookUpMoreSpecialLabelBeanBaseCallback.onError(lookUpMoreSpecialLabelBean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<TopicsListBean> call, Throwable t) {
                // Any transport or parsing failure maps to one fixed network message, and the
                // Throwable is dropped.
                lookUpMoreSpecialLabelBeanBaseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
