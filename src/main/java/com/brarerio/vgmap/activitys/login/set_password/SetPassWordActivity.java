/*
 * Shows the screen for setting a password for the phone passed in as arg_phone, wiring two
 * password fields to a SetPassWordPresenter. initData2 creates the presenter, which registers
 * itself through setPresenter, before the views are set up, so the text watcher and click handler
 * can call mPresenter at once. Each edit in either field sends both texts to the presenter, which
 * toggles the submit button; submit and the skip button also go to the presenter, which answers
 * through the View methods here.
 */
package com.brarerio.vgmap.activitys.login.set_password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.bind_wechat.BindWechatActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;

public class SetPassWordActivity extends BaseActivity implements SetPassWordContract.View{

    private SetPassWordContract.Presenter mPresenter;

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.tv_next_say)
    TextView tvNextSay;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private KProgressHUD hud;

    /**
     * Read from the intent once in initData; null if the extra was absent, and passed as is on
     * submit.
     */
    private String phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_pass_word;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // Must come before initView, because the watchers added there call mPresenter.
        new SetPassWordPresenter(this);
        initView();
        initData();
    }

    private void initView(){
        hud = HUDUtils.create(this);
        // Submit starts inactive until the presenter sees both fields long enough.
        setSubmitBtnStatus(false);
        etPassword.addTextChangedListener(passwordWatcher);
        // One watcher serves both fields and always reads both current texts, so it does not
        // matter which field changed.
        etConfirmPassword.addTextChangedListener(passwordWatcher);
    }


    private void initData(){
        phone = getIntent().getStringExtra("arg_phone");
    }

    @OnClick({R.id.tv_next_say, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_say:
                mPresenter.onClickNextSay();
                break;
            case R.id.tv_submit:
                mPresenter.onClickSubmit(phone,etPassword.getText().toString(),etConfirmPassword.getText().toString());
                break;
        }
    }

    @Override
    public void setPresenter(SetPassWordContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showHud() {
        // hud is only assigned in initView, so the null check covers any call before that.
        if(hud != null)
            hud.show();
    }

    @Override
    public void disMissHud() {
        if(hud != null)
            hud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void setSubmitBtnStatus(boolean enabled) {
        // Sets the activated state rather than enabled, so this changes the button's state without
        // blocking its clicks.
        tvSubmit.setActivated(enabled);
    }

    TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mPresenter.onTextChange(etPassword.getText().toString(),etConfirmPassword.getText().toString());
        }
    };

    @Override
    public void intentToBindWechatActivity(String phone) {
        Intent intent = new Intent(this, BindWechatActivity.class);
        // The phone is forwarded under the same arg_phone key this screen reads its own phone
        // from.
        intent.putExtra("arg_phone",phone);
        startActivity(intent);
    }
}
