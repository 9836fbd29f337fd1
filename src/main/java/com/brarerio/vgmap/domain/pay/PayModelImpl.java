/*
 * Runs the entry-and-payment sequence on top of AddEntryDataSource. requestEntry submits the
 * entry, then, depending on the result and any bill the server returns, either requests a fresh
 * payment order, reuses the pending bill for a payment order, or finishes. Payment orders come
 * back as AliPayOrgInfoBean through the callback passed to requestEntry, so one callback receives
 * the final result of the chained requests. checkOrderInfo is a separate single request. Every
 * step enqueues its call on a newly built AddEntryDataSource, and the instance keeps no state.
 */
package com.brarerio.vgmap.domain.pay;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.CheckOrderInfoBean;
import com.brarerio.vgmap.bean.EntrySuccessBean;
import com.brarerio.vgmap.data.AddEntryData;
import com.brarerio.vgmap.data.AddEntryDataSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayModelImpl implements IPayModel {

    @Override
    public void requestEntry(final AddEntryData entryData, final BaseCallback<AliPayOrgInfoBean> callback) {
        // When a payment order follows, the caller hears nothing until that second request
        // answers.
        new AddEntryDataSource().addEntry(entryData, new Callback<EntrySuccessBean>() {
            @Override
            public void onResponse(Call<EntrySuccessBean> call, Response<EntrySuccessBean> response) {
                EntrySuccessBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        // TextUtils.equals treats two nulls as equal and null against text as
                        // unequal, so a null paymethod also takes the payment-request branch; only
                        // exactly "02" skips it.
                        if(!TextUtils.equals(entryData.paymethod, "02")){
                            requestForAliOrWxPay(entryData.paymenttype,bean,callback);
                        } else {
                            // No payment order is requested here, and onSucceed receives null, so
                            // callers must accept a null AliPayOrgInfoBean.
                            callback.onSucceed(null);
                        }
                        //请求获取订单信息，主动拉起支付（微信或者支付宝，不包括线下支付）
                    } else {
                        // A failed submission may still carry an existing bill; its paystatus
                        // decides whether payment is retried, and without a bill the server's
                        // errmsg is reported.
                        if(bean.billInfo!=null) {
                            if (TextUtils.equals(bean.billInfo.paystatus,"00")) {
                                //00,处于待支付状态，要根据支付情况，重新拉取支付
                                //判断支付类型与支付平台，如果与之前的相同才去做判定，
                                if(TextUtils.equals(bean.billInfo.paymenttype,entryData.paymenttype)
                                        && TextUtils.equals(bean.billInfo.tradplattype,entryData.tradplattype)){
                                    // Payment type and trade platform both match the bill, so the
                                    // pending bill is reused: its id and number are copied in with
                                    // the activity's contact fields.
                                    AddEntryData data = new AddEntryData();
                                    data.paymenttype = bean.billInfo.paymenttype;
                                    data.phone = bean.activity.phone;
                                    data.name = bean.activity.name;
                                    data.nid = bean.activity.nid;
                                    data.arid = bean.activity.arid;
                                    // The id becomes text by concatenation, so a billid of 1024 is
                                    // sent as "1024".
                                    data.billid = bean.billInfo.billid+"";
                                    data.orderNo = bean.billInfo.billno;
                                    // Goes through the public wxOrAliPayForEntry, so the result
                                    // reaches the same caller callback.
                                    wxOrAliPayForEntry(data,callback);
                                } else {
                                    // Bill is pending but was made with another payment type or
                                    // platform, so a new order is requested with the newly chosen
                                    // payment type and no bill id.
                                    requestForAliOrWxPay(entryData.paymenttype,bean,callback);
                                }


                            } else if( TextUtils.equals(bean.billInfo.paystatus,"02")||
                                    TextUtils.equals(bean.billInfo.paystatus,"03") ){
                                //02： 中止 03：取消--》当成正常提交流程处理，输入的数据都是空的
                                // 接口请求支付二维码
                                requestForAliOrWxPay(entryData.paymenttype,bean,callback);
                            } else {
                                // Any other paystatus is treated as a plain failure with the
                                // server's message.
                                callback.onError(bean.errmsg);
                            }
                        } else {
                            callback.onError(bean.errmsg);
                        }
                    }
                } else {
                    // Unlike the payment callbacks, a null body at this step is reported as an
                    // error.
                    callback.onError("当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<EntrySuccessBean> call, Throwable t) {
                callback.onError("当前网络不可用或连接不到服务器");
            }
        });
    }

    /**
     * Builds a payment request from the entry's activity contact data with billid set to null and
     * no order number, unlike the pending-bill reuse in requestEntry. bean.activity must be
     * non-null, or this throws a NullPointerException.
     */
    private void requestForAliOrWxPay(String paymenttype, @NonNull EntrySuccessBean bean,final BaseCallback<AliPayOrgInfoBean> callback) {
        AddEntryData data = new AddEntryData();
        data.paymenttype = paymenttype;
        data.phone = bean.activity.phone;
        data.name = bean.activity.name;
        data.nid = bean.activity.nid;
        data.arid = bean.activity.arid;
        data.billid = null;
        new AddEntryDataSource().wxOrAliPayForEntry(data, new Callback<AliPayOrgInfoBean>() {
            @Override
            public void onResponse(Call<AliPayOrgInfoBean> call, Response<AliPayOrgInfoBean> response) {
                // This local shadows the EntrySuccessBean parameter; a null body here calls
                // neither callback method.
                AliPayOrgInfoBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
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
    public void wxOrAliPayForEntry(AddEntryData entryData, final BaseCallback<AliPayOrgInfoBean> callback) {
        // entryData is passed on as is; requestEntry's pending-bill branch fills billid and
        // orderNo before calling this.
        new AddEntryDataSource().wxOrAliPayForEntry(entryData, new Callback<AliPayOrgInfoBean>() {
            @Override
            public void onResponse(Call<AliPayOrgInfoBean> call, Response<AliPayOrgInfoBean> response) {
                AliPayOrgInfoBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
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
    public void checkOrderInfo(CheckOrderInfoBean bean, final BaseCallback<BaseResponseBean> callback) {
        // The inner bean shadows the CheckOrderInfoBean parameter; a successful check passes the
        // BaseResponseBean through unchanged, and a null body calls neither callback method.
        new AddEntryDataSource().checkOrderInfo(bean, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                BaseResponseBean bean = response.body();
                if (bean != null) {
                    if (bean.isSucceed()) {
                        callback.onSucceed(bean);
                    } else {
                        callback.onError(bean.errmsg);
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
