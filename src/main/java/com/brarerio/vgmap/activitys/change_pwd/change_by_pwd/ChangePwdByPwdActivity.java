/*
 * Screen for changing the password by typing the old password and the new one twice, acting as the
 * view side of a view–presenter pair. Creating the presenter makes it call setPresenter. From then
 * on, every edit in any of the three fields and every click on the complete button hands all three
 * current texts to the presenter. The presenter answers only through the view methods here:
 * toggling the button's activated state, showing or hiding a progress HUD, toasting, and finishing
 * with a result code.
 */
package com.brarerio.vgmap.activitys.change_pwd.change_by_pwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

public class ChangePwdByPwdActivity extends BaseActivity implements TextWatcher,ChangePwdByPwdContract.View{
    private ChangePwdByPwdContract.Presenter mPresenter;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_sure)
    EditText etNewPasswordSure;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.top_bar)
    TopBar topBar;
    private KProgressHUD mHud;

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    private void initData() {
        // the presenter registers itself through setPresenter
        new ChangePwdByPwdPresenter(this);
        this.mPresenter.start();
    }

    private void initView() {
        mHud= HUDUtils.create(this);
        etOldPassword.addTextChangedListener(this);
        etNewPassword.addTextChangedListener(this);
        etNewPasswordSure.addTextChangedListener(this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_change_pwd_by_pwd;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        mPresenter.onTextChange(etOldPassword.getText().toString(),etNewPassword.getText().toString(),etNewPasswordSure.getText().toString());
    }

    @OnClick({R.id.tv_complete})
    public void onViewClicked() {
       mPresenter.onUserClickComplete(etOldPassword.getText().toString(),etNewPassword.getText().toString(),etNewPasswordSure.getText().toString());
    }

    @Override
    public void setPresenter(ChangePwdByPwdContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void setCompleteButtonEnable(boolean enable) {
        tvComplete.setActivated(enable);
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
    ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void finishActivity() {
        setResult(12);
        finish();
    }

    @Override
    public boolean isViewFinish() {
        return this.isFinishing();
    }
}
