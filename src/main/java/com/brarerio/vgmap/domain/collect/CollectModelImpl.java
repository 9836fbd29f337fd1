/*
 * Sends a collect-or-remove request for an organization, tagged with the current user's auth id,
 * through a Retrofit service created once in the constructor. The parsed reply is relayed to a
 * BaseCallback: the full body on success, its errmsg on a server error, or a fixed network message
 * when the transport fails.
 */
package com.brarerio.vgmap.domain.collect;

import android.text.TextUtils;

import com.brarerio.vgmap.api.InformationOrEntryApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CollectModelImpl implements CollectModel {

    private InformationOrEntryApi mApi;

    public CollectModelImpl() {
        mApi = RequestUtils.createService(InformationOrEntryApi.class);
    }
    @Override
    public void collectOrRemove(String orgId, String orgName, String getCurrentLat, String getCurrentLon,String opType,final BaseCallback<BaseResponseBean> callback) {
        // The final argument is decided by getCurrentLon, not by opType. When getCurrentLon equals
        // "01" it is opType, or "" if opType is empty; for any other value it is null. The auth id
        // is read from UserRepository on every call.
        mApi.collectInfos(UserRepository.getInstance().getAuthId(), orgId, orgName, getCurrentLat, getCurrentLon,TextUtils.equals(getCurrentLon,"01") ? TextUtils.isEmpty(opType) ? "" : opType:null).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                final BaseResponseBean responseBean = response.body();
                // With a null body neither onSucceed nor onError runs, so the caller gets no
                // reply.
                if(responseBean!=null){
                    if(responseBean.isSucceed()){
                        callback.onSucceed(responseBean);
                    }else{
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
