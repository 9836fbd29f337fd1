/*
 * Fetches one organisation's copy list from the server asynchronously and reports it through a
 * BaseCallback. The current auth id is read from UserRepository at call time and sent with orgid.
 * The body's isSucceed() then picks onSucceed or onError. Every failure path, including transport
 * errors, ends in exactly one onError call, so the caller always gets one answer per request.
 */
package com.brarerio.vgmap.domain.copylistall;

import com.brarerio.vgmap.api.GetCopyListApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetOrgCopyListModelImpl implements GetOrgCopyListModel {

    /**
     * Retrofit proxy built once per instance by RequestUtils; each call enqueues a new Call from
     * it.
     */
    private GetCopyListApi service = RequestUtils.createService(GetCopyListApi.class);

    @Override
    public void getOrgCopyListData(String orgid, final BaseCallback<MarkerListBean> callback) {
        // Read on every call rather than cached, so a change of login between calls is picked up.
        String authid = UserRepository.getInstance().getAuthId();
        service.getCopyList(authid,orgid)
                .enqueue(new Callback<MarkerListBean>() {
                    @Override
                    public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                        // A null body, such as a non-2xx response, is reported through onError.
                        MarkerListBean bean = response.body();
                        if(bean != null){
                            if(bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else{
                                callback.onError(bean.errmsg);
                            }
                        }else{
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<MarkerListBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }
}
