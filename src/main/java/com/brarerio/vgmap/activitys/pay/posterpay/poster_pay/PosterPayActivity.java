/*
 * Runs the paid poster order screen: the user picks one of their organizations, writes up to 200
 * characters, attaches up to nine images, chooses an amount and Alipay or WeChat, and submits. On
 * start the presenter is created, the views and image grid are set up, and a one-shot observer
 * fills the organization block from UserRepository. Only an organization whose identificationtype
 * is "02" sets isAddV, and isAddV gates every payment action. Submission hands an
 * AddPosterOrSmsData to the presenter. toShowAliPay and toShowWeChatPay are the view callbacks
 * that start each payment. Alipay results return through a worker thread and WeChat results
 * through SendPayResultManager LiveData, and both open PayDetailsActivity with a success or
 * failure recharge type.
 */
package com.brarerio.vgmap.activitys.pay.posterpay.poster_pay;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.brarerio.vgmap.activitys.pay.posterpay.adapter.PosterPayAdapter;
import com.brarerio.vgmap.activitys.pay.posterpay.adapter.PosterPayViewHolder;
import com.brarerio.vgmap.activitys.pay.posterpay.choose_pay_org.ChoosePayOrgActivity;
import com.brarerio.vgmap.activitys.pay.posterpay.pay_details.PayDetailsActivity;
import com.brarerio.vgmap.activitys.pay.posterpay.pay_record.PayRecordActivity;
import com.brarerio.vgmap.activitys.pay.smspay.SmsOrPosterPayActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoBrowserActivity;
import com.brarerio.vgmap.activitys.poster_startpic.PosterAndStartPicActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.PayResult;
import com.brarerio.vgmap.data.AddPosterOrSmsData;
import com.brarerio.vgmap.data.PublishUploadImageData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.pay.wechat_pay_result.SendPayResultManager;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.PaidPosteControlsView;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the View side of PosterPayContract; the presenter reaches the screen only through the
 * overridden contract methods below.
 */
public class PosterPayActivity extends BaseActivity implements PosterPayContract.View {

    /**
     * Static, so it is shared by every instance. When it is true at onResume the refresh bar is
     * hidden, and resetImagesAndTxt sets it back to false once an Alipay order starts.
     */
    public static boolean canRefresh = false;

    /**
     * onActivityResult uses this request code to tell the organization picker's result apart from
     * the photo picker's MatissePhotoHelper.REQUEST_CODE_CHOOSE.
     */
    private static final int CHOOSE_REQUEST = 100;

    @BindView(R.id.top_bar)
    TopBar topBar;

    @BindView(R.id.tv_orgname)
    TextView tvOrgname; //机构名称
    @BindView(R.id.tv_orgaddress)
    TextView tvOrgaddress; //机构地址
    @BindView(R.id.et_content)
    EditText etContent; //具体内容输入框
    @BindView(R.id.tv_sumtex)
    TextView tvSumtex; //字数统计
    @BindView(R.id.img_zhifuicon)
    ImageView imgZhifuicon; //支付宝选择
    @BindView(R.id.lin_zhifubao)
    LinearLayout linZhifubao; //支付宝
    @BindView(R.id.img_wxicon)
    ImageView imgWxicon; //微信选择
    @BindView(R.id.lin_weixin)
    LinearLayout linWeixin; //微信
    /**
     * Amount selector: getPaySum supplies the order money, init enables it according to
     * verification, and resetBtns clears it after an order.
     */
    @BindView(R.id.self_pay)
    PaidPosteControlsView selfPay;
    @BindView(R.id.rel_payall)
    RelativeLayout relPayall;
    @BindView(R.id.rel_myorg)
    RelativeLayout relMyorg;
    @BindView(R.id.tv_Confirm)
    TextView tvConfirm;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.rel_images)
    RelativeLayout relImages;
    @BindView(R.id.rel_right)
    RelativeLayout relRight;
    @BindView(R.id.rel_option)
    RelativeLayout relOption;
    @BindView(R.id.rv_upload_image)
    RecyclerView rvUploadImage;

    @BindView(R.id.tv_n)
    TextView tvN;

    /**
     * Hidden once an organization is laid out, when any result arrives with code 231, or on resume
     * while canRefresh is true.
     */
    @BindView(R.id.rl_refresh)
    LinearLayout rlRefresh;

    /**
     * Assigned only through setPresenter; setSubmitParam uses it to validate and place the order.
     */
    private PosterPayContract.Presenter mPresenter;

    /**
     * Confirm button background when the organization shown is verified.
     */
    @BindColor(R.color.colorAccent)
    int verifiedColor;

    /**
     * Confirm button background when the organization shown is not verified.
     */
    @BindColor(R.color.ensure_color)
    int unverifiedColor;

    /**
     * "00" selects Alipay and "01" selects WeChat; it starts as Alipay, which matches the icon
     * preselected in initView.
     */
    private String paytype = "00";
    private IWXAPI mWxApi;
    /**
     * Index of the organization currently shown. It is sent to the picker as "position" and
     * replaced by the index the picker returns.
     */
    private int option = 0;
    private String orgName = null;
    private PosterPayAdapter mImageAdapter;
    /**
     * Grid items: the chosen images followed by one trailing isDefault add-button item. Its size
     * is therefore one more than mListPicUrlOrPath, and each real image has the same index in both
     * lists.
     */
    private final List<PublishUploadImageData> mImgData = new ArrayList<>();
    /**
     * Paths of the chosen images in display order. They go to the photo browser and, by reference,
     * into the order data.
     */
    private List<String> mListPicUrlOrPath = new ArrayList<>();
    /**
     * Filled in stages: orgid and rbiid when an organization is shown or picked, the remaining
     * fields in setSubmitParam.
     */
    private AddPosterOrSmsData addPosterOrSmsData = new AddPosterOrSmsData();
    /**
     * Read from the "arg_others" extra; decides where back navigation goes.
     */
    private boolean isFromHome = false;
    private KProgressHUD hud;

    /**
     * The order matters: initData creates mImageAdapter, and initView then attaches listeners to
     * it, so swapping the two calls would dereference a null adapter.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        // The constructed presenter is not stored here; mPresenter is set only when setPresenter
        // is called with it.
        new PosterPayPresenter(this);
        initData();
        initView();
        setSendLiveData();
    }

    private void initView() {
        // Preselects Alipay to match the default paytype of "00".
        imgZhifuicon.setSelected(true);
        //输入监听事件 字数控制
        etContent.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The limit is only warned about, not enforced: text past 200 characters
                        // stays. Both callbacks check it, so a single edit past the limit can show
                        // the toast twice. The counter reads like "37/200".
                        if (etContent.getText().length() > 200) {
                            ToastUtil.toastCenter(PosterPayActivity.this, "最多输入200个字");
                        }
                        tvSumtex.setText(etContent.getText().length() + "/" + 200);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (etContent.getText().length() > 200) {
                            ToastUtil.toastCenter(PosterPayActivity.this, "最多输入200个字");
                        }
                        tvSumtex.setText(etContent.getText().length() + "/" + 200);
                    }
                });

        mImageAdapter.setImgListener(
                new PosterPayAdapter.ImgListener() {
                    @Override
                    public void onClickImg(PublishUploadImageData data, PosterPayViewHolder holder) {
                        // The browser gets the full path list and the tapped position. The
                        // add-button item is not in mListPicUrlOrPath, so real image positions map
                        // one to one.
                        Intent intent = new Intent(PosterPayActivity.this, PhotoBrowserActivity.class);
                        intent.putExtra("position", holder.getAdapterPosition());
                        intent.putStringArrayListExtra("list", (ArrayList<String>) mListPicUrlOrPath);
                        startActivity(intent);
                    }

                    @Override
                    public void onClickButton() {
                        if (isAddV) {
                            // The picker is limited to the remaining slots: with 6 images already
                            // chosen it allows 9 - 6 = 3 more.
                            if (mListPicUrlOrPath.size() >= 9) {
                                ToastUtil.toastCenter(PosterPayActivity.this, "只能添加9张图片。");
                                return;
                            }
                            MatissePhotoHelper.selectPhoto(
                                    PosterPayActivity.this, 9 - mListPicUrlOrPath.size(), MimeType.ofImage());
                        } else {
                            ToastUtil.toastCenter(getContext(), "该机构未加V认证，暂不支持在线付费");
                        }
                    }

                    @Override
                    public void onLongClick(PublishUploadImageData data, PosterPayViewHolder holder) {}
                });

        mImageAdapter.setDelListener(
                new PosterPayAdapter.DelListener() {
                    @Override
                    public void onClick(PublishUploadImageData data, PosterPayViewHolder holder) {
                        int adapterPosition = holder.getAdapterPosition();
                        // A holder that is being removed or laid out reports NO_POSITION, and
                        // removing at that value would take the wrong item from both lists.
                        if (adapterPosition == RecyclerView.NO_POSITION) {
                            return;
                        }

                        // Both lists lose the same index. This holds because the add-button item
                        // is always last in mImgData and never appears in the path list.
                        mImgData.remove(adapterPosition);
                        mListPicUrlOrPath.remove(adapterPosition);
                        mImageAdapter.setListData(mImgData);
                        mImageAdapter.notifyItemRemoved(adapterPosition);
                    }
                });

        topBar
                .getRightTextView()
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The payment record link only works for a verified organization,
                                // and the link stays hidden until initLayOut reveals it.
                                if (isAddV) {
                                    startActivity(new Intent(PosterPayActivity.this, PayRecordActivity.class));
                                } else {
                                    ToastUtil.toastCenter(getContext(), "该机构未加V认证，暂不支持在线付费");
                                }
                            }
                        });

        topBar
                .getLeftImage()
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                leftImageClick(isFromHome);
                            }
                        });
    }

    /**
     * Shared with onBackPressed. From the home entry it returns to PosterAndStartPicActivity;
     * otherwise it goes to SmsOrPosterPayActivity with "arg_from" carrying mPaid. Both paths
     * finish this screen.
     */
    private void leftImageClick(boolean isFromHome) {
        if (isFromHome) {
            startActivity(new Intent(this, PosterAndStartPicActivity.class));
            finish();
            return;
        }
        Intent intent = new Intent(this, SmsOrPosterPayActivity.class);
        intent.putExtra("arg_from", mPaid);
        startActivity(intent);
        finish();
    }

    private void initData() {
        // Created here so that showHud and disMissHud have a dialog to act on.
        hud = HUDUtils.createLight(this);

        mWxApi = WXAPIFactory.createWXAPI(MyApplication.getContext(), null);

        Intent intent = getIntent();
        isFromHome = intent.getBooleanExtra("arg_others", false);
        topBar.setRightText("付费记录");
        // The payment record link stays hidden until an organization has been laid out.
        topBar.getRightTextView().setVisibility(View.GONE);

        //获取机构信息
        UserRepository.getInstance()
                .getMyOrglistNewLiveData()
                .observe(
                        this,
                        new Observer<MarkerListBean>() {
                            @Override
                            public void onChanged(@Nullable MarkerListBean markerListBean) {
                                // A null value is ignored inside setPotion.
                                setPotion(markerListBean);
                                // One-shot: the observer removes itself after the first value, so
                                // later repository updates cannot overwrite an organization chosen
                                // through the picker.
                                UserRepository.getInstance().getMyOrglistNewLiveData().removeObservers(PosterPayActivity.this);
                            }
                        });
        // The fetch starts after the observer is registered, so its result reaches setPotion.
        UserRepository.getInstance().getNewMyOrgList();

        // Four columns, with 5dp of spacing on each side of every cell.
        rvUploadImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvUploadImage.addItemDecoration(
                new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(
                            Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.left = ViewUtils.dp2px(PosterPayActivity.this, 5);
                        outRect.right = ViewUtils.dp2px(PosterPayActivity.this, 5);
                    }
                });
        mImageAdapter = new PosterPayAdapter();
        mImageAdapter.setListData(mImgData);
        rvUploadImage.setAdapter(mImageAdapter);

        // The add-button placeholder goes in last; addItem always inserts in front of it.
        PublishUploadImageData data = new PublishUploadImageData();
        data.isDefault = true;
        mImgData.add(data);
    }

    /**
     * WeChat outcomes arrive here from SendPayResultManager rather than through toShowWeChatPay,
     * so no payment id is known and gotoPayDetailActivity receives null.
     */
    private void setSendLiveData() {
        //微信支付成功回调
        SendPayResultManager.getInstance()
                .getSuccessLiveData()
                .observe(
                        this,
                        new Observer<Boolean>() {
                            @Override
                            public void onChanged(@Nullable Boolean aBoolean) {
                                // Boolean.TRUE.equals treats a null or false value as no event.
                                if (Boolean.TRUE.equals(aBoolean)) {
                                    gotoPayDetailActivity(null, true, "01");
                                }
                            }
                        });
        //微信支付取消回调
        SendPayResultManager.getInstance()
                .getCancelLiveData()
                .observe(
                        this,
                        new Observer<Boolean>() {
                            @Override
                            public void onChanged(@Nullable Boolean aBoolean) {
                                // A cancel is handled the same way as a failure: the confirm
                                // button becomes clickable again and the details screen opens with
                                // type "00".
                                if (Boolean.TRUE.equals(aBoolean)) {
                                    toastMsg("支付失败");
                                    setPayBtnEnabled(true);
                                    gotoPayDetailActivity(null, true, "00");
                                }
                            }
                        });
        //微信支付失败回调
        SendPayResultManager.getInstance()
                .getFailLiveData()
                .observe(
                        this,
                        new Observer<Boolean>() {
                            @Override
                            public void onChanged(@Nullable Boolean aBoolean) {
                                if (Boolean.TRUE.equals(aBoolean)) {
                                    toastMsg("支付失败");
                                    setPayBtnEnabled(true);
                                    gotoPayDetailActivity(null, true, "00");
                                }
                            }
                        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_poster_pay;
    }

    /**
     * Inserting at size - 1 keeps the add-button placeholder last. For example, [img1, add]
     * becomes [img1, img2, add], and the path is appended at the matching index 1 of
     * mListPicUrlOrPath.
     */
    private void addItem(PublishUploadImageData data) {
        mImgData.add(mImgData.size() - 1, data);
        mListPicUrlOrPath.add(data.imgPath);
        mImageAdapter.notifyDataSetChanged();
    }

    /**
     * With exactly one organization, the picker arrow is hidden and the row is made unclickable.
     * With several, the first organization whose identificationtype is "02" is shown as verified.
     * If none matches, each pass redraws organization 0 as unverified, so organization 0 is what
     * stays. A null bean changes nothing, and an empty list lays nothing out, which leaves isAddV
     * false.
     */
    private void setPotion(MarkerListBean markerListBean) {

        if (markerListBean != null) {

            if (markerListBean.list.size() == 1) {
                relRight.setVisibility(View.GONE);
                relMyorg.setClickable(false);
                if (TextUtils.equals(markerListBean.list.get(0).identificationtype, "02")) {
                    initLayOut(true, markerListBean, 0, verifiedColor);
                } else {
                    initLayOut(false, markerListBean, 0, unverifiedColor);
                }
            } else {
                relRight.setVisibility(View.VISIBLE);
                relMyorg.setClickable(true);
                for (int i = 0; i < markerListBean.list.size(); i++) {
                    if (TextUtils.equals(markerListBean.list.get(i).identificationtype, "02")) {
                        //直接初始化显示
                        initLayOut(true, markerListBean, i, verifiedColor);
                        break;
                    } else {
                        initLayOut(false, markerListBean, 0, unverifiedColor);
                    }
                }
            }
            // The index chosen above becomes option, so the picker opens on it.
            option = potionSize;
            selfPay.init(isAddV);

            if (isAddV) {
                etContent.setFocusable(true);
            } else {
                // For an unverified organization the text box cannot take focus, and a tap only
                // shows the verification notice.
                etContent.setFocusable(false);
                etContent.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtil.toastCenter(getContext(), "该机构未加V认证，暂不支持在线付费");
                            }
                        });
            }
        }
    }

    /**
     * Copies the organization at index potion into the labels and the order data, and stores the
     * verification flag and index in fields. The isAddV and verifiedColor parameters shadow the
     * fields of the same names; verifiedColor carries whichever of the two colors the caller
     * picked. It also hides the refresh bar and reveals the payment record link.
     */
    private void initLayOut(
            boolean isAddV, MarkerListBean markerListBean, int potion, int verifiedColor) {
        tvOrgname.setText(markerListBean.list.get(potion).rbioname);
        tvOrgaddress.setText(markerListBean.list.get(potion).rbiaddress);
        addPosterOrSmsData.orgid = markerListBean.list.get(potion).orgid;
        addPosterOrSmsData.rbiid = markerListBean.list.get(potion).rbiid;
        tvConfirm.setBackgroundColor(verifiedColor);
        orgName = markerListBean.list.get(potion).rbioname;
        this.isAddV = isAddV;
        this.potionSize = potion;
        rlRefresh.setVisibility(View.GONE);
        topBar.getRightTextView().setVisibility(View.VISIBLE);
    }

    /**
     * Set only by initLayOut; every payment-related action checks it.
     */
    private boolean isAddV;
    /**
     * Index passed to the most recent initLayOut call.
     */
    private int potionSize = 0;

    @OnClick({R.id.lin_weixin, R.id.lin_zhifubao, R.id.rel_myorg, R.id.tv_Confirm})
    public void onViewClicked(View view) {
        // The check runs before the switch, so for an unverified organization even changing the
        // pay method or the organization is blocked.
        if (!isAddV) {
            ToastUtil.toastCenter(this, "该机构未加V认证，暂不支持在线付费");
            return;
        }

        switch (view.getId()) {
            case R.id.lin_weixin:
                //微信支付
                imgZhifuicon.setSelected(false);
                imgWxicon.setSelected(true);
                paytype = "01";
                break;
            case R.id.lin_zhifubao:
                //支付宝支付
                imgZhifuicon.setSelected(true);
                imgWxicon.setSelected(false);
                paytype = "00";
                break;
            case R.id.rel_myorg:
                //跳转到机构列表
                Intent intent = new Intent(this, ChoosePayOrgActivity.class);
                // The current index is passed to the picker; the picker's answer is handled under
                // CHOOSE_REQUEST in onActivityResult.
                intent.putExtra("position", option);
                startActivityForResult(intent, CHOOSE_REQUEST);
                break;
            case R.id.tv_Confirm:
                setSubmitParam();
                break;
        }
    }

    /**
     * listPicUrlOrPath receives the same list object, not a copy. Later changes to
     * mListPicUrlOrPath, such as the clear in resetImagesAndTxt, therefore also appear in the
     * order data. The amount is read from selfPay both for the data and for the check.
     */
    private void setSubmitParam() {
        addPosterOrSmsData.subject = "付费海报定制";
        addPosterOrSmsData.body = "付费海报定制" + " " + orgName;
        addPosterOrSmsData.remarks = etContent.getText().toString();
        addPosterOrSmsData.money = selfPay.getPaySum();
        addPosterOrSmsData.listPicUrlOrPath = mListPicUrlOrPath;
        addPosterOrSmsData.paytype = paytype;

        //验证提交信息
        mPresenter.judgeSubmit(isAddV, selfPay.getPaySum(), addPosterOrSmsData);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked image is checked for a zero-length file. The first such file shows a notice
        // and stops the loop, so images before it are kept and images after it are dropped.
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            int size = Matisse.obtainPathResult(data, this).size();
            for (int i = 0; i < size; i++) {
                String result = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(result);
                long fileSize = file.length();
                if (fileSize == 0) {
                    ToastUtil.toastCenter(
                            this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }

                addItem(new PublishUploadImageData(result, "缩略图占位", false));
            }
        } else if (requestCode == CHOOSE_REQUEST && resultCode == RESULT_OK) {

            // Extras from the organization picker replace the labels and the ids in the order
            // data. A missing rbiid or position becomes 0.
            String rbioname = data.getStringExtra("rbiname");
            tvOrgname.setText(rbioname);
            orgName = rbioname;
            tvOrgaddress.setText(data.getStringExtra("rbiaddress"));
            addPosterOrSmsData.rbiid = data.getIntExtra("rbiid", 0);
            addPosterOrSmsData.orgid = data.getStringExtra("orgid");
            option = data.getIntExtra("position", 0);
        } else if (resultCode == 231) {
            rlRefresh.setVisibility(View.GONE);
        }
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
     * Lets the presenter skip work once the screen is closing.
     */
    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * The form is cleared before payment starts. payV2 blocks until the Alipay flow ends, so it
     * runs on a ThreadUtils worker. Its result is posted back with runOnUiThread, where
     * isFinishing stops work on a closed screen.
     */
    @Override
    public void toShowAliPay(final String payInfo, final String ppid) {
        resetImagesAndTxt();
        ThreadUtils.exec(
                new Runnable() {
                    @Override
                    public void run() {
                        // 构造PayTask 对象
                        PayTask alipay = new PayTask(PosterPayActivity.this);
                        // 调用支付接口，获取支付结果
                        Map<String, String> result = alipay.payV2(payInfo, true);
                        final PayResult payResult = new PayResult(result);

                        runOnUiThread(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isFinishing()) {
                                            String resultInfo = payResult.getResult();
                                            String resultStatus = payResult.getResultStatus();
                                            // resultStatus 为“9000”则代表支付成功
                                            if (TextUtils.equals(resultStatus, "9000")) {
                                                LogUtils.e("支付结果", "支付成功:" + resultInfo);
                                                // Both outcomes open the details screen with the
                                                // payment id: "01" on success, and "00" after
                                                // re-enabling the confirm button on failure.
                                                gotoPayDetailActivity(ppid, true, "01");
                                            } else {
                                                // 支付失败
                                                toastMsg("支付失败");
                                                setPayBtnEnabled(true);
                                                LogUtils.e("支付结果", "支付失败" + resultStatus);
                                                gotoPayDetailActivity(ppid, true, "00");
                                            }
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * Returns the form to its starting state: the amount buttons and text are cleared, the grid
     * holds only the add-button placeholder, and the path list is emptied so both lists stay
     * aligned. It also clears picurl and picsurl in the order data and sets canRefresh to false.
     */
    private void resetImagesAndTxt() {
        selfPay.resetBtns();
        etContent.getText().clear();
        mImgData.clear();
        PublishUploadImageData data = new PublishUploadImageData();
        data.isDefault = true;
        mImgData.add(data);
        mImageAdapter.notifyDataSetChanged();
        mListPicUrlOrPath.clear();
        addPosterOrSmsData.picurl = null;
        addPosterOrSmsData.picsurl = null;
        canRefresh = false;
    }

    /**
     * Only sends the request through the shared WeChat API; the observers registered in
     * setSendLiveData handle the outcome. Unlike the Alipay path, the form is not cleared here.
     */
    @Override
    public void toShowWeChatPay(PayReq request) {
        //微信支付
        MyApplication.getWechatApi().sendReq(request);
    }

    /**
     * The flag is passed on as "arg_from" when leaving for SmsOrPosterPayActivity.
     */
    @Override
    public void setPaidBoolean(boolean isPaid) {
        mPaid = isPaid;
    }

    private boolean mPaid = false;

    /**
     * Affects only the confirm button, which is made clickable again after a failed or cancelled
     * payment.
     */
    private void setPayBtnEnabled(boolean isEnabled) {
        tvConfirm.setClickable(isEnabled);
    }

    @Override
    public void setPresenter(PosterPayContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected String getPageName() {
        return "付费海报定制支付";
    }

    @Override
    public void onBackPressed() {
        // Navigates the same way as the top bar back icon, after the default back handling has
        // run.
        super.onBackPressed();
        if (isFromHome) {
            startActivity(new Intent(this, PosterAndStartPicActivity.class));
            finish();
            return;
        }
        Intent intent = new Intent(this, SmsOrPosterPayActivity.class);
        intent.putExtra("arg_from", mPaid);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is static, so its value can be carried over from another instance of this
        // screen.
        if (canRefresh) {
            rlRefresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * A null or empty ppid is left out of the intent, which is the case for every WeChat outcome.
     * This screen stays open underneath because finish is not called.
     */
    private void gotoPayDetailActivity(String ppid, boolean isFromPoster, String rechargeType) {
        Intent intent = new Intent(PosterPayActivity.this, PayDetailsActivity.class);
        if (!TextUtils.isEmpty(ppid)) {
            intent.putExtra("arg_ppid", ppid);
        }
        intent.putExtra("arg_fromposter", isFromPoster);
        intent.putExtra("arg_rechargetype", rechargeType);
        startActivity(intent);
    }
}
