package com.brarerio.vgmap.activitys.pay.posterpay.pay_details;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.PosterPayDetailsBean;
import com.brarerio.vgmap.data.AddPosterOrSmsData;

/**
 * Pairs the poster payment detail screen with its presenter; the presenter calls back into the
 * View only after checking isViewFinish.
 */
public interface PayDetailsContract {
    interface View extends BaseView<Presenter> {
        /**
         * 展示海报付款详情
         */
        void showPosterPayDetails(PosterPayDetailsBean.MapBean mapDatas);

        /**
         * Shown before each order action. The presenter dismisses it on both success and error,
         * unless the view has already finished.
         */
        void showHud();

        void disMissHud();

        /**
         * 调起支付宝支付
         */
        void toShowAliPay(String payInfo);

        /**
         * 待支付的订单取消后 更改状态为 已取消
         */
        void setCancleType();

        /**
         * Returning true makes every pending presenter callback drop its result without touching
         * the view.
         */
        boolean isViewFinish();

        void toastMsg(String msg);

        void finishActivity();
    }

    /**
     * Each call starts its own request, and nothing here stops the view from firing the same
     * action twice.
     */
    interface Presenter extends BasePresenter {
        /**
         * 海报付款详情
         *
         * @param ppid 订单id
         */
        void getPosterPayDetails(String ppid);

        /**
         * 取消待支付的订单
         */
        void canclePosterPay(String ppid);

        /**
         * 继续支付待支付的订单
         */
        void continuePayPoster(String ppid, String subject, String body);

        /**
         * 失败或已取消的订单重新发起支付
         */
        void judgeSubmit(AddPosterOrSmsData data);
    }
}
