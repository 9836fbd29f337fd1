/*
 * Lets the user pick WeChat or Alipay for an order passed in as JSON, then asks the presenter to
 * pay and completes payment in the chosen app. initData2 creates the presenter first, which
 * registers itself through setPresenter. It then reads the order, selects WeChat by default and
 * subscribes to the WeChat result LiveData. Alipay results come back through toShowAliPay on a
 * worker thread. Payment outcomes that close the screen set result code 202 with list_refresh
 * true, so the caller can refresh its list: WeChat success, cancel or failure, Alipay failure, and
 * confirming the success dialog.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.history_paydetail.change_paymenttype;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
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
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.PayResult;
import com.brarerio.vgmap.domain.pay.wechat_pay_result.SendPayResultManager;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.Map;

public class HisChangePayMentTypeActivity extends BaseActivity implements HisChangePayMentTypeContract.View {


    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_please_choose_paytype)
    TextView tvPleaseChoosePaytype;
    @BindView(R.id.img_wx_pay)
    ImageView imgWxPay;
    @BindView(R.id.tv_wx_pay)
    TextView tvWxPay;
    @BindView(R.id.img_wechat_slect)
    ImageView imgWechatSlect;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout rlWechatPay;
    @BindView(R.id.img_zfb_pay)
    ImageView imgZfbPay;
    @BindView(R.id.tv_zfb_pay)
    TextView tvZfbPay;
    @BindView(R.id.img_ali_slect)
    ImageView imgAliSlect;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.tv_true_to_pay)
    TextView tvTrueToPay;
    @BindView(R.id.tv_chare)
    TextView tvChare;
    @BindView(R.id.rl_pay)
    RelativeLayout rlPay;

    /**
     * Replaced in initView by the order parsed from the intent. The selection handlers and the
     * presenter then write paymenttype and status onto this same instance.
     */
    private SmallAppPayData smallAppPayData = new SmallAppPayData();


    /**
     * Created in initView, so showHud and dismissHud must not run before initView has.
     */
    private KProgressHUD hud;


    /**
     * Filled by the presenter constructor's call to setPresenter in initData2. onViewClicked
     * relies on it being set before any click.
     */
    private HisChangePayMentTypeContract.Presenter mPresenter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_his_change_pay_ment_type;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // Must come first: the constructor's setPresenter call is what fills mPresenter.
        new HisChangePayMentTypePresenter(this);
        initView();
        // Runs after initView because onUserClickWeChat writes onto the parsed order; the default
        // choice is WeChat.
        initData();
        setWxLiveData();
    }


    private void initView(){
        hud = HUDUtils.createLight(this);
        String jsonstring=getIntent().getStringExtra("pay_jsonbean");
        // Reads the order the caller passed under the pay_jsonbean extra, replacing the default
        // instance from field initialisation.
        smallAppPayData = new Gson().fromJson(jsonstring,SmallAppPayData.class);   //获取购买参数
        // Shows the amount with a yuan sign, so a money value of 99 displays as ￥99.
        tvChare.setText("￥"+smallAppPayData.money);
    }
    private void initData(){
        onUserClickWeChat();
    }
    private void setWxLiveData(){
        // The observers are bound to this activity's lifecycle and stop when it is destroyed. Only
        // TRUE acts; null and false are ignored.
        SendPayResultManager.getInstance().getSuccessLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    Intent intent=new Intent();
                    intent.putExtra("list_refresh",true);
                    setResult(202,intent);
                    finish();
                }
            }
        });
        SendPayResultManager.getInstance().getCancelLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    toastMsg("支付取消");
                    Intent intent=new Intent();
                    intent.putExtra("list_refresh",true);
                    setResult(202,intent);
                    finish();
                }
            }
        });
        SendPayResultManager.getInstance().getFailLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    toastMsg("支付失败");
                    Intent intent=new Intent();
                    intent.putExtra("list_refresh",true);
                    setResult(202,intent);
                    finish();

                }
            }
        });
    }

    @OnClick({R.id.rl_alipay, R.id.rl_pay, R.id.rl_wechat_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_alipay:
                onUsetClickAliPay();
                break;
            case R.id.rl_pay:
                // Sends the order with its current paymenttype, which decides the presenter's
                // payment path.
                mPresenter.payForSmallApp(smallAppPayData);
                break;
            case R.id.rl_wechat_pay:
                onUserClickWeChat();
                break;
        }
    }

    private void onUserClickWeChat() {
        // The presenter checks only for appAliPay, so this value sends the order down the WeChat
        // path.
        smallAppPayData.paymenttype="appWxPay";
        imgAliSlect.setImageResource(R.mipmap.check_none);
        imgWechatSlect.setImageResource(R.mipmap.check);
    }

    private void onUsetClickAliPay() {
        smallAppPayData.paymenttype="appAliPay";
        imgAliSlect.setImageResource(R.mipmap.check);
        imgWechatSlect.setImageResource(R.mipmap.check_none);
    }

    @Override
    public void toShowAliPay(final String aliPayInfo) {
        // payV2 blocks while the Alipay app handles payment, so it runs on a worker thread. The
        // result is posted back to the UI thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(HisChangePayMentTypeActivity.this);
                // The true argument asks the Alipay SDK to show its own loading indicator.
                Map<String,String> payMap = payTask.payV2(aliPayInfo,true);
                final PayResult payResult = new PayResult(payMap);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have closed during payment, so nothing is shown on it
                        // once it is finishing.
                        if (!isFinishing()){
                            String resultInfo = payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                LogUtils.i("支付结果","支付成功:"+resultInfo);
                                // Alipay success waits for the user to confirm a dialog before
                                // closing. WeChat success closes at once through the success
                                // LiveData.
                                showEntrySuccessDialog();
                            } else {
                                // Every other status, a user cancel included, is reported as
                                // failure and closes the screen.
                                toastMsg("支付失败");
                                Intent intent=new Intent();
                                intent.putExtra("list_refresh",true);
                                setResult(202,intent);
                                finish();
                                LogUtils.e("支付结果","支付失败"+resultStatus);
                            }
                        }
                    }
                });

            }
        });
    }

    @Override
    public void toShowWeChatPay(PayReq payReq) {
        // Hands the request to the WeChat app. The outcome returns later through the
        // SendPayResultManager LiveData observed in setWxLiveData.
        MyApplication.getWechatApi().sendReq(payReq);
    }


    /**
     * 付费成功弹框，确认后返回并刷新列表
     */
    public void showEntrySuccessDialog() {
        DialogUtil.getInstance().showCommitSuccesDialog(this, R.mipmap.succes_ico, "付费成功", "星禾销售人员将及时与您联系", "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
            @Override
            public void commit() {
                Intent intent=new Intent();
                intent.putExtra("list_refresh",true);
                setResult(202,intent);
                finish();

            }
        });
    }

    @Override
    public void toastMsg(String message) {
        ToastUtil.toastCenter(this,message);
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
        // Presenter callbacks use this to skip updates once the activity is finishing.
        return isFinishing();
    }

    @Override
    public void setCanRefresh(boolean canRefresh) {

    }

    @Override
    public void finishActivity() {
        // Unlike the payment outcomes, this closes with RESULT_OK and no list_refresh extra.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void setPresenter(HisChangePayMentTypeContract.Presenter presenter) {
        mPresenter = presenter;

    }
}
