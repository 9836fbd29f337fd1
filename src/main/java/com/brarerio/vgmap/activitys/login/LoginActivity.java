/*
 * Runs the SMS-code login screen as the view side of LoginContract. The activity creates
 * LoginPresenter and then forwards every text change and click to it. The presenter drives the
 * screen back through the view methods: it shows the HUD, enables buttons, starts the resend
 * countdown, or opens the bind, password and main screens. Login results arrive through
 * UserRepository's LiveData, which the activity observes and passes on to the presenter together
 * with the entry flags read from the intent. Third-party sign-in results reach UMShareAPI through
 * onActivityResult.
 */
package com.brarerio.vgmap.activitys.login;

import android.arch.lifecycle.Observer;
import android.content.Context;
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
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.login.bind_phone.BindPhoneActivity;
import com.brarerio.vgmap.activitys.login.bind_wechat.BindWechatActivity;
import com.brarerio.vgmap.activitys.login.password_login.PassWordLoginActivity;
import com.brarerio.vgmap.activitys.login.set_password.SetPassWordActivity;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.constants.ThirdLoginType;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.WeakCountDownTimeManager;
import com.brarerio.vgmap.weigets.ClearEditText;

import java.util.Map;

/**
 * 手机号验证码登录页面
 */
public class LoginActivity extends BaseActivity implements TextWatcher, LoginContract.View {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_login_button)
    TextView tvLoginButton;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_sina)
    ImageView imgSina;

    private LoginContract.Presenter mPresenter;
    private KProgressHUD mHud;
    /**
     * Created on the first startCodeTimer and reused for later sends; it is cancelled and dropped
     * in onDestroy.
     */
    private WeakCountDownTimeManager mCountDownManager;

    //登录来源，"00"表示从需要登录的操作跳转过来
    private String mStatus;
    //是否从过期弹窗跳转过来
    private boolean mOutDataFlg;
    //是否从详情页跳转过来
    private boolean mFromDetailFlg;
    //是否拨打电话跳转过来
    private boolean mFromCallFlg;

    /**
     * Opens the screen with no extras, so status is null and all three flags are false.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // initView runs first, so the HUD exists and both buttons start disabled before initData
        // creates the presenter and its start call can change them.
        initView();
        initData();
    }

    private void initView() {
        mHud = HUDUtils.create(this, "正在加载");
        etLoginPhone.addTextChangedListener(this);
        etCode.addTextChangedListener(this);
        setSendCodeEnabled(false);
        setLoginButtonEnabled(false);
    }

    private void initData() {
        Intent intent = getIntent();
        mStatus = intent.getStringExtra("00");
        mOutDataFlg = intent.getBooleanExtra("from_out_date", false);
        mFromDetailFlg = intent.getBooleanExtra("from_org_detail", false);
        mFromCallFlg = intent.getBooleanExtra("from_call", false);

        // The instance is not kept here. mPresenter is set only through setPresenter, so this
        // constructor must call it before start on the next line.
        new LoginPresenter(this);
        mPresenter.start();

        UserRepository.getInstance().getUserLiveData().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(@Nullable UserBean userBean) {
                if (userBean != null) {
                    // Only non-null users are passed on, so clearing the user does nothing on this
                    // screen.
                    mPresenter.onReceviceUserLiveData(userBean, mStatus, mOutDataFlg, mFromDetailFlg, mFromCallFlg);
                }
            }
        });
        //失败提示
        UserRepository.getInstance().getStringLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Any error string ends the loading state before the toast is shown.
                mHud.dismiss();
                ToastUtil.toastCenter(LoginActivity.this, s);
            }
        });
    }

    @OnClick({R.id.img_close, R.id.tv_password_login, R.id.tv_send_code, R.id.tv_login_button,
            R.id.img_wechat, R.id.img_qq, R.id.img_sina, R.id.ll_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                KeyboardUtils.hideInputForce(this);
                finish();
                break;
            case R.id.tv_password_login:
                toPassWordLoginActivity();
                break;
            case R.id.tv_send_code:
                // A running countdown is stopped before the presenter decides whether a new code
                // may be sent.
                if (null != mCountDownManager) {
                    mCountDownManager.cancel();
                }
                mPresenter.onUserClickSendCode(etLoginPhone.getText().toString());
                break;
            case R.id.tv_login_button:
                // The untrimmed phone and code go to the presenter, which does the checking.
                mPresenter.onUserClickLogin(etLoginPhone.getText().toString(), etCode.getText().toString(), mStatus);
                break;
            case R.id.img_wechat:
                mPresenter.onClickThirdLogin(SHARE_MEDIA.WEIXIN, mStatus);
                break;
            case R.id.img_qq:
                mPresenter.onClickThirdLogin(SHARE_MEDIA.QQ, mStatus);
                break;
            case R.id.img_sina:
                mPresenter.onClickThirdLogin(SHARE_MEDIA.SINA, mStatus);
                break;
            case R.id.ll_agree:
                startActivity(new Intent(this, LoginAgreeActivity.class));
                break;
        }
    }

    /**
     * 密码登录页面关闭时回到这里，登录成功后两个页面都关闭
     */
    private void toPassWordLoginActivity() {
        Intent intent = new Intent(this, PassWordLoginActivity.class);
        // The password screen receives the same status and three flags this screen got, plus the
        // trimmed phone and from_sms.
        intent.putExtra("from_sms", true);
        intent.putExtra("arg_phone", etLoginPhone.getText().toString().trim());
        intent.putExtra("00", mStatus);
        intent.putExtra("from_org_detail", mFromDetailFlg);
        intent.putExtra("from_out_date", mOutDataFlg);
        intent.putExtra("from_call", mFromCallFlg);
        startActivity(intent);
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showCachePhoneNum(String phoneNum) {
        etLoginPhone.setText(phoneNum);
        // Moves the cursor to the end. The setText above also fires afterTextChanged, so the
        // presenter re-checks the buttons.
        etLoginPhone.setSelection(phoneNum.length());
    }

    @Override
    public String getCodeBtnText() {
        // Lets the presenter tell the countdown text apart from the idle label.
        return tvSendCode.getText().toString();
    }

    @Override
    public void setSendCodeEnabled(boolean enabled) {
        tvSendCode.setEnabled(enabled);
        // Enabled controls clicks and activated controls the look; the send button always toggles
        // both together.
        tvSendCode.setActivated(enabled);
    }

    @Override
    public void setLoginButtonEnabled(boolean enabled) {
        // Only the activated look changes. The button stays clickable, so onUserClickLogin is
        // still called when input is incomplete.
        tvLoginButton.setActivated(enabled);
    }

    @Override
    public void startCodeTimer(int time, String phone) {
        if (null != mCountDownManager) {
            // An existing manager restarts with its first duration; time is read only when the
            // manager is first built.
            mCountDownManager.start();
        } else {
            // For a time of 60 this counts 60000 ms down with a tick every 1000 ms.
            mCountDownManager = new WeakCountDownTimeManager(time * 1000, 1000L, new WeakCountDownTimeManager.CountDownTimerListener() {
                @Override
                public void onTimeTick(long millisUntilFinished) {
                    if (!isViewFinish()) {
                        setSendCodeEnabled(false);
                        // Shows whole seconds left; for example, 59400 ms shows "59s".
                        tvSendCode.setText(String.valueOf(millisUntilFinished / 1000).concat("s"));
                    }
                }

                @Override
                public void onTimeFinish() {
                    if (!isViewFinish()) {
                        // 与presenter里判断能否发送的文字保持一致
                        tvSendCode.setText("获取验证码");
                        setSendCodeEnabled(true);
                    }
                }
            });
            mCountDownManager.start();
        }
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP closes the screens above an existing MainActivity in the task instead of
        // stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void intentToBindPhoneActivity(@ThirdLoginType String type, Map<String, String> thirdInfoMap) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("arg_type", type);
        // Values come from the third-party profile under the keys uid, unionid, name, gender and
        // iconurl; a missing key gives a null extra.
        intent.putExtra("arg_id", thirdInfoMap.get("uid"));
        intent.putExtra("arg_unionid", thirdInfoMap.get("unionid"));
        intent.putExtra("arg_name", thirdInfoMap.get("name"));
        intent.putExtra("arg_gender", CommonUtil.getSexCode(thirdInfoMap.get("gender")));
        intent.putExtra("arg_icon_url", thirdInfoMap.get("iconurl"));
        intent.putExtra("arg_status", mStatus);
        startActivity(intent);
    }

    @Override
    public void intentToSetPassWordActivity(String mobile) {
        Intent intent = new Intent(this, SetPassWordActivity.class);
        intent.putExtra("arg_phone", mobile);
        startActivity(intent);
    }

    @Override
    public void intentToBindWechatActivity(String mobile) {
        Intent intent = new Intent(this, BindWechatActivity.class);
        intent.putExtra("arg_phone", mobile);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return this;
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
        // Ties the presenter's and the timer's liveness checks to isFinishing.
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
        // Every edit of either field sends both current values, so the presenter always sees the
        // pair together.
        mPresenter.onTextChange(etLoginPhone.getText().toString(), etCode.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 第三方登录授权结果交给友盟
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super stops pending ticks from touching views of a destroyed activity.
        if (null != mCountDownManager) {
            mCountDownManager.cancel();
            mCountDownManager = null;
        }
        super.onDestroy();
    }

    @Override
    protected String getPageName() {
        return "验证码登录界面";
    }
}
