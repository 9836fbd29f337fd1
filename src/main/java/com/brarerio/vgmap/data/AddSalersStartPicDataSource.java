/*
 * Saves start-screen pictures, screenshots and custom picture URLs through a Retrofit
 * AddSalersStartPicApi. Each call is enqueued at once with the caller's callback.
 */
package com.brarerio.vgmap.data;

import com.brarerio.vgmap.api.AddSalersStartPicApi;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Callback;

public class AddSalersStartPicDataSource {

    private AddSalersStartPicApi service;

    public AddSalersStartPicDataSource() {
        service = RequestUtils.createService(AddSalersStartPicApi.class);
    }

    public void saveSalersPic(String filename, String pickdesc, String picdesc, Callback<BaseResponseBean> callback) {
        service.saveSalersStartPic(UserRepository.getInstance().getAuthId(), filename, pickdesc, picdesc).enqueue(callback);
    }

    /**
     * Unlike the other two methods, this sends the uid rather than the auth id.
     */
    public void uploadScreenShot(String scshotdesc, String scshotpic, Callback<BaseResponseBean> callback) {
        service.uploadScreenShot(UserRepository.getInstance().getUid(), scshotdesc, scshotpic).enqueue(callback);
    }

    /**
     * Sends just the auth id and the diypic string; no file goes up here.
     */
    public void addDiyPicUrlToList(String diypic,Callback<BaseResponseBean> callback){
        service.addDiyPicToList(UserRepository.getInstance().getAuthId(),diypic).enqueue(callback);
    }
}
