/*
 * Shows a bottom dialog for logging in with a phone number and an SMS code. onCreateView binds the
 * views, attaches text watchers, creates LoginDialogPresenter and observes UserRepository's live
 * data. The login result arrives through those observers rather than through the presenter, and is
 * then passed on to mLoginCallBack. Each text edit asks the presenter to re-enable or disable both
 * buttons. Sending a code starts a countdown that relabels the code button every second.
 * onDestroyView cancels the countdown and unbinds the views.
 */
package com.brarerio.vgmap.activitys.org_detail.login_dialog;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.WeakCountDownTimeManager;

public class LoginDialogFragment extends DialogFragment implements TextWatcher,LoginDialogContract.View{
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_capacha)
    EditText etCapacha;
    @BindView(R.id.tv_capatcha)
    TextView tvCapatcha;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Latest phone and code text, re-read from the fields on every click and text change.
     */
    private String mPhone;
    private String mCode;

    private LoginDialogContract.Presenter mPresenter;

    private KProgressHUD mHud;
    /**
     * Called without a null check when user live data emits, so setLoginCallBack must run before a
     * login result can arrive.
     */
    private BaseCallback<UserBean> mLoginCallBack;
    /**
     * Created by the first startCodeTimer call and reused afterwards; set back to null in
     * onDestroyView.
     */
    private WeakCountDownTimeManager mCountDownManager;
    private Unbinder unbinder;

    public static LoginDialogFragment getInstance(){
        return new LoginDialogFragment();
    }

    public LoginDialogFragment() { }


    public void setLoginCallBack(BaseCallback<UserBean> baseCallback){
        this.mLoginCallBack=  baseCallback;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login, container);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initSoftInputListener();
    }

    private void initSoftInputListener() {
        // Touching anywhere on the dialog hides the soft keyboard on ACTION_DOWN. Returning false
        // lets the touch carry on to normal handling.
        getDialog().getWindow().getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (getDialog().getCurrentFocus() != null &&  getDialog().getCurrentFocus().getWindowToken() != null)
                        imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
    }

    private void initView() {
        mHud = HUDUtils.createLight(getContext());
        etPhone.addTextChangedListener(this);
        etCapacha.addTextChangedListener(this);
        etPhone.requestFocus();
        // The keyboard is shown after 200 ms, once the focus request has taken effect, and only if
        // the activity is still alive.
        etPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isViewFinish()){
                    KeyboardUtils.showKeyBoard(getContext(),etPhone);
                }
            }
        },200);
    }

    private void initData() {
        // The presenter's constructor calls setPresenter, so mPresenter is already set when the
        // next line calls start.
        new LoginDialogPresenter(this);
        mPresenter.start();
        // Observing with this ties the observer to the fragment's lifecycle. Success passes the
        // user on; failure passes errmessage to the callback and also toasts it.
        UserRepository.getInstance().getUserLiveData().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(@Nullable UserBean userBean) {
                mHud.dismiss();
                if (userBean.isSucceed()){
                    mLoginCallBack.onSucceed(userBean);
                }else {
                    mLoginCallBack.onError(userBean.errmessage);
                    ToastUtil.toastCenter(getContext(), userBean.errmessage);
                }
            }
        });
        // The repository's string messages also end a pending login, so the HUD is dismissed
        // before the toast.
        UserRepository.getInstance().getStringLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                mHud.dismiss();
                ToastUtil.toastCenter(getContext(), s);
            }
        });
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Builds the dialog's own window: anchored at the bottom, full width and wrap-content
        // height. Tapping outside closes it.
        Dialog dialog = new Dialog(getContext(), R.style.dialog_softshow);
        dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_login, null));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        //获取window的LayoutParams
         WindowManager.LayoutParams wl = window.getAttributes();

         wl.gravity = Gravity.BOTTOM;
         wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
         wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel the countdown before unbinding, so no tick writes to views that have been
        // released.
        if (null != mCountDownManager) {
            mCountDownManager.cancel();
            mCountDownManager = null;
        }
        unbinder.unbind();
    }

    @OnClick({R.id.tv_capatcha, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_capatcha:
                mPhone = etPhone.getText().toString();
                // Stops any running countdown before asking for a new code; a successful send
                // restarts it through startCodeTimer.
                if(null!=mCountDownManager){
                    mCountDownManager.cancel();
                }
                mPresenter.onUserClickSendCode(mPhone);
                break;
            case R.id.tv_commit:

                mPhone = etPhone.getText().toString();
                mCode = etCapacha.getText().toString();
                // "00" is passed through as codesource to UserRepository.userlogin.
                mPresenter.onUserClickLogin(mPhone,mCode,"00");
                break;
            default:
                break;
        }
    }

    @Override
    public void setPresenter(LoginDialogContract.Presenter presenter) {
            this.mPresenter = presenter;
    }

    @Override
    public String getCodeBtnText() {
            return tvCapatcha.getText().toString();
    }

    @Override
    public void setSendCodeEnabled(boolean enbaled) {
            tvCapatcha.setEnabled(enbaled);
            // Activated follows enabled so activated-state drawables match the clickable state.
            tvCapatcha.setActivated(enbaled);
    }

    @Override
    public void setLoginButtonEnabled(boolean enbaled) {
            tvCommit.setEnabled(enbaled);
            tvCommit.setActivated(enbaled);
    }

    @Override
    public void startCodeTimer(int time, String phone) {
            // A second call restarts the existing manager, so the time passed with it is not used
            // and the countdown keeps the length set when the manager was first created.
            if(null!=mCountDownManager){
                mCountDownManager.start();
            }else{
                // Converts seconds to milliseconds with a 1-second tick; for 60 that gives 60000
                // ms. The label uses integer division, so 59400 ms left shows "59s".
                mCountDownManager = new WeakCountDownTimeManager(time * 1000, 1000L, new WeakCountDownTimeManager.CountDownTimerListener() {
                    @Override
                    public void onTimeTick(long millisUntilFinished) {
                        if(!isViewFinish()){
                            tvCapatcha.setEnabled(false);
                            tvCapatcha.setActivated(false);
                            tvCapatcha.setText(String.valueOf(millisUntilFinished/1000).concat("s"));
                        }
                    }

                    @Override
                    public void onTimeFinish() {
                        if(!isViewFinish()){
                            tvCapatcha.setEnabled(true);
                            tvCapatcha.setActivated(true);
                            // This label must match the text onTextChange compares against, or
                            // typing would never re-enable the send button.
                            tvCapatcha.setText("获取验证码");
                        }
                    }
                });
                mCountDownManager.start();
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
            ToastUtil.toastCenter(getContext(), msg);

    }

    @Override
    public void finishActivity() {
            getActivity().finish();
    }

    @Override
    public boolean isViewFinish() {
            // True once the fragment is detached (no activity) or its activity is finishing;
            // callbacks check it before touching views.
            return getActivity()==null||getActivity().isFinishing();
    }
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
            // Either field triggers this method, so both are read and the presenter always sees
            // the full input.
            mPhone = etPhone.getText().toString();
            mCode = etCapacha.getText().toString();
            mPresenter.onTextChange(mPhone, mCode);
    }
}
