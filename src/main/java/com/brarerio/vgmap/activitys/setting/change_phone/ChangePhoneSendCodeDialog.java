/*
 * Asks the user to prove control of the phone number passed in. A tap on the get-code view
 * requests an SMS code through SettingModelImpl, and a tap on confirm sends the typed code to be
 * checked. Both requests answer through BaseCallback, and each of the four callbacks first checks
 * isShowing(), so a reply that arrives after the dialog closed changes nothing. A successful send
 * starts a countdown that locks the get-code view until it ends. A successful check dismisses the
 * dialog and then hands the phone to the ChangePhoneCallback, if one was set.
 */
package com.brarerio.vgmap.activitys.setting.change_phone;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.setting.model.SettingModelImpl;
import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.WeakCountDownTimeManager;

/**
 * 短信验证当前绑定的手机号：发送验证码，输入后校验；校验通过才回调 onCheckSucceed 并关闭。
 * 设置页解除微信绑定前用它确认是本人操作。
 */
public class ChangePhoneSendCodeDialog extends Dialog {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Shown at the top and sent unchanged with both the send request and the check request; it is
     * also the value given to onCheckSucceed.
     */
    private String mPhone;
    private ChangePhoneCallback mCallback;
    private SettingModelImpl mModel;
    /**
     * Null until the first successful send, replaced on each later one, and cleared by dismiss().
     */
    private WeakCountDownTimeManager mCountDownTimeManager;

    public ChangePhoneSendCodeDialog(Context context, String phone, int themeResId) {
        super(context, themeResId);
        this.mPhone = phone;
        this.mModel = new SettingModelImpl();
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_change_phone_send_code, null));
        // Binding must follow setContentView, because the views are looked up in the window's
        // content; the field writes below would hit null views otherwise.
        ButterKnife.bind(this);
        tvPhone.setText(phone);
        // Activated marks the idle state: each countdown tick turns it off, and the finish
        // restores it.
        tvGetCode.setActivated(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Fixed width of 300dp, converted to pixels for this display; the height follows the
        // content.
        lp.width = ViewUtils.dp2px(context, 300);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void setCallback(ChangePhoneCallback callback) {
        this.mCallback = callback;
    }

    @OnClick({R.id.img_close, R.id.tv_get_code, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            case R.id.tv_get_code:
                sendCode();
                break;
            case R.id.tv_confirm:
                checkCode();
                break;
            default:
                break;
        }
    }

    private void sendCode() {
        // Blocks repeat taps while the request is in flight. onError re-enables it at once; after
        // a successful send the countdown keeps it blocked until the countdown finishes.
        tvGetCode.setClickable(false);
        mModel.sendWechatCodeByPhone(mPhone, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!isShowing()) {
                    return;
                }
                ToastUtil.toastCenter(getContext(), "验证码已发送");
                startCodeTimer(60);
            }

            @Override
            public void onError(String msg) {
                if (!isShowing()) {
                    return;
                }
                tvGetCode.setClickable(true);
                ToastUtil.toastCenter(getContext(), msg);
            }
        });
    }

    private void checkCode() {
        final String code = etCode.getText().toString().trim();
        // An empty or all-blank entry is rejected here, and no request is made.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.toastCenter(getContext(), "请输入验证码");
            return;
        }
        mModel.checkUnBindWechat(mPhone, code, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onSucceed(BaseResponseBean data) {
                if (!isShowing()) {
                    return;
                }
                // Dismiss runs before the callback, so the countdown is already cancelled when the
                // caller reacts.
                dismiss();
                if (mCallback != null) {
                    mCallback.onCheckSucceed(mPhone);
                }
            }

            @Override
            public void onError(String msg) {
                if (!isShowing()) {
                    return;
                }
                ToastUtil.toastCenter(getContext(), msg);
            }
        });
    }

    private void startCodeTimer(int seconds) {
        // Total and interval are in milliseconds: with 60 seconds the timer runs for 60000 ms and
        // ticks every 1000 ms.
        mCountDownTimeManager = new WeakCountDownTimeManager(seconds * 1000, 1000L, new WeakCountDownTimeManager.CountDownTimerListener() {
            @Override
            public void onTimeTick(long millisUntilFinished) {
                tvGetCode.setClickable(false);
                tvGetCode.setActivated(false);
                // Integer division shows whole seconds left, so 59400 ms reads as 59s.
                tvGetCode.setText(String.valueOf(millisUntilFinished / 1000).concat("s"));
            }

            @Override
            public void onTimeFinish() {
                tvGetCode.setClickable(true);
                tvGetCode.setActivated(true);
                tvGetCode.setText("获取验证码");
            }
        });
        mCountDownTimeManager.start();
    }

    @Override
    public void dismiss() {
        // Cancelling before super.dismiss() stops later ticks from writing to the label of a
        // closed dialog.
        if (mCountDownTimeManager != null) {
            mCountDownTimeManager.cancel();
            mCountDownTimeManager = null;
        }
        super.dismiss();
    }

    public interface ChangePhoneCallback {
        void onCheckSucceed(String newPhone);
    }
}
