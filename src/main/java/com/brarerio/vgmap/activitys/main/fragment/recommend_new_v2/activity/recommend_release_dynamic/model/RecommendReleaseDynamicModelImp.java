/*
 * Implements the model by turning each request into an asynchronous Retrofit call, then mapping
 * each outcome onto one BaseCallback call. A body that reports success goes to onSucceed, and a
 * failing body goes to onError with the server's errmsg. A missing body or a transport failure
 * goes to onError with a fixed network-error message. The fields of the release bean are unpacked
 * here into the positional form parameters of RecommendReleaseDynamicApi.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.FindUserVBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.RecommendReleaseDynamicBean;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.recommend_release_dynamic.bean.RecommendReleaseResponeBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendReleaseDynamicModelImp implements RecommendReleaseDynamicModel {

    /**
     * Created in the field initializer, so each model instance gets its own service from
     * RequestUtils.
     */
    private RecommendReleaseDynamicApi service = RequestUtils.createService(RecommendReleaseDynamicApi.class);

    @Override
    public void postReleaseDynamic(RecommendReleaseDynamicBean dynamicBean, BaseCallback<RecommendReleaseResponeBean> callback) {
        // Fields are copied one by one in the interface's parameter order. All of them are
        // Strings, so a transposed pair would still compile and post under the wrong form names.
        service.postReleaseDynamic(
                dynamicBean.authId,
                dynamicBean.rbiid,
                dynamicBean.orgid,
                dynamicBean.content,
                dynamicBean.picurl,
                dynamicBean.picsurl,
                dynamicBean.picdesc,
                dynamicBean.sizeurl,
                dynamicBean.videocover,
                dynamicBean.video,
                dynamicBean.viddesc,
                dynamicBean.synsta,
                dynamicBean.type,
                dynamicBean.inentity,
                dynamicBean.dytype)
                .enqueue(new Callback<RecommendReleaseResponeBean>() {
                    @Override
                    public void onResponse(Call<RecommendReleaseResponeBean> call, Response<RecommendReleaseResponeBean> response) {
                        RecommendReleaseResponeBean responseBody = response.body();
                        // A null body, such as on an HTTP error status, is reported as a network
                        // error so the caller always gets a signal.
                        if (responseBody == null) {
                            callback.onError("当前网络不可用或连接不到服务器");
                        } else {
                            // isSucceed on the parsed body decides the branch, and on failure the
                            // server's own errmsg is passed through unchanged.
                            if (responseBody.isSucceed()) {
                                callback.onSucceed(responseBody);
                            } else {
                                callback.onError(responseBody.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<RecommendReleaseResponeBean> call, Throwable t) {
                        // Transport failures, such as no connection or a timeout, get the same
                        // fixed message as a missing body, so callers cannot tell the two apart.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void getFindUserVInfo(BaseCallback<FindUserVBean> callback) {
        service.getFindUserVInfo()
                .enqueue(new Callback<FindUserVBean>() {
                    @Override
                    public void onResponse(Call<FindUserVBean> call, Response<FindUserVBean> response) {
                        FindUserVBean responseBody = response.body();
                        // A null body is reported as a network error; a body whose map is null
                        // goes to onError with its error message.
                        if (responseBody == null) {
                            callback.onError("当前网络不可用或连接不到服务器");
                        } else if (responseBody.isSucceed() && responseBody.map != null) {
                            callback.onSucceed(responseBody);
                        } else {
                            callback.onError(responseBody.errmsg);
                        }
                    }

                    @Override
                    public void onFailure(Call<FindUserVBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }
}
