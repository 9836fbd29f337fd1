/*
 * Runs the screen where a logged-in user resets their password with an SMS verification code.
 * Setup binds the views, builds the presenter (which registers itself back through setPresenter)
 * and calls its start method. Text edits and the two button clicks are forwarded to the presenter.
 * The presenter answers through the View methods here: progress dialog, toasts, the get-code
 * countdown, SMS receiver registration and finishing. The countdown and the presenter share the
 * stored "identify_code" send timestamp and the "first_send" flag. onDestroy cancels the timer and
 * unregisters the SMS receiver.
 */
package com.brarerio.vgmap.activitys.change_pwd.change_by_code;

import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.forget_pwd.recevier.SMSBroadcastReceiver;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.WeakCountDownTimeManager;
import com.brarerio.vgmap.weigets.TopBar;

/**
 * Description :通过验证码修改密码的页面
 */
public class ChangePwdByCodeActivity extends BaseActivity implements TextWatcher, ChangePwdByCodeContract.View, SMSBroadcastReceiver.OnReceiveSMSListener {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_sure)
    EditText etNewPasswordSure;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.top_bar)
    TopBar topBar;
    /**
     * Progress dialog shown while a request is running; created once in initView.
     */
    private KProgressHUD mHud;
    private IntentFilter intentFilter;
    private SMSBroadcastReceiver smsBroadcastReceiver;
    private ChangePwdByCodeContract.Presenter mPresenter;
    /**
     * Only set once startCodeTimer has run, so it can still be null in onDestroy.
     */
    private WeakCountDownTimeManager mCountDownTimeManager;

    @Override
    protected void initViews3() {
        super.initViews3();
        // Views must be wired before initData, because the presenter's start method immediately
        // writes the phone text and may start the timer.
        initView();
        initData();
    }

    private void initData() {
        // The presenter constructor calls setPresenter(this), which fills mPresenter; without that
        // the next line would throw a NullPointerException.
        new ChangePwdByCodePresenter(this);
        mPresenter.start();
    }

    private void initView() {
        // "activated" drives the button's enabled look; the get-code button starts in the usable
        // state.
        tvGetCode.setActivated(true);
        mHud = KProgressHUD.create(this);
        intentFilter = new IntentFilter();
        smsBroadcastReceiver = new SMSBroadcastReceiver();
        etNewPassword.addTextChangedListener(this);
        etNewPasswordSure.addTextChangedListener(this);
        // The code field gets its own watcher, so code edits are judged by this local length rule
        // and not by the presenter's checkCanCommit.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 此处只判断验证码和密码的位数
                if (etCode.getText().toString().length() == 6
                        && etNewPassword.getText().toString().length() > 6
                        && etNewPasswordSure.getText().toString().length() > 6) {
                    tvComplete.setActivated(true);
                } else {
                    tvComplete.setActivated(false);
                }
            }
        });

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_pwd_by_code;
    }

    @OnClick({R.id.tv_get_code, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                mPresenter.onUserClickGetCode();
                break;
            case R.id.tv_complete:
                // Passes the raw field texts; every check happens in the presenter.
                mPresenter.onUserClickSure(etCode.getText().toString(),
                        etNewPassword.getText().toString(), etNewPasswordSure.getText().toString());
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(ChangePwdByCodeContract.Presenter presenter) {

        mPresenter = presenter;
    }

    @Override
    public void setCompleteButtonEnable(boolean enable) {

        tvComplete.setActivated(enable);
    }

    @Override
    public void setCodeButtonEnable(boolean enable) {

        // Both flags change together, so a disabled button both looks inactive and ignores taps.
        tvGetCode.setActivated(enable);
        tvGetCode.setClickable(enable);

    }

    @Override
    public void setPhoneText(@NonNull String phone) {

        tvPhone.setText(phone);
    }

    @Override
    public String getCodeBtnText() {

        return tvGetCode.getText().toString();
    }

    @Override
    public void startCodeTimer(int seconds, String phone) {

        // Converts seconds to milliseconds and ticks once per second; for example 60 gives a 60000
        // ms timer.
        mCountDownTimeManager = new WeakCountDownTimeManager(seconds * 1000, 1000L, new WeakCountDownTimeManager.CountDownTimerListener() {
            @Override
            public void onTimeTick(long millisUntilFinished) {
                // Ticks can still arrive while the activity is finishing, so view updates are
                // skipped then.
                if (isViewFinish()) {
                    return;
                }
                tvGetCode.setClickable(false);
                tvGetCode.setActivated(false);
                // Integer division truncates, so 42500 ms remaining is shown as "42s".
                String showTimeContent = String.valueOf(millisUntilFinished / 1000).concat("s");
                tvGetCode.setText(showTimeContent);
            }


            @Override
            public void onTimeFinish() {
                if (isViewFinish()) {
                    return;
                }

                //清除本地存储的验证码时间戳和发送的标志
                SharedPrefrenceManager.getInstance(ChangePwdByCodeActivity.this).putString("identify_code", "");
                SharedPrefrenceManager.getInstance(ChangePwdByCodeActivity.this).putBoolean("first_send", false);
                tvGetCode.setClickable(true);
                tvGetCode.setActivated(true);
                // This text must match the literal the presenter's codeTextChanged compares
                // against to tell that no countdown is running.
                tvGetCode.setText("获取验证码");
            }
        }
        );
        mCountDownTimeManager.start();
    }

    @Override
    public void registerSmsRecevier() {
        // Runs on every get-code tap. The listener is attached right after, so a received message
        // reaches onReceived.
        CommonUtil.registerSmsBroadcast(intentFilter, smsBroadcastReceiver, this);
        smsBroadcastReceiver.setOnReceiveSMSListener(this);
    }

    @Override
    public void holdSharepreference() {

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

        // Result code 12 tells the calling screen that the password was changed.
        setResult(12);
        finish();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the countdown so its callbacks no longer touch this activity.
        if (mCountDownTimeManager != null) {
            mCountDownTimeManager.cancel();
            mCountDownTimeManager = null;
        }
        //Activity销毁时，不要忘记反注册消息的接收者；防止内存泄漏
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that was never
            // registered, for example when get-code was never tapped, so the failure is only
            // logged.
            this.unregisterReceiver(smsBroadcastReceiver);
        } catch (Exception e) {
            LogUtils.i(ChangePwdByCodeActivity.class.getName(), e.getMessage());
        }
    }

    @Override
    protected String getPageName() {
        return "验证码修改密码界面";
    }

    //密码输入框每次输入内容时向Presenter中传值
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shared by both password fields; the presenter decides whether the complete button is active.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mPresenter.onTextChange(etCode.getText().toString(), etNewPassword.getText().toString(), etNewPasswordSure.getText().toString());
    }

    @Override
    public void onReceived(String message) {
        // Putting the received text into the code field fires the code field's watcher, which
        // re-checks the complete button.
        etCode.setText(message);

    }
}
