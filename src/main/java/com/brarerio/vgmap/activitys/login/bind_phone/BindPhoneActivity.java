/*
 * Screen where a third-party account that has no phone number enters a phone number and a
 * verification code to bind them. It creates its presenter in initViews3, forwards every text
 * change and click to it, and carries out the view calls: button states, the code countdown, the
 * progress HUD, toasts, and navigation to the password or WeChat screens. The third-party account
 * details come from the launching Intent's extras. They are combined with the typed phone and code
 * when the bind button is clicked.
 */
package com.brarerio.vgmap.activitys.login.bind_phone;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.bind_wechat.BindWechatActivity;
import com.brarerio.vgmap.activitys.login.set_password.SetPassWordActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.UserPreferenceData;
import com.brarerio.vgmap.constants.ThirdLoginConstants;
import com.brarerio.vgmap.data.ThirdLoginData;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.WeakCountDownTimeManager;

import java.util.ArrayList;

/**
 * 第三方账号第一次登录时绑定手机号
 */
public class BindPhoneActivity extends BaseActivity implements TextWatcher, BindPhoneContract.View {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_bind)
    TextView tvBind;

    /**
     * This is assigned only through setPresenter. initViews3 relies on it being set while the
     * presenter is constructed.
     */
    private BindPhoneContract.Presenter mPresenter;
    private KProgressHUD mHud;
    /**
     * The countdown timer is created on the first countdown and reused after that. onDestroy
     * cancels it and clears it.
     */
    private WeakCountDownTimeManager mCountDownManager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        mHud = HUDUtils.create(this);
        // The new presenter is not stored here. If construction did not call setPresenter, the
        // next line would throw.
        new BindPhonePresenter(this);
        mPresenter.start();
        etPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        // Both buttons start disabled. They are only turned on when the presenter evaluates a text
        // change.
        setSendCodeEnabled(false);
        setBindButtonEnabled(false);
    }

    @OnClick({R.id.img_close, R.id.tv_send_code, R.id.tv_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // The keyboard is hidden before finishing so the soft input does not stay on
                // screen after the activity closes.
                KeyboardUtils.hideInputForce(this);
                finish();
                break;
            case R.id.tv_send_code:
                mPresenter.onUserClickSendCode(etPhone.getText().toString());
                break;
            case R.id.tv_bind:
                // An empty preference list is passed every time.
                mPresenter.onUserClickBind(getThirdLoginData(), new ArrayList<UserPreferenceData.ListBean>());
                break;
        }
    }

    /**
     * 第三方账号信息由登录页面传过来
     */
    private ThirdLoginData getThirdLoginData() {
        Intent intent = getIntent();
        ThirdLoginData data = new ThirdLoginData();
        data.type = intent.getStringExtra(ThirdLoginConstants.ARG_TYPE);
        data.thirdId = intent.getStringExtra(ThirdLoginConstants.ARG_ID);
        data.unionid = intent.getStringExtra(ThirdLoginConstants.ARG_UNIONID);
        data.uname = intent.getStringExtra(ThirdLoginConstants.ARG_NAME);
        data.sex = intent.getStringExtra(ThirdLoginConstants.ARG_GENDER);
        data.picurl = intent.getStringExtra(ThirdLoginConstants.ARG_ICON_URL);
        // picurls repeats picurl.
        data.picurls = data.picurl;
        data.status = intent.getStringExtra(ThirdLoginConstants.ARG_LOGIN_STATUS);
        // Phone and code are read when the button is clicked and trimmed, so the latest typed
        // values are sent.
        data.phone = etPhone.getText().toString().trim();
        data.code = etCode.getText().toString().trim();
        return data;
    }

    @Override
    public void setPresenter(BindPhoneContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public CharSequence getCodeBtnText() {
        return tvSendCode.getText();
    }

    @Override
    public void setSendCodeEnabled(boolean enabled) {
        tvSendCode.setEnabled(enabled);
        // activated is set along with enabled, so any styling keyed on the activated state follows
        // the enabled state.
        tvSendCode.setActivated(enabled);
    }

    @Override
    public void setBindButtonEnabled(boolean enabled) {
        tvBind.setEnabled(enabled);
        tvBind.setActivated(enabled);
    }

    @Override
    public void startCodeTimer(int time, String phone) {
        // An existing timer is restarted as it was built. The time argument is used only the first
        // time, when the timer is created.
        if (null != mCountDownManager) {
            mCountDownManager.start();
        } else {
            // time is in seconds and the tick interval is one second. For example, 60 becomes a
            // 60000 ms countdown.
            mCountDownManager = new WeakCountDownTimeManager(time * 1000, 1000L, new WeakCountDownTimeManager.CountDownTimerListener() {
                @Override
                public void onTimeTick(long millisUntilFinished) {
                    if (!isViewFinish()) {
                        // The button is disabled again on every tick, so nothing can re-enable it
                        // while the countdown runs.
                        setSendCodeEnabled(false);
                        // Integer division drops the fraction. For example, 59400 ms shows as
                        // "59s".
                        tvSendCode.setText(String.valueOf(millisUntilFinished / 1000).concat("s"));
                    }
                }

                @Override
                public void onTimeFinish() {
                    if (!isViewFinish()) {
                        // The default label is restored, and getCodeBtnText reports it, so the
                        // countdown counts as finished.
                        tvSendCode.setText("获取验证码");
                        setSendCodeEnabled(true);
                    }
                }
            });
            mCountDownManager.start();
        }
    }

    @Override
    public void intentToSetPassWordActivity(String phone) {
        Intent intent = new Intent(this, SetPassWordActivity.class);
        intent.putExtra("arg_phone", phone);
        startActivity(intent);
    }

    @Override
    public void intentToBindWechatActivity(String phone) {
        Intent intent = new Intent(this, BindWechatActivity.class);
        intent.putExtra("arg_phone", phone);
        startActivity(intent);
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
        // This becomes true once finish has been called. Presenter callbacks use it to skip UI
        // work.
        return isFinishing();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The full text of both fields is sent on every change to either field, so the button
        // states always reflect both inputs.
        mPresenter.onTextChange(etPhone.getText().toString(), etCode.getText().toString());
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before destruction so no more ticks reach this activity's views.
        if (null != mCountDownManager) {
            mCountDownManager.cancel();
            mCountDownManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "绑定手机号界面";
    }
}
