/*
 * Implements SalersInvitePosterModel on a Retrofit SalersWithInvitePosterApi service built once in
 * the constructor. Each method enqueues one asynchronous call and turns its result into exactly
 * one onSucceed or onError on the caller's BaseCallback. Every call except the invite-poster fetch
 * prepends the auth id read from UserRepository at call time. A missing body and a transport
 * failure are reported with the same network-unavailable message, so callers cannot tell them
 * apart.
 */
package com.brarerio.vgmap.domain.salers_invite;

import android.text.TextUtils;

import com.brarerio.vgmap.api.SalersWithInvitePosterApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.SalersInvitePosterBean;
import com.brarerio.vgmap.bean.StartPictureBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SalersInvitePosterModelImpl implements SalersInvitePosterModel {

    /**
     * Shared by all four methods.
     */
    private SalersWithInvitePosterApi service;

    public SalersInvitePosterModelImpl(){
        service = RequestUtils.createService(SalersWithInvitePosterApi.class);
    }

    @Override
    public void getPosterSalersInvitePoster(String orgId, final BaseCallback<SalersInvitePosterBean> callback) {
        // Unlike the other three requests, this one sends only the organisation id and no auth id.
        service.getSalersInvitePoster(orgId).enqueue(new Callback<SalersInvitePosterBean>() {
            @Override
            public void onResponse(Call<SalersInvitePosterBean> call, Response<SalersInvitePosterBean> response) {
                SalersInvitePosterBean body = response.body();
                // A null body is reported with the network-failure message.
                if(body==null){
                    callback.onError("当前网络不可用或连接不到服务器");
                    return;
                }
                // Success is decided by isSucceed on the body; otherwise the server's errmsg
                // becomes the error text.
                if(body.isSucceed()){
                    callback.onSucceed(body);
                }else{
                    callback.onError(body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<SalersInvitePosterBean> call, Throwable t) {
                // Retrofit routes connection errors and response-conversion errors here, and both
                // get the same text as a null body.
                callback.onError("当前网络不可用或连接不到服务器");

            }
        });
    }

    @Override
    public void getStartPicturePoster(String posterId, final BaseCallback<StartPictureBean> callback) {
        // posterId is sent as the second argument, after the auth id.
        service.getStartPicturePoster(UserRepository.getInstance().getAuthId(),posterId).enqueue(new Callback<StartPictureBean>() {
            @Override
            public void onResponse(Call<StartPictureBean> call, Response<StartPictureBean> response) {
                StartPictureBean body =  response.body();
                if(body==null){
                    callback.onError("当前网络不可用或连接不到服务器");
                    return;
                }
                // This endpoint signals success by a status of "0" rather than isSucceed. Any
                // other status, including null, is reported with the generic network message
                // instead of a server message.
                if(TextUtils.equals(body.getStatus(),"0")){
                    callback.onSucceed(body);
                }else{
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<StartPictureBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void savePosterSalersInvitePoster(String orgId, String imgurl, String qrcodeurl, String color, final BaseCallback<BaseResponseBean> callback) {
        // The arguments follow the interface's order after the auth id: organisation id, image
        // URL, QR code URL, then color.
        service.saveSalersInvitePoster(UserRepository.getInstance().getAuthId(), orgId, imgurl, qrcodeurl, color).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean body = response.body();
                if(body==null){
                    callback.onError("当前网络不可用或连接不到服务器");
                    return;
                }
                if(body.isSucceed()){
                    callback.onSucceed(body);
                }else{
                    callback.onError(body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");

            }
        });
    }

    @Override
    public void saveStartPicturePoster(String picurl, String starttime, String endtime, String jump_url, String status,final BaseCallback<BaseResponseBean> callback) {
        // The five values are forwarded unchanged after the auth id; nothing here checks the time
        // range or the status.
        service.saveStartPicurlPoster(UserRepository.getInstance().getAuthId(), picurl, starttime, endtime, jump_url, status).enqueue(new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean body = response.body();
                // As with the other handlers, a null body is reported with the network-failure message.
                if(body==null){
                    callback.onError("当前网络不可用或连接不到服务器");
                    return;
                }
                if(body.isSucceed()){
                    callback.onSucceed(body);
                }else{
                    callback.onError(body.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }
}
