/*
 * Sends an organisation recommendation through a Retrofit service built by RequestUtils and maps
 * the result onto BaseCallback. A body whose isSucceed is true goes to onSucceed, and a failed
 * body passes its errmsg to onError. A missing body or a transport failure sends a fixed message
 * to onError instead, so each request ends in exactly one of the two callbacks.
 */
package com.brarerio.vgmap.activitys.special_topic.recommend_org.model;

import com.brarerio.vgmap.api.RecommendOrgApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RecommendOrgModelImpl implements RecommendOrgModel {
    /**
     * Each instance builds its own service proxy when it is constructed.
     */
    private RecommendOrgApi mApi = RequestUtils.createService(RecommendOrgApi.class);

    @Override
    public void commitRecommendOrg(String reason, String annex, String annexThumb, String orgId, final BaseCallback<BaseResponseBean> callback) {
        // The argument order differs from this method's own: orgId goes first to recommendOrg.
        mApi.recommendOrg(orgId, reason, annex, annexThumb).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // A null body, for example on an HTTP error status, is reported through onError so
                // the caller can hide its HUD.
                BaseResponseBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        callback.onError(responseBean.errmsg);
                    }
                } else {
                    callback.onError("服务器响应异常");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // The throwable's message is only logged; the caller receives a fixed network
                // message instead.
                LogUtils.e("发布推荐机构错误", t.getMessage());
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
