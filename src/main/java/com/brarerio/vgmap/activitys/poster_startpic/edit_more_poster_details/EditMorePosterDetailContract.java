/*
 * Declares the contract between the view and the presenter for editing a poster's extra details.
 * The presenter drives saving, payment checks and logo or QR code changes. It calls back into the
 * view for progress dialogs, flags and payment screens.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details;

import android.content.Intent;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.AddNoticePosterInforData;

import java.util.List;

public interface EditMorePosterDetailContract {
    interface View extends BaseView<Presenter> {
        AddNoticePosterInforData getAddnoticePosterInforData();

        void toastMsg(String msg);

        void showHud(String msg);

        void disMissHud();

        void finishSave();
        
        String getFpid();

        List<String> getQrCodeList();

        String getRbiid();

        void setLogoFlg(boolean b);

        void setNeedPayFlg(boolean aBoolean);

        /**
         * Receives TO_HIDE or TO_PHOTO from EditMorePosterDetailPresenter, naming the path that
         * asked for payment.
         */
        void showPayDialog(int i);

        /**
         * curRequest carries the same TO_HIDE or TO_PHOTO value that was given to payForPosterCode
         * as posterType.
         */
        void toShowAliPay(String respBody, String ppid,int curRequest);

        void toShowWeChatPay(PayReq weCharPayReq,int curPayRequest);

        void setQrcodeFlg(boolean b);

        void setQrcode(String s);
        
        void setRbiLogo(String s);

        /**
         * Receives the request code, which the presenter passes as 121.
         */
        void gotoSelectQrcodeUrl(int s);
        
        void setCanRefresh();

        /**
         * The presenter's asynchronous callbacks check this before touching the view once a
         * request returns.
         */
        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter {

        //点击供用户手动保存编辑的数据
        void onUserClickSaveEdit(AddNoticePosterInforData inforData);

        //返回更多信息数据页面并把 传入的更多信息的数据返回
        Intent getBackMoreDataIntent();

        //获取海报编辑页面进入时，要判断支付情况
        void checkNeedPayForOperate(String ppid);

        //决定是否需要支付并去支付
        void payForPosterCode(String payType,int payCode,String ppid);

        //操作机构logo
        void operateOrgLogoStatus(String status,boolean needPay,String posterCode);

        //操作机构二维码
        void operateOrgQrcodeStatus(boolean needPay,String status,boolean payCode,String posterCode);

        //上传的 机构logo 图片地址
        void operateOrgLogoUrl(List<String> orgLogoList,String payNeed, String posterCode);

        //无需支付则去选择二维码，否则弹出支付框
        void judgeOperateCode(boolean needPay);

        void changePosterQrcodeUrl();
    }
}
