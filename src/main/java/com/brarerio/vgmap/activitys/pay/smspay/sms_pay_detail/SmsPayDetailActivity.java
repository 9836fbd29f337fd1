/*
 * Shows the details of one SMS-platform recharge order and lets the user cancel, continue or repay
 * it through an MVP presenter. The order id, its status code and a back-navigation flag arrive as
 * Intent extras, usually set by start. initData asks the presenter for the details, which come
 * back in showSmsPayDetails to fill the views. toShowAliPay hands payment to the Alipay SDK on a
 * background task and returns the result to the UI thread. startRun's worker loop posts a tick
 * each second to WeakHandler while isRun holds; each tick decrements endTime and redraws the
 * countdown, and reaching zero cancels the order.
 */
package com.brarerio.vgmap.activitys.pay.smspay.sms_pay_detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.pay.smspay.sms_pay_record.SmsPayRecordActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.PayResult;
import com.brarerio.vgmap.bean.SmsPayDetailsBean;
import com.brarerio.vgmap.data.AddPosterOrSmsData;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.lang.ref.WeakReference;
import java.util.Map;

public class SmsPayDetailActivity extends BaseActivity implements SmsPayDetailContract.View{
    /**
     * Extra key for the flag that start fills from its fromPoster argument and initData reads into
     * fromSmsPay; it decides where back navigation goes.
     */
    public static final String ARG_FROMPSOTERPAY = "arg_fromposter";
    @BindView(R.id.topBar)
    TopBar topBar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.img_red)
    ImageView mImgRed;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_textview10)
    TextView mTvTextview10;
    @BindView(R.id.ll_textview10)
    LinearLayout llTextview10;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.view_nothing)
    View viewNothing;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.rel_wait_pay)
    RelativeLayout relWaitPay;
    @BindView(R.id.tv_cancelpay)
    TextView tvCancelpay;
    @BindView(R.id.tv_continuepay)
    TextView tvContinuepay;
    @BindView(R.id.ll_pay_or_not)
    LinearLayout llPayOrNot;
    @BindView(R.id.tv_flow_number)
    TextView tvFlowNumber;
    @BindView(R.id.tv_meal)
    TextView tvMeal;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_pay_man)
    TextView tvPayMan;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.textView7)
    TextView textView7;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.textView9)
    TextView textView9;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.tv_goto_pay)
    TextView mTvGotoPay;
    @BindColor(R.color.color_100)
    int canclePaid;
    @BindColor(R.color.to_be_paid)
    int toBePaid;
    @BindColor(R.color.success_paid)
    int successPaid;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;
    @BindView(R.id.ll_smspay_way)
    LinearLayout mLlSmspayWay;
    @BindView(R.id.ll_bottom_pay)
    LinearLayout mLlBottomPay;

    /**
     * Both values come from Intent extras in initData; rechargeType is the status code ("00",
     * "01", "02" or "03") that selects the layout state in showSmsPayDetails and the action of
     * tv_goto_pay.
     */
    private String rechargeid = null;
    private String rechargeType = null;
    private WeakHandler weakHandler;
    /**
     * Seconds left before a waiting order is cancelled; set in showSmsPayDetails, decremented once
     * per tick by computeTime.
     */
    private int endTime;
    /**
     * Loop flag for startRun's worker thread; cleared by computeTime at zero, by showCancleView,
     * onDestroy and onBackPressed, which ends the loop after its current sleep.
     */
    private boolean isRun = true;
    private KProgressHUD hud;
    /**
     * Assigned only through setPresenter, so it must be set before initData runs or the details
     * request at the start of initData fails.
     */
    private SmsPayDetailContract.Presenter mPresenter;

    //为true时返回键返回到充值记录
    private boolean fromSmsPay = false;

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        hud = KProgressHUD.create(this);
        // The handler gets only a weak reference, so messages still queued after the screen closes
        // do not keep the activity reachable.
        weakHandler = new WeakHandler(new WeakReference<>(this));
        // The presenter is created before initData because initData immediately calls mPresenter.
        new SmsPayDetailPresenter(this);
        initData();
    }

    private void initData() {
        rechargeid = getIntent().getStringExtra("arg_rechargeid");
        rechargeType = getIntent().getStringExtra("arg_rechargetype");
        fromSmsPay = getIntent().getBooleanExtra(ARG_FROMPSOTERPAY,false);
        //请求网络来显示支付详情
        mPresenter.getSmsPayDetails(rechargeid);

        // The top bar's back icon mirrors onBackPressed, but here the non-record path also sets
        // RESULT_OK and isRun is left unchanged.
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fromSmsPay){
                    Intent intent = new Intent(SmsPayDetailActivity.this, SmsPayRecordActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Convenience launcher; the fromPoster argument is stored under ARG_FROMPSOTERPAY and later
     * read as fromSmsPay.
     */
    public static void start(Context context, String rechargeId, boolean fromPoster, String rechargeType){
        Intent i = new Intent(context, SmsPayDetailActivity.class);
        i.putExtra("arg_rechargeid", rechargeId)
                .putExtra(SmsPayDetailActivity.ARG_FROMPSOTERPAY, fromPoster)
                .putExtra("arg_rechargetype", rechargeType);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sms_pay_detailss;
    }

    @Override
    protected String getPageName() {
        return "短信充值详情";
    }

    /**
     * Last loaded order, null until showSmsPayDetails runs; onViewClicked depends on that to
     * ignore early taps.
     */
    private SmsPayDetailsBean.MapBean smsMapBean;
    @Override
    public void showSmsPayDetails(SmsPayDetailsBean.MapBean bean) {
        //更新状态值和ui
        if(bean != null) {
            smsMapBean = bean;
        }else{
            smsMapBean = new SmsPayDetailsBean.MapBean();
        }
        // rechargeType must be non-null, because switching on a null String throws
        // NullPointerException; an unknown code falls to default and leaves the views as the
        // layout defines them.
        switch (rechargeType) {
            case "00":
                tvPayStatus.setTextColor(successPaid);
                tvPayStatus.setText("成功支付");
                textView3.setVisibility(View.GONE);
                textView5.setText("支出时间");
                llTextview10.setVisibility(View.GONE);
                relWaitPay.setVisibility(View.GONE);
                llPayOrNot.setVisibility(View.GONE);
                // Only a paid order also hides the bottom pay bar; for "01", "02" and "03" it
                // stays visible so tv_goto_pay can continue or repay.
                mLlBottomPay.setVisibility(View.GONE);
                break;
            case "01":
                tvPayStatus.setTextColor(toBePaid);
                tvPayStatus.setText("等待支付");
                textView3.setVisibility(View.GONE);
                textView5.setText("创建时间");
                llTextview10.setVisibility(View.GONE);
                relWaitPay.setVisibility(View.GONE);
                llPayOrNot.setVisibility(View.GONE);
                break;
            case "03":
                tvPayStatus.setTextColor(canclePaid);
                tvPayStatus.setText("支付已取消");
                textView3.setVisibility(View.GONE);
                textView5.setText("创建时间");
                llTextview10.setVisibility(View.GONE);
                relWaitPay.setVisibility(View.GONE);
                llPayOrNot.setVisibility(View.GONE);
                break;
            case "02":
                tvPayStatus.setTextColor(canclePaid);
                tvPayStatus.setText("支付失败");
                textView5.setText("创建时间");
                textView3.setVisibility(View.GONE);
                llTextview10.setVisibility(View.GONE);
                relWaitPay.setVisibility(View.GONE);
                llPayOrNot.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Pads a single decimal digit to two for display, e.g. a money of 12.5 prints as "12.5",
        // the part after the point has length 1, and "-￥12.50" is shown, while 12.25 is shown
        // unchanged.
        String money = String.valueOf(smsMapBean.money);
        int indexdiandian = money.indexOf(".");
        if(money.substring(indexdiandian + 1).length() == 1){
            tvMoney.setText("-￥"+money.concat("0"));
        }else{
            tvMoney.setText("-￥"+money);
        }
        tvMeal.setText(mPresenter.transMeal(smsMapBean));
        tvFlowNumber.setText(smsMapBean.orderNo);
        tvOrgName.setText(smsMapBean.rbioname);
        tvPayMan.setText(smsMapBean.uname+"("+smsMapBean.phone+")");
        tvPayType.setText(mPresenter.transPayType(smsMapBean.type));
        tvTime.setText(smsMapBean.createtime);
        if (TextUtils.equals(rechargeType, "01")) {
            tvHour.setText("0");
            // The countdown starts from 30 minutes less the time already spent, e.g. spendtime 125
            // gives endTime 1675, shown as "0", "27" and "55"; values under 10 get a leading zero.
            endTime = 30 * 60 - (int) smsMapBean.spendtime;
            int min = (endTime) / 60;
            int second = (endTime) % 60;
            if (min >= 0 && min < 10) {
                tvMinutes.setText("0" + min);
            } else {
                tvMinutes.setText("" + min);
            }
            if (second >= 0 && second < 10) {
                tvSeconds.setText("0" + second);
            } else {
                tvSeconds.setText("" + second);
            }
        }
        rlRefresh.setVisibility(View.GONE);
    }

    @Override
    public void toShowAliPay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs inside a Runnable handed
        // to ThreadUtils.exec, and the result is posted back with runOnUiThread before any view or
        // navigation work.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SmsPayDetailActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                final PayResult payResult = new PayResult(result);
                SmsPayDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have been closed while the user was in the payment
                        // flow; the result is then dropped.
                        if (!isFinishing()) {
                            String resultInfo = payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // resultStatus 为“9000”则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                LogUtils.e("支付结果", "支付成功:" + resultInfo);
                                Intent intent = new Intent(SmsPayDetailActivity.this, SmsPayRecordActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                toastMsg( "支付失败");
                                finishActivity();
                                LogUtils.e("支付结果", "支付失败" + resultStatus);
                            }
                        }
                    }
                });
            }

        };
        ThreadUtils.exec(payRunnable);
    }

    @Override
    public void showCancleView() {
        // Clearing isRun stops the countdown loop; unlike the "03" branch of showSmsPayDetails,
        // this view shows textView3.
        isRun = false;
        tvPayStatus.setText("支付已取消");
        textView5.setText("创建时间");
        tvPayStatus.setTextColor(canclePaid);
        relWaitPay.setVisibility(View.GONE);
        llTextview10.setVisibility(View.GONE);
        textView3.setVisibility(View.VISIBLE);
        llPayOrNot.setVisibility(View.GONE);
    }


    /**
     * Handles tick messages (what == 1) on the Looper of the thread that created it in initData2,
     * and does nothing once the activity is gone or finishing.
     */
    private static class WeakHandler extends Handler {
        private WeakReference<SmsPayDetailActivity> weakReference;

        public WeakHandler(WeakReference<SmsPayDetailActivity> weakReference) {
            this.weakReference = weakReference;
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (weakReference.get() != null && !weakReference.get().isFinishing()) {
                switch (msg.what) {
                    case 1:
                        weakReference.get().computeTime();

                        TextView minT = weakReference.get().tvMinutes;
                        TextView secT = weakReference.get().tvSeconds;

                        // Java division truncates toward zero, so a negative endTime gives a
                        // negative remainder; e.g. -1 yields 0 and -1, which the next step turns
                        // into -1 and 59.
                        int er = weakReference.get().endTime;
                        int code = er / 60;
                        int mindd = er % 60;
                        if (mindd < 0) {
                            code--;
                            mindd = 59;
                        }

                        if (code < 10 && code >= 0) {
                            minT.setText("0" + code);
                        } else {
                            minT.setText("" + code);
                        }

                        if (mindd < 10 && mindd >= 0) {
                            secT.setText("0" + mindd);
                        } else {
                            secT.setText("" + mindd);
                        }


                        break;
                }
            }
        }
    }

    /**
     * Runs once per tick; the order is cancelled only when the count hits exactly 0, and isRun is
     * cleared first so the loop stops.
     */
    private void computeTime() {
        endTime--;
        if (endTime == 0) {
            isRun = false;
            mPresenter.cancleForSms(rechargeid);
        }

    }

    /**
     * Sleeps one second, then sends a what=1 message to weakHandler, repeating while isRun is
     * true; an interrupted sleep is printed and the loop continues.
     */
    private void startRun() {
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(1000);
                        Message msg = Message.obtain();
                        msg.what = 1;
                        weakHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void setPresenter(SmsPayDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Used by the contract and by the failed-payment path; setResult(RESULT_OK) is set before
     * finishing so the caller sees a result.
     */
    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }


    /**
     * tv_goto_pay repays a failed, cancelled or paid order as a new order built from the loaded
     * bean, but continues the existing order when it is still waiting ("01"). smsMapBean is set
     * only after details load, so a tap before that is ignored.
     */
    @OnClick({R.id.tv_cancelpay, R.id.tv_continuepay, R.id.tv_goto_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancelpay://取消支付
                mPresenter.cancleForSms(rechargeid);
                break;
            case R.id.tv_continuepay://继续支付
                mPresenter.continueForSmsPay(rechargeid, "短信平台充值", "");
                break;
            case R.id.tv_goto_pay:
                if (smsMapBean == null) {
                    break;
                }
                AddPosterOrSmsData addPosterOrSmsData =  new AddPosterOrSmsData();
                addPosterOrSmsData.subject = "短信平台充值";
                addPosterOrSmsData.body = "短信平台充值"+smsMapBean.rbioname;
                addPosterOrSmsData.paytype = smsMapBean.type;
                addPosterOrSmsData.setmeal = smsMapBean.setmeal;
                addPosterOrSmsData.count = smsMapBean.count;
                // The money is sent as the same String.valueOf text used for display, before the
                // two-digit padding.
                addPosterOrSmsData.money = String.valueOf(smsMapBean.money);
                addPosterOrSmsData.price = smsMapBean.price;
                addPosterOrSmsData.orgid = smsMapBean.orgid;
                addPosterOrSmsData.rbiid = smsMapBean.rbiid;
                if(TextUtils.equals(rechargeType, "03") || TextUtils.equals(rechargeType,"02")){
                    mPresenter.submitPay(addPosterOrSmsData);
                }else if(TextUtils.equals(rechargeType,"00")){
                    mPresenter.submitPay(addPosterOrSmsData);
                } else if (TextUtils.equals(rechargeType, "01")) {
                    mPresenter.continueForSmsPay(rechargeid, "短信平台充值", "短信平台充值"+smsMapBean.rbioname);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown loop; at most one more tick can still be sent, and WeakHandler
        // ignores it once the activity is finishing.
        isRun = false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        isRun = false;
        // When fromSmsPay is set, back opens the recharge record list instead of returning to the
        // previous screen; no result is set on either path.
        if(fromSmsPay) {
            Intent intent = new Intent(this, SmsPayRecordActivity.class);
            startActivity(intent);
            finish();
        }else{
            finish();
        }
    }

    @Override
    public void finish() {
        // Overridden so that every exit path, including finishActivity and the payment callbacks,
        // plays the same exit animation.
        super.finish();
        overridePendingTransition(0, R.anim.activity_out_anime);
    }
}
