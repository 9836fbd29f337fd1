/*
 * Loads one page of the student list over the network and maps each outcome onto one callback. A
 * body that reports success goes to onSucceed, and everything else goes to onError. The request is
 * queued with Retrofit, so the callback fires later, not before the method returns.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.model;

import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.fragment.tab_student_fragment.bean.TabStudentBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TabStudentModelImp implements TabStudentModel {

    /**
     * Retrofit proxy created once per instance and reused for every page request.
     */
    private TabStudentApi service;

    public TabStudentModelImp() {
        service = RequestUtils.createService(TabStudentApi.class);
    }

    @Override
    public void getRecommendTabStudentList(String nowlat, String nowlng, int pageNo, final BaseCallback<TabStudentBean> baseCallback) {
        // The int page number is converted here because the API takes query values as strings; for
        // example, page 2 is sent as "2".
        service.getRecommendTabStudentList(nowlat, nowlng, String.valueOf(pageNo)).enqueue(new Callback<TabStudentBean>() {
            @Override
            public void onResponse(Call<TabStudentBean> call, Response<TabStudentBean> response) {
                final TabStudentBean listBean = response.body();
                // A null body, such as one from an HTTP error status, is reported through onError.
                if (listBean != null) {
                    if (listBean.isSucceed()) {
                        baseCallback.onSucceed(listBean);
                        return;
                    }
                    // A parsed body that reports failure passes the server's own message on
                    // through errmsg.
                    baseCallback.onError(listBean.errmsg);
                } else {
                    baseCallback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<TabStudentBean> call, Throwable t) {
                // Transport failures get the same fixed message as a null body, so the caller
                // cannot tell the two cases apart.
                baseCallback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
