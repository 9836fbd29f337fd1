/*
 * Shows one of the user's sign-up records and runs the payment actions for it. The record arrives
 * as JSON in the launching intent. initData parses it, copies its fields into mAddEntryData (the
 * payload later handed to PayActivity or the presenter) and picks a screen layout from its
 * paymethod code. The presenter then fills the activity header through setEntryTopInfo and, for
 * unpaid orders, the elapsed time through startRuns. A background thread ticks once a second
 * through WeakHandler into computeTime, which asks the presenter to cancel the order when the
 * countdown reaches zero. Payment outcomes come from the Alipay callback, the SendPayResultManager
 * LiveData or onActivityResult, and many of them post RefreshEntryListEvent on RxBus and close the
 * screen so the record list reloads.
 */
package com.brarerio.vgmap.activitys.passer_entry.detail;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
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
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.entrypay.pay_money.PayActivity;
import com.brarerio.vgmap.activitys.org_detail.entry_detail.EntryDetailActivity;
import com.brarerio.vgmap.activitys.passer_entry.event.RefreshEntryListEvent;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MyEntryDetailTopInfoBean;
import com.brarerio.vgmap.bean.MyEntryRecordBean;
import com.brarerio.vgmap.bean.PayResult;
import com.brarerio.vgmap.data.AddEntryData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.pay.wechat_pay_result.SendPayResultManager;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.TimeUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Acts as the View half of PasseerEntryDetailContract; the presenter is received through
 * setPresenter, and every data request in this class goes through that mPresenter field.
 */
public class PasserEntryDetailActivity extends BaseActivity implements PasseerEntryDetailContract.View {

    /**
     * Intent extra keys. The same ARG_MNID, ARG_ISFROMMYENTRY and ARG_ISCONTINUE keys are written
     * into the intents that launch EntryDetailActivity and PayActivity.
     */
    public static final String ARG_CURRENT = "arg_currentpage";
    public static final String ARG_MNID = "arg_myentrynid";
    public static final String ARG_ISCONTINUE = "is_continue";
    public static final String ARG_ISFROMMYENTRY = "arg_frommyentry";
    @BindView(R.id.tv_org_nametop)
    TextView tvOrgNametop;
    @BindView(R.id.view_e5)
    View viewE5;
    @BindView(R.id.tv_entry_num)
    TextView tvEntryNum;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.img_processing)
    ImageView imgProcessing;
    @BindView(R.id.img_expired)
    ImageView imgExpired;
    @BindView(R.id.img_hasfull)
    ImageView imgHasfull;
    @BindView(R.id.img_isdelete)
    ImageView imgIsdelete;
    @BindView(R.id.img_red)
    ImageView imgRed;
    @BindView(R.id.tv_entry_title)
    TextView tvEntryTitle;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_newstime)
    TextView tvNewstime;
    @BindView(R.id.rel_entry_introduce)
    RelativeLayout relEntryIntroduce;
    @BindView(R.id.img_shield_org)
    ImageView imgShieldOrg;
    @BindView(R.id.lin_org_tea)
    LinearLayout linOrgTea;
    @BindView(R.id.tv_pay_or_signup)
    TextView tvPayOrSignup;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pat_time)
    TextView tvPatTime;
    @BindView(R.id.tv_org_name)
    TextView tvBottomOrgName;
    @BindView(R.id.tv_org_address)
    TextView tvOrgAddress;
    @BindView(R.id.ll_pay_status)
    LinearLayout llPayStatus;
    @BindView(R.id.tv_ditance)
    TextView tvDitance;
    @BindView(R.id.ll_org_address)
    LinearLayout llOrgAddress;
    @BindView(R.id.tv_connect_tel)
    TextView tvConnectTel;
    @BindView(R.id.ll_connect_tel)
    LinearLayout llConnectTel;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_signup_time)
    TextView tvSignupTime;
    @BindView(R.id.tv_student_info)
    TextView tvStudentInfo;
    @BindView(R.id.ll_student_info)
    LinearLayout llStudentInfo;
    @BindView(R.id.tv_connect_student)
    TextView tvConnectStudent;
    @BindView(R.id.ll_connect_student)
    LinearLayout llConnectStudent;
    @BindView(R.id.tv_pay_channel)
    TextView tvPayChannel;
    @BindView(R.id.ll_pay_channel)
    LinearLayout llPayChannel;
    @BindView(R.id.tv_pay_sumtex)
    TextView tvPaySumtex;
    @BindView(R.id.ll_pay_org)
    LinearLayout llPayOrg;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.ll_bottom_pay)
    LinearLayout llBottomPay;
    @BindView(R.id.tv_continuepay)
    TextView tvContinuepay;
    @BindView(R.id.tv_pay_again)
    TextView tvPayAgain;
    @BindView(R.id.ll_pay_or_not)
    LinearLayout llPayOrNot;
    @BindView(R.id.tv_cancelpay)
    TextView tvCancelpay;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.ll_serial_number)
    LinearLayout llSerialNumber;
    @BindView(R.id.tv_goto_pay)
    TextView tvGotoPay;
    @BindView(R.id.rel_wait_pay)
    RelativeLayout relWaitPay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.rl_processing)
    LinearLayout rlProcessing;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    /**
     * Status-label colours handed to setDetails for the waiting, cancelled, paid and sign-up-only
     * layouts, in that order.
     */
    @BindColor(R.color.color_006)
    int waitForPay;
    @BindColor(R.color.color_100)
    int canclePay;
    @BindColor(R.color.green_entrypay)
    int successPay;
    @BindColor(R.color.only_entry)
    int onlyEntry;
    @BindView(R.id.topBar)
    TopBar topBar;


    /**
     * Request code used when opening EntryDetailActivity; REPAY_CODE is used for PayActivity, and
     * onActivityResult tells the two flows apart by these values.
     */
    private static final int RESQUEST_CODE = 100;
    private static final int REPAY_CODE = 101;
    private PasseerEntryDetailContract.Presenter mPresenter;
    private KProgressHUD hud;
    private IWXAPI mWxApi;
    /**
     * Holds the record's paymethod code as read in initData; startRuns starts the countdown only
     * when this is 03.
     */
    private String payStatus = null;
    private String payArid = null;
    private String payMoney = null;
    private String studentSex = null;
    /**
     * Volatile because the countdown thread reads it while the main thread clears it in startRuns,
     * setCancleEntry, computeTime and onDestroy; once it is false the loop ends after its current
     * one-second sleep.
     */
    private volatile boolean isRun = true;
    private WeakHandler weakHandler;
    /**
     * Seconds left before the unpaid order is cancelled; startRuns sets it and computeTime lowers
     * it by one on each tick.
     */
    private int endTime;
    private MyEntryRecordBean.ListBean mEntryBean = new MyEntryRecordBean.ListBean();
    /**
     * Payment payload filled from the record in initData and setDetails, then serialized with Gson
     * for PayActivity or passed to the presenter by continuePay.
     */
    private AddEntryData mAddEntryData = new AddEntryData();

    /**
     * Set by setEntryTopInfo when the activity has a quota and it is already reached; passed to
     * the presenter's click check for the go-to-pay button.
     */
    private boolean isNoEntryNumFlg = false;
    /**
     * True when the activity is deleted or past its dates; while true, tapping the introduction
     * only shows a toast instead of opening the detail page.
     */
    private boolean isInfoDeleted = false;
    /**
     * When true, back navigation posts RefreshEntryListEvent before finishing so the list screen
     * reloads.
     */
    private boolean canRefresh = false;

    /**
     * Paymethod of the activity itself, taken from the top info rather than from the record; it
     * stays null until setEntryTopInfo has run.
     */
    private String entryType = null;



    /**
     * The record JSON goes under "arg_myentry", which initData parses; the nid is also stored
     * under ARG_MNID, but initData takes the nid from the parsed JSON.
     */
    public static void start(Context context, String nid, String json) {
        Intent intent = new Intent(context, PasserEntryDetailActivity.class);
        intent.putExtra(ARG_MNID, nid);
        intent.putExtra("arg_myentry", json);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_passer_entry_detail;
    }

    /**
     * The handler is built here so it is bound to the main thread's looper, which makes messages
     * sent by the countdown thread run computeTime on the main thread. The presenter is created
     * before initData because initData calls mPresenter, which is assigned only in setPresenter.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        hud = KProgressHUD.create(this);
        weakHandler = new WeakHandler(new WeakReference<>(PasserEntryDetailActivity.this));
        new PasserEntryDetailPresenter(this);
        initData();
    }

    private void initData() {
        mWxApi = WXAPIFactory.createWXAPI(MyApplication.getContext(), null);
        //获取控件进行事件的传递
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // A missing extra makes Gson return null. In that case only the refresh row is hidden: no
        // presenter call is made and no payment observers are registered.
        String entrySon = getIntent().getStringExtra("arg_myentry");
        Gson gson = new Gson();
        mEntryBean = gson.fromJson(entrySon, MyEntryRecordBean.ListBean.class);
        if (mEntryBean == null) {
            rlRefresh.setVisibility(View.GONE);
        } else {
            payStatus = mEntryBean.paymethod;
            mPresenter.getMyEntryTopInfo(mEntryBean.nid);

            // A billid of 0 means the record has no bill, so it is sent as null instead of the
            // string "0".
            if (mEntryBean.billid == 0) {
                mAddEntryData.billid = null;
            } else {
                mAddEntryData.billid = String.valueOf(mEntryBean.billid);
            }
            mAddEntryData.orderNo = mEntryBean.billno;
            mAddEntryData.nid = mEntryBean.nid;
            mAddEntryData.money = String.valueOf(mEntryBean.money);
            mAddEntryData.sex = mEntryBean.sex;
            mAddEntryData.age = String.valueOf(mEntryBean.age);
            mAddEntryData.phone = mEntryBean.phone;
            mAddEntryData.name = mEntryBean.stname;
            mAddEntryData.orgid = mEntryBean.orgid;
            // paytype is fixed to 00 in the payload, while setDetails later sets paymenttype from
            // the record's own paytype.
            mAddEntryData.paytype = "00";
            mAddEntryData.tradplattype = mEntryBean.tradplattype;
            mAddEntryData.arid = mEntryBean.arid;

            // A record with no paymethod gets the sign-up-only layout of case 02. Unlike 02, it
            // also hides the go-to-pay button and the student contact and pay status rows.
            if (TextUtils.isEmpty(mEntryBean.paymethod)) {
                relWaitPay.setVisibility(View.GONE);
                llBottomPay.setVisibility(View.VISIBLE);
                tvPaySumtex.setVisibility(View.GONE);
                tvPrompt.setText("温馨提示：如果对此订单有疑问，请联系机构管理人员");
                tvPayAgain.setVisibility(View.GONE);
                llPayOrNot.setVisibility(View.GONE);
                tvGotoPay.setVisibility(View.GONE);
                mAddEntryData.iscontinue = false;
                mAddEntryData.paymethod = "01";
                setDetails(mEntryBean, "报名时间", "仅报名", onlyEntry, mEntryBean.createtime);
                llConnectStudent.setVisibility(View.GONE);
                llPayStatus.setVisibility(View.GONE);
                llPayChannel.setVisibility(View.GONE);
                llSerialNumber.setVisibility(View.GONE);
                rlRefresh.setVisibility(View.GONE);

            } else {
                // Each case sets row visibility, the iscontinue flag and the label, colour and
                // time shown by setDetails. Only 03 sets iscontinue to true and asks the presenter
                // for the elapsed time, whose answer arrives in startRuns.
                switch (mEntryBean.paymethod) {
                    case "02":
                        relWaitPay.setVisibility(View.GONE);
                        llBottomPay.setVisibility(View.VISIBLE);
                        tvPaySumtex.setVisibility(View.GONE);
                        tvPrompt.setText("温馨提示：如果对此订单有疑问，请联系机构管理人员");
                        tvPayAgain.setVisibility(View.GONE);
                        llPayOrNot.setVisibility(View.GONE);
                        tvGotoPay.setVisibility(View.VISIBLE);
                        mAddEntryData.iscontinue = false;
                        mAddEntryData.paymethod = "01";
                        setDetails(mEntryBean, "报名时间", "仅报名", onlyEntry, mEntryBean.createtime);
                        llPayChannel.setVisibility(View.GONE);
                        llSerialNumber.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.GONE);
                        break;
                    case "01":
                        // 支付成功页面
                        tvPaySumtex.setVisibility(View.VISIBLE);
                        relWaitPay.setVisibility(View.GONE);
                        llBottomPay.setVisibility(View.VISIBLE);
                        tvPayAgain.setVisibility(View.GONE);
                        llPayOrNot.setVisibility(View.GONE);
                        tvPayAgain.setVisibility(View.GONE);
                        tvGotoPay.setVisibility(View.GONE);
                        tvPrompt.setText("温馨提示：如果对此订单有疑问，请联系机构管理人员");
                        setDetails(mEntryBean, "支付时间", "成功支付", successPay, mEntryBean.transactiondate);
                        rlRefresh.setVisibility(View.GONE);
                        break;
                    case "04":
                        // 支付已取消页面
                        relWaitPay.setVisibility(View.GONE);
                        tvPaySumtex.setVisibility(View.VISIBLE);
                        llBottomPay.setVisibility(View.VISIBLE);
                        llPayOrNot.setVisibility(View.GONE);
                        tvPayAgain.setVisibility(View.GONE);
                        tvGotoPay.setVisibility(View.VISIBLE);
                        mAddEntryData.paymethod = "01";
                        tvPrompt.setText("温馨提示：如果对此订单有疑问，请联系机构管理人员");
                        mAddEntryData.iscontinue = false;
                        setDetails(mEntryBean, "报名时间", "支付已取消", canclePay, mEntryBean.createtime);
                        llPayChannel.setVisibility(View.GONE);
                        rlRefresh.setVisibility(View.GONE);
                        break;
                    case "03":
                        //等待支付页面
                        relWaitPay.setVisibility(View.GONE);
                        tvPaySumtex.setVisibility(View.VISIBLE);
                        llBottomPay.setVisibility(View.VISIBLE);
                        llPayOrNot.setVisibility(View.GONE);
                        tvPayAgain.setVisibility(View.GONE);
                        tvGotoPay.setVisibility(View.VISIBLE);
                        mAddEntryData.iscontinue = true;
                        mAddEntryData.paymethod = "01";
                        tvPrompt.setText("温馨提示：如果对此订单有疑问，请联系机构管理员");
                        setDetails(mEntryBean, "报名时间", "等待支付", waitForPay, mEntryBean.createtime);
                        llPayChannel.setVisibility(View.VISIBLE);
                        mPresenter.getMyEndTime(mEntryBean.billno);
                        break;
                    // An unrecognised code only shows a toast and leaves the layout as inflated;
                    // the payment observers below are still registered.
                    default:
                        ToastUtil.toastCenter(this, payStatus + payArid);
                        break;
                }
            }
            setSendLiveData();
        }

    }

    //处理微信支付返回结果
    private void setSendLiveData() {
        // Observing with this activity as lifecycle owner stops callbacks once it is destroyed.
        // Boolean.TRUE.equals ignores both null and false, so only a true value triggers the
        // success dialog.
        SendPayResultManager.getInstance().getSuccessLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(Boolean.TRUE.equals(aBoolean)){
                    showEntrySuccessDialog();
                }
            }
        });
        // Cancel and failure are handled the same way: allow a refresh, re-enable the continue-pay
        // button, tell the list to reload and close this screen.
        SendPayResultManager.getInstance().getCancelLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(Boolean.TRUE.equals(aBoolean)){
                    canRefresh = true;
                    toastMsg("支付取消");
                    setPayBtnEnabled(true);
                    RxBus.getInstance().post(new RefreshEntryListEvent());
                    finish();
                }
            }
        });
        SendPayResultManager.getInstance().getFailLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(Boolean.TRUE.equals(aBoolean)){
                    canRefresh = true;
                    toastMsg("支付失败");
                    setPayBtnEnabled(true);
                    RxBus.getInstance().post(new RefreshEntryListEvent());
                    finish();
                }
            }
        });
    }

    //设置我的报名页面的item支付状态下底部支付信息
    private void setDetails(MyEntryRecordBean.ListBean mEntryBean, String label1, String label2,
                            int mColor, String time2) {
        if (TextUtils.isEmpty(mEntryBean.oname)) {
            tvOrgNametop.setText("");
        } else {
            tvOrgNametop.setText(CommonUtil.getOnameByLength(mEntryBean.oname));
        }
        // A zero amount shows as ￥0 with no brackets. Otherwise the amount is padded to two
        // decimals when its text has a single digit after the point: an amount whose text is 12.5
        // gives (￥12.50), and 12.25 gives (￥12.25).
        if (mEntryBean.money == 0) {
            payMoney = "￥0";
        } else {
            payMoney = String.valueOf(mEntryBean.money);
            int pointIndex = payMoney.indexOf(".");
            if (payMoney.substring(pointIndex + 1).length() == 1) {
                payMoney = "(￥" + payMoney.concat("0)");
            } else {
                payMoney = "(￥" + payMoney.concat(")");
            }
        }
        // Sex code 01 or an empty value shows 男; any other non-empty code shows 女.
        if (TextUtils.isEmpty(mEntryBean.sex)) {
            studentSex = "男";
        } else {
            studentSex = mEntryBean.sex;
            if (TextUtils.equals(studentSex, "01")) {
                studentSex = "男";
            } else {
                studentSex = "女";
            }
        }
        if (TextUtils.isEmpty(label2)) {
            tvPayType.setText("");
        } else {
            tvPayType.setText(label2);
        }
        tvPayType.setTextColor(mColor);
        tvPaySumtex.setText(payMoney);
        if (TextUtils.isEmpty(mEntryBean.oname)) {
            tvBottomOrgName.setText("");
        } else {
            tvBottomOrgName.setText(mEntryBean.oname);
        }
        if (TextUtils.isEmpty(mEntryBean.address)) {
            tvOrgAddress.setText("无");
        } else {
            tvOrgAddress.setText(mEntryBean.address);
        }
        if (TextUtils.isEmpty(mEntryBean.contphone)) {
            tvConnectTel.setText("无");
        } else {
            tvConnectTel.setText(mEntryBean.contphone);
        }
        if (TextUtils.isEmpty(label1)) {
            tvPayOrSignup.setText("");
        } else {
            tvPayOrSignup.setText(label1);
        }
        if (TextUtils.isEmpty(time2)) {
            tvPatTime.setText("");
        } else {
            tvPatTime.setText(time2);
        }
        if (TextUtils.isEmpty(mEntryBean.billno)) {
            tvSignupTime.setText("无");
        } else {
            tvSignupTime.setText(mEntryBean.billno);
        }
        String name = mEntryBean.stname;
        int age = mEntryBean.age;
        if (TextUtils.isEmpty(name)) {
            name = "";
        } else {
            name = mEntryBean.stname;
        }
        if (age == 0) {
            age = 0;
        } else {
            age = mEntryBean.age;
        }
        // The student row appears only when name, a non-zero age and the sex code are all present.
        // A name A, code 01 and age 8 give A/男/8岁.
        if (TextUtils.isEmpty(name) || age == 0 || TextUtils.isEmpty(mEntryBean.sex)) {
            llStudentInfo.setVisibility(View.GONE);
            tvStudentInfo.setText("");
        } else {
            llStudentInfo.setVisibility(View.VISIBLE);
            tvStudentInfo.setText(name.concat("/") + studentSex.concat("/") + age + "岁");
        }
        if (TextUtils.isEmpty(mEntryBean.phone)) {
            tvConnectStudent.setText("无");
        } else {
            tvConnectStudent.setText(mEntryBean.phone);
        }
        // An empty paytype leaves the channel text blank but still selects appAliPay; 00 shows 支付宝
        // with appAliPay, and any other value shows 微信 with appWxPay.
        if (TextUtils.isEmpty(mEntryBean.paytype)) {
            tvPayChannel.setText("");
            mAddEntryData.paymenttype = "appAliPay";
        } else if (TextUtils.equals(mEntryBean.paytype, "00")) {
            tvPayChannel.setText("支付宝");
            mAddEntryData.paymenttype = "appAliPay";
        } else {
            tvPayChannel.setText("微信");
            mAddEntryData.paymenttype = "appWxPay";
        }

    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void disMissHud() {
        hud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void startRuns(String billno) {
        // The parameter is the elapsed-time value from the presenter, not a bill number. The value
        // 0 means the order has timed out, so the countdown stops, a refresh is allowed and the
        // screen switches to the same cancelled layout as case 04.
        if (TextUtils.equals(billno, "0")) {
            ToastUtil.toastCenter(this, "当前订单已超时");
            isRun = false;
            canRefresh = true;
            relWaitPay.setVisibility(View.GONE);
            tvPaySumtex.setVisibility(View.VISIBLE);
            llBottomPay.setVisibility(View.VISIBLE);
            llPayOrNot.setVisibility(View.GONE);
            tvPayAgain.setVisibility(View.GONE);
            tvGotoPay.setVisibility(View.VISIBLE);
            tvPrompt.setText("温馨提示：如果对此订单有疑问，请联系机构管理员");
            setDetails(mEntryBean, "报名时间", "支付已取消", canclePay, mEntryBean.createtime);
            llPayChannel.setVisibility(View.GONE);
            rlRefresh.setVisibility(View.GONE);


        } else {
            rlRefresh.setVisibility(View.GONE);
            // The countdown is started only for records whose paymethod was 03.
            if (TextUtils.equals(payStatus, "03")) {
                tvHour.setText("0");
                // The order has a 1800-second window. An elapsed value of 300 leaves 1500 seconds,
                // shown as 0 hours, 25 minutes and 00 seconds. Integer.parseInt throws if the
                // value is not numeric.
                endTime = 1800 - Integer.parseInt(billno);
                int suminutes = endTime / 60;
                int seconds = endTime % 60;
                if (suminutes >= 0 && suminutes < 10) {
                    tvMinutes.setText("0" + suminutes);
                } else {
                    tvMinutes.setText("" + suminutes);
                }
                if (seconds >= 0 && seconds < 10) {
                    tvSeconds.setText("0" + seconds);
                } else {
                    tvSeconds.setText("" + seconds);
                }
                // The minute and second texts are set only here; the ticking thread lowers endTime
                // without redrawing them.
                startRun();
            }
        }
    }

    @Override
    public void setCancleEntry(){
        ToastUtil.toastCenter(this, "订单已取消");
        isRun = false;
        RxBus.getInstance().post(new RefreshEntryListEvent());
        finish();

    }

    /**
     * Fills the activity header from the presenter's top info. An activity is treated as full when
     * it has a quota and enough sign-ups: a studentnum of 20 with an activitynum of 20 sets
     * isNoEntryNumFlg, while a studentnum of 0 never does. When the publisher name is not hidden
     * but is empty, the teacher name text is left unchanged.
     */
    @Override
    public void setEntryTopInfo(MyEntryDetailTopInfoBean enb) {
        //判断是否该手动刷新当前页面 是否有名额
        isNoEntryNumFlg = enb.map.studentnum != 0 && enb.map.activitynum >= enb.map.studentnum;
        //已删除
        isInfoDeleted = enb.map.isDeleted();

        //报名主题
        if (!TextUtils.isEmpty(enb.map.title)) {
            tvEntryTitle.setText(enb.map.title);
        } else {
            tvEntryTitle.setText("");
        }
        //最新消息发布的时间
        if (!TextUtils.isEmpty(enb.map.createtime)) {
            tvNewstime.setText(TimeUtils.informationTime(enb.map.createtime));
        } else {
            tvNewstime.setText("");
        }
        //最新消息发布者的姓名
        if (enb.map.isHideFlg()) {
            tvTeacherName.setText("");
        } else {
            if (!TextUtils.isEmpty(enb.map.uname)) {
                tvTeacherName.setText(CommonUtil.getUnameByLength(enb.map.uname));
            }
        }
        //截至时间
        if (!TextUtils.isEmpty(enb.map.endtime)) {
            tvValidityPeriod.setVisibility(View.VISIBLE);
            tvValidityPeriod.setText("有效期至：".concat(enb.map.endtime));
        }
        //名额限制数量是否存在
        boolean studentNumExist = enb.map.studentnum != 0;
        //截止时间是否存在
        boolean endTimeExist = !TextUtils.isEmpty(enb.map.endtime);
        //是否是机构角色显示报名人数
        boolean isMyOrgOpen;
        // Because && binds tighter than ||, a sale identity alone shows the sign-up count; an org
        // identity needs the activity to belong to the user's own org.
        if (enb.map.isMyOrg() && UserRepository.getInstance().isOrgIdenty() || UserRepository.getInstance().isSaleIdenty()) {
            isMyOrgOpen = true;
        } else {
            isMyOrgOpen = false;
        }
        if (isMyOrgOpen) {
            tvEntryNum.setText(String.valueOf(enb.map.activitynum).concat("人已报名"));
        } else {
            // A studentnum of 99999999 is shown as unlimited instead of as a number.
            if (enb.map.studentnum == 99999999) {
                tvEntryNum.setText("名额：不限");
            } else {
                tvEntryNum.setText("名额限制：".concat(String.valueOf(enb.map.studentnum)).concat("人"));
            }
        }
        //当前时间是否在发布时间和截至时间之内
        if (enb.map.isOutData()) {
            // Outside its dates the activity hides the quota/period row and shows either the
            // deleted or the expired badge.
            rlProcessing.setVisibility(View.GONE);
            if (isInfoDeleted) {
                imgIsdelete.setVisibility(View.VISIBLE);
                imgExpired.setVisibility(View.GONE);
                imgHasfull.setVisibility(View.GONE);
                imgProcessing.setVisibility(View.GONE);

            } else {
                // An expired activity is also flagged as deleted, so the introduction cannot be
                // opened and the presenter's click check gets the same flag.
                isInfoDeleted = true;
                imgIsdelete.setVisibility(View.GONE);
                imgProcessing.setVisibility(View.GONE);
                imgHasfull.setVisibility(View.GONE);
                imgExpired.setVisibility(View.VISIBLE);

            }
        } else {
            // Within its dates the deleted badge takes priority, then the full badge, and
            // otherwise the in-progress badge is shown.
            imgProcessing.setVisibility(View.VISIBLE);
            imgExpired.setVisibility(View.GONE);
            if (isInfoDeleted) {
                imgProcessing.setVisibility(View.GONE);
                imgIsdelete.setVisibility(View.VISIBLE);
            } else {
                if (isNoEntryNumFlg) {
                    imgHasfull.setVisibility(View.VISIBLE);
                    imgProcessing.setVisibility(View.GONE);
                    imgIsdelete.setVisibility(View.GONE);
                    imgExpired.setVisibility(View.GONE);
                } else {
                    imgHasfull.setVisibility(View.GONE);
                    imgProcessing.setVisibility(View.VISIBLE);
                    imgIsdelete.setVisibility(View.GONE);
                    imgExpired.setVisibility(View.GONE);
                }
            }
            // The quota/period row is shown when either a quota or an end time exists. Without a
            // quota, the count text is shown only to users for whom isMyOrgOpen is true, since the
            // quota text would be meaningless.
            if (studentNumExist && endTimeExist) {
                //显示名额限制、截至时间
                rlProcessing.setVisibility(View.VISIBLE);
                tvEntryNum.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
            } else if (studentNumExist && !endTimeExist) {
                rlProcessing.setVisibility(View.VISIBLE);
                tvEntryNum.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.GONE);
            } else if (!studentNumExist && endTimeExist) {
                rlProcessing.setVisibility(View.VISIBLE);
                tvValidityPeriod.setVisibility(View.VISIBLE);
                //显示名额限制
                if (isMyOrgOpen) {
                    tvEntryNum.setVisibility(View.VISIBLE);
                } else {
                    tvEntryNum.setVisibility(View.GONE);
                }
            } else {
                rlProcessing.setVisibility(View.GONE);
            }
        }
        // Saved for the go-to-pay check in onViewClicked.
        entryType = enb.map.paymethod;
    }

    //显示支付宝支付
    @Override
    public void toShowAliPay(final String searchOrderInfo) {
        // PayTask.payV2 blocks until the Alipay flow returns, so it runs on a worker thread and
        // the result is handled back on the UI thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PasserEntryDetailActivity.this);
                //返回支付宝官方订单的消息
                Map<String, String> result = alipay.payV2(searchOrderInfo, true);
                final PayResult payResult = new PayResult(result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have been closed while the payment app was open; nothing
                        // is updated in that case.
                        if (!isFinishing()) {
                            payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // Any status other than 9000 is handled as a failure, including a user
                            // cancel.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                // 判断resultStatus 为9000则代表支付成功
                                showEntrySuccessDialog();
                            } else {
                                canRefresh = true;
                                toastMsg("支付失败");
                                LogUtils.e("支付结果", "支付失败" + resultStatus);
                                setPayBtnEnabled(true);
                                RxBus.getInstance().post(new RefreshEntryListEvent());
                                finish();
                            }
                        }
                    }
                });
            }
        });
    }

    //显示微信支付
    @Override
    public void toShowWeChatPay(PayReq req) {
        // Only sends the request; no reply is awaited here, and the WeChat payment outcome is
        // handled by the observers registered in setSendLiveData.
        MyApplication.getWechatApi().sendReq(req);
    }

    @Override
    public void setPayBtnEnabled(boolean is) {
        // Toggles only the continue-pay button; the other payment buttons stay clickable.
        tvContinuepay.setClickable(is);
    }

    @Override
    public void showEntrySuccessDialog() {
        // Confirming the dialog is the point at which the list reload is posted and the screen
        // closes.
        DialogUtil.getInstance().showCommitSuccesDialog(this, R.mipmap.succes_ico, "报名成功",
                "机构将会尽快联系您，您可在\"我的报名\"里查看报名详情", "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
                    @Override
                    public void commit() {
                        RxBus.getInstance().post(new RefreshEntryListEvent());
                        finish();
                    }
                });
    }

    @Override
    public void showFailDialog(String msg) {
        // The dialog only informs; its confirm callback does nothing.
        DialogUtil.showDialogTitleCommit(this, "提示", msg, new DialogUtil.showCommitCallBack() {
            @Override
            public void commitClick() {

            }
        });
    }

    @Override
    public void goToPayForEntry() {
        // Opens PayActivity for this record. The result comes back through onActivityResult with
        // REPAY_CODE.
        Intent intent = new Intent(this, PayActivity.class);
        //判断是否为我的报名
        boolean isFromMyEntry = true;
        intent.putExtra(ARG_ISFROMMYENTRY, isFromMyEntry);
        // Recomputes paymenttype from the record's paytype, overwriting the value setDetails
        // chose.
        mAddEntryData.paymenttype = changeFromPayType(mEntryBean.paytype);
        Gson gson = new Gson();
        String payJson = gson.toJson(mAddEntryData);
        intent.putExtra("arg_json_data", payJson);
        String payMethod = mEntryBean.paymethod;
        // Continue mode is requested only for records still waiting for payment (paymethod 03).
        boolean isContinue = changeFromPayMethod(payMethod);
        intent.putExtra(ARG_ISCONTINUE, isContinue);
        startActivityForResult(intent, REPAY_CODE);
    }

    //等待支付倒计时
    private void startRun() {
        // Each call starts a new thread that sleeps one second, then posts a what=1 message, and
        // repeats until isRun is cleared.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(1000);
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
     * Runs on the main thread for every tick. Reaching exactly zero stops the loop and asks the
     * presenter to cancel the unpaid order; the presenter then calls back setCancleEntry.
     */
    private void computeTime() {
        endTime--;
        if (endTime == 0) {
            isRun = false;
            mPresenter.cancleMyEntry(mEntryBean.billno);
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag lets the countdown thread end instead of posting ticks after the
        // activity is gone.
        isRun = false;
        super.onDestroy();
    }

    @Override
    public void setPresenter(PasseerEntryDetailContract.Presenter presenter) {
        mPresenter = presenter;

    }

    @OnClick({R.id.rel_entry_introduce, R.id.tv_goto_pay, R.id.tv_pay_again, R.id.tv_cancelpay, R.id.tv_continuepay})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rel_entry_introduce:
                // Opens the activity detail only while it is neither deleted nor expired; the
                // result comes back with RESQUEST_CODE.
                if (!isInfoDeleted) {
                    intent = new Intent(this, EntryDetailActivity.class);
                    boolean isFromMyEntry = true;
                    intent.putExtra(ARG_ISFROMMYENTRY, isFromMyEntry);
                    intent.putExtra(ARG_MNID, mEntryBean.nid);
                    startActivityForResult(intent, RESQUEST_CODE);
                } else {
                    ToastUtil.toastCenter(this, "当前报名活动已过期或已删除，无法进入");
                }
                break;
            case R.id.tv_goto_pay:
                // The presenter decides from the deleted flag, the full flag and the activity's
                // paymethod whether payment may start; the presenter is then the one that may call
                // goToPayForEntry.
                mPresenter.checkClickOperation(isInfoDeleted, isNoEntryNumFlg, entryType, mEntryBean.nid);
                break;
            case R.id.tv_pay_again:
                // Unlike goToPayForEntry, this sends the payload as built so far and sets no
                // ARG_ISCONTINUE extra.
                intent = new Intent(this, PayActivity.class);
                //判断是否为我的报名
                boolean isFromMyEntry = true;
                intent.putExtra(ARG_ISFROMMYENTRY, isFromMyEntry);
                Gson gson = new Gson();
                String addEntryJson = gson.toJson(mAddEntryData);
                intent.putExtra("arg_json_data", addEntryJson);
                startActivityForResult(intent, REPAY_CODE);
                break;
            case R.id.tv_cancelpay:
                // The presenter's cancel result arrives in setCancleEntry.
                mPresenter.cancleMyEntry(mEntryBean.billno);
                break;
            case R.id.tv_continuepay:
                continuePay();
                break;
            default:
        }


    }

    //继续支付
    private void continuePay() {
        // Reads paymenttype from the record as received, not from mAddEntryData. Payment continues
        // in-app only for dtds orders whose record type is appAliPay or appWxPay; every other
        // order gets a dialog asking the user to cancel and pay again.
        boolean isAli = TextUtils.equals(mEntryBean.paymenttype, "appAliPay") ? true : false;
        boolean isWx = TextUtils.equals(mEntryBean.paymenttype, "appWxPay") ? true : false;
        if (TextUtils.equals(mEntryBean.tradplattype, "dtds")) {
            if (isAli || isWx) {
                mPresenter.userOnlyPayForMyEntry(mAddEntryData, mEntryBean.paytype);
            } else {
                DialogUtil.showDialogTitleCommit(this, "温馨提示", "您的订单非地图app订单，如需继续支付请取消订单后再次支付", new DialogUtil.showCommitCallBack() {
                    @Override
                    public void commitClick() {

                    }
                });
            }
        } else {
            DialogUtil.showDialogTitleCommit(this, "温馨提示", "您的订单非地图app订单，如需继续支付请取消订单后再次支付", new DialogUtil.showCommitCallBack() {
                @Override
                public void commitClick() {

                }
            });
        }
    }

    //点击返回处理页面刷新
    @Override
    public void onBackPressed() {
        // After a payment or sign-up change, leaving the screen also tells the list to reload;
        // otherwise back behaves as normal.
        if (canRefresh) {
            RxBus.getInstance().post(new RefreshEntryListEvent());
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful sign-up from the detail page allows a refresh and closes this screen. For
        // PayActivity, result 12 does nothing, RESULT_OK shows the success dialog, and
        // RESULT_CANCELED posts a reload and closes. Result 200 from the detail page only sets
        // canRefresh, so the reload waits until the user leaves.
        if (resultCode == Activity.RESULT_OK && requestCode == RESQUEST_CODE) {
            //进入报名活动详情页用户发起报名返回当前页面刷新
            canRefresh = true;
            RxBus.getInstance().post(new RefreshEntryListEvent());
            finish();
        } else if (requestCode == REPAY_CODE && resultCode == 12) {
            //取消访问支付操作
        } else if (resultCode == Activity.RESULT_OK && requestCode == REPAY_CODE) {
            // 支付成功显示弹窗
            showEntrySuccessDialog();
        } else if (resultCode == Activity.RESULT_CANCELED && requestCode == REPAY_CODE) {
            //支付取消后刷新列表并关闭页面
            RxBus.getInstance().post(new RefreshEntryListEvent());
            // Closing here returns to the list, which reloads because of the event posted just
            // above.
            finish();
        } else if (requestCode == RESQUEST_CODE && resultCode == 200) {
            //进入报名活动详情页用户 发起报名返回当前页面不做刷新
            canRefresh = true;
        }

    }

    //转型PayActivity传入支付方式
    private String changeFromPayType(String payType) {
        // Maps 00 to appAliPay; any other value, including null, maps to appWxPay.
        return TextUtils.equals(payType, "00") ? "appAliPay" : "appWxPay";
    }

    //把是否继续支付方式的转成布尔值传给PayActivity
    private boolean changeFromPayMethod(String payMethod) {
        // Only 03, the waiting-for-payment code, counts as continuing an existing order.
        return TextUtils.equals(payMethod, "03");
    }

    // 持有弱引用的静态 Handler
    private static class WeakHandler extends Handler {
        // 持有弱引用
        private WeakReference<PasserEntryDetailActivity> weakReference;

        /**
         * Holds the activity only weakly, so a tick still queued in this static handler does not
         * keep a finished activity in memory.
         */
        public WeakHandler(WeakReference<PasserEntryDetailActivity> weakReference) {
            this.weakReference = weakReference;
        }
        /**
         * Ticks call computeTime only while the activity is not finishing, so a countdown cannot
         * cancel an order after the screen has closed.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //activity为空时或者isFinish时,不显示
            if (!weakReference.get().isFinishing() && weakReference.get() != null) {
                // What 1 is the only message the countdown thread sends; any other value is
                // ignored.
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
