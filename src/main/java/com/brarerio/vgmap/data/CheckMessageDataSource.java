/*
 * Fetches the current user's message check result as LiveData, and posts add-message requests.
 * Both calls take the auth id from UserRepository when they run.
 */
package com.brarerio.vgmap.data;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.api.CheckMessageApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.CheckMessageBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckMessageDataSource {
    /**
     * This one LiveData instance is returned by every checkMessage call, so observers attached
     * after earlier calls also receive later results.
     */
    private MutableLiveData<CheckMessageBean> checkMessageBeanMutableLiveData =new MutableLiveData<>();
    CheckMessageApi checkMessageApi= RequestUtils.createService(CheckMessageApi.class);
    /**
     * Returns the LiveData at once. Its value is set only when the asynchronous response arrives.
     */
    public LiveData<CheckMessageBean> checkMessage(){
        checkMessageApi.checkMessage(UserRepository.getInstance().getAuthId()).enqueue(new retrofit2.Callback<CheckMessageBean>() {
            @Override
            public void onResponse(Call<CheckMessageBean> call, Response<CheckMessageBean> response) {
                // For a non-successful HTTP status Retrofit's body() is null, and observers
                // receive that null.
                checkMessageBeanMutableLiveData.setValue(response.body());
            }
            @Override
            public void onFailure(Call<CheckMessageBean> call, Throwable t) {

            }
        });
        return checkMessageBeanMutableLiveData;
    }
	/**
	 * mkey and meskey are forwarded unchanged, followed by the auth id. The caller's callback
	 * handles the result.
	 */
	public void addMessage(String mkey,String meskey,Callback<BaseResponseBean> callback) {
        checkMessageApi.addMessage(mkey,meskey,UserRepository.getInstance().getAuthId()).enqueue(callback);
    }
}
