/*
 * Drives the SMS pay detail screen: it loads one payment record, cancels a pending one, continues
 * or starts a payment, and turns stored codes into display text. Each network method builds a
 * fresh data source or model per call and reports back only through the view. Callbacks return
 * early when isViewFinish is true, so nothing reaches a closed screen. The view passed to the
 * constructor is the only state.
 */
package com.brarerio.vgmap.activitys.pay.smspay.sms_pay_detail;

import android.text.TextUtils;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.AliPayOrgInfoBean;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.SmsPayDetailsBean;
import com.brarerio.vgmap.data.AddPosterOrSmsData;
import com.brarerio.vgmap.data.SmsPayDetailsDataSource;
import com.brarerio.vgmap.domain.sms_and_poster_pay.SmsAndPosterPayModelImpl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsPayDetailPresenter implements SmsPayDetailContract.Presenter {

    //套餐状态
    private static final String FIRST_BUY = "00"; //五星首次购买
    /**
     * Package codes matched in transMeal. "00" also appears among the pay-type codes below, which
     * does not clash because each set is matched only in its own switch.
     */
    private static final String ONE = "01"; // 套餐一
    private static final String TWO = "02";// 套餐二
    private static final String THREE = "03"; // 套餐三
    private static final String FOUR = "04"; // 套餐四

    //付款方式
    private static final String UNION_PAY = "00"; //银联支付
    private static final String ALIPAY = "01"; //支付宝支付
    private static final String WECHAT = "02"; //微信支付

    private SmsPayDetailContract.View mView;

    /**
     * Registers itself through setPresenter at once, so the view has its presenter as soon as
     * construction returns; view must not be null.
     */
    public SmsPayDetailPresenter(SmsPayDetailContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    /**
     * Does nothing; loading starts only when the view calls getSmsPayDetails.
     */
    @Override
    public void start() {

    }

    @Override
    public void getSmsPayDetails(String smsPayId) {
        // A new data source is built per call with no caching, so each call sends a new request.
        SmsPayDetailsDataSource smsPayDetailsDataSource = new SmsPayDetailsDataSource();
        smsPayDetailsDataSource.getSmsPayDetails(smsPayId, new Callback<SmsPayDetailsBean>() {
            @Override
            public void onResponse(Call<SmsPayDetailsBean> call, Response<SmsPayDetailsBean> response) {
                // The response can arrive after the screen has closed, so the view is checked
                // before any use.
                if (mView.isViewFinish()) {
                    return;
                }
                SmsPayDetailsBean body = response.body();
                // A null body, which Retrofit gives for non-2xx responses, leads to neither a
                // toast nor any display.
                if (body != null) {
                    if (body.isSucceed()) {
                        mView.showSmsPayDetails(body.map);
                    } else {
                        mView.toastMsg(body.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<SmsPayDetailsBean> call, Throwable t) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.toastMsg("当前网络不可用或连接不到服务器");
            }
        });
    }

    @Override
    public String transMeal(SmsPayDetailsBean.MapBean mapBean) {
        String meal = "";
        // A null or empty setmeal yields "", and so does an unknown code, since the switch has no
        // default branch; mapBean itself must not be null.
        if (!TextUtils.isEmpty(mapBean.setmeal)) {
            switch (mapBean.setmeal) {
                case FIRST_BUY:
                    meal = getMaleDesc("五星首次购买", mapBean);
                    break;
                case ONE:
                    meal = getMaleDesc("套餐一", mapBean);
                    break;
                case TWO:
                    meal = getMaleDesc("套餐二", mapBean);
                    break;
                case THREE:
                    meal = getMaleDesc("套餐三", mapBean);
                    break;
                case FOUR:
                    meal = getMaleDesc("套餐四", mapBean);
                    break;
            }
        }
        return meal;
    }

    private String getMaleDesc(String desc, SmsPayDetailsBean.MapBean mapBean) {
        // For count 100, money 10 and price 0.1, the label "套餐一" becomes "套餐一(100条/￥10，单价
        // ￥0.1/条)".
        return desc + "(" + mapBean.count + "条/￥" + mapBean.money + "，单价 ￥" + mapBean.price + "/条)";
    }

    @Override
    public String transPayType(String smspaytype) {
        String payType = "";
        // A switch on a null String throws NullPointerException, so smspaytype must not be null;
        // an unknown code returns "".
        switch (smspaytype) {
            case UNION_PAY:
                payType = "银联支付";
                break;
            case ALIPAY:
                payType = "支付宝支付";
                break;
            case WECHAT:
                payType = "微信支付";
                break;
        }
        return payType;
    }

    @Override
    public void cancleForSms(String smspayId) {
        // The hud is shown before the request and dismissed in both callbacks, except when the
        // early return for a closed view skips it.
        mView.showHud();
        SmsAndPosterPayModelImpl smsPayModel = new SmsAndPosterPayModelImpl();
        smsPayModel.cancleForSms(smspayId, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg("取消支付成功");
                // On success the screen shows a toast and then switches to the cancelled state.
                mView.showCancleView();
            }

            @Override
            public void onError(String error) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg(error);
            }
        });
    }

    @Override
    public void continueForSmsPay(String smspayId, String paywy, String tno) {
        mView.showHud();
        SmsAndPosterPayModelImpl smsPayModel = new SmsAndPosterPayModelImpl();
        // paywy and tno are passed through unchanged, and a successful reply's respBody goes
        // straight to toShowAliPay.
        smsPayModel.continueForSmsPay(smspayId, paywy, tno, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(AliPayOrgInfoBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                mView.toShowAliPay(data.respBody);
            }

            @Override
            public void onError(String error) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg(error);
            }
        });
    }

    @Override
    public void submitPay(AddPosterOrSmsData data) {
        mView.showHud();
        SmsAndPosterPayModelImpl smsPayModel = new SmsAndPosterPayModelImpl();
        // Starts a new payment through smsPayWithWeb, with the same hud handling as the calls
        // above.
        smsPayModel.smsPayWithWeb(data, new BaseCallback<AliPayOrgInfoBean>() {
            @Override
            public void onSucceed(AliPayOrgInfoBean data) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                mView.toShowAliPay(data.respBody);
            }

            @Override
            public void onError(String error) {
                if (mView.isViewFinish()) {
                    return;
                }
                mView.dismissHud();
                mView.toastMsg(error);
                // Unlike the continue path, an error here also closes the screen after the toast.
                mView.finishActivity();
            }
        });
    }
}
