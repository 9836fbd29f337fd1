/*
 * Implements the mini program operations by turning each call into one Retrofit request on a
 * shared EditSmallAppApi service and passing the parsed bean to the caller's BaseCallback. Every
 * method follows one pattern: enqueue the call, then call onSucceed when the bean reports success,
 * onError with its errmsg when it does not, and onError with a fixed network message when the
 * transport fails. Methods differ in which identity they send and in whether an empty body is
 * reported, so callers cannot assume a reply always arrives.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model;

import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.ShareSmallAppData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppRecordBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.dialog.SmallAppAllStoresBean;
import com.brarerio.vgmap.api.EditSmallAppApi;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.RequestUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：小程序相关数据请求的实现类
 */

public class SmallAppOperateModelImpl implements SmallAppOperateModel {

    /**
     * One service instance is created with the model and used by all eight methods, so every
     * request here goes through the same client setup.
     */
    private EditSmallAppApi service = RequestUtils.createService(EditSmallAppApi.class);

    @Override
    public void getSmallAppList(final BaseCallback<SmallAppListBean> callback) {
        // The auth id is read from UserRepository at call time without any login check, so the
        // request carries whatever that repository returns.
        service.getSmallAppList(UserRepository.getInstance().getAuthId())
                .enqueue(new Callback<SmallAppListBean>() {
                    @Override
                    public void onResponse(Call<SmallAppListBean> call, Response<SmallAppListBean> response) {
                        SmallAppListBean bean = response.body();
                        // Same rule as every method here except payForSmallApp: a missing body
                        // produces no callback at all.
                        if (null != bean) {
                            // Success is decided by the bean's own isSucceed flag, not by the HTTP
                            // status, so a 200 response whose body reports failure still lands in
                            // onError.
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                // errmsg comes straight from the server body and is passed on
                                // unchanged, so the caller shows the server's text rather than a
                                // local one.
                                callback.onError(bean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SmallAppListBean> call, Throwable e) {
                        // Any transport failure, such as no connection, a timeout or a body that
                        // cannot be converted, becomes the same fixed message saying the network
                        // is unavailable or the server cannot be reached; the Throwable itself is
                        // discarded.
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void judgeCanApplySmallApp(final BaseCallback<BaseResponseBean> callback) {
        // Sends only the auth id; the answer is carried solely by the success flag and errmsg of a
        // BaseResponseBean, so a refusal reaches the caller as onError.
        service.getifCanApplySmallApp(UserRepository.getInstance().getAuthId())
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean baseResponseBean = response.body();
                        if (null != baseResponseBean) {
                            if (baseResponseBean.isSucceed()) {
                                callback.onSucceed(baseResponseBean);
                            } else {
                                callback.onError(baseResponseBean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable e) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void commitSmallApp(String orgid, String userid,String picurl, String message,
                               String billid, String real_money, final BaseCallback<BaseResponseBean> callback) {
        // Unlike the list calls, the auth id is sent only when a user is logged in and is null
        // otherwise; orgid and userid come from the caller, not from the repository.
        service.applyForSmallApp(orgid,userid, UserRepository.getInstance().userIsLogin() ? UserRepository.getInstance().getAuthId() : null,
                picurl,message,billid,real_money)
                .enqueue(new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean baseResponseBean = response.body();
                        if (null != baseResponseBean) {
                            if (baseResponseBean.isSucceed()) {
                                callback.onSucceed(baseResponseBean);
                            } else {
                                callback.onError(baseResponseBean.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable e) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void payForSmallApp(SmallAppPayData data, final BaseCallback<AliPayOrgInfoBean> callback) {
        // All payment fields are read from the SmallAppPayData object in the order the service
        // method declares them; data must not be null, since its fields are read before any
        // request is made.
        service.payForSmallApp(data.paymenttype, data.tradplattype, data.billid, data.orderNo, data.money,
                data.paymethod, data.openid, data.message, data.picurl, data.payname, data.payphone,
                UserRepository.getInstance().userIsLogin() ? UserRepository.getInstance().getAuthId() : null,
                data.status)
                .enqueue(new Callback<AliPayOrgInfoBean>() {
                    @Override
                    public void onResponse(Call<AliPayOrgInfoBean> call, Response<AliPayOrgInfoBean> response) {
                        AliPayOrgInfoBean bean = response.body();
                        if (null != bean) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            // Here an empty body is reported with the network message, so each
                            // outcome of the payment request reaches the callback.
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<AliPayOrgInfoBean> call, Throwable e) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void getSmallAppRecordList(String orgid, String activityBillId, int pageNo, final BaseCallback<SmallAppRecordBean> callback) {
        // pageNo is forwarded as is, along with the auth id, orgid and activityBillId; this method
        // keeps no paging state, so the caller tracks which page it has reached and asks for the
        // next one itself.
        service.getSmallAppListRecord(UserRepository.getInstance().getAuthId(),orgid, activityBillId,pageNo)
                .enqueue(new Callback<SmallAppRecordBean>() {
                    @Override
                    public void onResponse(Call<SmallAppRecordBean> call, Response<SmallAppRecordBean> response) {
                        SmallAppRecordBean bean = response.body();
                        if (null != bean) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            // As in payForSmallApp, an empty body becomes the network error, so a
                            // paging caller hears back for each page it requests.
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<SmallAppRecordBean> call, Throwable e) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void getSmallAppRecordListNoPageNo(String orgid, String activityBillId, final BaseCallback<SmallAppRecordBean> callback) {
        // Sends the same identifiers as getSmallAppRecordList but no page number, and handles the
        // response the same way, including reporting an empty body as an error.
        service.getSmallAppListRecordNoPageNo(UserRepository.getInstance().getAuthId(), orgid, activityBillId)
                .enqueue(new Callback<SmallAppRecordBean>() {
                    @Override
                    public void onResponse(Call<SmallAppRecordBean> call, Response<SmallAppRecordBean> response) {
                        SmallAppRecordBean bean = response.body();
                        if (null != bean) {
                            if (bean.isSucceed()) {
                                callback.onSucceed(bean);
                            } else {
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            callback.onError("当前网络不可用或连接不到服务器");
                        }
                    }

                    @Override
                    public void onFailure(Call<SmallAppRecordBean> call, Throwable e) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void shareSmallAppPoster(String activityBillId, final BaseCallback<ShareSmallAppData> callback) {
        // Requests the poster data for one activity bill using the auth id; the returned
        // ShareSmallAppData is handed over whole, and an empty body produces no callback.
        service.getSmallAppPosterId(UserRepository.getInstance().getAuthId(), activityBillId)
                .enqueue(new Callback<ShareSmallAppData>() {
                    @Override
                    public void onResponse(Call<ShareSmallAppData> call, Response<ShareSmallAppData> response) {
                        ShareSmallAppData data = response.body();
                        if (null != data) {
                            if (data.isSucceed()) {
                                callback.onSucceed(data);
                            } else {
                                callback.onError(data.errmsg);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ShareSmallAppData> call, Throwable e) {
                        callback.onError("当前网络不可用或连接不到服务器");
                    }
                });
    }

    @Override
    public void getSmallAppAllStoresList(String orgid, String activityid, final BaseCallback<SmallAppAllStoresBean> callback) {
        // Only orgid and activityid are sent, so this is the one request here that carries no auth
        // id at all.
        service.getSmallAppAllStoresList(orgid,activityid)
                .enqueue(new Callback<SmallAppAllStoresBean>() {
            @Override
            public void onResponse(Call<SmallAppAllStoresBean> call, Response<SmallAppAllStoresBean> response) {
                SmallAppAllStoresBean bean = response.body();
                // A null body is dropped silently, as in getSmallAppList.
                if (null != bean) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<SmallAppAllStoresBean> call, Throwable e) {
                // Failure uses the same fixed message as every other method, so the caller cannot
                // tell this request's failures apart by their text.
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

}
