/*
 * Runs the poster payment requests for the detail screen and reports each outcome to the view. It
 * loads an order's details, cancels a pending order, resumes payment of a pending order, or places
 * a new order for a failed or cancelled one. The three order actions show the view's HUD before
 * the request. In both callbacks they dismiss it first, then toast, change state or pass the pay
 * string to the view.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.pay_details;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.PosterPayDetailsBean;
import com.brarerio.vgmap.data.AddPosterOrSmsData;
import com.brarerio.vgmap.data.PosterPayDetailsDataSource;
import com.brarerio.vgmap.domain.sms_and_poster_pay.SmsAndPosterPayModelImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for poster pay details. Every callback returns early once the view is finished.
 */
public class PayDetailsPresenter implements PayDetailsContract.Presenter {

    private PayDetailsContract.View mView;

    /**
     * Registers itself with the view at construction, so the view and presenter reference each
     * other.
     */
    public PayDetailsPresenter(PayDetailsContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Nothing is loaded on start; the view must call getPosterPayDetails itself with the order id.
     */
    @Override
    public void start() {

    }

    @Override
    public void getPosterPayDetails(String ppid) {
        new PosterPayDetailsDataSource().getPosterPayDetails(ppid, new Callback<PosterPayDetailsBean>() {
            @Override
            public void onResponse(Call<PosterPayDetailsBean> call, Response<PosterPayDetailsBean> response) {
                if (mView.isViewFinish()) {
                    return;
                }
                // A null body, as on a non-2xx reply, ends silently with no toast; only a parsed
                // body reaches the success or errmsg branch.
                PosterPayDetailsBean body = response.body();
                if (body != null) {
                    if (body.isSucceed()) {
                        mView.showPosterPayDetails(body.map);
                    } else {
                        mView.toastMsg(body.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<PosterPayDetailsBean> call, Throwable t) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public void canclePosterPay(String ppid) {
        // The HUD shown here is dismissed in each callback, unless the view has already finished
        // by then.
        mView.showHud();
        new SmsAndPosterPayModelImpl().posterCancle(ppid, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.disMissHud();
                mView.toastMsg("取消支付成功");
                // setCancleType runs only after a successful cancel, switching the shown status to
                // cancelled without reloading the details.
                mView.setCancleType();
            }

            @Override
            public void onError(String error) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.disMissHud();
                mView.toastMsg(error);
            }
        });
    }

    @Override
    public void continuePayPoster(String ppid, String subject, String body) {
        mView.showHud();
        new SmsAndPosterPayModelImpl().posterContinuePay(ppid, subject, body, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(AliPayOrgInfoBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.disMissHud();
                // respBody is the payment string handed to the view to start the Alipay payment.
                mView.toShowAliPay(data.respBody);
            }

            @Override
            public void onError(String error) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.disMissHud();
                mView.toastMsg(error);
            }
        });
    }

    @Override
    public void judgeSubmit(AddPosterOrSmsData data) {
        mView.showHud();
        // Unlike continuePayPoster, this sends the whole order data to place a fresh order instead
        // of resuming one by ppid.
        new SmsAndPosterPayModelImpl().posterWithWeb(data, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(AliPayOrgInfoBean bean) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.disMissHud();
                mView.toShowAliPay(bean.respBody);
            }

            @Override
            public void onError(String error) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.disMissHud();
                mView.toastMsg(error);
                // 重新下单失败后关闭本页，回到记录列表重新选择
                mView.finishActivity();
            }
        });
    }
}
