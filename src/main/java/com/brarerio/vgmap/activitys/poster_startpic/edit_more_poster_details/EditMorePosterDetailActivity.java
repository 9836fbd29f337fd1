/*
 * Lets the user edit the extra details of a poster: organisation name, type, address, phone, logo
 * and QR code. The data arrives as JSON in the launching intent and is kept in mAddData, and the
 * screen writes it back when the user saves or goes back. The activity is the passive view: user
 * actions go to the presenter, and the presenter calls back into the view methods to update flags,
 * images, the progress HUD and dialogs. Changing or hiding the QR code may need payment first. An
 * Alipay result comes back on a worker thread, and a WeChat result comes through shared LiveData;
 * both end in the same success or failure dialogs.
 */
package com.brarerio.vgmap.activitys.poster_startpic.edit_more_poster_details;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.PayResult;
import com.brarerio.vgmap.data.AddNoticePosterInforData;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.pay.wechat_pay_result.SendPayResultManager;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.TextShowMainView;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EditMorePosterDetailActivity extends BaseActivity implements EditMorePosterDetailContract.View{

    /**
     * Intent extra key whose value must be a JSON AddNoticePosterInforData; initData reads fields
     * from the parsed object without a null check.
     */
    public static final String ARGS_POSTER_MORE = "poster_more_infor";
    /**
     * Request codes for picking a logo or QR image, followed by the codes for cropping them;
     * onActivityResult routes on these.
     */
    public static final int REQ_CHOOSE_LOGO = 120;
    public static final int REQ_CHOOSE_QRCODE = 121;
    public static final int REQ_CUT_LOGO = 130;
    public static final int REQ_CUT_QRCODE = 131;
    /**
     * Result extra key under which onBackPressed returns the edited data as JSON.
     */
    public static final String ARGS_POSTER_DETAIL_RESULT = "poster_result_infor";

    @BindView(R.id.topbar)
    TopBar topBar;
    @BindView(R.id.tv_changeqr_need)
    TextView mTvChangeqrNeed;
    @BindView(R.id.tv_hideqr_need)
    TextView mTvHideqrNeed;
    @BindView(R.id.img_orgLogo)
    ImageView mImgOrgLogo;
    @BindView(R.id.img_orgQr)
    ImageView mImgOrgQr;
    @BindView(R.id.img_hide_logo)
    ImageView mImgHideLogo;
    @BindView(R.id.lin_hide_logo)
    LinearLayout mLinHideLogo;
    @BindView(R.id.img_hide_Qr)
    ImageView mImgHideQr;
    @BindView(R.id.lin_hide_Qr)
    LinearLayout mLinHideQr;
    @BindView(R.id.lin_changelogo)
    LinearLayout mLinChangelogo;
    @BindView(R.id.img_changelogo_arrow)
    ImageView mImgChangelogoArrow;
    @BindView(R.id.img_changeQr_arrow)
    ImageView mImgChangeQrArrow;
    @BindView(R.id.lin_changeQr)
    LinearLayout mLinChangeQr;
    @BindView(R.id.img_change_Qr)
    ImageView mImgChangeQr;
    @BindView(R.id.rel_orgQr)
    RelativeLayout mRelOrgQr;
    @BindView(R.id.img_change_logo)
    ImageView mImgChangeLogo;
    @BindView(R.id.rel_orgLogo)
    RelativeLayout mRelOrgLogo;
    @BindView(R.id.tsm_orgname)
    TextShowMainView mTsmOrgname;
    @BindView(R.id.tsm_orgType)
    TextShowMainView mTsmOrgType;
    @BindView(R.id.tsm_orglocal)
    TextShowMainView mTsmOrglocal;
    @BindView(R.id.tsm_orgPhone)
    TextShowMainView mTsmOrgPhone;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.et_oname)
    EditText etOname;
    @BindView(R.id.et_otype)
    EditText etOtype;
    @BindView(R.id.et_rbiaddress)
    EditText etRbiaddress;
    @BindView(R.id.et_rbiphone)
    EditText etRbiphone;

    /**
     * Set through setPresenter from inside the presenter's constructor, so it is null until
     * initData2 creates the presenter.
     */
    private EditMorePosterDetailContract.Presenter mPresenter;

    /**
     * Holds at most one cropped QR image path; the presenter reads it through getQrCodeList
     * instead of receiving it as an argument.
     */
    private List<String> qrCodeList = new ArrayList<>();
    private List<String> logoList = new ArrayList<>();
    private AddNoticePosterInforData mAddData;
    /**
     * Whether QR operations still need payment; set from the presenter's check and cleared after a
     * successful payment.
     */
    private boolean needPay;
    private KProgressHUD hud;
    /**
     * Once the presenter sets this, a back press returns the edited data to the caller instead of
     * doing a plain back.
     */
    private boolean canRefresh;
    private IWXAPI mWxApi;

    /**
     * The operation that triggered payment, kept so that the success dialog and a retry can resume
     * it; operateByType treats 2 as picking a new QR image and any other value as toggling QR
     * visibility.
     */
    private int nowOperateType = 1;
    /**
     * Pay channel used by the retry in showFailedDialog; each pay method sets it before starting.
     */
    private String payType = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_more_poster_detail;
    }

    @Override
    public void setPresenter(EditMorePosterDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // the presenter registers itself through setPresenter
        new EditMorePosterDetailPresenter(this);
        // start runs only after the constructor has registered the presenter. initView then runs
        // before initData so the HUD exists if the presenter shows it during the pay check.
        mPresenter.start();
        initView();
        initData();
        setSendLiveData();
    }

    private void initView() {
        mWxApi = WXAPIFactory.createWXAPI(MyApplication.getContext(), null);

        hud = KProgressHUD.create(this);

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit fields are copied into mAddData only here, so text returned from the
                // sub editor reaches the saved data only when the user taps save.
                mAddData.oname = etOname.getText().toString();
                mAddData.otype = etOtype.getText().toString();
                mAddData.rbiaddress = etRbiaddress.getText().toString();
                mAddData.rbiphone = etRbiphone.getText().toString();
                mAddData.type = "00";

                mPresenter.onUserClickSaveEdit(mAddData);
            }
        });

        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initData(){

        // Gson returns null for a missing extra, and every later line in this method then reads
        // mAddData.
        mAddData = new Gson().fromJson(getIntent().getStringExtra(ARGS_POSTER_MORE), AddNoticePosterInforData.class);

        //初始化查询是否需要付费
        mPresenter.checkNeedPayForOperate(getFpid());

        etOname.setText(mAddData.oname);
        // Default channel, so a failure dialog can retry with Alipay before any WeChat payment has
        // set this.
        payType =  "appAliPay";
        mTsmOrgname.setRightHintTex(mAddData.oname);
        if (TextUtils.isEmpty(mAddData.otype)){
            etOtype.setText("");
        }else{
            etOtype.setText(mAddData.otype);
        }

        // The flag "01" marks the hide button as activated and any other value, including null, as
        // inactive; setLogoFlg writes back the same encoding.
        if (TextUtils.equals(mAddData.posterlogoflg,"01")){
            mImgHideLogo.setActivated(true);
        }else{
            mImgHideLogo.setActivated(false);
        }

        if (TextUtils.equals(mAddData.posterqrcodeflg,"01")){
            mImgHideQr.setActivated(true);
        }else{
            mImgHideQr.setActivated(false);
        }

        GlideUtils.displayImageWithCenterCrop(mImgOrgLogo,mAddData.rbilogo,R.mipmap.pre_default_image);
        GlideUtils.displayImageWithCenterCrop(mImgOrgQr,mAddData.rbiqrcode,R.mipmap.pre_default_image);

        // The watcher is attached before the setText below, so the initial phone text also passes
        // through it.
        etRbiphone.addTextChangedListener(new MaxEditTextWatcher(0,50,this,etRbiphone));
        etRbiaddress.setText(mAddData.rbiaddress);
        mTsmOrglocal.setRightHintTex(mAddData.rbiaddress);
        etRbiphone.setText(mAddData.rbiphone);
        mTsmOrgPhone.setRightHintTex(mAddData.rbiphone);

    }

    /**
     * The observers are bound to this activity's lifecycle and handle WeChat results, which arrive
     * outside onActivityResult. Boolean.TRUE.equals skips null or false values.
     */
    private void setSendLiveData(){
        SendPayResultManager.getInstance().getSuccessLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)){
                    // Success hides the pay hints and resumes the operation stored by
                    // toShowWeChatPay.
                    changeNeedTextVis(false);
                    showSuccessDialog(nowOperateType);
                }
            }
        });

        SendPayResultManager.getInstance().getCancelLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)){
                    // Cancel and failure are handled the same way: the hints show again and the
                    // retry dialog opens.
                    changeNeedTextVis(true);
                    showFailedDialog();
                }
            }
        });

        SendPayResultManager.getInstance().getFailLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)){
                    changeNeedTextVis(true);
                    showFailedDialog();
                }
            }
        });
    }

    @Override
    public void finishSave() {
        // Returns the presenter-built intent with result code 3, which is separate from RES_CHANGE
        // used by the back-press path.
        setResult(3, mPresenter.getBackMoreDataIntent());
        finish();
    }

    @Override
    public AddNoticePosterInforData getAddnoticePosterInforData() {
        return mAddData;
    }

    @Override
    public void setNeedPayFlg(boolean needPay) {
        this.needPay = needPay;
        changeNeedTextVis(needPay);
    }

    /**
     * 根据需要付费字段改变提示控件
     * @param needPay
     */
    private void changeNeedTextVis(boolean needPay){
        // Also overwrites the needPay field, so the pay result changes what later clicks pass to
        // the presenter.
        this.needPay = needPay;
        if (!this.needPay){
            mTvChangeqrNeed.setVisibility(View.GONE);
            mTvHideqrNeed.setVisibility(View.GONE);
        }else{
            mTvHideqrNeed.setVisibility(View.VISIBLE);
            mTvChangeqrNeed.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLogoFlg(boolean show) {
        // Keeps the button state and the stored flag in step: true becomes "01" and false becomes
        // "00".
        mImgHideLogo.setActivated(show);
        mAddData.posterlogoflg = show ? "01" : "00";
    }

    @Override
    public void setQrcodeFlg(boolean show) {
        mImgHideQr.setActivated(show);
        mAddData.posterqrcodeflg = show ? "01":"00";
    }

    @Override
    public void setRbiLogo(String logo) {
        // The URL is stored before display, so a later save or back press carries the new logo.
        mAddData.rbilogo = logo;
        GlideUtils.displayImageWithCenterCrop(mImgOrgLogo,logo,R.mipmap.pre_default_image);
    }

    @Override
    public void setQrcode(String qrcode) {
        mAddData.rbiqrcode = qrcode;
        GlideUtils.displayImageWithCenterCrop(mImgOrgQr,qrcode,R.mipmap.pre_default_image);

    }

    @Override
    public void toShowAliPay(String payInfo, String fee, final int nowOperateType) {
        EditMorePosterDetailActivity.this.payType =  "appAliPay";
        // The operation type is saved before the async payment so the result handlers can resume
        // it.
        EditMorePosterDetailActivity.this.nowOperateType = nowOperateType;
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                //支付结果，阻塞式
                PayTask payTask = new PayTask(EditMorePosterDetailActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs on the ThreadUtils
                // executor and not on the UI thread.
                Map<String, String> result = payTask.payV2(payInfo, true);

                final PayResult payResult = new PayResult(result);
                // UI work is posted back to the main thread. The isFinishing check avoids showing
                // dialogs on an activity that is closing.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            String result = payResult.getResult();// 同步返回需要验证的信息
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                LogUtils.e("支付结果","支付成功:"+result);

                                //支付成功
                                changeNeedTextVis(false);
                                showSuccessDialog(EditMorePosterDetailActivity.this.nowOperateType);

                            } else {
                                // Any status other than "9000" counts as failure and shows the pay
                                // hints again.
                                changeNeedTextVis(true);

                                LogUtils.e("支付结果","支付失败"+resultStatus);

                                showFailedDialog();

                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void toShowWeChatPay(PayReq req, final int nowOperateType) {
        // The WeChat result arrives later through the SendPayResultManager observers registered in
        // setSendLiveData.
        payType =  "appWxPay";

        this.nowOperateType = nowOperateType;
        MyApplication.getWechatApi().sendReq(req);
    }

    @Override
    public void showPayDialog(final int operateType) {
        // The type chosen in the dialog is passed on as the pay channel, while operateType travels
        // unchanged so the operation can be resumed after payment.
        DialogUtil.selPosterBuyDialog(this, "10", new DialogUtil.selPoterCallBack() {
            @Override
            public void commitClick(String money, String type) {

                //进入付费环节
                mPresenter.payForPosterCode(type,operateType,getFpid());
            }
        });
    }

    /**
     * Continues the paid-for operation. For example, after paying for a QR change started with 2,
     * tapping the success dialog opens the image picker; any other value toggles QR visibility
     * with needPay, which is already false after success.
     */
    private void operateByType(int operateType) {
        if (operateType == 2){
            gotoSelectLogo(REQ_CHOOSE_QRCODE);
        }else{
            mPresenter.operateOrgQrcodeStatus(needPay,String.valueOf(mAddData.rbiid),mImgHideQr.isActivated(),getFpid());

        }
    }

    @Override
    public List<String> getQrCodeList() {
        return qrCodeList;
    }

    @Override
    public String getRbiid() {
        // Returns "" before mAddData is parsed, where getFpid does the same.
        return mAddData != null ? String.valueOf(mAddData.rbiid) : "";
    }

    @Override
    public void gotoSelectQrcodeUrl(int operateType) {
        // The operateType argument is ignored; the QR picker always opens with REQ_CHOOSE_QRCODE.
        gotoSelectLogo(REQ_CHOOSE_QRCODE);
    }

    @Override
    public void setCanRefresh() {
        canRefresh = true;
    }

    @Override
    public String getFpid() {
        return mAddData == null ? "" : String.valueOf(mAddData.fpid);
    }

    /**
     * 选择图片
     *
     * @param requestCode
     */
    private void gotoSelectLogo(int requestCode) {
        // Opens the picker for one image; the request code alone tells onActivityResult whether
        // the result is a logo or a QR code.
        MatissePhotoHelper.selectPhotoChooseRequestCode(this, 1, requestCode, MimeType.ofImage());
    }


    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void showHud(String label) {
        hud.setLabel(label);
        hud.show();
    }


    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void disMissHud() {
        hud.dismiss();
    }

    @OnClick({R.id.lin_changeQr, R.id.lin_changelogo, R.id.lin_hide_Qr, R.id.lin_hide_logo, R.id.tsm_orgname, R.id.tsm_orgType, R.id.tsm_orglocal, R.id.tsm_orgPhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_changeQr:
                // A QR change goes through the presenter so it can check payment first, while a
                // logo change opens the picker directly.
                mPresenter.judgeOperateCode(needPay);
                break;
            case R.id.lin_changelogo:
                gotoSelectLogo(REQ_CHOOSE_LOGO);
                break;
            case R.id.lin_hide_Qr:
                // The current activation state is sent with needPay; the presenter reports the new
                // state back through setQrcodeFlg.
                mPresenter.operateOrgQrcodeStatus(needPay,String.valueOf(mAddData.rbiid),mImgHideQr.isActivated(),getFpid());

                break;
            case R.id.lin_hide_logo:
                // Hiding the logo passes no pay flag, unlike the QR toggle.
                mPresenter.operateOrgLogoStatus(String.valueOf(mAddData.rbiid),mImgHideLogo.isActivated(),getFpid());
                break;
            case R.id.tsm_orgname:
                // Each row opens the shared sub editor with its current text; the result code that
                // comes back names which field it was.
                gotoEditMoreSelActivity(0, EditMoreSelActivity.orgNameType, mTsmOrgname.getRightHintTextView().getText().toString());
                break;
            case R.id.tsm_orgType:
                gotoEditMoreSelActivity(0, EditMoreSelActivity.otypeType, mTsmOrgType.getRightHintTextView().getText().toString());
                break;
            case R.id.tsm_orglocal:
                gotoEditMoreSelActivity(0, EditMoreSelActivity.localType, mTsmOrglocal.getRightHintTextView().getText().toString());
                break;
            case R.id.tsm_orgPhone:
                gotoEditMoreSelActivity(0, EditMoreSelActivity.phoneType, mTsmOrgPhone.getRightHintTextView().getText().toString());
                break;
            default:
                break;
        }
    }

    /**
     * @param num        编辑次数
     * @param type       咨询、机构名等
     * @param txt_detail 内容
     */
    private void gotoEditMoreSelActivity(int num, int type, String txt_detail) {
        Intent intent = new Intent(this, EditMoreSelActivity.class);
        intent.putExtra("tv_count", num);
        intent.putExtra("tv_type", type);
        intent.putExtra("tv_content", txt_detail);
        startActivityForResult(intent, EditMoreSelActivity.REQ_EDITMORE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This branch does not check for RESULT_OK; it dispatches on the custom result codes, and
        // a result with no data is ignored.
        if (requestCode == EditMoreSelActivity.REQ_EDITMORE) {
            if (data != null) {
                String txt = data.getStringExtra("tv_content");
                if (resultCode == EditMoreSelActivity.RES_ORGNAME) {
                    mTsmOrgname.setRightHintTex(txt);
                    // Both the summary row and the hidden EditText are updated, but mAddData
                    // changes only when save copies the EditText.
                    etOname.setText(txt);
                } else if (resultCode == EditMoreSelActivity.RES_OTYPE) {
                    mTsmOrgType.setRightHintTex(txt);
                    etOtype.setText(txt);
                } else if (resultCode == EditMoreSelActivity.RES_LOCAL) {
                    mTsmOrglocal.setRightHintTex(txt);
                    etRbiaddress.setText(txt);
                } else if (resultCode == EditMoreSelActivity.RES_PHONE) {
                    mTsmOrgPhone.setRightHintTex(txt);
                    etRbiphone.setText(txt);
                }
            }
        } else if (requestCode == REQ_CHOOSE_LOGO && resultCode == RESULT_OK) {
            // Any empty file stops the whole loop with a toast. Every image is cropped into the
            // same chosen.jpg, but the picker allows only one.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String imagePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(imagePath);
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                // The crop is square (aspect 1:1), and its result comes back under REQ_CUT_LOGO.
                gotoTailorActivity(CommonUtil.getRealFilePath(this, Uri.fromFile(file)),
                        new File(getExternalCacheDir(), "chosen.jpg").getPath(), REQ_CUT_LOGO);
            }
        } else if (requestCode == REQ_CHOOSE_QRCODE && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String imagePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(imagePath);
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                gotoTailorActivity(CommonUtil.getRealFilePath(this, Uri.fromFile(file)),
                        new File(getExternalCacheDir(), "chosen.jpg").getPath(), REQ_CUT_QRCODE);
            }
        } else if (requestCode == REQ_CUT_LOGO && resultCode == RESULT_OK) {
            if (data != null) {
                TailorImageActivity.ClipOptions clipOptions = TailorImageActivity.ClipOptions.createFromBundle(data);
                String outputPath = clipOptions.getOutputPath();
                // Clearing first keeps only the newest crop; the presenter uploads it for this
                // rbiid and fpid.
                logoList.clear();
                logoList.add(outputPath);
                mPresenter.operateOrgLogoUrl(logoList,String.valueOf(mAddData.rbiid),getFpid());


            }

        } else if (requestCode == REQ_CUT_QRCODE && resultCode == RESULT_OK) {
            if (data != null) {
                TailorImageActivity.ClipOptions clipOptions = TailorImageActivity.ClipOptions.createFromBundle(data);
                String outputPath = clipOptions.getOutputPath();
                // The list is filled before the call because changePosterQrcodeUrl takes no
                // arguments and reads the path through getQrCodeList.
                qrCodeList.clear();
                qrCodeList.add(outputPath);
                mPresenter.changePosterQrcodeUrl();
            }
        }
    }

    private void gotoTailorActivity(String path, String outputPath, int reqcode) {
        TailorImageActivity.prepare()
                .aspectX(1)
                .aspectY(1)
                .inputPath(path)
                .outputPath(outputPath)
                .tip("")
                .setTextColor(Color.parseColor("#F8E71C"))
                .startForResult(this, reqcode);
    }

    /**
     * 重写返回方法
     */
    @Override
    public void onBackPressed() {
        // With canRefresh set, the caller gets the current mAddData as JSON under RES_CHANGE;
        // otherwise the default back behaviour runs.
        if (canRefresh) {
            Intent intent = new Intent();
            intent.putExtra(ARGS_POSTER_DETAIL_RESULT, new Gson().toJson(getAddnoticePosterInforData()));
            setResult(EditMorePosterDetailActivity.RES_CHANGE, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    public static final int RES_CHANGE = 120;

    //失败弹窗
    private void showFailedDialog() {
        // Cancel does nothing, so the pay hints stay visible. Retry pays again with the last
        // channel and operation type.
        DialogUtil.showFailDialog(this, new DialogUtil.FailCallBack() {
            @Override
            public void cancleCallBack() {

            }

            @Override
            public void rePayCallback() {
                mPresenter.payForPosterCode(payType,nowOperateType,getFpid());
            }
        });
    }

    //成功弹窗
    private void showSuccessDialog(final int operateType) {
        // Confirming the dialog resumes the operation that needed payment, through operateByType.
        DialogUtil.getInstance().showCommitSuccesDialog(this, R.mipmap.succes_ico, "支付成功", "两个月内，您享有无限次编辑该海报的二维码的功能", "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
            @Override
            public void commit() {
                operateByType(operateType);
            }
        });
    }
}
