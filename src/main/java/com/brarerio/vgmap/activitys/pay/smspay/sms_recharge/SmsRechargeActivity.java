/*
 * Lets the user pick one of their organizations, a payment channel (Alipay or WeChat) and an SMS
 * package, then hands the order to the presenter for checking and payment. On start it creates the
 * presenter, loads the user's organization list once, and subscribes to WeChat payment outcomes.
 * The loaded list decides which organization is shown and whether it is V-certified
 * (identificationtype "02"), and only a certified organization may change selections or submit.
 * Alipay runs on a worker thread and posts its result to the UI thread. Both payment paths open
 * SmsPayDetailActivity with "00" for success or "01" for failure.
 */
package com.brarerio.vgmap.activitys.pay.smspay.sms_recharge;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.pay.smspay.SmsOrPosterPayActivity;
import com.brarerio.vgmap.activitys.pay.smspay.sms_choose_org.SmsChooseOrgActivity;
import com.brarerio.vgmap.activitys.pay.smspay.sms_pay_detail.SmsPayDetailActivity;
import com.brarerio.vgmap.activitys.pay.smspay.sms_pay_record.SmsPayRecordActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.PayResult;
import com.brarerio.vgmap.data.AddPosterOrSmsData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.pay.wechat_pay_result.SendPayResultManager;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import java.util.Map;

public class SmsRechargeActivity extends BaseActivity implements SmsRechargeContract.View{
    @BindView(R.id.img_zhifuicon)
    ImageView imgZhifuicon;
    @BindView(R.id.lin_zhifubao)
    LinearLayout linZhifubao;
    @BindView(R.id.img_wxicon)
    ImageView imgWxicon;
    @BindView(R.id.lin_weixin)
    LinearLayout linWeixin;
    @BindView(R.id.tv_last_sms_count)
    TextView tvLastSmsCount;
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;
    @BindView(R.id.rel_five_star)
    RelativeLayout relFiveStar;
    @BindView(R.id.rel_myorg)
    RelativeLayout relMyorg;
    @BindView(R.id.rel_normal_100)
    RelativeLayout relNormal100;
    @BindView(R.id.rel_normal_160)
    RelativeLayout relNormal160;
    @BindView(R.id.rel_normal_375)
    RelativeLayout relNormal375;
    @BindView(R.id.rel_normal_700)
    RelativeLayout relNormal700;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_Confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_fivestart_50)
    TextView tvFivestart50;
    @BindView(R.id.tv_myorg_name)
    TextView tvMyorgName;
    @BindView(R.id.tv_myorg_address)
    TextView tvMyorgAddress;
    @BindView(R.id.tv_normal_100)
    TextView tvNormal100;
    @BindView(R.id.tv_normal_160)
    TextView tvNormal160;
    @BindView(R.id.tv_normal_375)
    TextView tvNormal375;
    @BindView(R.id.tv_normal_700)
    TextView tvNormal700;
    @BindView(R.id.img_toMoreOrg)
    ImageView imgToMoreOrg;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.pb)
    ProgressBar pb;

    /**
     * Package codes written to addPosterOrSmsData.setmeal; each is paired in onViewClicked with
     * one of the amount strings below, a unit price and a message count.
     */
    public static final String SETMEAL_FIRST = "00";
    public static final String SETMEAL_ONE = "01";
    public static final String SETMEAL_TWO = "02";
    public static final String SETMEAL_THREE = "03";
    public static final String SETMEAL_FOUR = "04";

    /**
     * Amount strings sent as addPosterOrSmsData.money; the string value, not the constant name, is
     * what gets submitted.
     */
    public static final String MONEY_FIFTY = "50";
    public static final String MONEY_ONE_HUNDRED = "100";
    public static final String MONEY_ONE_HUNDRED_AND_SIXTY = "180";
    public static final String MONEY_THREE_HUNDRED_AND_SEVENTY_FIVE = "400";
    public static final String MONEY_SEVEN_HUNDRED = "700";

    /**
     * The order being built: the organization fields come from initLayOuts or onActivityResult,
     * the package fields from setPayParams, and the text, order number and pay type from
     * commitRequest.
     */
    private AddPosterOrSmsData addPosterOrSmsData;
    private String orgName=null;
    /**
     * Index of the displayed organization in the list; it is passed to SmsChooseOrgActivity as
     * "position" and replaced by the index that activity returns.
     */
    private int option=0;
    private KProgressHUD hud;
    private SmsRechargeContract.Presenter mPresenter;
    //01支付宝支付，02微信支付
    private String payType="01";
    private static final int REQUEST_CODE=100;
    private IWXAPI mWxApi;
    /**
     * Confirm-button background for a certified organization; noV below is used for an uncertified
     * one.
     */
    @BindColor(R.color.colorAccent)
    int isV;
    @BindColor(R.color.ensure_color)
    int noV;
    /**
     * Gate for every click in onViewClicked and for the records link; set only in initLayOuts.
     */
    private boolean isAddV=false;
    private String isForstRecharged=null;
    /**
     * Index last applied by initLayOuts; setPotion copies it into option after the list is
     * processed.
     */
    private int potionSize=0;
    /**
     * Set by the presenter through setPaidBoolean and forwarded as "arg_from" whenever this screen
     * navigates back.
     */
    private boolean mPaid=false;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sms_recharge;
    }


    @Override
    protected void initViews3() {
        super.initViews3();
        // mPresenter is assigned only in setPresenter, and commitRequest needs it, so it must be
        // set before the confirm button can be pressed.
        new SmsRechargePresenter(this);
        initData();
        initView();
        setSendLiveData();
    }

    private void initView() {
        topBar.setRightText("充值记录");
        // The records link stays hidden until initFirstIn shows it, which happens only after the
        // organization list arrives.
        topBar.getRightTextView().setVisibility(View.GONE);
        // Matches the default payType "01" so the icon and the submitted channel agree before any
        // tap.
        imgZhifuicon.setSelected(true);
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isAddV){
                    startActivity(new Intent(SmsRechargeActivity.this, SmsPayRecordActivity.class));
                }else{
                    ToastUtil.toastCenter(SmsRechargeActivity.this,"该机构未加V认证，暂不支持在线付费");
                }
            }
        });
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent=new Intent(SmsRechargeActivity.this,SmsOrPosterPayActivity.class);
                mIntent.putExtra("arg_from",mPaid);
                startActivity(mIntent);
                finish();
            }
        });
    }

    private void initData() {

        hud = HUDUtils.createLight(this);
        addPosterOrSmsData = new AddPosterOrSmsData();
        mWxApi = WXAPIFactory.createWXAPI(MyApplication.getContext(),
                null);
        // The observer removes itself after the first value, so the list is applied only once; the
        // refreshes requested after an Alipay payment no longer update this screen.
        UserRepository.getInstance().getMyOrglistNewLiveData().observe(this, new Observer<MarkerListBean>() {
            @Override
            public void onChanged(@Nullable MarkerListBean markerListBean) {
                    setPotion(markerListBean);
                UserRepository.getInstance().getMyOrglistNewLiveData().removeObservers(SmsRechargeActivity.this);
            }
        });
        // Starts the load whose result the observer above consumes.
        UserRepository.getInstance().getNewMyOrgList();
    }

    /**
     * WeChat results do not come back through toShowWeChatPay; they arrive on these three LiveData
     * streams, and each observer reacts only to TRUE. Because LiveData replays its latest value to
     * a newly active observer, a TRUE still held by the manager would fire again when this screen
     * starts. Success hides the five-star offer and resets to the 100 package. Cancel only
     * re-enables the button, while fail also resets the package. All three open the detail screen
     * with an empty order number.
     */
    private void setSendLiveData() {
        SendPayResultManager.getInstance().getSuccessLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(Boolean.TRUE.equals(aBoolean)){
                    //不开通升级提示
                    relFiveStar.setVisibility(View.GONE);
                    //设置默认状态
                    setPayParams(relNormal100, MONEY_ONE_HUNDRED, SETMEAL_ONE, 0.1, 1000);
                    //跳转详情页面
                    SmsPayDetailActivity.start(SmsRechargeActivity.this,"",true, "00");
                }
            }
        });
        SendPayResultManager.getInstance().getCancelLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(Boolean.TRUE.equals(aBoolean)){
                    toastMsg("支付失败");
                    setPayBtnEnabled(true);
                    SmsPayDetailActivity.start(SmsRechargeActivity.this,"",true, "01");
                }
            }
        });
        SendPayResultManager.getInstance().getFailLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if(Boolean.TRUE.equals(aBoolean)){
                    toastMsg("支付失败");
                    setPayBtnEnabled(true);
                    setPayParams(relNormal100, MONEY_ONE_HUNDRED, SETMEAL_ONE, 0.1, 1000);
                    SmsPayDetailActivity.start(SmsRechargeActivity.this,"",true, "01");
                }
            }
        });
    }

    /**
     * 当多个组织，默认显示加V的组织
     */
    private void setPotion(MarkerListBean markerListBean) {
        // Any size other than one, including an empty list, takes this branch. An empty list runs
        // no iterations, so no organization is applied and isAddV stays false. Otherwise each
        // entry before the first "02" re-applies index 0 as uncertified, and the first "02" entry
        // wins and stops the loop. For example, types ["01","01","02"] apply index 0 twice and
        // then index 2 as certified. With no "02" at all, index 0 stays shown as uncertified.
        if(markerListBean.list.size()!=1){
            //多组织情况下，启动加V逻辑
            relMyorg.setClickable(true);
            imgToMoreOrg.setVisibility(View.VISIBLE);
            for(int i = 0; i< markerListBean.list.size(); i++){
                if(TextUtils.equals("02", markerListBean.list.get(i).identificationtype)){
                    //加V
                    initLayOuts(true,markerListBean,i,isV);
                    break;
                }else{
                    //未加V
                    initLayOuts(false,markerListBean,0,noV);
                }

            }
        }else{
            //单组织情况下直接判断
            relMyorg.setClickable(false);
            imgToMoreOrg.setVisibility(View.GONE);
            if(TextUtils.equals("02", markerListBean.list.get(0).identificationtype)){
                //加V
                initLayOuts(true,markerListBean,0,isV);
            }else{
                //未加V
                initLayOuts(false,markerListBean,0,noV);
            }
        }
        // Keeps option in step with the applied entry so the chooser opens on it.
        option=potionSize;
    }

    /**
     * Copies the chosen entry into the order and the header, sets the certification flag and the
     * button color, then lets initFirstIn pick the default package state.
     */
    private void initLayOuts(boolean b,MarkerListBean markerListBean,int potion,int color) {
        isAddV=b;//是否加V机构
        NowRemarklv=markerListBean.list.get(potion).remarklev;
        addPosterOrSmsData.orgid=markerListBean.list.get(potion).orgid;
        addPosterOrSmsData.rbiid=markerListBean.list.get(potion).rbiid;
        tvMyorgName.setText(markerListBean.list.get(potion).rbioname);
        tvMyorgAddress.setText(markerListBean.list.get(potion).rbiaddress);
        tvConfirm.setBackgroundColor(color);
        orgName=markerListBean.list.get(potion).rbioname;
        tvLastSmsCount.setText("当前短信条数:".concat(markerListBean.list.get(potion).orgmsgcnt+"条"));
        potionSize=potion;
        initFirstIn(markerListBean.list.get(potion).remarklev,markerListBean.list.get(potion).firstrechasta,isAddV);
    }

    /**
     * SmsChooseOrgActivity is opened for a result, and onActivityResult applies the pick. Each
     * icon and its surrounding row set the same state, so tapping either one has the same effect.
     */
    @OnClick({R.id.rel_myorg,R.id.lin_zhifubao, R.id.img_zhifuicon, R.id.lin_weixin, R.id.img_wxicon,
            R.id.rel_five_star, R.id.rel_normal_100,
            R.id.rel_normal_160, R.id.rel_normal_375, R.id.rel_normal_700,
            R.id.tv_Confirm})
    public void onViewClicked(View view) {
        // An uncertified organization gets only a toast, whatever was tapped.
        if(isAddV){
            switch (view.getId()) {
                case R.id.rel_myorg:
                    //机构编辑
                    Intent intent=new Intent(this,SmsChooseOrgActivity.class);
                    intent.putExtra("position",option);
                    startActivityForResult(intent,REQUEST_CODE);
                    break;
                case R.id.lin_zhifubao:
                    //支付宝
                    imgZhifuicon.setSelected(true);
                    imgWxicon.setSelected(false);
                    payType="01";
                    break;
                case R.id.img_zhifuicon:
                    //支付宝
                    imgZhifuicon.setSelected(true);
                    imgWxicon.setSelected(false);
                    payType="01";
                    break;
                case R.id.lin_weixin:
                    //微信
                    imgZhifuicon.setSelected(false);
                    imgWxicon.setSelected(true);
                    payType="02";
                    break;
                case R.id.img_wxicon:
                    //微信
                    imgWxicon.setSelected(true);
                    imgZhifuicon.setSelected(false);
                    payType="02";
                    break;
                // The arguments are amount, package code, unit price and message count. For the
                // normal packages, amount = price × count, for example 0.09 × 2000 = 180 and 0.08
                // × 5000 = 400.
                case R.id.rel_five_star:
                    setPayParams(relFiveStar, MONEY_FIFTY, SETMEAL_FIRST, 0.05, 700);
                    break;
                case R.id.rel_normal_100:
                    setPayParams(relNormal100, MONEY_ONE_HUNDRED, SETMEAL_ONE, 0.1, 1000);
                    break;
                case R.id.rel_normal_160:
                    setPayParams(relNormal160, MONEY_ONE_HUNDRED_AND_SIXTY, SETMEAL_TWO, 0.09, 2000);
                    break;
                case R.id.rel_normal_375:
                    setPayParams(relNormal375, MONEY_THREE_HUNDRED_AND_SEVENTY_FIVE, SETMEAL_THREE, 0.08, 5000);
                    break;
                case R.id.rel_normal_700:
                    setPayParams(relNormal700, MONEY_SEVEN_HUNDRED, SETMEAL_FOUR, 0.07, 10000);
                    break;
                case R.id.tv_Confirm:
                    //请求判断，提交
                    commitRequest();
                    break;
                default:
                    break;
            }
        }else{
            ToastUtil.toastCenter(SmsRechargeActivity.this,"该机构未加V认证，暂不支持在线付费");
        }
    }

    /**
     * 取消所有套餐的选中状态
     */
    private void resetBtn(){
        // Clearing all five first lets setPayParams leave exactly one package selected.
        relNormal100.setSelected(false);
        relNormal160.setSelected(false);
        relNormal375.setSelected(false);
        relNormal700.setSelected(false);
        relFiveStar.setSelected(false);
    }

    /**
     * Only selection state and the order's four package fields change; visibility of the five-star
     * row is left as is.
     */
    private void setPayParams(RelativeLayout rel,String money,String setmeal,double price,int count) {
        resetBtn();
        rel.setSelected(true);
        addPosterOrSmsData.money=money;
        addPosterOrSmsData.setmeal=setmeal;
        addPosterOrSmsData.price=price;
        addPosterOrSmsData.count=count;

    }

    /**
     * Only the third argument, which initLayOuts passes as isAddV, decides the branch. The
     * certified branch selects the 100 package and sets the defaults without calling resetBtn. The
     * uncertified branch clears every package, greys the button, and overwrites the count label
     * initLayOuts just set with 0. Both branches hide rlRefresh and show the records link.
     */
    private void initFirstIn(int remarkLv,String firstStatus,boolean isFirst) {
        if(isFirst){
            relNormal100.setSelected(true);
            //默认普通充值
            addPosterOrSmsData.money=MONEY_ONE_HUNDRED;
            addPosterOrSmsData.setmeal=SETMEAL_ONE;
            addPosterOrSmsData.price=0.1;
            addPosterOrSmsData.count=1000;
            rlRefresh.setVisibility(View.GONE);
            topBar.getRightTextView().setVisibility(View.VISIBLE);
        }else{
            resetBtn();
            tvConfirm.setBackgroundColor(noV);
            rlRefresh.setVisibility(View.GONE);
            tvLastSmsCount.setText("当前短信条数:0条");
            topBar.getRightTextView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Applies the organization picked in SmsChooseOrgActivity; missing int extras fall back to
        // 0. isAddV and the button color keep the values set from the initial list. The package
        // selection is reset to the 100 default.
        if(requestCode==REQUEST_CODE&&resultCode==RESULT_OK){
            String rbioname=data.getStringExtra("rbiname");
            tvMyorgName.setText(rbioname);
            orgName=rbioname;
            String rbiaddress=data.getStringExtra("rbiaddress");
            tvMyorgAddress.setText(rbiaddress);
            addPosterOrSmsData.rbiid=data.getIntExtra("rbiid",0);
            addPosterOrSmsData.orgid=data.getStringExtra("orgid");
            option=data.getIntExtra("position",0);
            isForstRecharged = data.getStringExtra("is first");
            int remarklv= data.getIntExtra("remarklv",0);
            int org_sms= data.getIntExtra("org_sms",0);
            tvLastSmsCount.setText("当前剩余短信:".concat(org_sms+"条"));
            NowRemarklv=remarklv;
            setPayParams(relNormal100, MONEY_ONE_HUNDRED, SETMEAL_ONE, 0.1, 1000);
        }
    }


    /**
     * Remark level of the displayed organization, taken from the list or the chooser result, and
     * passed to the presenter with each submit.
     */
    private int NowRemarklv=0;

    /**
     * A new order number is generated on every press, so retrying after a failure submits a fresh
     * order. The presenter decides from isAddV, the remark level and the order whether to allow
     * it, and answers through the View callbacks below (Alipay, WeChat, or the can't-buy dialog).
     */
    private void commitRequest() {
        addPosterOrSmsData.subject="短信平台充值";
        addPosterOrSmsData.body="短信平台充值"+" "+orgName;
        addPosterOrSmsData.orderNo= CommonUtil.getOrderNo();
        addPosterOrSmsData.paytype=payType;
        mPresenter.judgeSubmit(isAddV,NowRemarklv,addPosterOrSmsData);
    }

    @Override
    public void toShowAliPay(String tempCouponParamr,String orderNo) {
        payV2(tempCouponParamr,orderNo);
    }

    @Override
    public void toShowWeChatPay(PayReq req) {
        // Uses the application-wide WeChat API; the outcome is handled by the observers registered
        // in setSendLiveData.
        MyApplication.getWechatApi().sendReq(req);
    }

    @Override
    public void setPaidBoolean(boolean mPaid) {
        this.mPaid=mPaid;
    }

    /**
     * PayTask.payV2 blocks until Alipay returns, so it runs through ThreadUtils.exec and must not
     * run on the UI thread. The true argument asks the SDK to show its own loading view. UI work
     * is posted back with runOnUiThread.
     */
    private void payV2(final String payInfo,final String orderNo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(SmsRechargeActivity.this);
                Map<String,String> result = alipay.payV2(payInfo, true);

                PayResult payResult = new PayResult(result);
                final String resultInfo = payResult.getResult();
                final String resultStatus = payResult.getResultStatus();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips view updates and the navigation below if the screen closed while
                        // Alipay was open.
                        if(!isFinishing()){
                            // "9000" is the Alipay SDK's success status, and any other status is
                            // treated as failure. For example, a user who backs out of Alipay
                            // lands in the failure branch.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                //不开通升级提示
                                relFiveStar.setVisibility(View.GONE);
                                //设置默认状态
                                setPayParams(relNormal100, MONEY_ONE_HUNDRED, SETMEAL_ONE, 0.1, 1000);


                                LogUtils.e("支付结果", "支付成功:" + resultInfo);
                                // Refreshes the shared organization list, for example the SMS
                                // counts; this screen's observer was already removed, so its own
                                // labels stay unchanged.
                                UserRepository.getInstance().getNewMyOrgList();
                                //跳转详情页面
                                SmsPayDetailActivity.start(SmsRechargeActivity.this,orderNo,true, "00");
                            } else {
                                toastMsg("支付失败");
                                setPayBtnEnabled(true);
                                LogUtils.e("支付结果", "支付失败" + resultStatus);
                                UserRepository.getInstance().getNewMyOrgList();
                                SmsPayDetailActivity.start(SmsRechargeActivity.this,orderNo,true, "01");
                            }
                        }
                    }
                });
            }
        };
        ThreadUtils.exec(payRunnable);
    }

    /**
     * Works by toggling clickability, so the view keeps its look while it ignores taps.
     */
    private void setPayBtnEnabled(boolean b) {
        tvConfirm.setClickable(b);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void disMissHud() {
        hud.dismiss();
    }

    /**
     * Lets the presenter skip UI callbacks once the screen is finishing.
     */
    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }
    @Override
    public void showCantBuydialog() {
        // Shown when the presenter refuses a purchase that needs a five-star organization.
        DialogUtil.showFiveLevelBuySmsDialog(SmsRechargeActivity.this, "您还不是五星机构，不能享受此优惠，赶快去提升星级吧~", "提示", "我知道了");
    }
    @Override
    public void setPresenter(SmsRechargeContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    protected String getPageName() {
        return "短信平台充值";
    }

    /**
     * Instead of the default back behavior, reopens SmsOrPosterPayActivity with the paid flag, the
     * same as the top bar's left icon, so that screen learns whether a payment went through.
     */
    @Override
    public void onBackPressed() {
        Intent mIntent=new Intent(SmsRechargeActivity.this,SmsOrPosterPayActivity.class);
        mIntent.putExtra("arg_from",mPaid);
        startActivity(mIntent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
