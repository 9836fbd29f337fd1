/*
 * Screen where the user enters a new password twice after verifying a code, acting as the View
 * half of a presenter pair. Setup binds the hud and text watchers, builds a ResetPwdPresenter that
 * registers itself back through setPresenter, and subscribes to the shared user LiveData so login
 * results reach the presenter. Each edit of either field asks the presenter whether to activate
 * the confirm button. Tapping confirm passes the phone and both entries to the presenter, which
 * then drives navigation to password login or to the main screen. Flags read from the starting
 * intent are passed on to the login screen under the same keys.
 */
package com.brarerio.vgmap.activitys.forget_pwd.reset_pwd;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.support.annotation.Nullable;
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
import com.brarerio.vgmap.activitys.forget_pwd.check_code.CheckCodeActivity;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.login.password_login.PassWordLoginActivity;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ResetPwdActivity extends BaseActivity implements TextWatcher, ResetPwdContract.View {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_sure)
    EditText etPwdSure;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Phone number from the launching intent; it is sent with the reset request and handed on to
     * the login screen.
     */
    private String mPhone;
    private ResetPwdContract.Presenter mPresenter;
    private KProgressHUD mHud;
    /**
     * These values are read from the launching intent only so that toLoginActivity can pass them
     * on under the same keys.
     */
    private boolean mOutDataFlg = false;
    private boolean mFromDetailFlg = false;
    private boolean mFromCallFlg = false;
    private List<Activity> activityList = new ArrayList<>();
    private String mStatus;
    private String mFromConcernFlg;

    /**
     * initView runs first so the hud exists before anything can show it. The text watchers fire
     * only on edits, and by then initData has set mPresenter.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initData() {
        mPhone = getIntent().getStringExtra("arg_phone");
        mStatus = getIntent().getStringExtra("00");
        mFromDetailFlg = getIntent().getBooleanExtra("from_org_detail", false);
        mOutDataFlg = getIntent().getBooleanExtra("from_out_date", false);
        mFromConcernFlg = getIntent().getStringExtra("00");
        mFromCallFlg = getIntent().getBooleanExtra("from_call", false);
        // The constructor calls setPresenter, so mPresenter is assigned by this line; it must come
        // before start() and the observer below.
        new ResetPwdPresenter(this);
        activityList.add(new ResetPwdActivity());
        activityList.add(new CheckCodeActivity());
        activityList.add(new PassWordLoginActivity());
        activityList.add(new LoginActivity());
        mPresenter.start();
        // Observed with this activity as owner, so updates stop when the activity is destroyed.
        // Each update goes to the presenter, which dismisses the hud and then either navigates or
        // shows the error.
        UserRepository.getInstance().getUserLiveData().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(@Nullable UserBean bean) {
                mPresenter.onReceviceUserLiveData(bean);
            }
        });
    }

    private void initView() {
        mHud = HUDUtils.create(this);
        etPwd.addTextChangedListener(this);
        etPwdSure.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reset_pwd;
    }

    @OnClick({R.id.img_close, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_sure:
                mPresenter.onUserClickSure(mPhone, etPwd.getText().toString(), etPwdSure.getText().toString());
                break;
            default:
                break;
        }
    }

    public void delete() {
        for (Activity activity : activityList) {
            activity.finish();
        }
        if (activityList.size() == 0) activityList.clear();
    }

    @Override
    public void setPresenter(ResetPwdContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toLoginActivity(String phone) {
        Intent intent = new Intent(this, PassWordLoginActivity.class);
        intent.putExtra("arg_phone", phone);
        intent.putExtra("arg_resettrue", true);
        intent.putExtra("00", mStatus);
        intent.putExtra("from_org_detail", mFromDetailFlg);
        intent.putExtra("from_out_date", mOutDataFlg);
        // This uses the same key as the mStatus extra above, so the intent carries this later
        // value.
        intent.putExtra("00", mFromConcernFlg);
        intent.putExtra("from_call", mFromCallFlg);
        // CLEAR_TOP reuses an existing login screen in the task and drops the screens above it;
        // this screen is also finished.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Only the activated state is toggled, which changes how the button is drawn; taps still reach
     * onViewClicked.
     */
    @Override
    public void setSendButtonEnable(boolean result) {
        tvSure.setActivated(result);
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

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both fields share this watcher, so any edit re-checks the pair as a whole, for example when
     * the last matching character is typed into the second field.
     */
    @Override
    public void afterTextChanged(Editable s) {
        mPresenter.onTextChange(etPwd.getText().toString(),etPwdSure.getText().toString());
    }
}
