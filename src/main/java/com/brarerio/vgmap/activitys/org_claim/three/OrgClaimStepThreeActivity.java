/*
 * Third step of the organization claim: it asks how the user heard of the service and, unless
 * skipped, for a referrer's 11-character phone, then submits the accumulated ClaimInfoData through
 * the presenter. Claim data arrives as JSON in the intent and is completed with the chosen source
 * label and sourcetype code. On success the login is refreshed with the returned authId. If the
 * response enables insurance, the user is offered a guarantee dialog whose text goes out in a
 * second request. isCommitSucceed records the success so that onDestroy posts an OrgClaimEvent for
 * the claimed record.
 */
package com.brarerio.vgmap.activitys.org_claim.three;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.bean.OrgClaimResponseBean;
import com.brarerio.vgmap.data.ClaimInfoData;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.event.OrgClaimEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.TopBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrgClaimStepThreeActivity extends BaseActivity implements OrgClaimSetpThreeContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Intent extra keys; initViews3 itself reads only the "claim_data" extra.
     */
    public static final String ARG_ORGID = "orgid";
    public static final String ARG_RBIID = "rbiid";
    public static final String ARG_PHONE = "claim_phone";

    /**
     * Filled by the presenter's constructor via setPresenter, which initViews3 triggers before any
     * click can use it.
     */
    private OrgClaimSetpThreeContract.Presenter mPresenter;

    /**
     * Claim state carried in from earlier steps; its phone field is the claimant's own number,
     * compared against the referrer phone.
     */
    private ClaimInfoData claimInfoData;
    @BindView(R.id.top_bar)
    TopBar topBar;


    @BindView(R.id.tv_source)
    TextView tvSource;

    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    /**
     * Picker labels; the chosen index maps to a sourcetype code in showSelectIdenty, and index 0
     * is the default set in initViews3.
     */
    final String[] sourceOptions = {"青禾销售人员", "学员家长", "同行介绍", "广告媒体", "朋友介绍"};

    /**
     * Codes sent as sourcetype; only FRIEND_IDENTITY activates the rule that the referrer phone
     * may not equal the claimant's phone.
     */
    public static final String FRIEND_IDENTITY = "01";//朋友介绍
    public static final String SALE_IDENTITY = "02";//销售人员
    public static final String NOMAL_IDENTITY = "00";//其他

    /**
     * Created on first use and reused on later openings.
     */
    private DialogMultiSelect dialogMultiSelect;
    private KProgressHUD hud;
    /**
     * Set only after a successful claim response; onDestroy reads it to decide whether to
     * broadcast the claim event.
     */
    private boolean isCommitSucceed;

    @Override
    protected String getPageName() {
        return "机构认领填写销售";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_claim_org_step_three;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter registers itself with this view in its constructor, so the new instance
        // need not be stored here.
        new OrgClaimSetpThreePresenter(this);
        hud = HUDUtils.create(this);
        String data = getIntent().getStringExtra("claim_data");
        // A missing extra makes fromJson return null, so an empty ClaimInfoData replaces it and
        // later code never sees null.
        claimInfoData = new Gson().fromJson(data, ClaimInfoData.class);
        if (claimInfoData == null) {
            claimInfoData = new ClaimInfoData();
        }
        // Preselects option 0 so that a skip, which bypasses validation, still sends a source
        // label and SALE_IDENTITY, the same code picker position 0 gives.
        tvSource.setText(sourceOptions[0]);
        claimInfoData.knowsource = sourceOptions[0];
        claimInfoData.sourcetype = SALE_IDENTITY;

    }

    @OnClick({R.id.rl_select_source, R.id.tv_commit, R.id.tv_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_select_source:
                showSelectIdenty();
                break;
            case R.id.tv_skip:
                toNext(true);
                break;
            case R.id.tv_commit:
                toNext(false);
                break;
            default:
                break;
        }
    }

    /**
     * Skip sends the claim without the phone checks; commit validates first. Each failed check
     * shows a toast and returns before the HUD appears, so no request starts.
     */
    private void toNext(boolean isSkip) {
        if (!isSkip) {
            // The trimmed value is what gets sent and what is compared with the claimant's phone.
            claimInfoData.peoplephone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(etPhone.getText().toString())) {
                ToastUtil.toastCenter(this, "请填写手机号");
                return;
            }
            // Only the length is checked, so a 10-character entry is rejected while any
            // 11-character entry passes.
            if (etPhone.getText().toString().length() != 11) {
                ToastUtil.toastCenter(this, "请输入11位手机号");
                return;
            }
            // Self-referral is blocked only when sourcetype is FRIEND_IDENTITY (picker positions 2
            // and 4); a sales or other source may repeat the claimant's number.
            if (TextUtils.equals(claimInfoData.peoplephone, claimInfoData.phone) &&
                    TextUtils.equals(claimInfoData.sourcetype, FRIEND_IDENTITY)) {
                ToastUtil.toastCenter(this, "推荐人手机号不能为自己");
                return;
            }
            if (TextUtils.isEmpty(tvSource.getText().toString())) {
                ToastUtil.toastCenter(this, "请选择来源");
                return;
            }
        }
        // The HUD is shown before the request, and the callbacks are where it gets dismissed.
        hud.show();
        mPresenter.orgClaim(claimInfoData, new Callback<OrgClaimResponseBean>() {
            @Override
            public void onResponse(Call<OrgClaimResponseBean> call, Response<OrgClaimResponseBean> response) {
                // A response arriving after the screen began finishing is ignored, so no dialogs
                // open on a closing activity.
                if (isFinishing()) {
                    return;
                }
                OrgClaimResponseBean claimResponse = response.body();
                // The progress HUD is dismissed before the body is checked, so a null body does
                // not leave it showing.
                hud.dismiss();
                if (claimResponse != null) {
                    if (claimResponse.isSucceed()) {
                        isCommitSucceed = true;//标记是否提交认领成功
                        //登录信息重置
                        UserRepository.getInstance().refreshLogin(claimInfoData.phone, claimResponse.authId, "01");
                        // After the toast, showEnsureReminder either finishes the screen or keeps
                        // it open for the guarantee dialogs.
                        ToastUtil.makeText(OrgClaimStepThreeActivity.this, "提交成功！我们将尽快与您取得联系!", 1);

                        //保证提交成功的情况下
                        showEnsureReminder(claimResponse);
                    } else {
                        // A server-side rejection shows its errmsg and leaves the screen open for
                        // another attempt.
                        ToastUtil.toastCenter(OrgClaimStepThreeActivity.this, claimResponse.errmsg);
                    }
                } else {
                    ToastUtil.toastCenter(OrgClaimStepThreeActivity.this, "当前网络不可用或连接不到服务器");
                }
            }

            @Override
            public void onFailure(Call<OrgClaimResponseBean> call, Throwable t) {
                hud.dismiss();
                // Transport errors get the same message as a response with no body.
                ToastUtil.toastCenter(OrgClaimStepThreeActivity.this, "当前网络不可用或连接不到服务器");
            }
        });

    }

    //显示机构是否开启担保模式
    private void showEnsureReminder(OrgClaimResponseBean claimResponse) {
        // Only a minsurance equal to CLIAM_MINSURANCE_YES opens the reminder with the
        // organization's name and address. Any other value, null included, finishes at once.
        if (TextUtils.equals(claimResponse.minsurance, CLIAM_MINSURANCE_YES)) {
            DialogUtil.showEnsureReminder(this, claimResponse.organization.oname, claimResponse.organization.address, new DialogUtil.showEnsureReminderCallBack() {
                @Override
                public void ensureOnClick() {
                    // Choosing to guarantee keeps the activity open and moves on to the text-entry
                    // dialog.
                    showgetCreditEnsureDialog(claimResponse);
                }

                @Override
                public void passOnclick() {
                    // Declining and closing both end the flow the same way as the branch without
                    // insurance.
                    ToastUtil.toastCenter(OrgClaimStepThreeActivity.this, "提交成功!");
                    finish();
                }

                @Override
                public void closeOnClick() {
                    ToastUtil.toastCenter(OrgClaimStepThreeActivity.this, "提交成功!");
                    finish();
                }
            });
        } else {
            ToastUtil.toastCenter(OrgClaimStepThreeActivity.this, "提交成功!");
            finish();
        }

    }

    //担保机构诚信理由填写
    private void showgetCreditEnsureDialog(OrgClaimResponseBean claimResponse) {
        DialogUtil.showgetCreditEnsureDialog(this, new DialogUtil.showgetCreditEnsureCallBack() {
            @Override
            public void onCmiitClick(String ensureText) {
                // Sends the current auth id, the nested organization's orgid, the response's own
                // orgid and the entered text.
                mPresenter.orgmutualcreditensure(UserRepository.getInstance().getAuthId(), claimResponse.organization.orgid, claimResponse.orgid, ensureText, new Callback<BaseResponseBean>() {
                    @Override
                    public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        BaseResponseBean entity = response.body();
                        if (entity != null) {
                            if (entity.isSucceed()) {
                                // On success the guarantee dialog is dismissed before finishing;
                                // on an error message it stays open so the text can be sent again.
                                DialogUtil.dismissEnsureDialog();
                                ToastUtil.toastCenter(OrgClaimStepThreeActivity.this, "提交成功");
                                finish();
                            } else {
                                ToastUtil.toastCenter(OrgClaimStepThreeActivity.this, entity.errmsg);
                            }
                            hud.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                        ToastUtil.toastCenter(OrgClaimStepThreeActivity.this, "当前网络不可用或连接不到服务器");
                        hud.dismiss();
                    }
                });
            }

            @Override
            public void closeOnClick() {
                // Closing finishes without another request; the claim already succeeded, so
                // onDestroy still posts the event.
                finish();
            }
        });
    }

    private void showSelectIdenty() {

        // Built once, so its listener closes over the same claimInfoData for every later
        // selection.
        if (dialogMultiSelect == null) {
            dialogMultiSelect = new DialogMultiSelect(this, sourceOptions,
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                            tvSource.setText(sourceOptions[position]);
                            claimInfoData.knowsource = sourceOptions[position];
                            dialogMultiSelect.dismiss();
                            // Position to code: 0 and 3 give SALE_IDENTITY, 2 and 4 give
                            // FRIEND_IDENTITY, 1 gives NOMAL_IDENTITY. For example, index 4 sets
                            // "01", which enables the self-referral check.
                            switch (position) {
                                case 0:
                                    claimInfoData.sourcetype = SALE_IDENTITY;
                                    break;
                                case 1:
                                    claimInfoData.sourcetype = NOMAL_IDENTITY;
                                    break;
                                case 2:
                                    claimInfoData.sourcetype = FRIEND_IDENTITY;
                                    break;
                                case 3:
                                    claimInfoData.sourcetype = SALE_IDENTITY;
                                    break;
                                case 4:
                                    claimInfoData.sourcetype = FRIEND_IDENTITY;
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }
        dialogMultiSelect.show();
    }

    @Override
    public void setPresenter(OrgClaimSetpThreeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        // Posting from onDestroy sends the event however the screen closes after a success,
        // carrying the claim's rbiid.
        if (isCommitSucceed) {//提交陈宫，再发通知
            RxBus.getInstance().post(new OrgClaimEvent(claimInfoData.rbiid));
        }
        super.onDestroy();
    }

    /**
     * minsurance value that turns on the guarantee reminder in showEnsureReminder.
     */
    public static final String CLIAM_MINSURANCE_YES = "00";
    public static final String CLIAM_MINSURANCE_NO = "01";

}
