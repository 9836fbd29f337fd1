/*
 * Second step of password recovery: the user enters a six-digit SMS code and, once the presenter
 * confirms it, moves on to password reset. Typing goes into one hidden field, etSelf, whose text
 * is mirrored character by character into six display TextViews; the confirm button reads those
 * six views back into mCodeArray and hands them to CheckCodePresenter. The activity also runs the
 * resend countdown, shows the HUD and toasts on the presenter's request, and fills in the code
 * when the SMS receiver reports a message. The presenter is created in initData and registers
 * itself through setPresenter, so it exists before any click reaches onViewClicked.
 */
package com.brarerio.vgmap.activitys.forget_pwd.check_code;

import android.content.Intent;
import android.content.IntentFilter;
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
import com.brarerio.vgmap.activitys.forget_pwd.recevier.SMSBroadcastReceiver;
import com.brarerio.vgmap.activitys.forget_pwd.reset_pwd.ResetPwdActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.WeakCountDownTimeManager;
import com.brarerio.vgmap.weigets.RightCursorEdittextView;

public class CheckCodeActivity extends BaseActivity implements TextWatcher, CheckCodeContract.View, SMSBroadcastReceiver.OnReceiveSMSListener{

    /**
     * Intent extra key for the phone number; it is read here and passed on to ResetPwdActivity
     * under the same key.
     */
    public static final String ARG_PHONE = "arg_phone";
    @BindView(R.id.et_6)
    EditText et6;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.et_5)
    EditText et5;
    @BindView(R.id.tv_6)
    TextView tv6;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.view_4)
    View view4;
    @BindView(R.id.view_5)
    View view5;
    @BindView(R.id.view_6)
    View view6;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.et_1)
    EditText et1;
    @BindView(R.id.et_3)
    EditText et3;
    @BindView(R.id.et_2)
    EditText et2;
    @BindView(R.id.et_4)
    EditText et4;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_5)
    TextView tv5;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_resend)
    TextView tvResend;
    @BindView(R.id.et_self)
    RightCursorEdittextView etSelf;
    @BindView(R.id.tv_login_button)
    TextView tvLoginButton;

    /**
     * The six edit boxes in order, indexed by the presenter through requestOneEditFous.
     */
    private EditText [] mEtArray = new EditText[6];
    /**
     * Code digits copied from tv1..tv6 by resetArray just before confirming.
     */
    private String [] mCodeArray = new String[6];

    private WeakCountDownTimeManager mCountDownTimer;

    private String mPhone;

    private CheckCodeContract.Presenter mPresenter;

    private KProgressHUD mHud;

    /**
     * Display views tv1..tv6 in order; afterTextChanged writes the i-th typed character into
     * tes[i].
     */
    private TextView [] tes;

    String[] codeSlots=new String[6] ;//密码数组
    /**
     * Countdown length in seconds, overwritten from the arg_time extra, which defaults to 60.
     */
    private long currentTime = 60;//单位：秒

    private String inputEditContent = null;//输入内容

    private IntentFilter intentFilter;
    private SMSBroadcastReceiver smsBroadcastReceiver;

    @Override
    protected void initViews3() {
        super.initViews3();

        initView();
        initData();
    }

    private void initData() {
        new CheckCodePresenter(this);
        mPhone = getIntent().getStringExtra(ARG_PHONE);
        // A caller can pass the time still left from an earlier send, e.g. 42, so the countdown
        // starts from 42 rather than 60.
        currentTime = getIntent().getLongExtra("arg_time",60);

        startCountDown((int) currentTime);//默认倒计时60s
    }

    /**
     * Fills the view arrays, attaches this activity as text watcher and creates the HUD and SMS
     * receiver that later calls rely on.
     */
    private void initView() {
        intentFilter = new IntentFilter();
        smsBroadcastReceiver = new SMSBroadcastReceiver();
        mHud = HUDUtils.create(this);

        mEtArray[0] = et1;
        mEtArray[1] = et2;
        mEtArray[2] = et3;
        mEtArray[3] = et4;
        mEtArray[4] = et5;
        mEtArray[5] = et6;

        tes = new TextView[]{tv1,tv2,tv3,tv4,tv5,tv6};

        // The hidden field only collects input; the visible digits are the six TextViews.
        etSelf.setCursorVisible(false);
        etSelf.addTextChangedListener(this);

        // Edits in any of the six boxes also run afterTextChanged, which always reads etSelf
        // rather than the box that changed.
        et1.addTextChangedListener(this);
        et2.addTextChangedListener(this);
        et3.addTextChangedListener(this);
        et4.addTextChangedListener(this);
        et5.addTextChangedListener(this);
        et6.addTextChangedListener(this);

        // Shows the keyboard on etSelf after 500 ms, unless the activity is already finishing by
        // then.
        etSelf.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                KeyboardUtils.showKeyBoard(CheckCodeActivity.this,etSelf);
            }
        },500);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_code;
    }

    @OnClick({R.id.img_back,  R.id.tv_login_button,R.id.tv_resend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_login_button:
                // Copies the digits first so the presenter receives the six values currently
                // shown.
                resetArray();
                mPresenter.onUserClickSure(mPhone,mCodeArray);
                break;
            case R.id.tv_resend:
                mPresenter.onUserClickResendCode(mPhone);
                break;
            default:break;
        }
    }

    private void resetArray() {
        // Empty views give empty strings, so an incomplete code joins to fewer than six
        // characters.
        mCodeArray[0] = tv1.getText().toString();
        mCodeArray[1] = tv2.getText().toString();
        mCodeArray[2] = tv3.getText().toString();
        mCodeArray[3] = tv4.getText().toString();
        mCodeArray[4] = tv5.getText().toString();
        mCodeArray[5] = tv6.getText().toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Example: input "123" sets tv1..tv3 to 1, 2 and 3 and clears tv4..tv6; the button is
        // activated only at exactly six characters.
        inputEditContent = etSelf.getText().toString();//获取输入内容
        for (int i = 0; i < 6; i++) {//遍历六个编辑框，分别赋值
            if(i<inputEditContent.length()){
                tes[i].setText(String.valueOf(inputEditContent.charAt(i)));
            }else{
                tes[i].setText("");
            }

        }

        tvLoginButton.setActivated(inputEditContent.length()==6);

    }

    @Override
    public void setPresenter(CheckCodeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void toResetPwdActivity(String phone) {
        Intent intent = new Intent(this, ResetPwdActivity.class);
        // Passes the phone read from this activity's intent on to the reset screen.
        intent.putExtra(ARG_PHONE,mPhone);
        startActivity(intent);
    }

    @Override
    public void setSendButtonEnable(boolean enable) {
        tvLoginButton.setActivated(enable);
    }

    @Override
    public void requestOneEditFous(int index) {
        mEtArray[index].requestFocus();
        KeyboardUtils.showKeyBoard(this ,mEtArray[index]);
    }

    @Override
    public void hideKeyBoard() {
        KeyboardUtils.hideKeyBoard(this,et6);
    }

    @Override
    public void startCountDown(int seconds) {
        // Ticks every 1000 ms over seconds*1000 ms; integer division truncates, so 30500 ms left
        // shows "30s后可重新发送".
        mCountDownTimer = new WeakCountDownTimeManager(seconds*1000, 1000, new WeakCountDownTimeManager.CountDownTimerListener() {
            @Override
            public void onTimeTick(long millisUntilFinished) {
                // Resend stays unclickable for the whole countdown and becomes clickable again
                // only in onTimeFinish.
                tvResend.setClickable(false);
                tvResend.setText(String.valueOf(millisUntilFinished/1000).concat("s后可重新发送"));
            }

            @Override
            public void onTimeFinish() {
                // The timer can fire after the user has left, so a finishing activity is skipped.
                if (isViewFinish()) return;
                tvResend.setText("重新发送");
                tvResend.setClickable(true);
                // Empties the value stored under "forget_sendcode" plus the phone once the wait is
                // over; the presenter empties the same key after a successful resend.
                SharedPrefrenceManager.getInstance(CheckCodeActivity.this).putString("forget_sendcode"+mPhone,"");
            }
        });

        mCountDownTimer.start();
    }

    @Override
    public void registerRecevier() {
        // Called by the presenter when the user confirms; from then on this activity receives the
        // codes the receiver reports.
        CommonUtil.registerSmsBroadcast(intentFilter,smsBroadcastReceiver,this);
        smsBroadcastReceiver.setOnReceiveSMSListener(this);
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
        finish();
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no later tick or finish callback touches the views.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }

        super.onDestroy();

        // unregisterReceiver throws if registerRecevier was never called, so that failure is only
        // logged.
        try {
            //销毁短信监听
            unregisterReceiver(smsBroadcastReceiver);
        }catch (Exception e){
            LogUtils.i(CheckCodeActivity.class.getName(),e.getMessage());
        }
    }

    @Override
    public void onReceived(String message) {
        // Setting etSelf already runs afterTextChanged, which fills the six views; the explicit
        // assignments below need the message to hold at least six characters, otherwise charAt
        // throws.
        etSelf.setText(message);

        tv1.setText(message.charAt(0)+"");
        tv2.setText(message.charAt(1)+"");
        tv3.setText(message.charAt(2)+"");
        tv4.setText(message.charAt(3)+"");
        tv5.setText(message.charAt(4)+"");
        tv6.setText(message.charAt(5)+"");

    }

}
