/*
 * Turns each payment request into a call on a poster or SMS data source, and translates the
 * Retrofit result into the app's BaseCallback. Every implemented method follows the same path: it
 * builds a fresh data source and hands it the request along with an anonymous Retrofit Callback.
 * In onResponse, a successful body goes to onSucceed and a failed body's errmsg goes to onError;
 * onFailure reports a fixed network message. No state is kept between calls, so the methods need
 * no particular order and each call stands alone. Poster methods go through PosterPaytoDataSource
 * and SMS methods go through SmsPayDataSource.
 */
package com.brarerio.vgmap.domain.sms_and_poster_pay;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.AddPosterOrSmsData;
import com.brarerio.vgmap.data.PosterPaytoDataSource;
import com.brarerio.vgmap.data.SmsPayDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no fields; every method creates its own data source for the duration of one call.
 */
public class SmsAndPosterPayModelImpl implements SmsAndPosterPayModel {


    @Override
    public void payForPoster(AddPosterOrSmsData requestBean, final BaseCallback<AliPayOrgInfoBean> callback) {
        // A new data source per call, so nothing is cached or reused across payments.
        PosterPaytoDataSource dataSource = new PosterPaytoDataSource();
        // The outcome arrives later through this callback, not as a return value, so the result is
        // not available when payForPoster returns.
        dataSource.toPayForPoster(requestBean, new Callback<AliPayOrgInfoBean>() {
            @Override
            public void onResponse(Call<AliPayOrgInfoBean> call, Response<AliPayOrgInfoBean> response) {
                // Retrofit gives a null body when the HTTP status is not 2xx or the body is empty;
                // in that case neither onSucceed nor onError is called.
                AliPayOrgInfoBean responseBean = response.body();
                if (responseBean != null) {
                    // A body that parsed but reports failure still reaches the caller, as an error
                    // rather than a success.
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        // The server's errmsg is forwarded unchanged, so the text shown for a
                        // rejected payment comes from the server.
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPayOrgInfoBean> call, Throwable t) {
                // Retrofit calls onFailure when no response was obtained or the body could not be
                // converted; the Throwable is dropped and the caller always gets this same text.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void payForSms(AddPosterOrSmsData requestBean, final BaseCallback<AliPayOrgInfoBean> callback) {
        // Same result mapping as payForPoster, but the request goes to the SMS data source.
        SmsPayDataSource dataSource = new SmsPayDataSource();
        dataSource.payForSms(requestBean, new Callback<AliPayOrgInfoBean>() {
            @Override
            public void onResponse(Call<AliPayOrgInfoBean> call, Response<AliPayOrgInfoBean> response) {
                AliPayOrgInfoBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPayOrgInfoBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });

    }

    @Override
    public void posterWithWeb(AddPosterOrSmsData orderBean, final BaseCallback<AliPayOrgInfoBean> callback) {
        // The web payment for a poster order goes through posterPays, and its result is mapped
        // exactly as in payForPoster.
        PosterPaytoDataSource dataSource = new PosterPaytoDataSource();
        dataSource.posterPays(orderBean,new Callback<AliPayOrgInfoBean>() {
            @Override
            public void onResponse(Call<AliPayOrgInfoBean> call, Response<AliPayOrgInfoBean> response) {
                AliPayOrgInfoBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPayOrgInfoBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });

    }

    @Override
    public void posterCancle(String orderId, final BaseCallback<BaseResponseBean> callback) {
        PosterPaytoDataSource dataSource = new PosterPaytoDataSource();
        // Cancellation yields a BaseResponseBean, so success carries only the generic response and
        // no payment information.
        dataSource.canclePosterPay(orderId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        callback.onError(responseBean.errmsg);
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
    public void posterContinuePay(String orderInfo, String orderPayType, String oid, final BaseCallback<AliPayOrgInfoBean> callback) {
        PosterPaytoDataSource dataSource = new PosterPaytoDataSource();
        // The three strings are passed to continueToPay in the same order, unchecked and
        // unchanged.
        dataSource.continueToPay(orderInfo, orderPayType, oid, new Callback<AliPayOrgInfoBean>() {
            @Override
            public void onResponse(Call<AliPayOrgInfoBean> call, Response<AliPayOrgInfoBean> response) {
                AliPayOrgInfoBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPayOrgInfoBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void smsPayWithWeb(AddPosterOrSmsData requestBean, final BaseCallback<AliPayOrgInfoBean> callback) {
        SmsPayDataSource dataSource = new SmsPayDataSource();
        // SMS web payment; its result handling matches the other payment methods.
        dataSource.payForSmsWithWeb(requestBean, new Callback<AliPayOrgInfoBean>() {
            @Override
            public void onResponse(Call<AliPayOrgInfoBean> call, Response<AliPayOrgInfoBean> response) {
                AliPayOrgInfoBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPayOrgInfoBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void cancleForSms(String orderId, final BaseCallback<BaseResponseBean> callback) {
        SmsPayDataSource dataSource = new SmsPayDataSource();
        // The order id is passed straight to the SMS data source; a null body again produces no
        // callback.
        dataSource.cancleForSms(orderId, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        callback.onError(responseBean.errmsg);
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
    public void continueForSmsPay(String orderInfo, String orderPayType, String oid, final BaseCallback<AliPayOrgInfoBean> callback) {
        SmsPayDataSource dataSource = new SmsPayDataSource();
        // The same pass-through as posterContinuePay, but through SmsPayDataSource.
        dataSource.continueForSmsPay(orderInfo, orderPayType, oid, new Callback<AliPayOrgInfoBean>() {
            @Override
            public void onResponse(Call<AliPayOrgInfoBean> call, Response<AliPayOrgInfoBean> response) {
                AliPayOrgInfoBean responseBean = response.body();
                if (responseBean != null) {
                    if (responseBean.isSucceed()) {
                        callback.onSucceed(responseBean);
                    } else {
                        callback.onError(responseBean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<AliPayOrgInfoBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void SmsWechatPay(AddPosterOrSmsData requestBean, BaseCallback<AliPayOrgInfoBean> callback) {

    }
}
