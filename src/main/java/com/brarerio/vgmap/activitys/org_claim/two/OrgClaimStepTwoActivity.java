/*
 * Second step of an organisation claim flow: verifies a phone number by SMS code before passing
 * the claim on. It reads the claim JSON and a display name from the launching intent, lets the
 * user request a code through the presenter's getCode, and on the next tap hands phone and code to
 * checkCodeThanCommit, which calls back toNextActivity on success. Text watchers keep both
 * buttons' backgrounds in step with the input, and an RxBus subscription closes the screen when an
 * OrgClaimEvent is posted. The presenter must be attached by its constructor before any click
 * reaches mPresenter.
 */
package com.brarerio.vgmap.activitys.org_claim.two;

import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.org_claim.three.OrgClaimStepThreeActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.ClaimInfoData;
import com.brarerio.vgmap.event.OrgClaimEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeContentDownManager;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import rx.Subscription;
import rx.functions.Action1;

public class OrgClaimStepTwoActivity extends BaseActivity implements OrgClaimStepTwoContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_phone_title)
    TextView tvPhoneTitle;
    @BindView(R.id.et_phone)
    TextInputEditText etPhone;
    @BindView(R.id.et_code)
    TextInputEditText etCode;
    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Set only through setPresenter, which the presenter's constructor calls during initViews3.
     */
    private OrgClaimStepTwoContract.Presenter mPresenter;
    private KProgressHUD hud;
    /**
     * Display name received from the previous step; shown in tvHint and forwarded unchanged to
     * step three.
     */
    private String rbiname;
    /**
     * Claim fields carried across steps; toNextActivity writes the verified phone and code into it
     * before serialising it again.
     */
    private ClaimInfoData claimInfoData;
    /**
     * Built with a 60 000 ms span and a 1 000 ms tick on tvGetCode, and started each time a code
     * request is sent.
     */
    private TimeContentDownManager myCountDownTimer;

    @Override
    protected void initViews3() {
        super.initViews3();
        // The constructor registers itself through setPresenter, so mPresenter is non-null from
        // here on even though no reference is kept on this line.
        new OrgClaimStepTwoPresenter(this);

        hud = HUDUtils.create(this);
        rxBusRegister();
        String claim_data = getIntent().getStringExtra("claim_data");
        // Parsed from the JSON the previous step passed under the "claim_data" extra.
        claimInfoData = new Gson().fromJson(claim_data, ClaimInfoData.class);

        rbiname = getIntent().getStringExtra("rbiname");

        tvHint.setText(rbiname);
        myCountDownTimer = new TimeContentDownManager(60 * 1000L, 1000L, tvGetCode);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                toCheckNextButtonState();
                // Only the get-code button's look depends on the phone alone: 11 or more trimmed
                // characters give it bg_c_2_f_001, anything shorter bg_c_2_f_104. This is styling
                // only; toGetCode repeats the length check itself.
                if (etPhone.getText().toString().trim().length() >= 11) {
                    tvGetCode.setBackgroundResource(R.drawable.bg_c_2_f_001);
                } else {
                    tvGetCode.setBackgroundResource(R.drawable.bg_c_2_f_104);
                }
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code field only affects the next button, whose state needs both fields.
                toCheckNextButtonState();
            }
        });
    }

    private void rxBusRegister() {
        // Any OrgClaimEvent finishes this screen, so another step can close it without holding a
        // reference; errors from the stream are ignored.
        Subscription sub = RxBus.getInstance().doSubscribe(OrgClaimEvent.class, new Action1<OrgClaimEvent>() {
            @Override
            public void call(OrgClaimEvent orgClaimEvent) {
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        // Keyed by this activity so onDestroy can drop it with unSubscribe(this).
        RxBus.getInstance().addSubscription(OrgClaimStepTwoActivity.this, sub);
    }

    /**
     * Styles the next button from both fields: phone at least 11 trimmed characters and code
     * exactly 6. Clicking is never blocked by this; checkCodeThanCommit enforces its own rule,
     * which wants the phone at exactly 11.
     */
    private void toCheckNextButtonState() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (phone.length() >= 11 && code.length() == 6) {
            tvNext.setBackgroundResource(R.drawable.bg_c_2_f_001);
        } else {
            tvNext.setBackgroundResource(R.drawable.bg_c_2_f_104);
        }
    }

    @Override
    protected String getPageName() {
        return "机构认领身份验证";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_claim_org_step_two;
    }

    @OnClick({R.id.tv_next, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The presenter needs exactly 11 digits, so the country prefix is stripped here the
                // same way as in toGetCode.
                String phone = etPhone.getText().toString();
                // For example "+8613812345678" loses "+86" and becomes "13812345678"; a bare "86"
                // prefix is removed by the next check.
                if (phone.startsWith("+86")) {
                    phone = phone.replaceFirst("\\+86", "");
                }
                if (phone.startsWith("86")) {
                    phone = phone.replaceFirst("86", "");
                }
                mPresenter.checkCodeThanCommit(phone.trim(),
                        etCode.getText().toString().trim());
                break;
            case R.id.tv_get_code:
                toGetCode();
                break;
        }
    }

    /**
     * Strips a leading "+86" or "86", checks that the rest has at least 11 characters, then starts
     * the countdown and asks the presenter to send a code, passing the literal "01" as the second
     * argument.
     */
    private void toGetCode() {
        String phone = etPhone.getText().toString();
        if (phone.startsWith("+86")) {
            phone = phone.replaceFirst("\\+86", "");
        }

        if (phone.startsWith("86")) {
            phone = phone.replaceFirst("86", "");
        }

        if (!TextUtils.isEmpty(phone) && phone.trim().length() >= 11) {
            tvGetCode.setBackgroundResource(R.drawable.bg_c_2_f_104);
            // The countdown starts before the request returns, so it runs even if the send fails.
            myCountDownTimer.start();
            mPresenter.getCode(phone, "01", new Callback<BaseResponseBean>() {
                @Override
                public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                    // Responses arriving after the screen began finishing are dropped; a null body
                    // shows nothing.
                    if (!isFinishing()) {
                        BaseResponseBean body = response.body();
                        if (body != null) {
                            if (body.isSucceed()) {
                                Toast.makeText(OrgClaimStepTwoActivity.this, "发送成功!", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(OrgClaimStepTwoActivity.this, "请求失败：" + body.errmsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                    if (!isFinishing()) {
                        toastMsg("当前网络不可用或连接不到服务器");
                    }
                }
            });
        } else {
            // Empty or too-short input shows a hint and sends no request.
            ToastUtil.toastCenter(this, "请输入正确的手机号");
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the subscription added in rxBusRegister before the activity is torn down.
        RxBus.getInstance().unSubscribe(OrgClaimStepTwoActivity.this);
        super.onDestroy();
    }

    @Override
    public void setPresenter(OrgClaimStepTwoContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }

    @Override
    public boolean isViewFinish() {
        // Lets the presenter skip its callbacks once this activity is finishing.
        return isFinishing();
    }

    @Override
    public void toNextActivity(String phone, String code) {
        // Phone and code are the values that passed checkCodeThanCommit; the updated claim goes to
        // step three as JSON together with the display name. This screen stays open until an
        // OrgClaimEvent finishes it.
        claimInfoData.verificationcode = code;
        claimInfoData.phone = phone;
        Intent intent = new Intent(this, OrgClaimStepThreeActivity.class);
        intent.putExtra("claim_data", new Gson().toJson(claimInfoData));
        intent.putExtra("rbiname", rbiname);
        startActivity(intent);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }
}
