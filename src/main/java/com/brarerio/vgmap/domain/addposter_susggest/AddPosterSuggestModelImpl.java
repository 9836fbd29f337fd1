/*
 * Submits a poster suggestion through a Retrofit service and fills in the current user's auth id.
 * The reply goes to the BaseCallback: success goes to onSucceed, and a failed body passes its
 * errmsg. A null body or a transport failure gives the fixed network message.
 */
package com.brarerio.vgmap.domain.addposter_susggest;

import com.brarerio.vgmap.api.AddPosterSuggestApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.WriteNeedBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddPosterSuggestModelImpl implements AddPosterSuggestModel{

    private AddPosterSuggestApi addService;

    public AddPosterSuggestModelImpl(){
        // The service is created once here and reused for every addPosterSuggests call on this
        // instance.
        this.addService = RequestUtils.createService(AddPosterSuggestApi.class);
    }

    @Override
    public void addPosterSuggests(WriteNeedBean needBean, final BaseCallback<BaseResponseBean> callback) {
        // Sends the auth id, content, picurl, picsurl and picdesc in that order. Because the call
        // is enqueued, it runs asynchronously and the result arrives only through the callback.
        addService.addPosterSuggest(UserRepository.getInstance().getAuthId(),needBean.content,needBean.picurl
                ,needBean.picsurl,needBean.picdesc).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean result = response.body();
                // A missing body is reported through onError with the fixed network message.
                if (result!=null){
                    if (result.isSucceed()){
                        callback.onSucceed(result);
                    }else {
                        callback.onError(result.errmsg);
                    }
                }else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
