/*
 * Loads a page of fans through PersonSpaceFansApi and turns the Retrofit outcome into one
 * BaseCallback call: onSucceed for a body that reports success, onError otherwise. The requester's
 * uid is always taken from UserRepository, so callers supply only the page, name and target user.
 */
package com.brarerio.vgmap.activitys.person_space.person_space_fans.model;

import com.brarerio.vgmap.activitys.person_space.person_space_fans.bean.PersonSpaceFansBean;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PersonSpaceFansModelImp implements PersonSpaceFansModel {

    /**
     * Built once per instance, when the object is created, through RequestUtils.
     */
    private PersonSpaceFansApi service = RequestUtils.createService(PersonSpaceFansApi.class);

    public PersonSpaceFansModelImp(){

    }

    @Override
    public void getPersonSpaceFans(int pageNo,String name, String touid, final BaseCallback<PersonSpaceFansBean> callback) {
        // enqueue runs the request asynchronously, so getPersonSpaceFans returns before either
        // callback method runs; the page number is sent as its decimal string.
        service.getPersonSpaceFans(String.valueOf(pageNo),name,UserRepository.getInstance().getUid(),touid)
                .enqueue(new Callback<PersonSpaceFansBean>() {
                    @Override
                    public void onResponse(Call<PersonSpaceFansBean> call, Response<PersonSpaceFansBean> response) {
                        // A null body, such as from a non-2xx response, ends in onError with the
                        // same network message as a transport failure.
                        PersonSpaceFansBean bean = response.body();
                        if (bean != null){
                            if (bean.isSucceed()){
                                callback.onSucceed(bean);
                            }else {
                                // A parsed body that reports failure passes the server's errmsg
                                // rather than the fixed network message.
                                callback.onError(bean.errmsg);
                            }
                        }else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<PersonSpaceFansBean> call, Throwable t) {
                        // The Throwable is dropped, so a timeout or a parse failure gives the same
                        // text as a missing body.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }
}
