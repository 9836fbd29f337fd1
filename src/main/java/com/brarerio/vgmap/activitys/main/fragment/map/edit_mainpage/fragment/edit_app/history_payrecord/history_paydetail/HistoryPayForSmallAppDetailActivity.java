/*
 * Shows one earlier payment record, passed in as JSON, and lets the user pay for it again when it
 * is not yet paid. initData2 builds the views, decodes the record into mPayBean, copies its fields
 * into smallAppPayData, and then subscribes to the WeChat result LiveData. Tapping the pay button
 * opens a payment-type chooser when no type is known, or otherwise hands smallAppPayData to the
 * presenter. The callbacks toShowAliPay and toShowWeChatPay then start the chosen SDK. Both
 * payment paths end either in the same success dialog or in a toast followed by finish.
 * SmallAppBuyChangeEvent is posted on the bus for every Alipay result, but only for a WeChat
 * failure.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.history_paydetail;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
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
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.bean.SmallAppPayRecordBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.history_paydetail.change_paymenttype.HisChangePayMentTypeActivity;
import com.brarerio.vgmap.activitys.pay.posterpay.adapter.PayDetailsImageAdapter;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.base.SimpleRecyclerAdapter;
import com.brarerio.vgmap.bean.PayResult;
import com.brarerio.vgmap.domain.pay.wechat_pay_result.SendPayResultManager;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.event.SmallAppBuyChangeEvent;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.ArrayList;
import java.util.Map;

/**
 * 支付详情页面
 */
public class HistoryPayForSmallAppDetailActivity extends BaseActivity implements HistoryPayForSmallAppDetailContract.View {

    /**
     * Status codes that editView compares with mPayBean.status; PAY_WAIT and PAY_WAITFORJUMP hold
     * the same value.
     */
    public static final String PAY_CANCLE = "03";//支付取消
    public static final String PAY_SUCCESS = "01";//支付成功
    public static final String PAY_FAIL = "02";//支付失败
    public static final String PAY_WAIT = "00";
    public static final String PAY_WAITFORJUMP = "00";
    /**
     * Intent extra key used in two directions: it carries the record JSON into this screen, and it
     * carries the SmallAppPayData JSON out to the payment-type chooser.
     */
    public static final String PAY_JSONBEAN = "pay_jsonbean";
    /**
     * Result extra key under which onBackPressed returns canRefresh to the caller.
     */
    public static final String ORG_REFERSH = "list_refresh";
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.tv_topPayStatus)
    TextView tvTopPayStatus;
    @BindView(R.id.tv_paySum)
    TextView tvPaySum;
    @BindView(R.id.tv_grey_payStaatus)
    TextView tvGreyPayStaatus;
    @BindView(R.id.ll_payStatus)
    RelativeLayout llPayStatus;
    @BindView(R.id.tv_payWay)
    TextView tvPayWay;
    @BindView(R.id.ll_payWay)
    RelativeLayout llPayWay;
    @BindView(R.id.tv_payUser)
    TextView tvPayUser;
    @BindView(R.id.ll_payUser)
    RelativeLayout llPayUser;
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    @BindView(R.id.ll_payTime)
    RelativeLayout llPayTime;
    @BindView(R.id.tv_payWaterPoint)
    TextView tvPayWaterPoint;
    @BindView(R.id.ll_payWaterPoint)
    RelativeLayout llPayWaterPoint;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.rv_remarks_image)
    RecyclerView rvRemarksImage;
    @BindView(R.id.img_red)
    ImageView imgRed;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.tv_goto_pay)
    TextView tvGotoPay;
    /**
     * Status text colours: waitForPay is used for status "00", successPay for "01", and canclePay
     * for both "02" and "03".
     */
    @BindColor(R.color.color_006)
    int waitForPay;
    @BindColor(R.color.green_entrypay)
    int successPay;
    @BindColor(R.color.cancle_paid)
    int canclePay;
    @BindView(R.id.ll_bottom_pay)
    LinearLayout llBottomPay;
    /**
     * This instance is replaced in initView by the Gson result, which can be null; editView then
     * puts an empty bean back so that field reads do not fail.
     */
    private SmallAppPayRecordBean.ListBean mPayBean = new SmallAppPayRecordBean.ListBean();
    private KProgressHUD hud;
    private HistoryPayForSmallAppDetailContract.Presenter mPresenter;
    private PayDetailsImageAdapter mAdapter;
    /**
     * Payload for the presenter or for the chooser. It is filled from the record only for the
     * unpaid, failed and cancelled statuses; for a paid record only paymethod is set.
     */
    private SmallAppPayData smallAppPayData = new SmallAppPayData();
    /**
     * Set through setCanRefresh and false until then; its value is handed back only when the user
     * presses back.
     */
    private boolean canRefresh;//是否需要刷新列表
    /**
     * Image URLs for the photo browser. It stays null when the record has no picurl, and in that
     * case the adapter is never attached, so no item can be tapped.
     */
    private ArrayList<String> picUrlList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_history_pay_for_small_app_detail;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The presenter object is not stored here; mPresenter is assigned only in setPresenter,
        // and onViewClicked depends on that assignment having happened.
        new HistoryPayForSmallAppDetailPresenter(this);
        initView();
        initData();
        // Observers are registered after editView, so any result they deliver acts on an already
        // filled screen.
        setWxLiveData();//设置微信支付的liveData刷新view
    }

    private void initView() {
        hud = HUDUtils.createLight(this);
        mAdapter = new PayDetailsImageAdapter();
        // Four columns; the decoration below adds 3dp on each side of every cell, which gives 6dp
        // between neighbouring images.
        rvRemarksImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvRemarksImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(HistoryPayForSmallAppDetailActivity.this, 3.0f);
                outRect.right = ViewUtils.dp2px(HistoryPayForSmallAppDetailActivity.this, 3.0f);
            }
        });

        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(String item, int position) {
                // The browser receives the tapped index together with the full URL list, so it can
                // open at that image.
                Intent intent = new Intent(HistoryPayForSmallAppDetailActivity.this, PhotoVideoBrowserActivity.class);
                intent.putExtra("position", position);
                intent.putStringArrayListExtra("list", picUrlList);
                startActivity(intent);

            }
        });
        String paybean = getIntent().getStringExtra(PAY_JSONBEAN);
        // A missing extra gives a null JSON string, and Gson then returns null, which editView
        // handles.
        mPayBean = new Gson().fromJson(paybean, SmallAppPayRecordBean.ListBean.class);
        editView();

    }

    private void editView() {
        if (mPayBean == null) {
            mPayBean = new SmallAppPayRecordBean.ListBean();
        }
        // Set before the branches so that paymethod is "01" whatever the status, including an
        // unknown one.
        smallAppPayData.paymethod = "01";
        // For status "00" the labels show waiting, and the amount, image, message, platform, type,
        // bill id, bill number and creator name and phone are copied for a repeat payment. An
        // unrecognised status leaves the labels as they are in the layout.
        if (TextUtils.equals(mPayBean.status, PAY_WAITFORJUMP)) {
            tvTopPayStatus.setText("等待支付");
            tvTopPayStatus.setTextColor(waitForPay);
            tvGreyPayStaatus.setText("待支付");
            tvGreyPayStaatus.setTextColor(waitForPay);
            smallAppPayData.money = mPayBean.amount + "";
            smallAppPayData.picurl = mPayBean.picurl;
            smallAppPayData.message = mPayBean.message;
            smallAppPayData.tradplattype = mPayBean.tradplattype;
            smallAppPayData.paymenttype = mPayBean.paymenttype;
            smallAppPayData.paymethod = "01";
            smallAppPayData.billid = mPayBean.billid;
            smallAppPayData.orderNo = mPayBean.billno;
            smallAppPayData.payphone = mPayBean.creatphone;
            smallAppPayData.payname = mPayBean.creatname;
        } else if (TextUtils.equals(mPayBean.status, PAY_WAIT)) {
            tvTopPayStatus.setText("等待支付");
            tvTopPayStatus.setTextColor(waitForPay);
            tvGreyPayStaatus.setText("等待支付");
            tvGreyPayStaatus.setTextColor(waitForPay);
            smallAppPayData.money = mPayBean.amount + "";
            smallAppPayData.picurl = mPayBean.picurl;
            smallAppPayData.message = mPayBean.message;
            smallAppPayData.tradplattype = mPayBean.tradplattype;
            smallAppPayData.paymenttype = mPayBean.paymenttype;
            smallAppPayData.paymethod = "01";
            smallAppPayData.billid = mPayBean.billid;
            smallAppPayData.orderNo = mPayBean.billno;
            smallAppPayData.payphone = mPayBean.creatphone;
            smallAppPayData.payname = mPayBean.creatname;
        } else if (TextUtils.equals(mPayBean.status, PAY_SUCCESS)) {
            tvTopPayStatus.setText("成功支付");
            tvGreyPayStaatus.setText("已支付");
            tvTopPayStatus.setTextColor(successPay);
            tvGreyPayStaatus.setTextColor(successPay);
            llBottomPay.setVisibility(View.GONE);
        } else if (TextUtils.equals(mPayBean.status, PAY_FAIL)) {
            tvTopPayStatus.setText("支付失败");
            tvGreyPayStaatus.setText("支付失败");
            tvTopPayStatus.setTextColor(canclePay);
            tvGreyPayStaatus.setTextColor(canclePay);
            smallAppPayData.money = mPayBean.amount + "";
            smallAppPayData.picurl = mPayBean.picurl;
            smallAppPayData.message = mPayBean.message;
            smallAppPayData.tradplattype = mPayBean.tradplattype;
            smallAppPayData.paymenttype = mPayBean.paymenttype;
            smallAppPayData.paymethod = "01";
            smallAppPayData.payphone = mPayBean.creatphone;
            smallAppPayData.payname = mPayBean.creatname;
        } else if (TextUtils.equals(mPayBean.status, PAY_CANCLE)) {
            tvTopPayStatus.setText("支付已取消");
            tvGreyPayStaatus.setText("取消支付");
            tvTopPayStatus.setTextColor(canclePay);
            tvGreyPayStaatus.setTextColor(canclePay);
            smallAppPayData.money = mPayBean.amount + "";
            smallAppPayData.picurl = mPayBean.picurl;
            smallAppPayData.message = mPayBean.message;
            smallAppPayData.tradplattype = mPayBean.tradplattype;
            smallAppPayData.paymenttype = mPayBean.paymenttype;
            smallAppPayData.paymethod = "01";
            smallAppPayData.payphone = mPayBean.creatphone;
            smallAppPayData.payname = mPayBean.creatname;
        }
        tvPaySum.setText("￥" + mPayBean.amount);
        // Both checks run in order, so when both are true the Alipay label wins. When neither is
        // true the layout's own text remains.
        if (mPayBean.isWxPay()) {
            tvPayWay.setText("微信");
        }

        if (mPayBean.isAliPay()) {
            tvPayWay.setText("支付宝");
        }

        // Shown as name(phone); a null part appears as the text "null".
        tvPayUser.setText(mPayBean.uname + "(" + mPayBean.phone + ")");

        // Time shown in this order of preference: transaction date, then creation date, then "暂无".
        if (TextUtils.isEmpty(mPayBean.transactiondate)) {
            if (TextUtils.isEmpty(mPayBean.createdate)) {
                tvPayTime.setText("暂无");
            } else {
                tvPayTime.setText(mPayBean.createdate);
            }
        } else {
            tvPayTime.setText(mPayBean.transactiondate);
        }

        tvPayWaterPoint.setText(mPayBean.billno + "");
        // picurl is a comma-separated list, so "a.jpg,b.jpg" gives two cells. With pictures
        // present, an empty message hides the remark; without pictures, an empty message shows
        // "无".
        if (!TextUtils.isEmpty(mPayBean.picurl)) {
            picUrlList = CommonUtil.arraytolist(mPayBean.picurl.split(","), null);
            // Built from the same split as picUrlList, but as a separate list, for the adapter.
            ArrayList<String> list = CommonUtil.arraytolist(mPayBean.picurl.split(","), null);
            mAdapter.setListData(list);
            rvRemarksImage.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
            if (TextUtils.isEmpty(mPayBean.message)) {
                tvRemarks.setVisibility(View.GONE);
            } else {
                tvRemarks.setVisibility(View.VISIBLE);
                tvRemarks.setText(mPayBean.message);
            }
        } else {
            if (TextUtils.isEmpty(mPayBean.message)) {
                tvRemarks.setVisibility(View.VISIBLE);
                tvRemarks.setText("无");
            } else {
                tvRemarks.setVisibility(View.VISIBLE);
                tvRemarks.setText(mPayBean.message);
            }
        }

    }

    private void initData() {
    }

    @OnClick(R.id.tv_goto_pay)
    public void onViewClicked() {
        // With no payment type, the chooser opens with the current payload under request code 101;
        // otherwise the payload goes straight to the presenter.
        if (TextUtils.isEmpty(smallAppPayData.paymenttype)) {
            Intent intent = new Intent(this, HisChangePayMentTypeActivity.class);
            intent.putExtra(PAY_JSONBEAN, new Gson().toJson(smallAppPayData));
            startActivityForResult(intent, 101);
        } else {
            mPresenter.payForSmallApp(smallAppPayData);

        }
    }

    @Override
    public void toShowAliPay(final String payInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a ThreadUtils worker and the
        // result is moved back to the UI thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask payTask = new PayTask(HistoryPayForSmallAppDetailActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = payTask.payV2(payInfo, true);
                PayResult payResult = new PayResult(result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have closed while the payment ran; no dialog or toast is
                        // shown then.
                        if (isFinishing()) {
                            return;
                        }
                        final String resultInfo = payResult.getResult();
                        final String resultStatus = payResult.getResultStatus();
                        // Posted before the status check, so listeners refresh after success and
                        // after failure alike.
                        RxBus.getInstance().post(new SmallAppBuyChangeEvent());
                        // resultStatus 为“9000”代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            LogUtils.i("支付结果", "支付成功:" + resultInfo);
                            showEntrySuccessDialog();
                        } else {
                            toastMsg("支付失败");
                            finish();
                            LogUtils.e("支付结果", "支付失败" + resultStatus);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void toShowWeChatPay(PayReq req) {
        // Nothing is handled here; the WeChat outcome arrives later through the
        // SendPayResultManager LiveData observed in setWxLiveData.
        MyApplication.getWechatApi().sendReq(req);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void finishActivity() {
        // Unlike onBackPressed, this returns RESULT_OK with no ORG_REFERSH extra.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setCanRefresh(boolean b) {
        canRefresh = b;
    }

    @Override
    public void setPresenter(HistoryPayForSmallAppDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 微信支付的三种回调结果刷新view
     */
    private void setWxLiveData() {
        // Observing with this activity as owner ties delivery to its lifecycle. A value that the
        // LiveData already holds is delivered once the activity becomes active.
        SendPayResultManager.getInstance().getSuccessLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                // Boolean.TRUE.equals treats null and false alike, so only an explicit true
                // reacts.
                if (Boolean.TRUE.equals(aBoolean)) {
                    LogUtils.i("微信支付结果", "微信支付成功");
                    showEntrySuccessDialog();
                }
            }
        });

        // A cancel only shows a toast and keeps the screen open, so the user can tap pay again.
        SendPayResultManager.getInstance().getCancelLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    toastMsg("支付取消");
                }
            }
        });

        // Mirrors the Alipay failure path: a toast, a refresh event, then finish.
        SendPayResultManager.getInstance().getFailLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    toastMsg("支付失败");
                    RxBus.getInstance().post(new SmallAppBuyChangeEvent());
                    finish();
                }
            }
        });
    }

    /**
     * Confirming the dialog finishes without setResult, so no ORG_REFERSH extra reaches the
     * caller.
     */
    public void showEntrySuccessDialog() {
        DialogUtil.getInstance().showCommitSuccesDialog(HistoryPayForSmallAppDetailActivity.this, R.mipmap.succes_ico, "付费成功",
                "星禾销售人员将及时与您联系", "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
                    @Override
                    public void commit() {
                        finish();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so that the caller always gets RESULT_OK with
        // canRefresh under ORG_REFERSH.
        Intent intent = new Intent();
        intent.putExtra(ORG_REFERSH, canRefresh);
        setResult(RESULT_OK, intent);
        finish();
    }
}
