/*
 * View model that runs list requests through BaseListDataSource and turns each Retrofit reply into
 * a BaseListResp published on its LiveData. Being a ViewModel, it outlives configuration changes,
 * and the LiveData keeps the last reply.
 */
package com.brarerio.vgmap.base;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseListModel extends ViewModel {
    private MutableLiveData<BaseListDataSource.BaseListResp> liveData = new MutableLiveData<>();
    private BaseListDataSource dataSource = new BaseListDataSource();

    public MutableLiveData<BaseListDataSource.BaseListResp> getLiveData(){
        return liveData;
    }

    /**
     * setValue needs the main thread; Retrofit on Android runs enqueue callbacks there.
     */
    public void getListData(String url ,Map<String, String> params){
        dataSource.getListData(url , params, new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call,@NonNull Response<ResponseBody> response) {
                BaseListDataSource.BaseListResp resp = new BaseListDataSource.BaseListResp();
                try {
                    // A null body, which Retrofit gives for non-2xx responses, yields the
                    // request-error message; a failure while reading the body yields the
                    // conversion-error message.
                    if(response.body() != null){
                        resp.json = response.body().string();
                    }else {
                        resp.errmsg = "数据请求异常";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    resp.errmsg = "数据转换异常";
                }
                liveData.setValue(resp);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call,@NonNull Throwable t) {
                // A call cancelled by a refresh also ends here; it posts nothing, as the refresh's
                // own reply follows.
                if (call.isCanceled()) {
                    return;
                }
                // Any other failure, such as no network, posts the network-failure message.
                BaseListDataSource.BaseListResp resp = new BaseListDataSource.BaseListResp();
                resp.errmsg = "网络请求失败";
                liveData.setValue(resp);
            }
        });
    }

    public void cancelRequest(){
        dataSource.cancelRequest();
    }
}
