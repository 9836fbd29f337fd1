/*
 * Posts the order held by the change-payment screen to SmallAppOperateModelImpl. The reply becomes
 * an Alipay order string or a WeChat PayReq, depending on paymenttype. The hud goes up before the
 * call and comes down in whichever callback fires, provided the view is not finishing; errors are
 * shown as a toast.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.history_paydetail.change_paymenttype;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;

public class HisChangePayMentTypePresenter implements HisChangePayMentTypeContract.Presenter {

    private HisChangePayMentTypeContract.View mView;
    /**
     * Constructed by the activity in initData2. Registering through setPresenter is what gives the
     * activity its mPresenter reference.
     */
    public HisChangePayMentTypePresenter(HisChangePayMentTypeContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void payForSmallApp(final SmallAppPayData payData) {
        mView.showHud();
        // Status is set on the same instance the activity keeps, before the request is sent.
        payData.status = "01";
        new SmallAppOperateModelImpl().payForSmallApp(payData, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(AliPayOrgInfoBean bean) {
                if (!mView.isViewFinished()){
                    mView.dismissHud();

                    // The view sets appAliPay or appWxPay. Anything not equal to appAliPay,
                    // including null, builds a WeChat request.
                    if (TextUtils.equals(payData.paymenttype, "appAliPay")){
                        mView.toShowAliPay(bean.respBody);
                    }else {
                        AliPayOrgInfoBean.RespBean respBeans = bean.resp;
                        // With no resp in the reply, no PayReq is built and the screen stays open
                        // with the hud dismissed.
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
                    // The server message is shown as is, and the screen stays open so the user can
                    // choose to pay again.
                    mView.toastMsg(message);
                }

            }
        });
    }



}
