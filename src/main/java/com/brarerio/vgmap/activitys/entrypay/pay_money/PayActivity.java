/*
 * Lets the user choose WeChat Pay or Alipay for an entry's fee, starts the payment through a
 * presenter, and reports the outcome to the calling screen with setResult. initViews3 reads the
 * intent (entry JSON, flags, countdown), sets up the views, and only then creates the presenter,
 * which later calls back toShowWeChatPay or toShowAliPay. WeChat outcomes arrive through three
 * LiveData streams from SendPayResultManager, observed in setWxLiveData. Alipay runs as a blocking
 * call on a worker thread and posts its outcome back to the UI thread. On success both paths fill
 * checkOrderInfo, ask the presenter to check the order, and finish with RESULT_OK.
 */
package com.brarerio.vgmap.activitys.entrypay.pay_money;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.CheckOrderInfoBean;
import com.brarerio.vgmap.bean.PayResult;
import com.brarerio.vgmap.data.AddEntryData;
import com.brarerio.vgmap.domain.pay.wechat_pay_result.SendPayResultManager;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PayActivity extends BaseActivity implements PayContract.View {

    /**
     * Intent extra keys: ARG_JSON_DATA carries the AddEntryData as JSON, and ARG_ENDTIME is read
     * as an int countdown.
     */
    public static final String ARG_JSON_DATA = "arg_json_data";
    public static final String ARG_ENDTIME = "arg_endtime";
    public static final String ARG_SUCCESSPAY = "arg_success";
    public static final String ARG_PAYTIME = "arg_paytime";

    @BindView(R.id.img_wechat_slect)
    ImageView imgWechatSlect;
    @BindView(R.id.img_ali_slect)
    ImageView imgAliSlect;
    @BindView(R.id.tv_chare)
    TextView tvChare;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;
    @BindView(R.id.top_bar)
    TopBar topBar;

    /**
     * Starts as "00", but initData switches it to "appWxPay" whenever the entry data parses, and
     * the two row handlers toggle it between "appWxPay" and "appAliPay". It is passed to the
     * presenter as the paytype argument.
     */
    private String mPayType = "00";
    private AddEntryData mEntryData;
    private KProgressHUD mHud;

    private PayContract.Presenter mPresenter;
    /**
     * Bill id and number from the last WeChat request, kept for the success observer; 0 and empty
     * mean nothing was received, and the observer skips them.
     */
    private int mBillid;
    private String mBillno;
    private boolean mIsFromMyEntry = false;
    /**
     * Set after any failed or cancelled attempt; from then on back returns RESULT_CANCELED instead
     * of code 12.
     */
    private boolean canRefresh = false;

    /**
     * Countdown state: endTime drops by one per handler tick, and isRun ends the ticking loop once
     * it reaches zero; a zero extra means no countdown.
     */
    private int endTime = 0;
    private boolean isRun = false;
    private boolean isContinue = false;
    private WeakHandler weakHandler;

    /**
     * One request object is reused for every order check. Its fields are only overwritten, never
     * cleared, so a skipped bill id keeps any earlier value.
     */
    CheckOrderInfoBean checkOrderInfo = new CheckOrderInfoBean();
    private boolean isFromRegister = false;

    @Override
    protected void initViews3() {
        // initPresenter runs after initData and initView, so the presenter starts against a view
        // whose entry data, HUD and default method are already set.
        super.initViews3();
        initData();
        initView();
        initPresenter();
    }

    private void initData() {
        // The handler holds the activity only weakly, so queued tick messages do not keep a
        // finished activity alive.
        weakHandler = new WeakHandler(new WeakReference<>(this));
        Intent intent = getIntent();
        isFromRegister = intent.getBooleanExtra("arg_register", false);
        isContinue = getIntent().getBooleanExtra("is_continue", false);
        // Gson returns null for a missing extra; everything below is then skipped, which leaves
        // the price blank and registers no WeChat observers.
        mEntryData = new Gson().fromJson(intent.getStringExtra(ARG_JSON_DATA), AddEntryData.class);
        endTime = getIntent().getIntExtra(ARG_ENDTIME, 0);
        if (endTime == 0) {
            isRun = false;
        } else {
            isRun = true;
        }

        mIsFromMyEntry = getIntent().getBooleanExtra("arg_frommyentry", false);

        if (mEntryData != null) {
            tvChare.setText(String.valueOf(mEntryData.money));
            // Preselects WeChat so mPayType already holds "appWxPay" before the first tap.
            onUserClickWeChat();
            setWxLiveData();

        }
    }

    private void setWxLiveData() {
        // The observers are tied to this activity's lifecycle. LiveData can also deliver a value
        // it already holds when observation starts, so only an explicit TRUE triggers any
        // handling.
        SendPayResultManager.getInstance().getSuccessLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    LogUtils.i("微信支付结果", "微信支付成功");
                    // Bill fields are copied only when toShowWeChatPay stored real values; 0 or
                    // empty leaves checkOrderInfo unchanged.
                    if (mBillid != 0) {
                        checkOrderInfo.billid = String.valueOf(mBillid);
                    }
                    if (!TextUtils.isEmpty(mBillno)) {
                        checkOrderInfo.billno = mBillno;
                    }
                    // The paytype comes from the entry's stored paymenttype, not from the current
                    // mPayType. "appWxPay" gives "00"; anything else, including null, gives "01".
                    checkOrderInfo.paymenttype = mEntryData.paymenttype;
                    if (TextUtils.equals(mEntryData.paymenttype, "appWxPay")) {
                        checkOrderInfo.paytype = "00";
                    } else {
                        checkOrderInfo.paytype = "01";
                    }
                    mPresenter.checkForOrder(checkOrderInfo);
                    // finish follows at once, so the order check's outcome is not awaited on this
                    // screen.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        SendPayResultManager.getInstance().getCancelLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    // Cancel and fail both re-enable the pay row so the user can retry. When the
                    // arg_frommyentry flag is set, the screen closes with RESULT_CANCELED instead.
                    canRefresh = true;
                    toastMsg("支付取消");
                    setPayBtnEnabled(true);
                    if (mIsFromMyEntry) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }
            }
        });

        SendPayResultManager.getInstance().getFailLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    canRefresh = true;
                    toastMsg("支付失败");
                    setPayBtnEnabled(true);
                    if (mIsFromMyEntry) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }
            }
        });
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        // The back arrow goes through onBackPressed so it returns the same result code as the
        // system back key.
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initPresenter() {
        // The new presenter is not stored here. mPresenter is assigned only in setPresenter, so
        // start() depends on that callback having run before this line returns.
        new PayPresenter(this);
        mPresenter.start();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_view_to_pay_layout;
    }

    /**
     * ButterKnife routes these clicks through a debouncing listener, so rapid repeat taps are
     * dropped.
     */
    @OnClick({R.id.rl_wechat_pay, R.id.rl_alipay, R.id.rl_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat_pay:
                onUserClickWeChat();
                break;
            case R.id.rl_alipay:
                onUsetClickAliPay();
                break;
            case R.id.rl_pay:
                onClickPay(mIsFromMyEntry);
                break;
            default:
                break;
        }
    }

    private void onUserClickWeChat() {
        mPayType = "appWxPay";
        imgAliSlect.setImageResource(R.mipmap.check_none);
        imgWechatSlect.setImageResource(R.mipmap.check);
    }

    private void onUsetClickAliPay() {
        mPayType = "appAliPay";
        imgAliSlect.setImageResource(R.mipmap.check);
        imgWechatSlect.setImageResource(R.mipmap.check_none);
    }

    @Override
    public void setPresenter(PayContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Only one case resumes the existing order with userOnlyPayForContinue: a from-my-entry "dtds"
     * entry flagged is_continue whose stored paymenttype equals the current choice. Every other
     * case calls onUserClickRealPay with the chosen method. For example, stored "appWxPay" with
     * "appAliPay" now chosen gives onUserClickRealPay(entry, "appAliPay").
     */
    private void onClickPay(boolean fromMyEntry) {
        if (fromMyEntry) {
            if (TextUtils.equals(mEntryData.tradplattype, "dtds")) {
                if (isContinue) {//是否是继续支付
                    if (TextUtils.equals(mEntryData.paymenttype, mPayType)) {//如果用户支付方式支付选择和第一次支付方式统一
                        mPresenter.userOnlyPayForContinue(mEntryData);
                    } else {//用户更改支付方式
                        mPresenter.onUserClickRealPay(mEntryData, mPayType);
                    }
                } else {
                    mPresenter.onUserClickRealPay(mEntryData, mPayType);
                }
            } else {
                mPresenter.onUserClickRealPay(mEntryData, mPayType);
            }
            return;
        }
        mPresenter.onUserClickRealPay(mEntryData, mPayType);
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String message) {
        ToastUtil.toastCenter(this, message);
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    /**
     * 用于处理报名提示
     */
    @Override
    public void toastEntryMes(String message) {
        // Messages are matched exactly. The expired and full messages only toast. The
        // already-registered message shows a dialog whose button finishes with RESULT_OK. Any
        // other text appears in a dialog that leaves the screen open.
        if (TextUtils.equals(message, "该报名活动已过期!")) {
            ToastUtil.toastCenter(this, message);
        } else if (TextUtils.equals(message, "报名人数已满!")) {
            ToastUtil.toastCenter(this, message);
        } else if (TextUtils.equals(message, "该学员已报名，请勿重复报名!")) {
            DialogUtil.showEntryRepeatDialog(this, R.mipmap.succes_ico, "提示",
                    "您已成功报名，可在我的>>我的报名中查看报名详情并完成支付"
                    , "我知道了",
                    new DialogUtil.ShowEntryRepeatCallBack() {
                        @Override
                        public void commit() {
                            setResult(RESULT_OK);
                            finish();
                        }
                    });
        } else {
            DialogUtil.showOrgRepeatDialog(PayActivity.this, message, "我知道了", new DialogUtil.ShowGiveUpCallBack() {
                @Override
                public void commit() {
                }
            });
        }
    }

    /**
     * 用于健全继续支付提示语
     */
    @Override
    public void continueToast(String message) {

        // The already-paid message only toasts and keeps the screen open. The failed and cancelled
        // order messages toast and close with RESULT_CANCELED so the caller can place a new order.
        // Any other text only toasts.
        if (TextUtils.equals(message, "该订单已支付完成！请勿重新支付！")) {
            ToastUtil.toastCenter(this, message);
        } else if (TextUtils.equals(message, "该订单已支付失败！请重新下单支付！")) {
            ToastUtil.toastCenter(this, message);
            setResult(RESULT_CANCELED);
            finish();

        } else if (TextUtils.equals("该订单已取消支付！请重新下单支付！", message)) {
            ToastUtil.toastCenter(this, message);
            setResult(RESULT_CANCELED);
            finish();
        } else {
            ToastUtil.toastCenter(this,message);
        }
    }

    @Override
    public void finishCheckOrder() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Callers passing arg_register always get RESULT_CANCELED. Other callers get
        // RESULT_CANCELED after a failed or cancelled attempt, and otherwise the custom code 12.
        if (isFromRegister) {
            setResult(RESULT_CANCELED);
            finish();
        } else {
            if (canRefresh) {
                setResult(RESULT_CANCELED);
                finish();
            } else {
                setResult(12);
                finish();
            }
        }
    }

    @Override
    public void toShowAliPay(final String orderInfo, final int billId, final String billNo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a ThreadUtils worker, and the
        // result is handled back on the UI thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                final Map<String, String> payResult = alipay.payV2(orderInfo, true);
                final PayResult result = new PayResult(payResult);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips all handling if the activity started finishing while the Alipay
                        // flow was open.
                        if (!isFinishing()) {
                            String status = result.getResult();
                            String resultStatus = result.getResultStatus();
                            // Only resultStatus "9000" takes the success path; any other status,
                            // including null, is handled as a failure.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                  // Unlike the WeChat path, the bill id and number come straight
                                  // from this method's arguments rather than from fields.
                                  if(billId!=0){
                                      checkOrderInfo.billid = String.valueOf(billId);
                                  }
                                  if(!TextUtils.isEmpty(billNo)){
                                      checkOrderInfo.billno = billNo;
                                  }
                                checkOrderInfo.paymenttype = mEntryData.paymenttype;
                                if (TextUtils.equals(mEntryData.paymenttype, "appWxPay")) {
                                    checkOrderInfo.paytype = "00";
                                } else {
                                    checkOrderInfo.paytype = "01";
                                }
                                mPresenter.checkForOrder(checkOrderInfo);
                                //支付成功
                                LogUtils.i("支付结果", "支付成功:" + status);
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                //支付失败
                                canRefresh = true;
                                toastMsg("支付失败");
                                setPayBtnEnabled(true);
                                if (mIsFromMyEntry) {
                                    setResult(RESULT_CANCELED);
                                    finish();
                                }
                                LogUtils.e("支付结果", "支付失败" + resultStatus);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void toShowWeChatPay(PayReq mPayReq, int billId, String billNo) {
         // Stored for the success observer, which reads them when the success LiveData turns TRUE.
         this.mBillid = billId;
         this.mBillno = billNo;
        // sendReq only hands the request to the WeChat app; the result arrives later through the
        // observers registered in setWxLiveData.
        MyApplication.getWechatApi().sendReq(mPayReq);
    }

    @Override
    public void setPayBtnEnabled(boolean enable) {
        // The result handlers re-enable the pay row after a failure or cancel so another attempt
        // can be made.
        rlPay.setEnabled(enable);
    }

    @Override
    protected String getPageName() {
        return "支付选择支付方式界面";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Also detaches this instance's observers from the shared SendPayResultManager streams.
        SendPayResultManager.getInstance().getFailLiveData().removeObservers(this);
        SendPayResultManager.getInstance().getSuccessLiveData().removeObservers(this);
        SendPayResultManager.getInstance().getCancelLiveData().removeObservers(this);
    }

    /**
     * Sends a what=1 message to weakHandler about once a second while isRun holds. isRun is
     * checked before each sleep, so if it turns false during a sleep, one more tick is still sent.
     */
    private void startRun() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(1000);
                        //发消息到主线程进行更新
                        Message message = Message.obtain();
                        message.what = 1;
                        weakHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * For example, endTime 3 goes 2, 1, 0 over three ticks and stops at 0. A start value below
     * zero never equals 0, so it keeps decrementing.
     */
    private void computeTime() {
        endTime--;
        if (endTime == 0) {
            isRun = false;
        }
    }

    /**
     * Builds the check request from the entry rather than from a payment callback. billid takes
     * the entry's value only when checkOrderInfo already holds one, and billno takes orderNo when
     * present. paytype follows the same rule: "appWxPay" gives "00", else "01".
     */
    private void setCheckInfo() {
        if (!TextUtils.isEmpty(checkOrderInfo.billid)) {
            checkOrderInfo.billid = mEntryData.billid;
        }
        if (!TextUtils.isEmpty(mEntryData.orderNo)) {
            checkOrderInfo.billno = mEntryData.orderNo;
        }
        checkOrderInfo.paymenttype = mEntryData.paymenttype;
        if (TextUtils.equals(mEntryData.paymenttype, "appWxPay")) {
            checkOrderInfo.paytype = "00";
        } else {
            checkOrderInfo.paytype = "01";
        }
        mPresenter.checkForOrder(checkOrderInfo);
    }

    /**
     * Static, so it holds no implicit reference to the activity; ticks are ignored once the
     * activity is gone or finishing.
     */
    public static class WeakHandler extends Handler {

        private WeakReference<PayActivity> weakReference;

        public WeakHandler(WeakReference<PayActivity> weakReference) {
            this.weakReference = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                switch (msg.what) {
                    case 1:
                        weakReference.get().computeTime();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
