/*
 * Hosts the phone and SMS-code login step reached during entry when the user is not logged in.
 * Button taps and text edits are forwarded to EntryRegisterPresenter, which calls back through the
 * View methods to toggle button backgrounds, run the 60-second code countdown, show progress and
 * toasts, and navigate. After a successful login, the entry data received as JSON either ends the
 * screen for free entry or is forwarded to PayActivity, whose result is passed back to the caller.
 */
package com.brarerio.vgmap.activitys.entrypay.entry_register;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.entrypay.pay_money.PayActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.AddEntryData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.TimeContentDownManager;
import com.brarerio.vgmap.utils.ToastUtil;

public class EntryRegisterActivity extends BaseActivity implements TextWatcher, EntryRegisterContract.View {


    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.tv_login_button)
    TextView tvLoginButton;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;

    /**
     * mCode and mPhone hold the latest code and phone read from the inputs, refreshed on every
     * edit and tap.
     */
    private String mCode;
    private TimeContentDownManager mCountDownTimer;
    private KProgressHUD mHud;
    private EntryRegisterContract.Presenter mPresenter;
    private String mPhone;
    /**
     * Entry form parsed from the arg_json_data extra; its paymethod decides where a successful
     * login leads.
     */
    private AddEntryData mAddEntryData;

    public static final String ARG_PHONE = "arg_phone";
    public static final String ARG_REGISTER = "arg_register";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_entry_register;
    }

    @Override
    protected void initViews3() {
        // initPresenter must run first: the presenter constructor fills mPresenter through
        // setPresenter, and both the setText in initData, which fires afterTextChanged, and
        // initLiveData use it.
        super.initViews3();
        initPresenter();
        initView();
        initData();
        initLiveData();
    }

    private void initPresenter() {
        new EntryRegisterPresenter(this);
        mPresenter.start();
    }

    private void initView() {
        mHud = KProgressHUD.create(EntryRegisterActivity.this);
        // Counts down 60000 ms in 1000 ms ticks, i.e. 60 one-second steps, on the send-code
        // button.
        mCountDownTimer = new TimeContentDownManager(60000, 1000, tvObtainCode);
        etLoginPhone.addTextChangedListener(this);
        etLoginCode.addTextChangedListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        String phoneText = intent.getStringExtra(ARG_PHONE);

        mAddEntryData = new Gson().fromJson(intent.getStringExtra("arg_json_data"), AddEntryData.class);

        // Setting the text fires afterTextChanged, so button states are computed for the prefilled
        // phone.
        etLoginPhone.setText(phoneText);
    }

    private void initLiveData() {

        // The empty observer is still needed: a MediatorLiveData only listens to its sources while
        // it has an active observer, so without it the presenter's login handler from start()
        // would never run.
        mPresenter.getLivedata().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(@Nullable UserBean bean) {

            }
        });
        // Error strings from the repository end any pending progress and are shown as toasts.
        UserRepository.getInstance().getStringLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                disMissHud();
                ToastUtil.toastCenter(EntryRegisterActivity.this,msg);
            }
        });
    }

    @OnClick({R.id.tv_obtain_code, R.id.tv_login_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_obtain_code:
                mPhone = etLoginPhone.getText().toString();
                mPresenter.onUserClickSendCode(mPhone);
                break;
            case R.id.tv_login_button:
                mPhone = etLoginPhone.getText().toString();
                mCode = etLoginCode.getText().toString();
                // The login always sends payment method "02", whatever the entry's own paymethod
                // is.
                mPresenter.onUserClickLogin(mPhone, mCode, "02");
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Re-reads both fields after an edit in either one, so the presenter sees a consistent pair.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        mPhone = etLoginPhone.getText().toString();
        mCode = etLoginCode.getText().toString();
        mPresenter.onTextChange(mPhone, mCode);
    }


    @Override
    public void setPresenter(EntryRegisterContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getCodeBtnText() {
        return tvObtainCode.getText().toString();
    }

    @Override
    public void setSendCodeNotEnabled() {
        tvObtainCode.setBackgroundResource(R.drawable.bg_d1d9df_r_2);
    }

    @Override
    public void setSendCodeEnabled() {
        tvObtainCode.setBackgroundResource(R.drawable.select_001_to_dark_001);
    }


    @Override
    public void setLoginButtonEnabled() {
        tvLoginButton.setBackgroundResource(R.drawable.select_001_to_dark_001);
    }

    @Override
    public void setLoginButtonNotEnabled() {
        tvLoginButton.setBackgroundResource(R.drawable.bg_d1d9df_r_2);
    }

    @Override
    public void startCodeTimer() {
        mCountDownTimer.start();
    }

    @Override
    public void toPayActivity(String phone) {
        // Free entry (paymethod "02") needs no payment, so the screen just closes; otherwise the
        // same JSON goes to PayActivity under request code 10 with ARG_REGISTER set.
        if(TextUtils.equals(mAddEntryData.paymethod,"02")){
            finish();
        }else {
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("arg_json_data", new Gson().toJson(mAddEntryData));
            intent.putExtra(ARG_REGISTER, true);
            startActivityForResult(intent,10);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from any request closes this screen without setting a result of its
        // own.
        if(resultCode==Activity.RESULT_CANCELED){
            finish();
        }

        // A successful payment is reported upward as RESULT_OK before closing.
        if(requestCode == 10 && resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleanup runs only when the activity is really finishing, not when it is merely
        // backgrounded, so a returning user keeps the observers and the countdown.
        if (isFinishing()) {
            mPresenter.getLivedata().removeObservers(this);
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
        }
    }

    @Override
    public void showHud() {
        mHud.show();
    }

    @Override
    public void disMissHud() {
        mHud.dismiss();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }
}
