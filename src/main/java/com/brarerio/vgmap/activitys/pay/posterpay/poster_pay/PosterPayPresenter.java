/*
 * Checks the amount, uploads any pictures, posts the poster order to the server and passes the
 * returned payment data to the view for Alipay or WeChat. Control runs judgeSubmit, then submit,
 * then uploadImages when there are pictures, then confirmCommit, then the view's payment method.
 * Each asynchronous callback first asks isViewFinish and touches the view only while it is alive.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.poster_pay;

import android.text.TextUtils;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.UploadImageBean;
import com.brarerio.vgmap.data.AddPosterOrSmsData;
import com.brarerio.vgmap.domain.sms_and_poster_pay.SmsAndPosterPayModelImpl;
import com.brarerio.vgmap.domain.upload_file.UploadFileModelImpl;

public class PosterPayPresenter implements PosterPayContract.Presenter {
    private PosterPayContract.View mView;

    public PosterPayPresenter(PosterPayContract.View mView) {
        this.mView = mView;
        // Building the presenter is what links the view to it.
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void submit(final AddPosterOrSmsData data) {
        // The dialog is shown before either branch, and each callback that runs while the view is
        // alive dismisses it.
        mView.showHud();
        //图片
        if(data.listPicUrlOrPath==null|| data.listPicUrlOrPath.size()==0){
            confirmCommit(data);
        }else {
            uploadImages(data);
        }
    }

    @Override
    public void judgeSubmit(boolean isLoading, String payMoney, AddPosterOrSmsData data) {
        //判断机构是否加v
        if (isLoading) {
            //判断金额是否为空
            if (TextUtils.isEmpty(payMoney)) {
                mView.toastMsg("请输入金额");
            } else {
                // This compares the text itself, not its numeric value.
                if(TextUtils.equals(payMoney,"0")){
                    mView.toastMsg("请输入金额,不能为0");
                }else{
                    // "50000" passes and goes on to submit, while "50000.01" parses above the
                    // limit and is refused.
                    if(Double.parseDouble(payMoney)>50000.0){
                        mView.toastMsg("抱歉，单次交易金额不能超过50000元，请重新输入");
                    }else {
                        submit(data);
                    }
                }
            }
        } else {
            mView.toastMsg("该机构未加V认证，暂不支持在线付费");
        }
    }

    //提交
    private void confirmCommit(final AddPosterOrSmsData data){
        new SmsAndPosterPayModelImpl().posterWithWeb(data, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(AliPayOrgInfoBean bean) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    //支付宝支付
                    if(TextUtils.equals(data.paytype,"00")){
                        mView.toShowAliPay(bean.respBody,bean.ppid);
                    }else{
                        //微信支付
                        AliPayOrgInfoBean.RespBean resp=bean.resp;
                        // When resp is null no payment is started, and the dialog has already been
                        // dismissed.
                        if(resp!=null){
                            final PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            req.partnerId = resp.partnerid;
                            req.prepayId = resp.prepayid;
                            req.nonceStr = resp.noncestr;
                            req.timeStamp = resp.timestamp;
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
                // A failed commit only reports the message; no payment screen is opened.
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(message);
                }
            }
        });
    }

    //上传图片
    private void uploadImages(final AddPosterOrSmsData data){
        mView.toastMsg("正在上传图片，请稍后...");
        // Urls of an earlier try are dropped, as the pictures are uploaded again.
        data.picurl = null;
        data.picsurl = null;
        // All listed paths go in one call, and its single success returns the combined urls and
        // suourls.
        new UploadFileModelImpl().upLoadFiles(data.listPicUrlOrPath, "01",null,true, new BaseCallback<UploadImageBean>() {
            @Override
            public void onSucceed(UploadImageBean bean) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    // picurl and picsurl were cleared above, so they take just this upload's URLs.
                    data.picurl=TextUtils.isEmpty(data.picurl)?bean.urls: data.picurl.concat(",").concat(bean.urls);
                    data.picsurl=TextUtils.isEmpty(data.picsurl)?bean.suourls:data.picsurl.concat(",").concat(bean.suourls);
                    // The order is posted only after the picture urls are set, so it carries the
                    // uploaded pictures.
                    confirmCommit(data);
                }
            }

            @Override
            public void onError(String message) {
                // A failed upload stops here, so confirmCommit is never called and no order is
                // posted.
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(message);
                }
            }
        });
    }
}
