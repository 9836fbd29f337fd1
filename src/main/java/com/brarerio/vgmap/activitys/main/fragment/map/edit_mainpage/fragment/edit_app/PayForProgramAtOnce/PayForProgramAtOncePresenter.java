/*
 * Runs the pay step for a small app order. The amount is checked first, any chosen pictures are
 * uploaded, and then the model is asked to create the order. The same data object carries the
 * uploaded picture urls and a status into payForApp, whose reply becomes either an Alipay order
 * string or a WeChat PayReq for the view to launch. The view shows a hud before any network call,
 * and every callback checks isViewFinished first, so a closed page gets no further updates.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.model.SmallAppOperateModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;

import java.util.List;

public class PayForProgramAtOncePresenter implements PayForProgramAtOnceContract.Presenter{

    private PayForProgramAtOnceContract.View mView;

    /**
     * Registers itself with the view at construction, so the view can call into this presenter as
     * soon as it exists.
     */
    public PayForProgramAtOncePresenter(PayForProgramAtOnceContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void payForSmallApp(SmallAppPayData data, List<String> paths) {
        // parseDouble throws on text that is not a number, so money must hold a numeric string.
        // Only amounts above 50000 and exactly zero are stopped here: 50000 passes, but 50000.01
        // is rejected.
        if (Double.parseDouble(data.money) > 50000){
            mView.toastMsg("抱歉,暂不支持50000元以上金额");
            return;
        }
        if (Double.parseDouble(data.money)==0){
            mView.toastMsg("请输入金额");
            return;
        }
        if (paths == null || paths.size() == 0){
            //直接付款
            mView.showHud();
            payForApp(data);
        } else {
            //上传图片
            mView.showHud();
            UploadFileModelImpl uploadModel = new UploadFileModelImpl();
            // In this branch, payForApp is reached only through the success callback. On error the
            // hud is dismissed and no order is made.
            uploadModel.upLoadFiles(paths, "05", null, false, new BaseCallback<UploadImageBean>() {
                @Override
                public void onSucceed(UploadImageBean uploadImageBean) {
                    if (mView.isViewFinished()){
                        return;
                    }
                    // Stores the uploaded urls on the data before the order call, so they are sent
                    // with it.
                    data.picurl = uploadImageBean.urls;
                    payForApp(data);
                }

                @Override
                public void onError(String response) {
                    if (mView.isViewFinished()){
                        return;
                    }
                    mView.toastMsg(response);
                    mView.dismissHud();
                }
            });
        }
    }

    private void payForApp(SmallAppPayData data) {
        // Set on every call, overwriting any status the caller gave, just before the request.
        data.status = "01";
        SmallAppOperateModelImpl model = new SmallAppOperateModelImpl();
        model.payForSmallApp(data, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(AliPayOrgInfoBean paseBase) {
                if (mView.isViewFinished()){
                    return;
                }
                mView.dismissHud();
                // TextUtils.equals accepts null, so any other value, including a null payment
                // type, takes the WeChat branch.
                if (TextUtils.equals(data.paymenttype, "appAliPay")){
                    //支付宝
                    mView.toShowAliPay(paseBase.respBody);
                } else {
                    //微信
                    AliPayOrgInfoBean.RespBean rsp = paseBase.resp;
                    // A missing resp ends quietly with no message, after the hud has already been
                    // dismissed above.
                    if (rsp == null){
                        return;
                    }
                    PayReq req = new PayReq();
                    req.appId = "YOUR_WECHAT_APP_ID";
                    req.partnerId = rsp.partnerid;
                    req.prepayId = rsp.prepayid;
                    req.nonceStr = rsp.noncestr;
                    req.timeStamp = rsp.timestamp;
                    req.packageValue = "Sign=WXPay";
                    req.sign = rsp.sign;
                    req.extData = "vgmap";
                    mView.toShowWeChatPay(req);
                }
            }

            @Override
            public void onError(String response) {
                if (mView.isViewFinished()){
                    return;
                }
                mView.toastMsg(response);
                mView.dismissHud();
            }
        });
    }
}
