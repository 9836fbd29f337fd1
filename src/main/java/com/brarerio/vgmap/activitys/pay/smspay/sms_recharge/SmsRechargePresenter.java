/*
 * Runs the SMS recharge flow for a view behind SmsRechargeContract.View. judgeSubmit checks the
 * order and then calls submitPay. submitPay shows a progress indicator, sends the order through
 * SmsAndPosterPayModelImpl, and passes the reply to either the Alipay handoff or a WeChat PayReq,
 * depending on data.paytype. Results are dropped if the view has already finished.
 */
package com.brarerio.vgmap.activitys.pay.smspay.sms_recharge;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.data.AddPosterOrSmsData;
import com.brarerio.vgmap.domain.sms_and_poster_pay.SmsAndPosterPayModelImpl;

public class SmsRechargePresenter implements SmsRechargeContract.Presenter {

    private SmsRechargeContract.View mView;

    public SmsRechargePresenter(SmsRechargeContract.View view) {
        mView = view;
        // The presenter registers itself with the view as it is built, so the view holds it as
        // soon as the constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**支付前判断*/
    @Override
    public void judgeSubmit(boolean hasPaid, int smsCount,AddPosterOrSmsData data) {
        // The checks run in a fixed order, and the first failure toasts a message and stops:
        // missing paid status first, then an empty amount.
        if (!hasPaid) {
            mView.toastMsg("该机构未加V认证，暂不支持在线付费");
        } else if (TextUtils.isEmpty(data.money)) {
            mView.toastMsg("请选择付款金额");
        } else {
            // Only for setmeal "00" is the order refused when smsCount is below 5, for example a
            // count of 4 opens the dialog; any other setmeal goes straight to submitPay.
            if (TextUtils.equals(data.setmeal, "00")) {
                //短信少于5则不能够购买
                if (smsCount < 5) {
                    mView.showCantBuydialog();
                } else {
                    submitPay(data);
                }
                //能够执行购买操作
            } else { submitPay(data); }
        }
    }

    @Override
    public void submitPay(AddPosterOrSmsData data) {
        mView.showHud();
        // A new model is made on each call, and data is captured by the callback, which reads
        // paytype again when the reply arrives.
        new SmsAndPosterPayModelImpl().smsPayWithWeb(data, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(AliPayOrgInfoBean bean) {
                // The hud is dismissed only while the view is alive, so a reply after the screen
                // closes changes nothing.
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    // For paytype "01" the raw respBody goes to the Alipay path; every other
                    // paytype is treated as WeChat.
                    if (TextUtils.equals(data.paytype, "01")) {
                        mView.toShowAliPay(bean.respBody,bean.rechargeid);
                    } else {
                        AliPayOrgInfoBean.RespBean resp = bean.resp;
                        // When resp is null the hud is already gone and nothing else is shown.
                        if (resp != null) {
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            req.partnerId = resp.partnerid;
                            req.prepayId = resp.prepayid;
                            req.nonceStr = resp.noncestr;
                            req.timeStamp = resp.timestamp;
                            // The fixed package value "Sign=WXPay" is the one the WeChat app-pay
                            // request expects; the server-signed fields come from resp.
                            req.packageValue = "Sign=WXPay";
                            req.sign = resp.sign;
                            req.extData = "vgmap";
                            mView.toShowWeChatPay(req);
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {
                // On an error the hud is closed and the server's message is toasted, again only
                // while the view is alive.
                if (!mView.isViewFinish()) {
                    mView.disMissHud();
                    mView.toastMsg(message);
                }
            }
        });
    }
}
