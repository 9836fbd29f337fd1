/*
 * Shows a centred dialog where a visitor logs in with a phone number and an SMS code, leaving
 * send, login and input checks to the presenter in mPresenter. onCreateView binds the views,
 * creates the presenter, restores the resend countdown from the time stored under "identify_code",
 * and hooks up input changes and login results. Results arrive on UserRepository LiveData: a
 * success saves the phone, posts LoginBackEvent on RxBus and closes the dialog, while a failure
 * only toasts. A received SMS fills the code field, and onDestroy stops the timer and unregisters
 * the SMS receiver.
 */
package com.brarerio.vgmap.activitys.special_topic.month_selected.tourist_check;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.forget_pwd.recevier.SMSBroadcastReceiver;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.special_topic.month_selected.submit_contribution_editlink.event.LoginBackEvent;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.WeakCountDownTimeManager;
import com.brarerio.vgmap.weigets.ClearEditText;
import com.brarerio.vgmap.weigets.DismissDialog;

/**游客模式验证码登录弹出窗
 */
public class TouristCheckDialogFragment extends DialogFragment implements SMSBroadcastReceiver.OnReceiveSMSListener,
        TouristCheckDialogContract.View{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.img_delete_phone)
    ImageView imgDeletePhone;
    @BindView(R.id.view_phone_line)
    View viewPhoneLine;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.et_check_code)
    ClearEditText etCheckCode;
    @BindView(R.id.view_check_line)
    View viewCheckLine;
    @BindView(R.id.ll_checkCode)
    LinearLayout llCheckCode;
    @BindView(R.id.tv_obtain_code)
    TextView tvObtainCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    private KProgressHUD mHud;
    private SMSBroadcastReceiver smsBroadcastReceiver;
    /**
     * Assigned only in setPresenter; the text watchers and click handlers call it, so it must be
     * set before any input arrives.
     */
    private TouristCheckDialogContract.Presenter mPresenter;

    /**
     * Built on the first startCodeTimer call and reused after that; set back to null in onDestroy.
     */
    private WeakCountDownTimeManager mCountDownManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tourist_logincheck_layout, container);
        ButterKnife.bind(this, view);
        // The new object is not kept here; mPresenter is filled only when setPresenter is called.
        new TouristCheckDialogPresenter(this);
        initView();
        initListener();
        initLiveData();
        return view;
    }

    private void initView() {
        mHud = HUDUtils.create(getContext());
        smsBroadcastReceiver = new SMSBroadcastReceiver();
        // Holds the send time in milliseconds as text, and elapsed time is rounded to seconds: a
        // code sent 45,000 ms ago gives countDown 45 and a 15 s timer. At 60 s or more, or with an
        // empty value, the button is enabled at once.
        String time = SharedPrefrenceManager.getInstance(MyApplication.getContext()).getAsString("identify_code");
        long currentTime = System.currentTimeMillis();
        if(!TextUtils.isEmpty(time)){
            int countDown = Math.round((currentTime - Long.parseLong(time)) / 1000F);
            if(countDown >= 60){
                tvObtainCode.setClickable(true);
                tvObtainCode.setActivated(true);
                tvObtainCode.setText("获取验证码");
            }else{
                startCodeTimer(60 - countDown);
            }
        }else{
            tvObtainCode.setClickable(true);
            tvObtainCode.setActivated(true);
            tvObtainCode.setText("获取验证码");
        }
        //延迟200ms唤起键盘
        etPhone.postDelayed(new Runnable() {
            @Override
            public void run() {
                etPhone.requestFocus();
                KeyboardUtils.showKeyBoard(getContext(), etPhone);
            }
        }, 200);
    }

    /**
     * Every edit of either field calls phoneOrCodeChange, including text set by onReceived from an
     * SMS.
     */
    private void initListener() {
        etCheckCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.phoneOrCodeChange();
            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mPresenter.phoneOrCodeChange();
            }
        });
    }

    private void initLiveData() {
        // Observed with this fragment as lifecycle owner, so updates arrive only while it is
        // active. On success the phone is saved before LoginBackEvent is posted, and the dialog
        // closes last; that event is what EditContributionLinkPresenter.receiveEvent answers by
        // resuming its publish. On failure errmsg is toasted and the dialog stays open.
        UserRepository.getInstance().getUserLiveData().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(@NonNull UserBean userBean) {
                if(!userBean.isSucceed()){
                    toastMsg(userBean.errmsg);
                }else{
                    dismissHud();
                    //保存电话到本地
                    saveLoginPhone(userBean.phone);
                    RxBus.getInstance().post(new LoginBackEvent());
                    //关闭页面
                    dismissDialog();
                }
            }
        });
        // Any message on this stream hides the HUD and is toasted centred, whatever request
        // produced it.
        UserRepository.getInstance().getStringLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                mHud.dismiss();
                ToastUtil.toastCenter(getContext(), msg);
            }
        });
    }

    /**保存登录电话
     * @param phone
     */
    @MainThread
    private void saveLoginPhone(String phone) {
        // Stored under "login_phone" through the application context, so it outlives this dialog.
        SharedPrefrenceManager.getInstance(MyApplication.getContext()).
                putString("login_phone",phone);
    }

    /**
     * Builds a DismissDialog 300 dp wide, centred, as tall as its content and closable by tapping
     * outside. It inflates its own copy of the layout, but the ButterKnife fields point at the
     * view from onCreateView, not at this copy.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DismissDialog dialog = new DismissDialog(getContext(), R.style.transdialog);
        dialog.setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_tourist_logincheck_layout, null));
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if(dialog != null){
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.width = ViewUtils.dp2px(getContext(), 300);
            window.setAttributes(attributes);
        }
        return dialog;
    }

    @OnClick({R.id.img_close, R.id.tv_obtain_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_obtain_code:
                // A running countdown is cancelled before the presenter sends a new code.
                if(mCountDownManager != null){
                    mCountDownManager.cancel();
                }
                mPresenter.onUserClickSendCode();
                break;
            case R.id.tv_confirm:
                mPresenter.clickLogin();
                break;
        }
    }

    @Override
    public void setPresenter(TouristCheckDialogContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    /**
     * Counts as finished when detached from its activity or when that activity is finishing;
     * callbacks then skip all view updates.
     */
    @Override
    public boolean isViewFinished() {
        return getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(getContext(), msg);
    }

    /**
     * duration is used only when the manager is first built; later calls just call start on the
     * existing manager, which keeps the duration it was built with, for example 15 s if the first
     * call came from a restored countdown.
     */
    @Override
    public void startCodeTimer(int duration) {
        if(mCountDownManager != null){
            mCountDownManager.start();
        }else{
            mCountDownManager = new WeakCountDownTimeManager(duration * 1000, 1000L, new WeakCountDownTimeManager.CountDownTimerListener() {
                @Override
                public void onTimeTick(long millisUntilFinished) {
                    if(!isViewFinished()){
                        tvObtainCode.setClickable(false);
                        tvObtainCode.setActivated(false);
                        // Whole seconds left come from integer division: 14,600 ms remaining shows
                        // "14s".
                        tvObtainCode.setText(String.valueOf(millisUntilFinished / 1000).concat("s"));
                    }
                }

                @Override
                public void onTimeFinish() {
                    if(!isViewFinished()){
                        // Clearing "identify_code" below makes the next initView take the empty
                        // branch and enable the button at once.
                        tvObtainCode.setClickable(true);
                        tvObtainCode.setActivated(true);
                        tvObtainCode.setText("获取验证码");
                        //清空sp存储的时间
                        SharedPrefrenceManager.getInstance(getActivity()).putString("identify_code", "");
                    }
                }
            });
            mCountDownManager.start();
        }

    }

    /**
     * Registers the SMS receiver and makes this fragment its listener, so a received code lands in
     * onReceived.
     */
    @Override
    public void registerRecevier() {
        // 注册广播接收器
        CommonUtil.registerSmsBroadcast(new IntentFilter(),smsBroadcastReceiver, getActivity() );
        smsBroadcastReceiver.setOnReceiveSMSListener(this);
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getCheckCode() {
        return etCheckCode.getText().toString();
    }

    @Override
    public void setConfirmAchieved(boolean achieved) {
        tvConfirm.setActivated(achieved);
    }

    @Override
    public void onDestroy() {
        UserRepository.getInstance().getUserLiveData().removeObservers(this);
        if(mCountDownManager != null){
            mCountDownManager.cancel();
            mCountDownManager = null;
        }
        KeyboardUtils.hideInputForce(getActivity());
        // Android throws when unregistering a receiver that was never registered, which happens if
        // registerRecevier never ran; the try only logs it so destruction goes on.
        try {
            getActivity().unregisterReceiver(smsBroadcastReceiver);
        } catch (Exception e) {
            LogUtils.i(LoginActivity.class.getName(), e.getMessage());
        }
        super.onDestroy();
    }

    //从短信内容接收验证码
    @Override
    public void onReceived(String message) {
        // Setting the text fires the code field's watcher, so the presenter rechecks the input
        // just as it does for typing.
        etCheckCode.setText(message);
    }


}
