/*
 * First step of password reset: it takes a phone number, enables the button while the presenter
 * judges the number valid, and on tap either asks the presenter to send a code or jumps straight
 * to the code screen with the remaining countdown. The presenter registers itself through
 * setPresenter, then drives this view back through the contract callbacks for the hud, toasts,
 * button state and navigation. A per-number send time in shared preferences, written by the
 * presenter after a successful send and read here, enforces a 60-second resend window. Flags read
 * from the incoming intent are passed on to the code screen.
 */
package com.brarerio.vgmap.activitys.forget_pwd.check_phone;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.forget_pwd.check_code.CheckCodeActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.ToastUtil;

public class CheckPhoneActivity extends BaseActivity implements CheckPhoneContract.View {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_login_button)
    TextView tvLoginButton;
    private CheckPhoneContract.Presenter mPresenter;
    private KProgressHUD mHud;
    private String phone;
    /**
     * Whole seconds since the last send for the tapped number; recomputed on each tap, or set to 0
     * when none is stored.
     */
    private long lastSecods = 0;
    private String mStatus;
    /**
     * Extra key that carries the remaining countdown seconds to the code screen.
     */
    public static final String ARG_CURRENT = "arg_time";
    private boolean mOutDataFlg = false;
    // 从企业详情页面过来
    private boolean mFromDetailFlg = false;
    private String mFromConcernFlg;
    // 是否从一拨通过来
    private boolean mFromCallFlg = false;


    @Override
    protected void initViews3() {
        super.initViews3();
        // The watcher is attached first so that prefilling the field in initData already updates
        // the button.
        initView();
        initData();
    }

    private void initData() {
        // The constructor calls setPresenter on this view, which assigns mPresenter; this must
        // come before start() and before setText below, because setText fires the watcher, which
        // calls mPresenter.
        new CheckPhonePresenter(this);
        mPresenter.start();

        Intent intent = getIntent();
        phone = intent.getStringExtra("arg_phone");
        mStatus = intent.getStringExtra("00");
        mFromDetailFlg = intent.getBooleanExtra("from_org_detail",false);
        mOutDataFlg = intent.getBooleanExtra("from_out_date",false);
        mFromConcernFlg = intent.getStringExtra("00");
        mFromCallFlg = intent.getBooleanExtra("from_call",false);
        // The cursor goes to the end of a prefilled number so the user can keep typing.
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setSelection(phone.length());
        }
    }

    private void initView() {
        mHud = KProgressHUD.create(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after every edit, so the button state always follows the current text.
                mPresenter.onTextChange(etPhone.getText().toString());
            }
        });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_phone;
    }

    @Override
    protected String getPageName() {
        return "忘记密码验证手机号";
    }

    @Override
    public void setPresenter(CheckPhoneContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void toCheckCodeActivity(String phone) {
        Intent intent = new Intent(this, CheckCodeActivity.class);
        intent.putExtra("arg_phone", etPhone.getText().toString());
        intent.putExtra("00", mStatus);
        intent.putExtra("from_org_detail",mFromDetailFlg);
        intent.putExtra("from_out_date", mOutDataFlg);
        intent.putExtra("00", mFromConcernFlg);
        intent.putExtra("from_call", mFromCallFlg);
        startActivity(intent);
    }

    @Override
    public void setSendButtonEnable(boolean enable) {
        // Only the activated state changes; the layout can style it, and clicks still reach
        // onViewClicked.
        tvLoginButton.setActivated(enable);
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
        // Lets presenter callbacks skip UI work when a reply arrives after the screen has begun
        // finishing.
        return isFinishing();
    }


    @OnClick({R.id.img_back, R.id.tv_login_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_login_button:
                // In either branch the number passed on equals the field's current text.
                if (TextUtils.equals(phone, etPhone.getText().toString())) {
                    toCheckCodeForm(phone);
                } else {
                    toCheckCodeForm(etPhone.getText().toString());
                }
                break;
        }
    }

    // Sends a new code if the last one is at least 60 s old, otherwise opens the code page with the remaining time
    private void toCheckCodeForm(String phoneNum) {
        // The key includes the number, so each number has its own resend window.
        String lastTimeStr = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsString("forget_sendcode" + phoneNum);
        long currentTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(lastTimeStr)) {
            // Rounded to the nearest second: 45,400 ms gives 45, so the code screen opens with 15
            // left; 59,600 ms gives 60, which allows a resend.
            lastSecods = Math.round((currentTime - Long.parseLong(lastTimeStr)) / 1000F);
            if (lastSecods >= 60) {
                mPresenter.onUserClickSendCode(phoneNum);
            } else {
                // This intent carries only the countdown and the number, not the flags that
                // toCheckCodeActivity passes on.
                Intent intent = new Intent(this, CheckCodeActivity.class);
                intent.putExtra(ARG_CURRENT, 60 - lastSecods);
                intent.putExtra("arg_phone", phoneNum);
                startActivity(intent);
            }
        } else {
            // No stored time means this number has no earlier send.
            lastSecods = 0;
            mPresenter.onUserClickSendCode(phoneNum);
        }
    }
}
