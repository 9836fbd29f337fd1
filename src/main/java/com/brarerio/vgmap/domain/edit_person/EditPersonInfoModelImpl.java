/*
 * Sends the user's location and intro to the server, keyed by this device's UUID, and reports the
 * outcome through BaseCallback. After a successful reply it posts a ChangePersonLocationEvent on
 * RxBus so other subscribers can react to the changed profile.
 */
package com.brarerio.vgmap.domain.edit_person;

import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.api.EditPersonalMsgApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.event.ChangePersonLocationEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.RequestUtils;
import com.brarerio.vgmap.utils.UUIDUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 编辑个人基本信息
 */
public class EditPersonInfoModelImpl implements EditPersonInfoModel {

    private EditPersonalMsgApi mApi;

    public EditPersonInfoModelImpl() {
        mApi = RequestUtils.createService(EditPersonalMsgApi.class);
    }

    @Override
    public void  editPersonInfo(String longitude, String latitude, String intro,final BaseCallback<BaseResponseBean> callback) {
        // The API receives uuid, intro, latitude, longitude, which is a different order from this
        // method's own parameters.
        mApi.editPersonLocation(UUIDUtil.getMyUUID(MyApplication.getContext()),intro,latitude,longitude).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean body = response.body();
                if(body != null){
                    if(body.isSucceed()){
                        // The event is posted only after onSucceed returns, and never on any error
                        // path.
                        callback.onSucceed(body);
                        //通知个人信息修改了
                        RxBus.getInstance().post(new ChangePersonLocationEvent());
                    }else {
                        // The server answered but rejected the change, so its own errmsg is passed
                        // on.
                        callback.onError(body.errmsg);
                    }
                }else {
                    // Retrofit gives a null body for non-2xx responses, which is reported with the
                    // same message as a network failure.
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
