/*
 * Declares the view and presenter pair for poster payment: the view gives feedback, shows the
 * progress dialog, reports whether it is finished and starts the Alipay or WeChat payment. The
 * presenter checks the input and submits it.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.poster_pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.data.AddPosterOrSmsData;

public interface PosterPayContract {
    interface View extends BaseView<Presenter>{
        //提示信息
        void toastMsg(String msg);
        //判断页面是否销毁
        boolean isViewFinish();
        //显示弹窗
        void showHud();
        //隐藏弹窗
        void disMissHud();
        //支付宝支付
        void toShowAliPay(String infoStr,String ppid);
        //微信支付
        void toShowWeChatPay(final PayReq req);
        //设置是否的支付
        void setPaidBoolean(boolean bool);
        //获取上下文
        Context getContext();
    }

    /**
     * judgeSubmit runs the checks and calls submit only when they pass.
     */
    interface Presenter extends BasePresenter{
        //判断提交
        void judgeSubmit(boolean isLoading,String payMoney,AddPosterOrSmsData data);
        //提交
        void submit(AddPosterOrSmsData data);
    }
}
