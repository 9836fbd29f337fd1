/*
 * Implements the start-picture model by passing each request to a new AddSalersStartPicDataSource
 * and turning its Retrofit callback into a BaseCallback. All three methods map the reply the same
 * way. A body whose isSucceed() is true goes to onSucceed. Any other body sends its errmsg to
 * onError. A missing body or a transport failure sends the fixed network message to onError. The
 * methods keep no state between calls, so they can be called in any order.
 */
package com.brarerio.vgmap.domain.add_salers_startpic;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.AddSalersStartPicDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSalersStartPicModelImpl implements AddSalersStartPicModel {

    @Override
    public void saveSalersPicUrlToHead(String uid, String salersId, String picUrl, final BaseCallback<BaseResponseBean> callback) {
        // A data source is built for each call. The callback is final so the anonymous Retrofit
        // callback can capture it.
        new AddSalersStartPicDataSource().saveSalersPic(uid, salersId, picUrl, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean result = response.body();
                // A reply with no body, as on a non-2xx status, reports the fixed network
                // message through onError.
                if (result == null) {
                    callback.onError("当前网络不可用或连接不到服务器");
                } else {
                    if (result.isSucceed()) {
                        callback.onSucceed(result);
                    } else {
                        // The server's errmsg is passed on unchanged, so the caller sees the
                        // server's own reason instead of the network message.
                        callback.onError(result.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                // onFailure covers transport errors such as no connection or a timeout. The
                // Throwable is dropped, so callers cannot tell this case apart from a null body.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void uploadScreenPicUrl(String uid, String picUrl, final BaseCallback<BaseResponseBean> callback) {
        // Follows the same flow as saveSalersPicUrlToHead, through the data source's
        // uploadScreenShot.
        new AddSalersStartPicDataSource().uploadScreenShot(uid, picUrl, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean result = response.body();
                // Same rule as above: a null body reports the fixed network message.
                if (result == null) {
                    callback.onError("当前网络不可用或连接不到服务器");
                } else {
                    if (result.isSucceed()) {
                        callback.onSucceed(result);
                    } else {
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
    public void addDiyStartPicToList(String picUrl, final BaseCallback<BaseResponseBean> callback) {
        // Unlike the other two calls, this one takes no uid and sends only the picture URL.
        new AddSalersStartPicDataSource().addDiyPicUrlToList(picUrl, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean result = response.body();
                // Same rule as above: a null body reports the fixed network message.
                if (result == null) {
                    callback.onError("当前网络不可用或连接不到服务器");
                } else {
                    if (result.isSucceed()) {
                        callback.onSucceed(result);
                    } else {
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
}
