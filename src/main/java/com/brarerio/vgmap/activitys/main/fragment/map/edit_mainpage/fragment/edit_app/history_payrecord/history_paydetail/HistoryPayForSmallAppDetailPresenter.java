/*
 * Sends a SmallAppPayData order to SmallAppOperateModelImpl and routes the server reply to the
 * view. When paymenttype is appAliPay, the reply's respBody goes to the view as an Alipay order
 * string; otherwise a WeChat PayReq is built from the reply's resp fields. The hud is shown before
 * the request. Whichever callback fires dismisses it, but only while the view is not finishing.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.history_paydetail;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;

public class HistoryPayForSmallAppDetailPresenter implements HistoryPayForSmallAppDetailContract.Presenter {

    private HistoryPayForSmallAppDetailContract.View mView;
    /**
     * The constructor registers itself through setPresenter, so the view holds this presenter once
     * construction returns.
     */
    public HistoryPayForSmallAppDetailPresenter(HistoryPayForSmallAppDetailContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void payForSmallApp(final SmallAppPayData payData) {
        mView.showHud();
        // Status is written onto the caller's own object before sending, so the view's copy of the
        // order carries it too.
        payData.status = "01";
        new SmallAppOperateModelImpl().payForSmallApp(payData, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(AliPayOrgInfoBean bean) {
                if (!mView.isViewFinished()){
                    mView.dismissHud();

                    if (TextUtils.equals(payData.paymenttype, "appAliPay")){
                        mView.toShowAliPay(bean.respBody);
                    }else {
                        AliPayOrgInfoBean.RespBean respBeans = bean.resp;
                        if (respBeans!=null){
                            PayReq request = new PayReq();
                            request.appId = "YOUR_WECHAT_APP_ID";
                            request.partnerId = respBeans.partnerid;
                            request.prepayId= respBeans.prepayid;
                            request.nonceStr= respBeans.noncestr;
                            request.timeStamp= respBeans.timestamp;
                            request.packageValue = "Sign=WXPay";
                            request.sign= respBeans.sign;
                            request.extData	= "vgmap";
                            mView.toShowWeChatPay(request);
                        }
                    }

                }

            }

            @Override
            public void onError(String message) {
                if (!mView.isViewFinished()){
                    mView.setCanRefresh(true);
                    mView.dismissHud();
                    mView.toastMsg(message);
                }

            }
        });
    }




}
