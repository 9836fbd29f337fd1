/*
 * Coordinates the poster-details edit screen. Each view action arrives as a presenter call, which
 * starts one request through a model and reports the result back through the view. Most of these
 * requests follow the same order: show a progress dialog, call the model, then check isViewFinish
 * before dismissing the dialog and updating flags, image URLs or the refresh mark. Paid QR code
 * actions branch first. When payment is needed, the view shows a pay dialog tagged TO_HIDE or
 * TO_PHOTO, and payForPosterCode later hands that tag back to the view along with the order data.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details.bean.PosterNeedPayBean;
import com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details.model.EditMorePosterDetailModel;
import com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details.model.EditMorePosterDetailModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.AddNoticePosterInforData;
import com.brarerio.vgmap.domain.edit_poster.EditPosterModelImpl;

import java.util.List;

public class EditMorePosterDetailPresenter implements EditMorePosterDetailContract.Presenter {

    private EditMorePosterDetailContract.View mView;
    private EditMorePosterDetailModel model;

    /**
     * Hands itself to the view through setPresenter, so constructing this object is enough to wire
     * the view up. The model created here serves the logo and QR code operations.
     */
    public EditMorePosterDetailPresenter(EditMorePosterDetailContract.View view){
        mView = view;
        mView.setPresenter(this);
        model = new EditMorePosterDetailModelImpl();
    }

    @Override
    public void start() {

    }

    @Override
    public void onUserClickSaveEdit(AddNoticePosterInforData inforData) {
        saveResult(inforData);
    }

    @Override
    public Intent getBackMoreDataIntent() {
        // Serializes the view's current data to JSON with Gson under the key poster_result_infor,
        // so the receiver has to parse it back into AddNoticePosterInforData.
        Intent intent = new Intent();
        intent.putExtra("poster_result_infor",new Gson().toJson(mView.getAddnoticePosterInforData()));
        return intent;
    }

    @Override
    public void checkNeedPayForOperate(String ppid) {
        new EditMorePosterDetailModelImpl().checkPosterNeedPay(ppid, new BaseCallback<PosterNeedPayBean>() {
            @Override
            public void onSucceed(PosterNeedPayBean result) {
                if(!mView.isViewFinish()){
                    // Only the pay flag is stored. No progress dialog is shown for this check.
                    mView.setNeedPayFlg(result.neesPay());
                }
            }

            @Override
            public void onError(String statusMsg) {
                if(!mView.isViewFinish()){
                    mView.toastMsg(statusMsg);
                }
            }
        });
    }

    /**
     * Tags passed to showPayDialog and later through payment, saying which path asked to pay.
     * TO_HIDE comes from the QR code hide or show path, and TO_PHOTO comes from the QR code
     * replace path.
     */
    public static final int TO_HIDE = 1;
    public static final int TO_PHOTO = 2;

    @Override
    public void payForPosterCode(final String payType,final int posterType, String posterId) {
        new EditMorePosterDetailModelImpl().payForPosterOperate(payType, posterId, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(AliPayOrgInfoBean baseResponseBean) {
                // Any payType other than appAliPay is treated as WeChat Pay, whose request is
                // built from the order's resp fields.
                mView.disMissHud();
                if(TextUtils.equals(payType,"appAliPay")){
                    mView.toShowAliPay(baseResponseBean.respBody,baseResponseBean.ppid,posterType);
                }else {
                    AliPayOrgInfoBean.RespBean bean = baseResponseBean.resp;
                    // If the response has no resp block, nothing further happens, so the only
                    // visible effect is the dismissed dialog.
                    if(bean != null){
                        PayReq payReq = new PayReq();
                        payReq.appId = "YOUR_WECHAT_APP_ID";
                        payReq.partnerId = bean.partnerid;
                        payReq.prepayId = bean.prepayid;
                        payReq.nonceStr = bean.noncestr;
                        payReq.timeStamp = bean.timestamp;
                        payReq.packageValue = "Sign=WXPay";
                        payReq.sign = bean.sign;
                        payReq.extData = "vgmap";
                        mView.toShowWeChatPay(payReq,posterType);
                    }
                }
            }

            @Override
            public void onError(String statusMsg) {
                if(!mView.isViewFinish()){
                    mView.toastMsg(statusMsg);
                }
            }
        });
    }

    @Override
    public void operateOrgLogoStatus(String status,boolean needPay,String posterCode) {
    final boolean isHide = needPay;
        // needPay sets both the status sent to the model and the opposite flag for the view. When
        // true, it sends 00 and on success calls setLogoFlg(false). When false, it sends 01 and
        // calls setLogoFlg(true).
        String tempStatus = needPay?"00":"01";
        mView.showHud("正在操作");
        model.operatePosterLogo(status, tempStatus, posterCode, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {
                if(!mView.isViewFinish()){
                    mView.setLogoFlg(!isHide);
                    mView.disMissHud();
                    mView.setCanRefresh();
                }
            }

            @Override
            public void onError(String statusMsg) {
                if(!mView.isViewFinish()){
                    mView.toastMsg(statusMsg);
                    mView.disMissHud();
                }
            }
        });
    }

    @Override
    public void operateOrgQrcodeStatus(boolean needPay, String status, boolean payCode, String posterCode) {
        // Here needPay decides whether the model is called at all. When it is true, no request is
        // made and the pay dialog opens tagged TO_HIDE. Otherwise payCode plays the role needPay
        // has for the logo: true sends 00 and sets the QR flag to false.
        if(!needPay){
            final boolean hide = payCode;
            String tempStatus = payCode?"00":"01";
            mView.showHud("正在操作");
            model.operatePosterQrcode(status, tempStatus, posterCode, new BaseCallback<BaseResponseBean>() {
                @Override
                public void onSucceed(BaseResponseBean result) {
                    if(!mView.isViewFinish()){
                        mView.setQrcodeFlg(!hide);
                        mView.disMissHud();
                        mView.setCanRefresh();
                    }
                }

                @Override
                public void onError(String statusMsg) {
                    if(!mView.isViewFinish()){
                        mView.toastMsg(statusMsg);
                        mView.disMissHud();
                    }
                }
            });
        }else {
            mView.showPayDialog(TO_HIDE);
        }

    }

    @Override
    public void operateOrgLogoUrl(List<String> orgLogoList, String payNeed, String posterCode) {
        mView.showHud("正在替换");
        // Passes the caller's list and payNeed through unchanged. On success, the view takes the
        // new logo URL from posterlogo in the returned data.
        model.changePosterLogo(orgLogoList, payNeed, posterCode, new BaseCallback<AddNoticePosterInforData>() {
            @Override
            public void onSucceed(AddNoticePosterInforData result) {
                if(!mView.isViewFinish()){
                    mView.setRbiLogo(result.posterlogo);
                    mView.disMissHud();
                    mView.setCanRefresh();
                }
            }

            @Override
            public void onError(String statusMsg) {
                if(!mView.isViewFinish()){
                    mView.toastMsg(statusMsg);
                    mView.disMissHud();
                }
            }
        });
    }

    @Override
    public void judgeOperateCode(boolean needPay) {
        if(!needPay){
            // 121 is the request code the view receives for the QR code selection.
            mView.gotoSelectQrcodeUrl(121);
        }else {
            mView.showPayDialog(TO_PHOTO);
        }
    }

    @Override
    public void changePosterQrcodeUrl() {
        mView.showHud("正在替换");
        // Reads the QR code list and both ids from the view at call time, so the view must have
        // filled them before this runs. The new URL comes from posterqrcode in the returned data.
        model.changePosterQrcode(mView.getQrCodeList(), mView.getRbiid(), mView.getFpid(), new BaseCallback<AddNoticePosterInforData>() {
            @Override
            public void onSucceed(AddNoticePosterInforData result) {
                if(!mView.isViewFinish()){
                    mView.setQrcode(result.posterqrcode);
                    mView.disMissHud();
                    mView.setCanRefresh();
                }
            }

            @Override
            public void onError(String statusMsg) {
                if(!mView.isViewFinish()){
                    mView.toastMsg(statusMsg);
                    mView.disMissHud();
                }
            }
        });
    }

    private void saveResult(AddNoticePosterInforData inforData) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so these lines turn
        // any null text field into an empty string before the save request.
        if(TextUtils.isEmpty(inforData.oname)) inforData.oname = "";
        if(TextUtils.isEmpty(inforData.otype)) inforData.otype = "";
        if(TextUtils.isEmpty(inforData.rbiaddress)) inforData.rbiaddress = "";
        if(TextUtils.isEmpty(inforData.rbiphone)) inforData.rbiphone = "";
        mView.showHud("正在保存");
        new EditPosterModelImpl().saveEditPost(inforData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean result) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg("保存成功!");
                    // A successful save ends with finishSave rather than setCanRefresh, unlike the
                    // logo and QR code operations.
                    mView.finishSave();
                }
            }

            @Override
            public void onError(String statusMsg) {
                if(!mView.isViewFinish()){
                    mView.disMissHud();
                    mView.toastMsg(statusMsg);
                }
            }
        });
    }
}
