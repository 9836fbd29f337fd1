/*
 * Implements the managed-organization request by calling a Retrofit service with the current
 * user's auth id and turning the reply into calls on the shared callback. A parsed body whose
 * success check passes goes to onSucceed. A body that fails the check passes its server message to
 * onError. A transport failure yields a fixed network-error message.
 */
package com.brarerio.vgmap.domain.mg_org;

import com.brarerio.vgmap.api.NormalMyOrgApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequestMyOrgModelImpl implements RequestMyOrgModel{

    private NormalMyOrgApi mApi;

    public RequestMyOrgModelImpl(){
        // The service proxy is built once per instance and reused by every call.
        mApi = RequestUtils.createService(NormalMyOrgApi.class);
    }

    @Override
    public void requestMyOrg(final BaseCallback<MarkerListBean> callBack) {
        mApi.getMyOrgList(UserRepository.getInstance().getAuthId()).enqueue(new Callback<MarkerListBean>() {
            @Override
            public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                MarkerListBean bean = response.body();
                if(bean != null){
                    if(bean.isSucceed()){
                        callBack.onSucceed(bean);
                    }else {
                        callBack.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<MarkerListBean> call, Throwable t) {
                callBack.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
