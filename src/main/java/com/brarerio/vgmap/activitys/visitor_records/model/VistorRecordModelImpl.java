/*
 * Implements the visitor-record requests over a Retrofit service. Each method adds the auth id
 * from UserRepository, enqueues the call and turns the result into one callback. A body whose
 * isSucceed is true goes to onSucceed, one that fails goes to onError with the server's errmsg,
 * and a transport failure goes to onError with a fixed message. In the two update methods, a null
 * body produces no callback at all.
 */
package com.brarerio.vgmap.activitys.visitor_records.model;

import com.brarerio.vgmap.activitys.visitor_records.api.VisitorRecordsApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.InfoVisitorRecordBean;
import com.brarerio.vgmap.bean.OrgVisitorBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VistorRecordModelImpl implements VistorRecordModel {

    /**
     * One service proxy is created per model instance when the field is initialized, and every
     * method reuses it.
     */
    private VisitorRecordsApi mApi = RequestUtils.createService(VisitorRecordsApi.class);

    @Override
    public void getMainVisitorRecordWithPageNo(String orgid, int pageNo, final BaseCallback<OrgVisitorBean> callback) {
        // Arguments go to the service as auth id, orgid and pageNo, in that order.
        mApi.getMainVisitors(UserRepository.getInstance().getAuthId(),orgid, pageNo)
                .enqueue(new Callback<OrgVisitorBean>() {
                    @Override
                    public void onResponse(Call<OrgVisitorBean> call, Response<OrgVisitorBean> response) {
                        OrgVisitorBean result = response.body();
                        // When the body is null, which Retrofit returns for non-2xx responses,
                        // the fixed server message is reported through onError, so a caller
                        // waiting on the callback is always notified.
                        if(result != null){
                            if(result.isSucceed()){
                                callback.onSucceed(result);
                            }else {
                                // The server's errmsg is passed through unchanged, so the view
                                // shows whatever text the server returned.
                                callback.onError(result.errmsg);
                            }
                        }else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<OrgVisitorBean> call, Throwable t) {
                        // Retrofit calls onFailure when the request could not complete, for
                        // example on a network error or when the response could not be converted.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void getMainVisitorRecordWithoutPageNo(String orgid, String filter, final BaseCallback<OrgVisitorBean> callback) {
        // filter is forwarded as given; the distribution presenter supplies the view's time here.
        mApi.getAllMainVisitors(UserRepository.getInstance().getAuthId(), orgid, filter)
                .enqueue(new Callback<OrgVisitorBean>() {
                    @Override
                    public void onResponse(Call<OrgVisitorBean> call, Response<OrgVisitorBean> response) {
                        OrgVisitorBean result = response.body();
                        // As with the paged call, a null body is reported through onError.
                        if(result != null){
                            if(result.isSucceed()){
                                callback.onSucceed(result);
                            }else {
                                callback.onError(result.errmsg);
                            }
                        }else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<OrgVisitorBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void updateOrgVisitorSpread(String orgid, final BaseCallback<BaseResponseBean> callback) {
        // Sends only the auth id and orgid, and the caller ignores the success body.
        mApi.updateVisSpreadCnt(UserRepository.getInstance().getAuthId(), orgid)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean result = response.body();
                        // There is no else branch, so a null body, such as one from a non-2xx
                        // response, leaves the callback uncalled.
                        if(result != null){
                            if(result.isSucceed()){
                                callback.onSucceed(result);
                            }else {
                                callback.onError(result.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void updateOrgVisitorGps(final BaseCallback<BaseResponseBean> callback) {
        // Takes no org argument; only the auth id is sent.
        mApi.updateVisGpsCnt(UserRepository.getInstance().getAuthId())
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean result = response.body();
                        // As in updateOrgVisitorSpread, a null body triggers neither onSucceed nor
                        // onError.
                        if(result != null){
                            if(result.isSucceed()){
                                callback.onSucceed(result);
                            }else {
                                callback.onError(result.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void getInfoVisitorRecordWithPageNo(int pageNo, String orgid, String regsteruid,
                                               final BaseCallback<InfoVisitorRecordBean> callback) {
        // Also sends the current uid, and the order passed to the service (auth id, uid, pageNo,
        // orgid, regsteruid) differs from this method's own parameter order.
        mApi.getInfoVisitorRecord(
                UserRepository.getInstance().getAuthId(),
                UserRepository.getInstance().getUid(),
                pageNo,
                orgid,
                regsteruid
        ).enqueue(new Callback<InfoVisitorRecordBean>() {
            @Override
            public void onResponse(Call<InfoVisitorRecordBean> call, Response<InfoVisitorRecordBean> response) {
                InfoVisitorRecordBean result = response.body();
                // A null body is reported through onError.
                if(result != null){
                    if(result.isSucceed()){
                        callback.onSucceed(result);
                    }else {
                        callback.onError(result.errmsg);
                    }
                }else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<InfoVisitorRecordBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getInfoVisitorRecordWithoutPageNo(String orgid, String regsteruid, String visitPurposeFilter, String date,
                                                  final BaseCallback<InfoVisitorRecordBean> callback) {
        // The interface calls the last two strings startTime and endTime, but here they are
        // forwarded by position as visitPurposeFilter and date.
        mApi.getInfoVisitorNoPageNo(
                UserRepository.getInstance().getAuthId(),
                UserRepository.getInstance().getUid(),
                orgid,
                regsteruid,
                visitPurposeFilter,
                date
        ).enqueue(new Callback<InfoVisitorRecordBean>() {
            @Override
            public void onResponse(Call<InfoVisitorRecordBean> call, Response<InfoVisitorRecordBean> response) {
                InfoVisitorRecordBean result = response.body();
                // A null body is reported through onError.
                if(result != null){
                    if(result.isSucceed()){
                        callback.onSucceed(result);
                    }else {
                        callback.onError(result.errmsg);
                    }
                }else {
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<InfoVisitorRecordBean> call, Throwable t) {
                // Every failure path in this class reports the same fixed message, so callers
                // cannot tell a network failure from an unreachable server.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
