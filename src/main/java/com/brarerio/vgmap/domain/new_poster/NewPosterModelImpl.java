/*
 * Wraps two GetOrgCodeDataSource requests, one for the user's own organization list and one for an
 * organization's QR code, and turns each Retrofit response into a BaseCallback result. Success
 * bodies go to onSucceed, failure bodies pass errmsg to onError, and transport failures yield a
 * fixed network-error message. A null body triggers no callback.
 */
package com.brarerio.vgmap.domain.new_poster;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.QrCodeBean;
import com.brarerio.vgmap.data.GetOrgCodeDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewPosterModelImpl implements NewPosterModel {
    @Override
    public void getMyOrgList(final BaseCallback<MarkerListBean> callback) {
        // A fresh data source is made per request; the class keeps no state between calls.
        new GetOrgCodeDataSource().getMyOrgList(new Callback<MarkerListBean>() {
            @Override
            public void onResponse(Call<MarkerListBean> call, Response<MarkerListBean> response) {
                MarkerListBean bean = response.body();
                if (bean!=null){
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<MarkerListBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void getOrgQrCode(int rbiid, final BaseCallback<QrCodeBean> callback) {
        // rbiid is handed to the data source unchanged; no range check is made here.
        new GetOrgCodeDataSource().getOrgCode(rbiid, new Callback<QrCodeBean>() {
            @Override
            public void onResponse(Call<QrCodeBean> call, Response<QrCodeBean> response) {
                QrCodeBean bean = response.body();
                if (bean!=null){
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<QrCodeBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

}
