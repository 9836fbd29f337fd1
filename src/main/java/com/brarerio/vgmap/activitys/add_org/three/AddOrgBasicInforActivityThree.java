package com.brarerio.vgmap.activitys.add_org.three;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.add_org.four.AddOrgBasicInforActivityFour;
import com.brarerio.vgmap.activitys.add_org.one.AddOrgBasicInfoActivity;
import com.brarerio.vgmap.api.AddOrgApi;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.data.AddOrgBasicInforData;
import com.brarerio.vgmap.data.LoginDataSource;
import com.brarerio.vgmap.event.AddOrgEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.TimeContentDownManager;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.TopBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import rx.Subscription;
import rx.functions.Action1;

/**
 * 登记机构第二步（未登录）：填写登记人的身份、姓名和手机号，短信验证后进入上传资质一步。
 */
public class AddOrgBasicInforActivityThree extends BaseActivity {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * 登记人在机构中的身份，与 roleIds 一一对应；最后一项不是机构人员，按普通用户登记。
     */
    final String[] identityOptions = {"老板", "店长", "普通管理员", "非机构人员"};
    /**
     * roleIds is indexed by the same position as identityOptions, so reordering one array means
     * reordering the other. The empty last entry is what toNextActivity tests to take the
     * non-organisation path.
     */
    final String[] roleIds = {"09", "06", "04", ""};

    protected AddOrgBasicInforData addData;
    protected KProgressHUD hud;
    /**
     * Defaults to 0, which matches the first option shown in initViews3. It indexes both
     * identityOptions and roleIds.
     */
    private int identityPosition;
    private DialogMultiSelect dialogMultiSelect;
    private TimeContentDownManager myCountDownTimer;
    private LoginDataSource loginSource = new LoginDataSource();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_basic_infor_three;
    }

    @Override
    protected String getPageName() {
        return "登记机构-登记人信息";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        hud = HUDUtils.create(this);
        rxBusRegister();
        // Gson returns null for a null string, so the fallback below also covers a missing extra.
        addData = new Gson().fromJson(getIntent().getStringExtra(AddOrgBasicInfoActivity.ADD_ORG_BASIC_INFOR), AddOrgBasicInforData.class);
        if (addData == null) {
            addData = new AddOrgBasicInforData();
        }
        tvIdentity.setText(identityOptions[0]);
        // Counts down 60 s, ticking every 1 s, on the get-code button.
        myCountDownTimer = new TimeContentDownManager(60 * 1000L, 1000L, tvGetCode);
    }

    /**
     * The subscription is keyed to this activity and released by unSubscribe(this) in onDestroy.
     * Errors from the bus are ignored.
     */
    private void rxBusRegister() {
        // 登记完成后关闭整个登记流程
        Subscription subscription = RxBus.getInstance().doSubscribe(AddOrgEvent.class, new Action1<AddOrgEvent>() {
            @Override
            public void call(AddOrgEvent addOrgEvent) {
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        RxBus.getInstance().addSubscription(this, subscription);
    }

    @OnClick({R.id.rl_identity, R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_identity:
                showSelectIdentity();
                break;
            case R.id.tv_get_code:
                toGetCode();
                break;
            case R.id.tv_next:
                clickNext();
                break;
        }
    }

    private void showSelectIdentity() {
        if (dialogMultiSelect == null) {
            // The dialog is built once and reused. Its listener records the position that
            // toNextActivity later reads.
            dialogMultiSelect = new DialogMultiSelect(this, identityOptions, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    identityPosition = position;
                    tvIdentity.setText(identityOptions[position]);
                    dialogMultiSelect.dismiss();
                }
            });
        }
        dialogMultiSelect.show();
    }

    private void toGetCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked here: any 11 characters pass.
        if (phone.length() != 11) {
            ToastUtil.toastCenter(this, "请输入正确的手机号");
            return;
        }
        // The button style changes and the countdown starts before the request is sent, so a
        // failed send still locks the button for the full 60 s.
        tvGetCode.setBackgroundResource(R.drawable.bg_c_2_f_104);
        myCountDownTimer.start();
        loginSource.getcode(phone, "01", new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // Once the activity is closing, no UI is touched.
                if (isFinishing()) {
                    return;
                }
                BaseResponseBean body = response.body();
                if (body != null) {
                    if (body.isSucceed()) {
                        ToastUtil.toastCenter(AddOrgBasicInforActivityThree.this, "发送成功!");
                    } else {
                        ToastUtil.toastCenter(AddOrgBasicInforActivityThree.this, "请求失败：" + body.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!isFinishing()) {
                    ToastUtil.toastCenter(AddOrgBasicInforActivityThree.this, "当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * 姓名和手机号必填；未登录时还要校验短信验证码，通过后才进入下一步。
     */
    protected void clickNext() {
        final String name = etName.getText().toString().trim();
        final String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toastCenter(this, "请填写您的姓名");
            return;
        }
        if (phone.length() != 11) {
            ToastUtil.toastCenter(this, "请输入正确的手机号!");
            return;
        }
        // The code must be exactly 6 characters. The server still decides whether it matches.
        if (code.length() != 6) {
            ToastUtil.toastCenter(this, "请输入正确的验证码!");
            return;
        }
        hud.show();
        loginSource.checkCode(phone, code, new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                if (isFinishing()) {
                    return;
                }
                hud.dismiss();
                BaseResponseBean body = response.body();
                // Retrofit gives a null body for non-2xx responses. In that case the HUD is closed
                // and nothing else happens.
                if (body != null) {
                    if (body.isSucceed()) {
                        toNextActivity(name, phone);
                    } else {
                        ToastUtil.toastCenter(AddOrgBasicInforActivityThree.this, body.errmsg);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!isFinishing()) {
                    hud.dismiss();
                    ToastUtil.toastCenter(AddOrgBasicInforActivityThree.this, "当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    /**
     * 机构人员带身份（roleid）登记；非机构人员按普通登记，手机号和姓名作为录入人和联系人。
     */
    protected void toNextActivity(String name, String phone) {
        // An empty roleid records the person as the entry creator and contact, with a normal
        // chance type. Any other roleid records them as manager, with an organisation chance type.
        // This activity stays open until an AddOrgEvent closes it.
        String roleid = roleIds[identityPosition];
        addData.roleid = roleid;
        addData.phone = phone;
        addData.uname = name;
        if (TextUtils.isEmpty(roleid)) {
            addData.rbicreatephone = phone;
            addData.contractname = name;
            addData.chancetype = AddOrgApi.CHANCE_TYPE_NORMAL;
        } else {
            addData.manager = name;
            addData.chancetype = AddOrgApi.CHANCE_TYPE_ORG;
        }
        Intent intent = new Intent(this, AddOrgBasicInforActivityFour.class);
        // The data is passed on under the same key and as JSON, so the next step reads it the same
        // way this one did.
        intent.putExtra(AddOrgBasicInfoActivity.ADD_ORG_BASIC_INFOR, new Gson().toJson(addData));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing and cancelling the timer stop either one from firing into a destroyed
        // activity.
        RxBus.getInstance().unSubscribe(this);
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
