/*
 * Backs the splash screen with three things: a LiveData the screen can observe, a pass-through
 * request for the start picture, and a login refresh that reuses the stored auth id.
 */
package com.brarerio.vgmap.domain.splash;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.brarerio.vgmap.bean.SplashBean;
import com.brarerio.vgmap.data.SplashDataSource;
import com.brarerio.vgmap.data.user.UserRepository;

import retrofit2.Callback;

public class SplashModel {

    MutableLiveData<SplashBean> liveData = new MutableLiveData<>();
    SplashDataSource splashDataSource = new SplashDataSource();

    public LiveData<SplashBean> getLiveData() {
        return liveData;
    }

    public void getStartPicture(Callback<SplashBean> callback) {
        splashDataSource.getStartPic(callback);
    }

    /**
     * Sends the old push id together with the auth id UserRepository currently holds; the null
     * callback means no result comes back.
     */
    public void refreshLogin(String OldJpushID) {

        UserRepository.getInstance().refreshLogin(OldJpushID, UserRepository.getInstance().getAuthId()
                , null);
    }
}
