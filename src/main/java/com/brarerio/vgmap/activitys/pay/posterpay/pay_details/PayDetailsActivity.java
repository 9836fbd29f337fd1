/*
 * Shows one paid custom-poster order, loaded by the id in the launching intent, and lets the user
 * cancel it, continue paying, or submit it again. initData2 creates the progress hud, the handler
 * and the presenter, then initData asks the presenter for the details, which come back through
 * showPosterPayDetails. That method fills the views from the status string passed in the intent
 * and, for a pending order, sets the remaining countdown. Alipay payment runs on a worker thread
 * in toShowAliPay, and the result is handled back on the UI thread. A one-second loop feeds
 * WeakHandler, which ticks endTime down, and the shared isRun flag stops that loop.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.pay_details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.pay.posterpay.adapter.PayDetailsImageAdapter;
import com.brarerio.vgmap.activitys.pay.posterpay.pay_record.PayRecordActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.PayResult;
import com.brarerio.vgmap.bean.PosterPayDetailsBean;
import com.brarerio.vgmap.data.AddPosterOrSmsData;
import com.brarerio.vgmap.event.PosterPayRequestEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

public class PayDetailsActivity extends BaseActivity implements PayDetailsContract.View {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.tv_quota)
    TextView tvQuota;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.tv_flow_number)
    TextView tvFlowNumber;
    @BindView(R.id.tv_pay_man)
    TextView tvPayMan;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.img_red)
    ImageView mImgRed;
    @BindView(R.id.tv_create_times)
    TextView tvCreateTimes;

    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minutes)
    TextView tvMinutes;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.ll_bottom_pay)
    LinearLayout mLlBottomPay;
    @BindView(R.id.tv_goto_pay)
    TextView mTvGotoPay;
    @BindView(R.id.rv_remarks_image)
    RecyclerView rvRemarksImage;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;

    @BindView(R.id.rel_wait_pay)
    RelativeLayout relWaitPay;
    @BindView(R.id.tv_pay_mode)
    TextView tvPayMode;
    @BindView(R.id.ll_pay_or_not)
    LinearLayout llPayOrNot;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    /**
     * Text colours for the status label: pending orders use toBePaid, cancelled or failed orders
     * use paidIsCancled, and paid orders use successPaid.
     */
    @BindColor(R.color.to_be_paid)
    int toBePaid;
    @BindColor(R.color.color_100)
    int paidIsCancled;
    @BindColor(R.color.success_paid)
    int successPaid;


    @BindView(R.id.tv_cancelpay)
    TextView tvCancelpay;
    @BindView(R.id.tv_continuepay)
    TextView tvContinuepay;

    private KProgressHUD hud;
    private PayDetailsImageAdapter mImageAdapter;
    /**
     * Status code taken from the intent: "00" pending, "01" paid, "02" failed, "03" cancelled. It
     * decides the layout in showPosterPayDetails and the action taken by tv_goto_pay.
     */
    private String payStatus = null;
    /**
     * Boolean intent extra. When it is true, the back arrow and the back key open
     * PayRecordActivity instead of just returning to the caller.
     */
    public static final String ARG_FROMPSOTERPAY="arg_fromposter";
    private String ppid = null;
    private PayDetailsContract.Presenter mPresenter;
    /**
     * Stays null until the first details arrive, so onViewClicked ignores tv_goto_pay before then.
     */
    private PosterPayDetailsBean.MapBean mapDatas;
    /**
     * The countdown worker loop reads this flag and the UI thread clears it. Clearing it in
     * onDestroy, onBackPressed, setCancleType or at zero in computeTime ends the loop after its
     * current sleep.
     */
    private boolean isRun = true;
    private WeakHandler weakHandler;
    /**
     * Remaining countdown seconds. It is set in showPosterPayDetails and decremented once per
     * handler tick by computeTime.
     */
    private int endTime;
    private ArrayList<String> picUrlList;
    /**
     * These codes are compared against mapDatas.paytype to pick the payment-mode label, and
     * paytype is copied unchanged into a resubmitted order.
     */
    private static final String WECHAT = "01";
    private static final String ALIPAY = "00";
    private boolean fromPosterPay=false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_details;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        hud = KProgressHUD.create(this);
        fromPosterPay=getIntent().getBooleanExtra(ARG_FROMPSOTERPAY,false);
        weakHandler = new WeakHandler(new WeakReference<PayDetailsActivity>(this));
        // mPresenter is assigned only in setPresenter, and initData below calls it right away, so
        // building the presenter here must deliver it through that callback first.
        new PayDetailsPresenter(this);
        initData();
    }

    private void initData() {
        // Both extras are read by key strings. A missing arg_rechargetype leaves payStatus null,
        // and showPosterPayDetails then switches on it.
        ppid = getIntent().getStringExtra("arg_ppid");
        payStatus = getIntent().getStringExtra("arg_rechargetype");
        mPresenter.getPosterPayDetails(ppid);
        // Opened from the poster-pay flow, the back arrow replaces this screen with the record
        // list. Otherwise it returns RESULT_OK so the caller can refresh.
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(fromPosterPay){
                   Intent intent=new Intent(PayDetailsActivity.this, PayRecordActivity.class);
                   startActivity(intent);
                   finish();
                }else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });

        rvRemarksImage.setLayoutManager(new GridLayoutManager(this,3));
        mImageAdapter = new PayDetailsImageAdapter();
        // A tapped thumbnail's position is passed together with picUrlList, so the browser opens
        // the full-size list at that same index.
        mImageAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                Intent intent=new Intent(PayDetailsActivity.this,PhotoVideoBrowserActivity.class);
                intent.putExtra("position",position);
                intent.putStringArrayListExtra("list",picUrlList);
                startActivity(intent);
            }
        });

    }

    @Override
    public void showPosterPayDetails(PosterPayDetailsBean.MapBean mapDatas) {
        if (mapDatas != null) {
            this.mapDatas = mapDatas;
        } else {
            this.mapDatas = new PosterPayDetailsBean.MapBean();
            mapDatas = this.mapDatas;
        }
        // A switch on a String throws NullPointerException when the value is null, so payStatus
        // must be set before details arrive. Unknown codes fall to default and leave the layout
        // untouched.
        switch (payStatus){
            case "01":
                tvPayStatus.setTextColor(successPaid);
                tvPayStatus.setText("成功支付");
                tvCreateTimes.setText("支出时间");
                llPayWay.setVisibility(View.VISIBLE);
                relWaitPay.setVisibility(View.GONE);
                llPayOrNot.setVisibility(View.GONE);
                mLlBottomPay.setVisibility(View.GONE);
                break;
            case "03":
                tvPayStatus.setTextColor(paidIsCancled);
                tvPayStatus.setText("支付已取消");
                tvCreateTimes.setText("创建时间");
                llPayWay.setVisibility(View.GONE);
                relWaitPay.setVisibility(View.GONE);
               llPayOrNot.setVisibility(View.GONE);
                break;
            case "02":
                tvPayStatus.setTextColor(paidIsCancled);
                tvPayStatus.setText("支付失败");
                tvCreateTimes.setText("创建时间");
                llPayWay.setVisibility(View.GONE);
                relWaitPay.setVisibility(View.GONE);
                llPayOrNot.setVisibility(View.GONE);
                break;
            case "00":
                tvPayStatus.setTextColor(toBePaid);
                tvPayStatus.setText("等待支付");
                tvCreateTimes.setText("创建时间");
                llPayWay.setVisibility(View.GONE);
                relWaitPay.setVisibility(View.GONE);
                llPayOrNot.setVisibility(View.GONE);
                break;
                default:break;
        }
        // Pads a single decimal digit to two. For example, money 12.5 gives "12.5", the text after
        // the dot is "5" with length 1, and the label becomes "-￥12.50". A value of 12.25 is shown
        // as it is.
        String s = String.valueOf(mapDatas.money);
        if (s.substring(s.indexOf(".") + 1).length() == 1) {
            tvQuota.setText("-￥" + s.concat("0"));
        } else {
            tvQuota.setText("-￥" + s);
        }
        tvFlowNumber.setText(mapDatas.orderno);
        tvOrgName.setText(mapDatas.rbioname);
        tvPayMan.setText(mapDatas.uname + "(" + mapDatas.phone + ")");

        tvPayType.setText("付费定制海报");
        // Any paytype other than the two known codes leaves the payment-mode label unchanged.
        if(TextUtils.equals(mapDatas.paytype,ALIPAY))
            tvPayMode.setText("支付宝支付");
        else if(TextUtils.equals(mapDatas.paytype,WECHAT))
            tvPayMode.setText("微信支付");
        tvPayTime.setText(mapDatas.createtime);

        if (!TextUtils.isEmpty(mapDatas.picurl)) {
            // picurl holds the full-size images for the browser and picsurl holds the grid
            // thumbnails. Both are comma-separated, and only the thumbnails go to the adapter.
            picUrlList = CommonUtil.arraytolist(mapDatas.picurl.split(","), null);
            ArrayList<String> list = CommonUtil.arraytolist(mapDatas.picsurl.split(","), null);
            mImageAdapter.setListData(list);
            rvRemarksImage.setAdapter(mImageAdapter);
            mImageAdapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(mapDatas.remarks)) {
                tvRemarks.setVisibility(View.GONE);
            } else {
                tvRemarks.setVisibility(View.VISIBLE);
                tvRemarks.setText(mapDatas.remarks);
            }
        }else {
            // With no pictures and no remarks, a placeholder is shown so the remarks row is never
            // empty. When pictures exist and there are no remarks, the row is hidden instead.
            if (TextUtils.isEmpty(mapDatas.remarks)) {
                tvRemarks.setVisibility(View.VISIBLE);
                tvRemarks.setText("无");
            } else {
                tvRemarks.setVisibility(View.VISIBLE);
                tvRemarks.setText(mapDatas.remarks);
            }
        }
        if (TextUtils.equals(payStatus, "00")) {
            tvHour.setText("0");
            // The order gets 1800 units, split below by /60 and %60 into minutes and seconds. For
            // example, spendtime 125 gives endTime 1675, shown as 27 minutes 55 seconds, with
            // tvHour fixed at "0".
            endTime = 1800 - (int) mapDatas.spendtime;
            int minutes = endTime / 60;//计算整分钟
            int second = endTime % 60;
            if (minutes >= 0 && minutes < 10) {
                tvMinutes.setText("0" + minutes);
            } else
                tvMinutes.setText("" + minutes);
            if (second >= 0 && second < 10) {
                tvSeconds.setText("0" + second);
            } else
                tvSeconds.setText("" + second);
        }
        // The refresh row is hidden once details have been applied, including when the presenter
        // passed null and empty defaults were used.
        rlRefresh.setVisibility(View.GONE);
    }
    /**
     * Called once per handler tick, before the labels are redrawn. Because the check is for
     * exactly 0, the cancel request is sent once, when the count reaches zero, and isRun is
     * cleared so the loop stops.
     */
    private void computeTime(){
        endTime--;
        if(endTime==0) {
            isRun=false;
            mPresenter.canclePosterPay(ppid);

        }

    }
    private void startRun(){
        // Runs on a worker thread and sleeps one second between messages. The view work happens in
        // WeakHandler on the thread that created it, not in this loop.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                while (isRun) {
                    try {
                        Thread.sleep(1000);
                        // Message.obtain takes a message from the shared pool rather than
                        // allocating a new one on each tick.
                        Message message = Message.obtain();
                        message.what = 1;
                        weakHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });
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
    public void toShowAliPay(final String payInfo) {
        // payV2 blocks until the Alipay flow ends, which is why it runs off the main thread. Its
        // result is then posted back with runOnUiThread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayDetailsActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                final PayResult payResult = new PayResult(result);
                PayDetailsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have been closed while Alipay was showing, so no
                        // navigation or toast happens after that.
                        if(!isFinishing()) {
                            String resultString = payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // Only resultStatus "9000" counts as success. Every other status shows
                            // a failure toast, and both paths then replace this screen with the
                            // record list.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                LogUtils.e("支付结果", "支付成功:" + resultString);
                                Intent intent = new Intent(PayDetailsActivity.this, PayRecordActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                toastMsg("支付失败");
                                gotoPayRecordList();
                                LogUtils.e("支付结果", "支付失败" + resultStatus);
                            }
                        }
                    }
                });
            }
        });
    }

    private void gotoPayRecordList() {
        Intent intent = new Intent(this, PayRecordActivity.class);
        startActivity(intent);
        finish();
        // Calling this after finish replaces the exit animation set in the finish override, so the
        // switch has no animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void setCancleType() {
          // Stops the countdown loop and moves the status views to the cancelled look. payStatus
          // itself keeps its value from the intent.
          isRun=false;
          tvPayStatus.setTextColor(paidIsCancled);
         tvPayStatus.setText("支付已取消");
         tvCreateTimes.setText("创建时间");
        relWaitPay.setVisibility(View.GONE);
        llPayOrNot.setVisibility(View.GONE);
    }

    @Override
    protected String getPageName() {
        return "海报付费详情";
    }

    @Override
    public void setPresenter(PayDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
          ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void finishActivity() {
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.tv_cancelpay, R.id.tv_continuepay, R.id.tv_goto_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel and continue both act on the existing order id. The presenter then reports
            // back through setCancleType, toShowAliPay or toastMsg.
            case R.id.tv_cancelpay: {
                mPresenter.canclePosterPay(ppid);
            }
            break;
            case R.id.tv_continuepay: {
                mPresenter.continuePayPoster(ppid, "付费定制海报", "");
            }
            break;
            case R.id.tv_goto_pay: {
                if (mapDatas == null) {
                    break;
                }
                // Copies the loaded order into a fresh request, so a failed or cancelled order can
                // be submitted again with the same organisation, amount, pictures, remarks and pay
                // type.
                AddPosterOrSmsData addposterdata = new AddPosterOrSmsData();
                addposterdata.rbiid = mapDatas.rbiid;
                addposterdata.orgid = mapDatas.orgid;
                addposterdata.subject = "付费定制海报";
                addposterdata.body = "付费订制海报" + mapDatas.rbioname;
                addposterdata.money=String.valueOf(mapDatas.money);
                addposterdata.picurl=mapDatas.picurl;
                addposterdata.picsurl=mapDatas.picsurl;
                addposterdata.remarks=mapDatas.remarks;
                addposterdata.paytype=mapDatas.paytype;
                // Failed ("02") and cancelled ("03") orders go through judgeSubmit as a new order.
                // A pending order ("00") resumes payment on the same ppid. A paid order ("01")
                // does nothing here.
                if (TextUtils.equals(payStatus, "02")) {

                    mPresenter.judgeSubmit(addposterdata);
                } else if (TextUtils.equals(payStatus, "03")) {

                    mPresenter.judgeSubmit(addposterdata);
                } else if(TextUtils.equals(payStatus, "00")){
                    mPresenter.continuePayPoster(ppid, "付费定制海报", "");

                }

            }
            break;
        }
    }
    @Override
    protected void onDestroy() {
        isRun =false;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The countdown is stopped first so no tick reaches a closing activity. In the poster-pay
        // flow, a PosterPayRequestEvent is posted on RxBus before the record list opens.
        isRun=false;
        if(fromPosterPay){
            RxBus.getInstance().post(new PosterPayRequestEvent());
            Intent intent=new Intent(this, PayRecordActivity.class);
            startActivity(intent);
            finish();
        }else
           finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish call, including the ones from the back arrow and the payment result, ends
        // with this exit animation unless a later override replaces it.
        overridePendingTransition(0, R.anim.activity_out_anime);
    }
    /**
     * Holds the activity only through a WeakReference, so messages still queued from the countdown
     * loop do not keep a destroyed activity alive.
     */
    private static class WeakHandler extends Handler{
        private WeakReference<PayDetailsActivity> weakReference;
        public WeakHandler(WeakReference<PayDetailsActivity> reference){
            weakReference=reference;
        }
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are only handled while the activity is not finishing.
            if(!weakReference.get().isFinishing()||weakReference.get()==null) {
                switch (msg.what) {
                    case 1: {
                        // The count is ticked before the labels are read, so the display shows the
                        // value after this second has passed.
                        weakReference.get().computeTime();
                        TextView mintuesView = weakReference.get().tvMinutes;
                        TextView secondView = weakReference.get().tvSeconds;
                        int time = weakReference.get().endTime;
                        //计算整分钟
                        int minutes = time / 60;
                        int second = time % 60;
                        // For a negative count, for example endTime -5, Java division gives
                        // minutes 0 and seconds -5, which is shown here as minutes -1 and seconds
                        // 59.
                        if (second < 0) {
                            minutes = minutes - 1;
                            second = 59;
                        }

                        if (minutes < 10 && minutes >= 0) {
                            mintuesView.setText("0" + minutes);
                        } else
                            mintuesView.setText("" + minutes);

                        if (second < 10 && second >= 0) {
                            secondView.setText("0" + second);
                        } else
                            secondView.setText("" + second);
                    }
                    break;
                }
            }
        }
    }

}
