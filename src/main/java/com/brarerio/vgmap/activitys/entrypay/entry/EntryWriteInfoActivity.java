/*
 * Collects a student's sign-up details on one form and sends them either to the presenter for
 * submission or, when the user is not logged in, to a registration screen, and from there on to
 * payment. Intent extras read in initData fill the shared mAddEntryData and decide which submit
 * buttons are visible. Every submit click copies the form into that same object before handing it
 * on. mPresenter is only assigned through setPresenter, so the presenter's constructor must call
 * it before initData calls start(). Results from the pay and register screens come back through
 * onActivityResult, and canRefresh decides what onBackPressed reports to the caller.
 */
package com.brarerio.vgmap.activitys.entrypay.entry;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.entrypay.entry_register.EntryRegisterActivity;
import com.brarerio.vgmap.activitys.entrypay.pay_money.PayActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.AddEntryData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DataPickerDialog;
import com.brarerio.vgmap.weigets.MaxEditTextWatcher;
import com.brarerio.vgmap.weigets.MaxTextTwoLengthFilter;
import com.brarerio.vgmap.weigets.TopBar;

import io.reactivex.annotations.NonNull;

public class EntryWriteInfoActivity extends BaseActivity implements EntryWriteInfoContract.View {

    /**
     * Read from ARG_ISFULL in initData. When true, tvTableshortly replaces every other submit
     * control.
     */
    public boolean isEntryFull = false;

    /**
     * Intent extra keys. initData reads ARG_ISFULL and ARG_ISK through these constants, and reads
     * the nid, money, orgid and pay-method extras under literal keys.
     */
    public static final String ARG_ISFULL = "arg_entryisfull";
    public static final String ARG_ISSUCCESS = "arg_paytrue";
    public static final String ARG_TIME = "arg_finaltime";
    public static final String ARG_ISK = "arg_orgisk";
    public static final String ARG_FROM = "arg_frommyentry";
    public static final String PAY_TYPE = "arg_paytype";

    /**
     * Request codes for startActivityForResult. onActivityResult handles both the same way.
     */
    public static final int REQ_PAY = 10;
    public static final int REQ_LOGIN = 11;


    /**
     * Pay-method codes, compared against the arg_pay_method extra and stored in
     * mAddEntryData.paymethod. The click handlers only ever submit ENTRY_ONLY or ENTRY_AND_PAY.
     * TWO_WAY_SELECT only decides that both small buttons are shown.
     */
    public static final String ENTRY_AND_PAY = "01";
    public static final String ENTRY_ONLY = "02";
    public static final String TWO_WAY_SELECT = "03";

    private EntryWriteInfoContract.Presenter mPresenter;

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.ll_age)
    LinearLayout llAge;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_only_sign_up)
    TextView tvOnlySignUp;
    @BindView(R.id.tv_sign_up_and_pay_small)
    TextView tvSignUpAndPaySmall;
    @BindView(R.id.ll_sign_up_type)
    LinearLayout llSignUpType;
    @BindView(R.id.tv_entry_now)
    TextView tvEntryNow;
    @BindView(R.id.tv_sign_up_and_pay_big)
    TextView tvSignUpAndPayBig;
    @BindView(R.id.rl_entry_money)
    RelativeLayout rlEntryMoney;
    @BindView(R.id.tv_tableshortly)
    TextView tvTableshortly;
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_local_school)
    EditText etLocalSchool;
    @BindView(R.id.tv_local_grade)
    TextView tvLocalGrade;
    @BindView(R.id.ll_backup)
    LinearLayout llBackup;
    @BindView(R.id.ll_grade)
    LinearLayout llGrade;
    @BindView(R.id.ll_school)
    LinearLayout llSchool;

    /**
     * Created in initData. showHud and disMissHud null-check it in case they are called before
     * that.
     */
    private KProgressHUD hud;

    /**
     * Each picker is built on its first tap and then reused. It writes its choice into the
     * TextView it was given.
     */
    private Dialog agePicker, gradePicker, sexPicker;

    /**
     * Single request object shared by the launch extras, submit and toRegisterActivity. It is
     * serialized to JSON for the pay and register screens, and its form fields are overwritten on
     * each attempt rather than reset.
     */
    private AddEntryData mAddEntryData = new AddEntryData();
    private boolean isK12Status;

    /**
     * Set to true once the pay or register screen is launched. From then on, onBackPressed returns
     * RESULT_OK.
     */
    private boolean canRefresh = false;

    @Override
    protected void initViews3() {
        super.initViews3();
        initData();
    }

    private void initData() {

        // mPresenter is null until this constructor calls setPresenter, so the start() call on the
        // next line depends on it.
        new EntryWriteInfoPresenter(this);
        mPresenter.start();

        // The name field is limited through MaxTextTwoLengthFilter with 8. The remark watcher is
        // capped at 100 and the school watcher at 15.
        etName.setFilters(new InputFilter[]{new MaxTextTwoLengthFilter(this, 8)});
        etRemark.addTextChangedListener(new MaxEditTextWatcher(0, 100, this, etRemark));
        etLocalSchool.addTextChangedListener(new MaxEditTextWatcher(0, 15, this, etLocalSchool));

        hud = KProgressHUD.create(this);

        // A missing extra defaults to false, which gives the normal, not-full layout.
        isEntryFull = getIntent().getBooleanExtra(ARG_ISFULL, false);
        mAddEntryData.nid = getIntent().getStringExtra("arg_nid");
        String money = getIntent().getStringExtra("arg_money");
        isK12Status = getIntent().getBooleanExtra(ARG_ISK, false);

        mAddEntryData.isk = isK12Status;
        mAddEntryData.money = money;
        // Money is kept as the raw extra string and shown with a ￥ prefix.
        tvMoney.setText("￥" + money);

        mAddEntryData.orgid = getIntent().getStringExtra("arg_orgid");

        // When full, only tvTableshortly stays visible. The price row and all other sign-up
        // controls are hidden.
        if (isEntryFull) {
            //该报名数已满
            tvTableshortly.setVisibility(View.VISIBLE);
            tvSignUpAndPayBig.setVisibility(View.GONE);
            tvEntryNow.setVisibility(View.GONE);
            rlEntryMoney.setVisibility(View.GONE);
            llSignUpType.setVisibility(View.GONE);

        } else {
            //显示正常预留名额
            String mPayType = getIntent().getStringExtra("arg_pay_method");

            tvTableshortly.setVisibility(View.GONE);
            // Example: arg_pay_method "02" shows tvEntryNow and hides the price row. A value
            // matching none of the three codes changes no visibility here, so the layout's
            // defaults apply.
            if (TextUtils.equals(mPayType, ENTRY_AND_PAY)) {
                //先报名后支付
                tvSignUpAndPayBig.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(mPayType, ENTRY_ONLY)) {
                tvEntryNow.setVisibility(View.VISIBLE);
                rlEntryMoney.setVisibility(View.GONE);
            } else if (TextUtils.equals(mPayType, TWO_WAY_SELECT)) {
                llSignUpType.setVisibility(View.VISIBLE);
            }
        }

        // The school and grade rows appear only in K-12 mode. Their text is still copied into
        // mAddEntryData either way.
        if (isK12Status) {
            llSchool.setVisibility(View.VISIBLE);
            llGrade.setVisibility(View.VISIBLE);
        }

        // The top bar's back arrow goes through onBackPressed, so it reports the same result as
        // the system back key.
        topBar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_student_signup;
    }


    @Override
    public void showHud() {
        if (null != hud) {
            hud.show();
        }
    }

    @Override
    public void disMissHud() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public boolean isViewFinish() {
        return this.isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void finishActivity() {
        this.finish();
    }

    @Override
    public void setPresenter(EntryWriteInfoContract.Presenter iPresenter) {
        mPresenter = iPresenter;
    }


    /**
     * Every submit button follows one pattern: a logged-in user goes to submit, and anyone else
     * goes to toRegisterActivity with the same pay code. The full-quota button submits as
     * ENTRY_ONLY.
     */
    @OnClick({R.id.ll_age, R.id.ll_sex, R.id.tv_only_sign_up, R.id.tv_sign_up_and_pay_small, R.id.tv_entry_now, R.id.tv_sign_up_and_pay_big, R.id.tv_tableshortly, R.id.tv_local_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_age:
                showAgeDialog();
                break;
            case R.id.ll_sex:
                showSexDialog();
                break;
            case R.id.tv_only_sign_up:
                //立即报名
                if (UserRepository.getInstance().userIsLogin()) {
                    submit(ENTRY_ONLY);
                } else {
                    toRegisterActivity(ENTRY_ONLY);
                }

                break;
            case R.id.tv_sign_up_and_pay_small:
                //先报名后支付
                if (UserRepository.getInstance().userIsLogin()) {
                    submit(ENTRY_AND_PAY);
                } else {
                    toRegisterActivity(ENTRY_AND_PAY);
                }


                break;

            case R.id.tv_entry_now:
                //立即报名
                if (UserRepository.getInstance().userIsLogin()) {
                    submit(ENTRY_ONLY);
                } else {
                    toRegisterActivity(ENTRY_ONLY);
                }
                break;
            case R.id.tv_sign_up_and_pay_big:
                //先报名后支付

                if (UserRepository.getInstance().userIsLogin()) {
                    submit(ENTRY_AND_PAY);
                } else {
                    toRegisterActivity(ENTRY_AND_PAY);
                }

                break;

            case R.id.tv_tableshortly:
                //名额已满
                if (UserRepository.getInstance().userIsLogin()) {
                    submit(ENTRY_ONLY);
                } else {
                    toRegisterActivity(ENTRY_ONLY);
                }

                break;

            case R.id.tv_local_grade:
                //选择年级
                showGradeDialog();
                break;

            default:
        }
    }

    /**
     * The numeric arguments passed to DataPickerDialog are used as given. The chosen text lands in
     * tvAge, which submit then reads.
     */
    private void showAgeDialog() {
        if (agePicker == null) {
            agePicker = DataPickerDialog.getAgePickerDialog(this, 10, tvAge);
        }
        agePicker.show();
    }


    private void showSexDialog() {
        if (sexPicker == null) {
            sexPicker = DataPickerDialog.getGenderPickerDialog(this,0,tvSex);
        }
        sexPicker.show();
    }

    private void showGradeDialog() {
        if (gradePicker == null) {
            gradePicker = DataPickerDialog.getChooseGradeDialog(this, 3, tvLocalGrade);
        }
        gradePicker.show();
    }

    /**
     * Confirming the dialog returns RESULT_OK and closes the form.
     */
    @Override
    public void showEntrySuccessDialog() {
        //报名成功

        DialogUtil.getInstance().showCommitSuccesDialog(EntryWriteInfoActivity.this, R.mipmap.succes_ico, "报名成功", "机构将会尽快联系您，您可在\"我的报名\"里查看报名详情", "我知道了", new DialogUtil.ShowCommitSuccesCallBack() {
            @Override
            public void commit() {
                setResult(RESULT_OK);
                finish();
            }
        });
    }



    @Override
    public void toPayActivity() {

        // Set before launching, so the caller is told RESULT_OK on back even if payment is
        // abandoned.
        canRefresh = true;

        Intent intent = new Intent(this, PayActivity.class);
        // The whole entry goes to PayActivity as JSON under arg_json_data.
        intent.putExtra("arg_json_data", new Gson().toJson(mAddEntryData));
        startActivityForResult(intent,REQ_PAY);
    }


    /**
     * Fills the form fields, including remark, school and grade, before going to register.
     */
    @Override
    public void toRegisterActivity(String payType) {
        // Copies the same fields as submit. checkUserInfoIsEmpty then decides whether the register
        // screen is opened at all.
        mAddEntryData.name = etName.getText().toString();
        mAddEntryData.age = tvAge.getText().toString();
        // The displayed sex label is converted by CommonUtil before it is stored.
        mAddEntryData.sex = CommonUtil.findDataBySexWithNull(tvSex.getText().toString());
        mAddEntryData.phone = etPhoneNumber.getText().toString();
        mAddEntryData.paymethod = payType;
        mAddEntryData.backup = etRemark.getText().toString();
        mAddEntryData.school = etLocalSchool.getText().toString();
        mAddEntryData.grade = tvLocalGrade.getText().toString();

        checkUserInfoIsEmpty();
    }

    private void goToEngister() {
        canRefresh = true;
        Intent intent = new Intent(this, EntryRegisterActivity.class);
        // The phone number is passed separately as arg_phone as well as inside the JSON.
        intent.putExtra("arg_phone", etPhoneNumber.getText().toString());
        intent.putExtra("arg_json_data", new Gson().toJson(mAddEntryData));
        startActivityForResult(intent, REQ_LOGIN);
    }

    @Override
    public void setPhoneText(@NonNull String phoneNo) {
        etPhoneNumber.setText(phoneNo);
    }

    @Override
    public void toastEntryMes(String msg) {

        // Matches the exact message text. The first two messages only show a toast. The
        // duplicate-entry message opens a dialog that returns RESULT_OK and finishes. Any other
        // message opens a dialog with an empty callback, so the form stays open.
        if (TextUtils.equals(msg,"该报名活动已过期!")){
            ToastUtil.toastCenter(this,msg);

        }else if (TextUtils.equals(msg,"报名人数已满!")){
            ToastUtil.toastCenter(this,msg);

        }else if (TextUtils.equals(msg,"该学员已报名，请勿重复报名!")){
            DialogUtil.showEntryRepeatDialog(this, R.mipmap.succes_ico, "提示", "您已成功报名，可在我的>>我的报名中查看报名详情并完成支付", "我知道了", new DialogUtil.ShowEntryRepeatCallBack() {
                @Override
                public void commit() {
                    setResult(RESULT_OK);
                    finish();
                }
            });

        }else {
            DialogUtil.showOrgRepeatDialog(this, msg, "我知道了", new DialogUtil.ShowGiveUpCallBack() {
                @Override
                public void commit() {

                }
            });
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from either the pay or the register screen ends in the success dialog. Other
        // results leave the form open, with canRefresh already true from launch.
        if (resultCode == RESULT_OK){
            if (requestCode == REQ_PAY || requestCode == REQ_LOGIN){//去登陆或者去支付

                if (resultCode == RESULT_CANCELED){//取消支付
                    canRefresh = true;
                }else {
                    showEntrySuccessDialog();
                }

            }
        }
    }

    /**
     * Fills mAddEntryData exactly as toRegisterActivity does, but hands it straight to the
     * presenter without the local empty-field checks.
     */
    private void submit(String payType) {
        mAddEntryData.name = etName.getText().toString();
        mAddEntryData.age = tvAge.getText().toString();
        mAddEntryData.sex = CommonUtil.findDataBySexWithNull(tvSex.getText().toString());
        mAddEntryData.phone = etPhoneNumber.getText().toString();
        mAddEntryData.paymethod = payType;
        mAddEntryData.backup = etRemark.getText().toString();
        mAddEntryData.school = etLocalSchool.getText().toString();
        mAddEntryData.grade = tvLocalGrade.getText().toString();

        mPresenter.judgeSummitInfo(mAddEntryData);

    }

    @Override
    public void onBackPressed() {
        // Both branches finish. They differ only in whether RESULT_OK is set for the caller first.
        if (canRefresh){
            setResult(RESULT_OK);
            finish();
        }else {
            finish();
        }

    }

    @Override
    protected String getPageName() {
        return "报名信息填写界面";
    }

    /**
     * Checks run in order, and the first failure shows its toast and stops. For example, a
     * 10-character phone passes the empty check but fails the 11-character check. Only input that
     * passes every check reaches goToEngister.
     */
    private void checkUserInfoIsEmpty() {
        if (TextUtils.isEmpty(etName.getText().toString())) {
            ToastUtil.toastCenter(this, "请输入您的名字！");
        } else if (TextUtils.isEmpty(tvAge.getText().toString())) {
            ToastUtil.toastCenter(this, "请选择您的年龄！");
        } else if (TextUtils.isEmpty(tvSex.getText().toString())) {
            ToastUtil.toastCenter(this, "请选择您的性别！");
        } else if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
            ToastUtil.toastCenter(this, "请输入您的手机号码！");
        } else if (etPhoneNumber.getText().length() != 11) {
            ToastUtil.toastCenter(this, "请输入11位手机号");
        } else if (TextUtils.isEmpty(mAddEntryData.nid) || TextUtils.isEmpty(mAddEntryData.money)
                || TextUtils.isEmpty(mAddEntryData.paymethod) || TextUtils.isEmpty(mAddEntryData.activityfrom) || TextUtils.isEmpty(mAddEntryData.orgid)) {

            ToastUtil.toastCenter(this, "数据异常，报名失败，请返回重试！");
        } else {
            goToEngister();
        }
    }
}
