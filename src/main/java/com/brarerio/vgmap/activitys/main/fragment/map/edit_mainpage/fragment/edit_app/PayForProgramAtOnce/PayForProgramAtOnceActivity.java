/*
 * Collects a payment for a small app: the user picks either the preset amount of 1950 or a typed
 * custom amount, can add a remark of up to 200 characters and up to 9 images, and chooses Alipay
 * or WeChat Pay. payCounts holds the chosen amount, and tvPaySum shows the cleaned-up value from
 * getPaySum. On confirm, finalPayForSmallApp fills smallAppPayData and gives it, with the image
 * paths, to the presenter. The presenter calls back into toShowAliPay or toShowWeChatPay. Alipay
 * results come back on a worker thread, and WeChat results arrive through SendPayResultManager's
 * LiveData; on success both show the success dialog, which ends the screen with RESULT_OK.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.adapter.AddPayForSmallImageAdapter;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.adapter.AddPayForSmallImageViewHolder;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppRemarkBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.findstudent_poster.CheckFindStudentPosterActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.history_payrecord.HistoryPayForSmallAppRecordActivity;
import com.brarerio.vgmap.activitys.photo_browser.PhotoVideoBrowserActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.PayResult;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.pay.wechat_pay_result.SendPayResultManager;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ThreadUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * View side of PayForProgramAtOnceContract: it owns the widgets, the image grid and the hand-off
 * to the payment SDKs. mPresenter is assigned only through setPresenter; the presenter built in
 * initData2 is not kept by this class.
 */
public class PayForProgramAtOnceActivity extends BaseActivity implements PayForProgramAtOnceContract.View {
    @BindView(R.id.tv_choose_money)
    TextView tvChooseMoney;
    @BindView(R.id.ll_surePay)
    LinearLayout llSurePay;
    @BindView(R.id.tv_surepay)
    TextView tvSurepay;
    @BindView(R.id.rel_sure_pay)
    RelativeLayout relSurePay;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.img_sel_ali)
    ImageView imgSelAli;
    @BindView(R.id.tv_payinfo_top)
    TextView tvPayinfoTop;
    @BindView(R.id.tv_choose_title)
    TextView tvChooseTitle;
    @BindView(R.id.img_voal_checked)
    ImageView imgVoalChecked;
    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;
    @BindView(R.id.all_pay)
    RelativeLayout allPay;
    @BindView(R.id.rel_choose_money)
    RelativeLayout relChooseMoney;
    @BindView(R.id.ll_choose_way)
    LinearLayout llChooseWay;
    @BindView(R.id.rel_images)
    RelativeLayout relImages;
    @BindView(R.id.rel_content)
    RelativeLayout relContent;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.tv_temp_confirm)
    TextView mTvTempConfirm;
    @BindView(R.id.ll_service_agreement)
    LinearLayout mLlServiceAgreement;
    @BindView(R.id.img_recommend)
    ImageView imgRecommend;
    @BindView(R.id.rel_recommend_choose)
    RelativeLayout relRecommendChoose;
    @BindView(R.id.et_other_money)
    EditText etOtherMoney;
    @BindView(R.id.ll_other_moneyy)
    LinearLayout llOtherMoneyy;
    @BindView(R.id.tv_remarks_top)
    TextView tvRemarksTop;
    @BindView(R.id.et_content)
    TextInputEditText etContent;
    @BindView(R.id.tv_sumtex)
    TextView tvSumtex;
    @BindView(R.id.rv_upload_image)
    RecyclerView rvUploadImage;
    @BindView(R.id.tv_paySum)
    TextView tvPaySum;
    @BindView(R.id.tv_payTag)
    TextView tvPayTag;
    @BindView(R.id.img_sel_wx)
    ImageView imgSelWx;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWxpay;
    @BindView(R.id.tv_service_agreement)
    TextView tvServiceAgreement;
    @BindView(R.id.view_grey)
    View viewGrey;

    /**
     * Amount string currently chosen: "1950" for the preset option, or the raw text of
     * etOtherMoney for a custom amount. finalPayForSmallApp overwrites it with the text shown in
     * tvPaySum before submitting.
     */
    private String payCounts = "";
    private KProgressHUD hud;
    private PayForProgramAtOnceContract.Presenter mPresenter;

    /**
     * Request body filled in stages: money, tradplattype, paymethod, paymenttype and payphone in
     * initView, paymenttype again by the pay-way clicks, and money and message at submit time.
     */
    private SmallAppPayData smallAppPayData = new SmallAppPayData();
    /**
     * Parsed from the "arg_orgbean_json" extra; Gson returns null when that extra is absent. Only
     * the banner click reads it.
     */
    private SmallAppListBean allBean;

    private AddPayForSmallImageAdapter mImageAdapter;
    /**
     * Grid cells, one bean per picked image, in the same order as mHighQualityList. While fewer
     * than MAX_COUNT images are held, a trailing placeholder bean with isDefault true opens the
     * picker. With 3 images this list has 4 entries and the path list has 3.
     */
    private List<SmallAppRemarkBean> mImageDataList = new ArrayList<>();
    /**
     * Real image paths only; index i here and index i in mImageDataList refer to the same image.
     * Every add, remove and move must touch both lists.
     */
    private List<String> mHighQualityList = new ArrayList<>();
    private ItemTouchHelper helper;

    private int MAX_COUNT = 9;
    /**
     * Images added minus images deleted; the picker is asked for 9 minus this many.
     */
    private int nowCount = 0;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pay_for_program_at_once;
    }

    /**
     * Builds the presenter first, then wires the views, then reads the intent extra, then
     * subscribes to the WeChat result LiveData.
     */
    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        new PayForProgramAtOncePresenter(this);
        initView();
        initData();
        setWxLiveData();
    }

    private void initView() {
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PayForProgramAtOnceActivity.this, HistoryPayForSmallAppRecordActivity.class);
                startActivity(intent);
            }
        });

        // Keeps the "n/200" counter under the remark field current and shows a toast ("at most 200
        // characters") once the text is longer than 200.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (etContent.getText().length() > 200) {
                    ToastUtil.toastCenter(PayForProgramAtOnceActivity.this, "最多输入200个字");
                }
                tvSumtex.setText(etContent.getText().length() + "/200");
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etContent.getText().length() > 200) {
                    ToastUtil.toastCenter(PayForProgramAtOnceActivity.this, "最多输入200个字");
                }
                tvSumtex.setText(etContent.getText().length() + "/200");
            }
        });

        mImageAdapter = new AddPayForSmallImageAdapter();
        // Image grid with four columns; the decoration puts 3dp on the left and right of every
        // cell.
        rvUploadImage.setLayoutManager(new GridLayoutManager(this, 4));
        rvUploadImage.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = ViewUtils.dp2px(PayForProgramAtOnceActivity.this, 3);
                outRect.right = ViewUtils.dp2px(PayForProgramAtOnceActivity.this, 3);
            }
        });

        // Allows dragging in all four directions and disables swiping, because the swipe flags are
        // 0.
        helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                // Reorders only when both ends are real images, so the placeholder is never moved
                // and nothing lands after it. Example: [A,B,C,+] from 0 to 2 removes A to give
                // [B,C,+], then inserts A at 2 to give [B,C,A,+]; the path list gets the same
                // steps.
                if (!mImageDataList.get(fromPosition).isDefault && !mImageDataList.get(toPosition).isDefault) {

                    SmallAppRemarkBean fromItem = mImageDataList.remove(fromPosition);
                    String highItem = mHighQualityList.remove(fromPosition);
                    mImageDataList.add(toPosition, fromItem);
                    mHighQualityList.add(toPosition, highItem);
                    mImageAdapter.notifyItemMoved(fromPosition, toPosition);

                }
                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drag is started only from the adapter's long-click callback, which skips the
                // placeholder.
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }
        });
        helper.attachToRecyclerView(rvUploadImage);
        // Asks the grid's parent not to intercept touch events, so touches stay with the grid.
        rvUploadImage.getParent().requestDisallowInterceptTouchEvent(true);
        rvUploadImage.setAdapter(mImageAdapter);


        // The grid starts with only the placeholder cell.
        mImageDataList.add(new SmallAppRemarkBean(true, "", ""));
        mImageAdapter.setListData(mImageDataList);
        mImageAdapter.notifyDataSetChanged();

        // Default state: the preset amount of 1950 is selected and shown in the pay bar.
        payCounts = "1950";
        tvPayTag.setVisibility(View.VISIBLE);
        tvPaySum.setText("1950");
        smallAppPayData.money = "1950";
        smallAppPayData.tradplattype = "dt";

        hud = HUDUtils.createLight(this);

        // Selected and activated flags drive the drawables: preset amount checked, Alipay marked,
        // pay button enabled.
        relRecommendChoose.setSelected(true);
        imgVoalChecked.setActivated(true);
        llSurePay.setActivated(true);
        imgSelAli.setActivated(true);
        relSurePay.setSelected(true);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvSumtex.setText(etContent.getText().length() + "/200");
            }
        });


        // Does the same as the custom-amount click: it selects the custom option and refreshes the
        // pay bar from the field's text.
        etOtherMoney.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                llOtherMoneyy.setSelected(true);
                imgVoalChecked.setActivated(false);
                relRecommendChoose.setSelected(false);

                payCounts = etOtherMoney.getText().toString();
                // Empty text or exactly "0" hides the amount and greys the pay button with the
                // label "立即支付". Any other text shows getPaySum and the label "确认支付"; for example,
                // "12." shows as "12".
                if (TextUtils.isEmpty(payCounts)) {
                    relSurePay.setSelected(false);
                    tvPaySum.setText("");
                    tvPayTag.setVisibility(View.GONE);
                    tvSurepay.setText("立即支付");
                } else if (TextUtils.equals("0",payCounts)){
                    relSurePay.setSelected(false);
                    tvPaySum.setText("");
                    tvPayTag.setVisibility(View.GONE);
                    tvSurepay.setText("立即支付");
                }else {
                    tvPaySum.setVisibility(View.VISIBLE);
                    tvPayTag.setVisibility(View.VISIBLE);
                    tvPaySum.setText(""+getPaySum());
                    relSurePay.setSelected(true);
                    tvSurepay.setText("确认支付");
                }

            }
        });

        // Removes the same index from both lists. When the count drops from 9 to 8, the
        // placeholder is appended again, since a full grid has none. Example: 9 images with no
        // placeholder, delete one, leaving 8 paths plus "+".
        mImageAdapter.setDelImageClickCallBack(new AddPayForSmallImageViewHolder.DelImageClickCallBack() {
            @Override
            public void delCallBack(SmallAppRemarkBean smallAppRemarkBean, int pos) {
                nowCount--;
                mImageDataList.remove(pos);
                mHighQualityList.remove(pos);

                if (mHighQualityList.size() == MAX_COUNT - 1) {
                    mImageDataList.add(new SmallAppRemarkBean(true, "", ""));
                }
                mImageAdapter.notifyDataSetChanged();
            }
        });
        mImageAdapter.setImageClickCallBack(new AddPayForSmallImageViewHolder.ImageClickCallBack() {
            @Override
            public void imageClickCallBack(SmallAppRemarkBean smallAppRemarkBean, int pos) {

                // The placeholder opens the picker for the slots still free. A real image opens
                // the browser at its index, with the whole path list; the cast holds because the
                // field is created as an ArrayList.
                if (smallAppRemarkBean.isDefault) {
                    MatissePhotoHelper.selectPhoto(PayForProgramAtOnceActivity.this, 9 - (nowCount), MimeType.ofImage());
                } else {
                    Intent intent = new Intent(PayForProgramAtOnceActivity.this, PhotoVideoBrowserActivity.class);
                    intent.putExtra("position", pos);
                    intent.putStringArrayListExtra("list", (ArrayList<String>) mHighQualityList);
                    startActivity(intent);
                }
            }
        });

        // On finger up, switches back to the preset 1950, hides the keyboard and clears focus from
        // the custom field. Returning false lets the view still handle the touch, including its
        // click.
        relRecommendChoose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        KeyboardUtils.hideInputForce(PayForProgramAtOnceActivity.this);
                        imgVoalChecked.setActivated(true);
                        relRecommendChoose.setSelected(true);
                        llOtherMoneyy.setSelected(false);

                        payCounts = "1950";
                        tvPaySum.setVisibility(View.VISIBLE);
                        tvPayTag.setVisibility(View.VISIBLE);
                        tvPaySum.setText("" + payCounts);
                        relSurePay.setSelected(true);

                        if (etOtherMoney.hasFocus()) {
                            etOtherMoney.clearFocus();
                        }
                        break;

                }
                return false;
            }
        });

        mImageAdapter.setLongClickCallBack(new AddPayForSmallImageViewHolder.LongClickCallBack() {
            @Override
            public void longClickCallBack(SmallAppRemarkBean smallAppRemarkBean, int pos, AddPayForSmallImageViewHolder holder) {
                if (!smallAppRemarkBean.isDefault) {
                    helper.startDrag(holder);
                }
            }
        });

        // Keeps the custom amount to at most 9 integer digits and 2 decimals, with no leading zero
        // before another digit. Each setText re-enters this watcher with the shortened text, which
        // then passes the checks.
        etOtherMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // Example: "1234567890.5" has its dot at index 10, so it becomes "123456789" +
                    // ".5", and the cursor goes to 9.
                    if (s.toString().indexOf(".") > 9) {
                        s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                        etOtherMoney.setText(s);
                        etOtherMoney.setSelection(9);
                    }
                } else {
                    if (s.toString().length() > 9) {
                        // Example: "1234567890" becomes "123456789".
                        s = s.toString().subSequence(0, 9);
                        etOtherMoney.setText(s);
                        etOtherMoney.setSelection(9);
                    }
                }
                if (s.toString().contains(".")) {
                    // Example: "12.345" has 3 digits after the dot and is cut to "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etOtherMoney.setText(s);
                        etOtherMoney.setSelection(s.length());
                    }
                }
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // Example: "05" is reduced to "0", while "0.5" is left alone because its
                    // second character is the dot.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etOtherMoney.setText(s.subSequence(0, 1));
                        etOtherMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (etOtherMoney.getText().toString().trim() != null && !etOtherMoney.getText().toString().trim().equals("")) {
                    // A leading dot gets a zero in front: ".5" becomes "0.5", with the cursor
                    // after "0.".
                    if (etOtherMoney.getText().toString().trim().substring(0, 1).equals(".")) {
                        etOtherMoney.setText("0" + etOtherMoney.getText().toString().trim());
                        etOtherMoney.setSelection(2);
                        etOtherMoney.requestFocus();
                    }
                }

                // After each edit, applies the same empty, "0" or other rule to the pay bar as the
                // focus listener does.
                payCounts = etOtherMoney.getText().toString();
                if (TextUtils.isEmpty(payCounts)) {
                    relSurePay.setSelected(false);
                    tvPaySum.setText("");
                    tvPayTag.setVisibility(View.GONE);
                    tvSurepay.setText("立即支付");
                } else  if (TextUtils.equals("0",payCounts)){
                    relSurePay.setSelected(false);
                    tvPaySum.setText("");
                    tvPayTag.setVisibility(View.GONE);
                    tvSurepay.setText("立即支付");
                } else {
                    tvPaySum.setVisibility(View.VISIBLE);
                    tvPayTag.setVisibility(View.VISIBLE);
                    tvPaySum.setText(""+getPaySum());
                    relSurePay.setSelected(true);
                    tvSurepay.setText("确认支付");
                }
            }
        });

        // Alipay is the default pay way, matching imgSelAli being activated above. The phone
        // number is filled in only for a logged-in user.
        smallAppPayData.paymethod = "01";
        smallAppPayData.paymenttype = "appAliPay";

        if (UserRepository.getInstance().userIsLogin()){
            smallAppPayData.payphone = UserRepository.getInstance().getUserPhone();
        }
    }

    /**
     * Normalizes payCounts for display. Empty gives "", text without a dot is returned as is, and
     * text ending in a dot drops the dot. Any other value is returned unchanged unless it is "0.0"
     * or "0.00", which become "0". Examples: "12." gives "12", "0.00" gives "0", "12.50" stays
     * "12.50".
     */
    public String  getPaySum(){
      return !TextUtils.isEmpty(payCounts)?payCounts.contains(".")?payCounts.endsWith(".")
              ?TextUtils.equals(payCounts.substring(0, payCounts.indexOf(".")),"00")?null
              :payCounts.substring(0, payCounts.indexOf(".")): (TextUtils.equals(payCounts,"0.")
              ||TextUtils.equals(payCounts,"0.00")
              ||TextUtils.equals(payCounts,"0.0"))?"0":payCounts:payCounts:"";
    }

    private void initData() {
        // A missing extra leaves allBean null, which the banner click treats like an empty list.
        allBean = new Gson().fromJson(getIntent().getStringExtra("arg_orgbean_json"), SmallAppListBean.class);
    }

    /**
     * Submits the amount shown in tvPaySum, not the raw field text; an empty display counts as
     * "0". Example: the field holds "0.00", the display shows "0", it parses to 0, and the toast
     * "请输入金额" (enter an amount) appears instead of a request.
     */
    private void finalPayForSmallApp() {
        if (TextUtils.isEmpty(tvPaySum.getText().toString())) {
            payCounts = "0";
        } else {
            payCounts = tvPaySum.getText().toString();
        }
        if (Double.parseDouble(payCounts) == 0) {
            ToastUtil.toastCenter(PayForProgramAtOnceActivity.this, "请输入金额");
        } else {
            smallAppPayData.money = payCounts;
            smallAppPayData.message = etContent.getText().toString();
            // Passes the data together with the live path list, in the order the user arranged the
            // grid.
            mPresenter.payForSmallApp(smallAppPayData, mHighQualityList);
        }
    }

    @Override
    public void toastMsg(String s) {
        ToastUtil.toastCenter(this, s);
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
        finish();
    }

    @Override
    public void toShowAliPay(final String payInfo) {
        // The Alipay payV2 call blocks until the user finishes in the Alipay flow, so it runs on a
        // worker thread and posts its result back to the UI thread.
        ThreadUtils.exec(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayForProgramAtOnceActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                final PayResult payResult = new PayResult(result);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the dialog or toast when the activity is already closing.
                        if (!isFinishing()) {
                            String resultInfo = payResult.getResult();
                            String resultStatus = payResult.getResultStatus();
                            // Only status "9000" counts as success and opens the success dialog;
                            // any other status shows "支付失败" (payment failed) and logs the status.
                            if (TextUtils.equals(resultStatus, "9000")) {
                                LogUtils.i("支付结果", "支付成功:" + resultInfo);
                                showEntrySuccessDialog();
                            } else {
                                toastMsg("支付失败");
                                LogUtils.e("支付结果", "支付失败" + resultStatus);
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void toShowWeChatPay(PayReq request) {
        // Only sends the request; the outcome comes back through the LiveData observers set up in
        // setWxLiveData.
        MyApplication.getWechatApi().sendReq(request);
    }

    /**
     * Subscribes with this activity as lifecycle owner, so the observers stop when it is
     * destroyed. Each observer acts only on Boolean.TRUE. Success opens the dialog, cancel only
     * shows a toast and leaves the screen open, and failure shows a toast, sets RESULT_CANCELED
     * and finishes.
     */
    private void setWxLiveData() {
        SendPayResultManager.getInstance().getSuccessLiveData().observe(PayForProgramAtOnceActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    LogUtils.i("微信支付结果", "微信支付成功");
                    showEntrySuccessDialog();
                }
            }
        });
        SendPayResultManager.getInstance().getCancelLiveData().observe(PayForProgramAtOnceActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    toastMsg("支付取消");
                }
            }
        });
        SendPayResultManager.getInstance().getFailLiveData().observe(PayForProgramAtOnceActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                if (Boolean.TRUE.equals(aBoolean)) {
                    toastMsg("支付失败");
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
        });
    }


    @Override
    public void setPresenter(PayForProgramAtOnceContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * 图片选择返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the Matisse picker. A zero-length file shows the
        // invalid-image toast and returns before the grid is rebuilt.
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String imgStr = MatissePhotoHelper.handleReturnImagePath(data, i);
                if ((new File(imgStr)).length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                } else {
                    nowCount++;
                    mHighQualityList.add(imgStr);
                }

            }

            // Rebuilds the cells from the path list, so both lists line up again.
            mImageDataList.clear();

            for (int j = 0; j < mHighQualityList.size(); j++) {
                mImageDataList.add(new SmallAppRemarkBean(false, mHighQualityList.get(j), mHighQualityList.get(j)));
            }
            // Appends the placeholder while 8 or fewer images are held. Example: 5 held plus 3
            // picked gives 8 cells plus "+"; 9 images give no placeholder.
            if (mImageDataList.size() <= MAX_COUNT - 1) {
                mImageDataList.add(new SmallAppRemarkBean(true, "", ""));
            }

            mImageAdapter.setListData(mImageDataList);
            mImageAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rel_recommend_choose, R.id.et_other_money, R.id.ll_other_moneyy, R.id.ll_wxpay, R.id.ll_choose_way, R.id.tv_surepay, R.id.tv_payTag, R.id.tv_paySum,
            R.id.ll_surePay, R.id.rel_sure_pay, R.id.ll_alipay, R.id.tv_service_agreement, R.id.img_banner})
    public void onViewClicked(View view) {
        // Single click handler for the ids bound in the annotation; the amount, pay-way and
        // pay-button groups are dispatched below.
        switch (view.getId()) {
            case R.id.et_other_money:
                llOtherMoneyy.setSelected(true);
                imgVoalChecked.setActivated(false);
                relRecommendChoose.setSelected(false);

                payCounts = etOtherMoney.getText().toString();
                if (TextUtils.isEmpty(payCounts)) {
                    relSurePay.setSelected(false);
                    tvPaySum.setText("");
                    tvPayTag.setVisibility(View.GONE);
                    tvSurepay.setText("立即支付");
                } else  if (TextUtils.equals("0",payCounts)){
                    relSurePay.setSelected(false);
                    tvPaySum.setText("");
                    tvPayTag.setVisibility(View.GONE);
                    tvSurepay.setText("立即支付");
                } else {
                    tvPaySum.setVisibility(View.VISIBLE);
                    tvPayTag.setVisibility(View.VISIBLE);
                    tvPaySum.setText(""+getPaySum());
                    relSurePay.setSelected(true);
                    tvSurepay.setText("确认支付");
                }

                break;
            case R.id.img_banner:
                // With no list in allBean, the banner closes the screen; otherwise it opens the
                // poster screen.
                if (allBean == null || allBean.list == null || allBean.list.size() == 0) {
                    finish();
                } else {
                    gotoCheckSmallApp();
                }
                break;
            case R.id.ll_alipay:
                // Switches the pay way to WeChat or Alipay and moves the activated mark to match.
                smallAppPayData.paymenttype = "appAliPay";
                imgSelAli.setActivated(true);
                imgSelWx.setActivated(false);
                break;
            case R.id.ll_other_moneyy:
                etOtherMoney.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Focuses the field and asks the input method to show the keyboard; 1 is the value
                // of InputMethodManager.SHOW_IMPLICIT.
                inputManager.showSoftInput(etOtherMoney, 1);
                llOtherMoneyy.setSelected(true);
                imgVoalChecked.setActivated(false);
                relRecommendChoose.setSelected(false);

                // Same empty, "0" or other rule for the pay bar as in the custom-amount focus
                // listener.
                payCounts = etOtherMoney.getText().toString();
                if (TextUtils.isEmpty(payCounts)) {
                    relSurePay.setSelected(false);
                    tvPaySum.setText("");
                    tvPayTag.setVisibility(View.GONE);
                    tvSurepay.setText("立即支付");
                } else if (TextUtils.equals("0",payCounts)){
                    relSurePay.setSelected(false);
                    tvPaySum.setText("");
                    tvPayTag.setVisibility(View.GONE);
                    tvSurepay.setText("立即支付");
                } else {
                    tvPaySum.setVisibility(View.VISIBLE);
                    tvPayTag.setVisibility(View.VISIBLE);
                    tvPaySum.setText(""+getPaySum());
                    relSurePay.setSelected(true);
                    tvSurepay.setText("确认支付");
                }

                break;

            // Every part of the pay bar (layout, text, sum and tag) leads to finalPayForSmallApp.
            case R.id.ll_surePay:
                finalPayForSmallApp();
                break;
            case R.id.ll_wxpay:
                smallAppPayData.paymenttype = "appWxPay";
                imgSelAli.setActivated(false);
                imgSelWx.setActivated(true);
                break;
            case R.id.rel_recommend_choose:
                // Same steps as the ACTION_UP branch of the touch listener on this view: back to
                // the preset 1950.
                KeyboardUtils.hideInputForce(PayForProgramAtOnceActivity.this);
                imgVoalChecked.setActivated(true);
                relRecommendChoose.setSelected(true);
                llOtherMoneyy.setSelected(false);

                payCounts = "1950";
                tvPaySum.setVisibility(View.VISIBLE);
                tvPayTag.setVisibility(View.VISIBLE);
                tvPaySum.setText("" + payCounts);
                relSurePay.setSelected(true);

                if (etOtherMoney.hasFocus()) {
                    etOtherMoney.clearFocus();
                }
                break;
            case R.id.rel_sure_pay:
                finalPayForSmallApp();
                break;
            case R.id.tv_paySum:
                finalPayForSmallApp();
                break;
            case R.id.tv_payTag:
                finalPayForSmallApp();
                break;
            case R.id.tv_service_agreement:
                Intent intent1 = new Intent(this,SmallAppServiceAgreementActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_surepay:
                finalPayForSmallApp();
                break;
        }
    }

    private void gotoCheckSmallApp() {
        Intent intent = new Intent(PayForProgramAtOnceActivity.this, CheckFindStudentPosterActivity.class);
        startActivity(intent);

    }

    /**
     * Confirming the success dialog sets RESULT_OK and finishes, so the caller can tell payment
     * went through.
     */
    public void showEntrySuccessDialog() {
        DialogUtil.getInstance().showCommitSuccesDialog(this, R.mipmap.succes_ico, "付费成功", "星河销售人员将及时与您联系", "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
            @Override
            public void commit() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
