/*
 * Both methods read the auth id and uid from the UserRepository singleton, put them before the
 * caller's four filters, and enqueue a call on one shared InfoVisitorRecordApi service. Each then
 * maps the result: a succeeding body goes to onSucceed, and a failing body sends errmsg to
 * onError. A transport failure sends a fixed network-unavailable message to onError. They differ
 * only in the endpoint they call and in how a null body is handled.
 */
package com.brarerio.vgmap.domain.info_visitor_records;

import com.brarerio.vgmap.api.InfoVisitorRecordApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InfoVisitorRecordModelImpl implements InfoVisitorRecordModel {

    /**
     * The service is created once, when the instance is built, and both methods reuse it.
     */
    private InfoVisitorRecordApi service = RequestUtils.createService(InfoVisitorRecordApi.class);

    @Override
    public void getInf0VisitorRecords(String logid, String rbiid, String did, String other, final BaseCallback<InfoVisitorRecordBean> callback) {
        // The auth id and uid are read on every call rather than cached, so each request carries
        // whatever the repository holds at that moment.
        Call<InfoVisitorRecordBean> call = service.getInfoVisitorRecord(UserRepository.getInstance().getAuthId(),
                UserRepository.getInstance().getUid(), logid, rbiid, did, other);
        // enqueue returns at once; the callback runs later, so the caller must wait for onSucceed
        // or onError instead of a return value.
        call.enqueue(new Callback<InfoVisitorRecordBean>() {
            @Override
            public void onResponse(Call<InfoVisitorRecordBean> call, Response<InfoVisitorRecordBean> response) {
                InfoVisitorRecordBean baseBean = response.body();
                // A null body is reported to the callback as an error.
                if (baseBean != null) {
                    if (baseBean.isSucceed()) {
                        callback.onSucceed(baseBean);
                    } else {
                        callback.onError(baseBean.errmsg);
                    }

                } else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<InfoVisitorRecordBean> call, Throwable t) {
                // The Throwable is not passed on; any transport error becomes this one message.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getInfoVisitorNoPageNo(String logid, String rbiid, String did, String other, final BaseCallback<InfoVisitorRecordBean> callback) {
        // Takes the same arguments and credentials as getInf0VisitorRecords; only the service
        // method called differs.
        Call<InfoVisitorRecordBean> call = service.getInfoVisitorNoPageNo(
                UserRepository.getInstance().getAuthId(), UserRepository.getInstance().getUid(), logid, rbiid, did, other);
        call.enqueue(new Callback<InfoVisitorRecordBean>() {
            @Override
            public void onResponse(Call<InfoVisitorRecordBean> call, Response<InfoVisitorRecordBean> response) {
                InfoVisitorRecordBean baseBean = response.body();
                // A null body here ends without any callback, unlike getInf0VisitorRecords, which
                // reports it as an error.
                if (baseBean != null) {
                    if (baseBean.isSucceed()) {
                        callback.onSucceed(baseBean);
                    } else {
                        callback.onError(baseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<InfoVisitorRecordBean> call, Throwable t) {
                // Transport failures still reach onError, even though a null body on this endpoint
                // does not.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
