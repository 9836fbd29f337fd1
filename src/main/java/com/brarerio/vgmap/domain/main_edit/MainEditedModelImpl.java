/*
 * Requests a MainEditedBean with the current auth id and the given uid, then maps the Retrofit
 * reply onto the callback. A successful bean goes to onSucceed, and a server errmsg or a transport
 * failure goes to onError.
 */
package com.brarerio.vgmap.domain.main_edit;

import com.brarerio.vgmap.api.EditMainApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.MainEditedBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainEditedModelImpl implements MainEditedModel {

    private EditMainApi service = RequestUtils.createService(EditMainApi.class);

    @Override
    public void getMianEditedBean(String uid, final BaseCallback<MainEditedBean> callback) {
        service.getMainEditedBean(UserRepository.getInstance().getAuthId(), uid).enqueue(new Callback<MainEditedBean>() {
            @Override
            public void onResponse(Call<MainEditedBean> call, Response<MainEditedBean> response) {
                MainEditedBean responseBean = response.body();
                // With a null body, such as a non-2xx reply, neither onSucceed nor onError is
                // called.
                if(responseBean!=null){
                    if(responseBean.isSucceed()){
                        callback.onSucceed(responseBean);
                    }else {
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<MainEditedBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
