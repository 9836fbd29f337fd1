/*
 * Presenter that runs the pay flows for an entry and reports each step to its view. Every flow
 * first asks MyEntryModelImpl whether the entry with data.nid is full. Only on success does it
 * send one PayModelImpl request: requestEntry for a new entry, or wxOrAliPayForEntry to pay for an
 * existing one. The answer becomes either Alipay order text or a PayReq built from the returned
 * WeChat fields. The view is the only field, and the AddEntryData passed in is changed in place
 * before the async calls that read it.
 */
package com.brarerio.vgmap.activitys.entrypay.pay_money;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.CheckOrderInfoBean;
import com.brarerio.vgmap.data.AddEntryData;
import com.brarerio.vgmap.domain.my_entry.MyEntryModelImpl;
import com.brarerio.vgmap.domain.pay.PayModelImpl;

import io.reactivex.annotations.NonNull;

public class PayPresenter implements PayContract.Presenter {

    /**
     * Set once in the constructor and read by every callback; callbacks that may fire after the
     * screen closes ask it isViewFinish before using it.
     */
    private PayContract.View mView;

    public PayPresenter(PayContract.View view) {
        mView = view;

        // Registers this presenter with the view inside the constructor, so the view can forward
        // user actions as soon as the presenter exists.
        mView.setPresenter(this);
    }

    /**
     * Empty, because no work is needed at start-up.
     */
    @Override
    public void start() {

    }

    @Override
    public void onUserClickRealPay(AddEntryData data, String payType) {

        // Disabled before any request so a second tap cannot start a parallel flow; only the inner
        // onError in entryAndPay enables it again, and on success it stays off.
        mView.setPayBtnEnabled(false);
        // Written onto the shared data object because the success callback later compares
        // data.paymenttype with "appAliPay"; any other value, null included, takes the WeChat
        // branch.
        data.paymenttype = payType;
        entryAndPay(data);
    }

    @Override
    public void userOnlyPayForMyEntry(AddEntryData data, String payType) {
        // The HUD shown here is dismissed by the callbacks in payForEntryWithWxOrAli, on success
        // or failure.
        mView.showHud();
        data.paymenttype = payType;
        payForEntryWithWxOrAli(data);
    }

    @Override
    public void userOnlyPayForContinue(AddEntryData data) {
        // Unlike payForEntryWithWxOrAli, this path keeps data.billid and data.orderNo as they are
        // and does not set paymenttype, so the branch below uses whatever type data already holds.
        new MyEntryModelImpl().judgeIfThisEntryIsFull(data.nid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                // Returns without touching the view when the screen has finished while the request
                // was running.
                if (mView.isViewFinish()) {
                    return;
                }
                new PayModelImpl().wxOrAliPayForEntry(data, new BaseCallback<AliPayOrgInfoBean>() {
                    @Override
                    public void onSucceed(AliPayOrgInfoBean orgInfo) {
                        if (mView.isViewFinish()) {
                            return;
                        }

                        mView.dismissHud();

                        // Alipay receives the raw respBody string; every other type is treated as
                        // WeChat.
                        if (TextUtils.equals(data.paymenttype, "appAliPay")) {
                            mView.toShowAliPay(orgInfo.respBody, orgInfo.billid, orgInfo.billno);
                        } else {
                            AliPayOrgInfoBean.RespBean wx = orgInfo.resp;
                            // If resp is null, no pay screen opens; the HUD has already been
                            // dismissed and nothing else is shown.
                            if (wx != null) {
                                // appId, packageValue and extData are fixed here, while partnerId,
                                // prepayId, nonceStr, timeStamp and sign are copied from the
                                // response unchanged.
                                PayReq payReq = new PayReq();
                                payReq.appId = "YOUR_WX_APP_ID";
                                payReq.partnerId = wx.partnerid;
                                payReq.prepayId = wx.prepayid;
                                payReq.nonceStr = wx.noncestr;
                                payReq.timeStamp = wx.timestamp;
                                payReq.packageValue = "Sign=WXPay";
                                payReq.sign = wx.sign;
                                payReq.extData = "vgmap";
                                mView.toShowWeChatPay(payReq, orgInfo.billid, orgInfo.billno);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (mView.isViewFinish()) {
                            return;
                        }

                        mView.dismissHud();
                        mView.setPayBtnEnabled(true);
                        // This path reports errors through continueToast, while the other two
                        // flows use toastMsg and toastEntryMes.
                        mView.continueToast(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                // When the full check fails, only the message is shown and no pay request is sent.
                mView.toastMsg(message);
            }
        });
    }

    @Override
    public void checkForOrder(CheckOrderInfoBean bean) {
        new PayModelImpl().checkOrderInfo(bean, new BaseCallback<BaseResponseBean>() {

            @Override
            public void onSucceed(BaseResponseBean o) {

                if (mView.isViewFinish()) {
                    return;
                }

            }

            @Override
            public void onError(String message) {
                if (mView.isViewFinish()) {
                    return;
                }
            }
        });
    }

    /**
     * Pays for an entry that already exists, so it calls wxOrAliPayForEntry rather than
     * requestEntry, after the same full check.
     */
    private void payForEntryWithWxOrAli(AddEntryData data) {
        new MyEntryModelImpl().judgeIfThisEntryIsFull(data.nid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (mView.isViewFinish()) {
                    return;
                }
                // Clear earlier order references before requesting payment
                data.billid = null;
                data.orderNo = null;
                new PayModelImpl().wxOrAliPayForEntry(data, new BaseCallback<AliPayOrgInfoBean>() {
                    @Override
                    public void onSucceed(AliPayOrgInfoBean orgInfo) {
                        if (mView.isViewFinish()) {
                            return;
                        }

                        mView.dismissHud();

                        if (TextUtils.equals(data.paymenttype, "appAliPay")) {
                            mView.toShowAliPay(orgInfo.respBody, orgInfo.billid, orgInfo.billno);
                        } else {
                            AliPayOrgInfoBean.RespBean wx = orgInfo.resp;
                            if (wx != null) {
                                PayReq payReq = new PayReq();
                                payReq.appId = "YOUR_WX_APP_ID";
                                payReq.partnerId = wx.partnerid;
                                payReq.prepayId = wx.prepayid;
                                payReq.nonceStr = wx.noncestr;
                                payReq.timeStamp = wx.timestamp;
                                payReq.packageValue = "Sign=WXPay";
                                payReq.sign = wx.sign;
                                payReq.extData = "vgmap";
                                mView.toShowWeChatPay(payReq, orgInfo.billid, orgInfo.billno);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (mView.isViewFinish()) {
                            return;
                        }

                        mView.dismissHud();
                        mView.setPayBtnEnabled(true);
                        // The button is enabled again so the user can retry after a failed pay
                        // request.
                        mView.toastMsg(message);
                    }
                });
            }

            @Override
            public void onError(String message) {
                // Dismisses the HUD that userOnlyPayForMyEntry showed, since no later callback
                // will run once the check fails.
                mView.dismissHud();
                mView.toastMsg(message);
            }
        });
    }

    /**
     * Creates the entry and gets the pay details in one requestEntry call, so its success result
     * has the same AliPayOrgInfoBean shape as the pay-only paths.
     */
    private void entryAndPay(@NonNull AddEntryData data) {
        new MyEntryModelImpl().judgeIfThisEntryIsFull(data.nid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (mView.isViewFinish()) {
                    return;
                }
                // Shown only after the full check passes, so the check itself runs with no HUD.
                mView.showHud();
                new PayModelImpl().requestEntry(data, new BaseCallback<AliPayOrgInfoBean>() {
                    @Override
                    public void onSucceed(@NonNull AliPayOrgInfoBean orgInfo) {
                        if (mView.isViewFinish()) {
                            return;
                        }

                        mView.dismissHud();

                        if (TextUtils.equals(data.paymenttype, "appAliPay")) {
                            mView.toShowAliPay(orgInfo.respBody, orgInfo.billid, orgInfo.billno);
                        } else {
                            AliPayOrgInfoBean.RespBean wx = orgInfo.resp;
                            if (wx != null) {
                                PayReq payReq = new PayReq();
                                payReq.appId = "YOUR_WX_APP_ID";
                                payReq.partnerId = wx.partnerid;
                                payReq.prepayId = wx.prepayid;
                                payReq.nonceStr = wx.noncestr;
                                payReq.timeStamp = wx.timestamp;
                                payReq.packageValue = "Sign=WXPay";
                                payReq.sign = wx.sign;
                                payReq.extData = "vgmap";
                                mView.toShowWeChatPay(payReq, orgInfo.billid, orgInfo.billno);
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {

                        if (mView.isViewFinish()) {
                            return;
                        }

                        mView.dismissHud();
                        mView.setPayBtnEnabled(true);
                        // Entry errors go to toastEntryMes, keeping them apart from the plain
                        // messages shown when the full check fails.
                        mView.toastEntryMes(message);
                    }
                });

            }

            @Override
            public void onError(String message) {
                // A failed full check shows the message, and requestEntry is never called.
                mView.toastMsg(message);
            }
        });
    }

    /**
     * Runs only the full check for nId: success makes no view call, and failure shows the message
     * unless the view has finished.
     */
    public void judgeIfThisEntryIsFull(String nId) {
        new MyEntryModelImpl().judgeIfThisEntryIsFull(nId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean bean) {
                if (mView.isViewFinish()) {
                    return;
                }
            }

            @Override
            public void onError(String message) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.toastMsg(message);
            }
        });
    }

}
