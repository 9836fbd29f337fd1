/*
 * Runs the account and password login screen as the view half of a presenter pair. Startup builds
 * the HUD, watches both input fields and creates the presenter, which registers itself through
 * setPresenter. It then reads the entry flags from the launching Intent and observes the user
 * repository's LiveData. Successful user results go back to the presenter together with those
 * flags, and failure messages are shown as toasts. Clicks, text edits and third-party login
 * requests go to the presenter, which drives the screen through the View callbacks.
 */
package com.brarerio.vgmap.activitys.login.password_login;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.forget_pwd.check_phone.CheckPhoneActivity;
import com.brarerio.vgmap.activitys.login.LoginActivity;
import com.brarerio.vgmap.activitys.login.LoginAgreeActivity;
import com.brarerio.vgmap.activitys.login.bind_phone.BindPhoneActivity;
import com.brarerio.vgmap.activitys.login.bind_wechat.BindWechatActivity;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.EditMainPageOrSmallAppActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.constants.ThirdLoginType;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.KeyboardUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.ClearEditText;

import java.util.Map;

/**
 * 账号密码登录页面
 */
public class PassWordLoginActivity extends BaseActivity implements TextWatcher,PassWordLoginContract.View {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_code_login)
    TextView tvCodeLogin;
    @BindView(R.id.et_login_phone)
    ClearEditText etLoginPhone;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.tv_login_button)
    TextView tvLoginButton;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_qq)
    ImageView imgQq;
    @BindView(R.id.img_sina)
    ImageView imgSina;
    @BindView(R.id.rl_third_party)
    RelativeLayout rlThirdParty;

    /**
     * Assigned only in setPresenter and never in initData, so every presenter call here depends on
     * the presenter constructor having called setPresenter.
     */
    private PassWordLoginContract.Presenter mPresenter;

    //是否过期跳转过来的
    private boolean mOutDataFlg = false;
    //是否详情界面跳转
    private boolean mFromDetailFlg = false;

    /**
     * Read from the "from_call" extra and only passed on: to the presenter on login success and to
     * the forgot-password screen.
     */
    private boolean mFromCallFlg = false;


    //是否清理界面
    private boolean canFinish = false;

    /**
     * Read from the same "00" extra key as mStatus, so both hold the same string when the screen
     * opens.
     */
    private String mFromConcernFlg;
    private String mStatus;
    private KProgressHUD mHud;
    //短信登陆过来的
    public boolean mFromSms = false;


    /**
     * Intent extra key. When it is true, closing or going back opens LoginActivity instead of
     * finishing this screen.
     */
    public static final String ARG_RESETTRUE="arg_resettrue";
    //普通的密码登陆
    public static final String IS_FROMLOGIN ="fromPassword" ;

    @Override
    protected void initViews3() {
        // The views and the presenter must exist before initData reads the extras and starts
        // observing LiveData.
        super.initViews3();
        initView();
        initData();
    }

    private void initData() {
        new PassWordLoginPresenter(this);
        // Works only if the constructor call just above has already set mPresenter through
        // setPresenter.
        mPresenter.start();

        Intent intent = getIntent();
        mFromSms = intent.getBooleanExtra("from_sms", false);
        canFinish =intent.getBooleanExtra(ARG_RESETTRUE,false);
        mStatus = intent.getStringExtra("00");
        //是否是详情界面跳转过来
        mFromDetailFlg = intent.getBooleanExtra("from_org_detail", false);
        //是否从过期弹窗跳转过来
        mOutDataFlg = intent.getBooleanExtra("from_out_date", false);
        //是否从收藏跳转过来
        mFromConcernFlg=intent.getStringExtra("00");
        //是否拨打电话跳转
        mFromCallFlg = intent.getBooleanExtra("from_call", false);
        //手机号
        String phone=intent.getStringExtra("arg_phone");
        // A non-empty prefilled phone number goes into the field with the cursor placed at its
        // end. For example, an 11-digit number gives setSelection(11).
        if (!TextUtils.isEmpty(phone)){
            etLoginPhone.setText(phone);
            etLoginPhone.setSelection(phone.length());
        }
        // Observed with this activity as lifecycle owner, so updates stop once the screen is
        // destroyed. User beans that do not report success are ignored.
        UserRepository.getInstance().getUserLiveData().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(@Nullable UserBean userBean) {
                if (userBean.isSucceed()){
                    mPresenter.onReceviceUserLiveData(userBean,mStatus,mOutDataFlg,mFromConcernFlg,mFromDetailFlg,mFromCallFlg,canFinish,mFromSms);
                }
            }
        });
        //失败提示
        UserRepository.getInstance().getStringLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                // Hides the loading HUD on any failure message before showing that message as a
                // centred toast.
                mHud.dismiss();
                ToastUtil.toastCenter(PassWordLoginActivity.this,s);
            }
        });


    }

    private void initView() {
        mHud = HUDUtils.create(this, "正在加载");
        // One watcher serves both fields, so an edit in either one reaches afterTextChanged.
        etLoginPhone.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);

        // Top margin for the third-party login row is the screen height minus the navigation bar
        // minus 150dp. For example, 1920, 126 and 450 px give 1344 px, which sets the row near the
        // bottom.
        int phonerealHeight= ViewUtils.getPhoneHeight(this)- ViewUtils.getNavigationBarHeight(this)- ViewUtils.dp2px(this,150.0F);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlThirdParty.getLayoutParams();
        params.setMargins(0,phonerealHeight,0,0);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pass_word_login;
    }



    @OnClick({R.id.img_close, R.id.img_wechat, R.id.img_qq, R.id.img_sina, R.id.tv_code_login, R.id.tv_forget_pwd, R.id.tv_login_button, R.id.ll_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                //关闭键盘
                KeyboardUtils.hideInputForce(this);
                // In this branch LoginActivity opens with no transition animation and this
                // activity is not finished. Otherwise the screen simply closes.
                if (canFinish){
                    Intent intent=new Intent(this, LoginActivity.class);
                    intent.putExtra(IS_FROMLOGIN,true);
                    startActivity(intent);
                    overridePendingTransition(0,0);
                }else {
                    finish();
                }
                break;
            case R.id.img_wechat:
                mPresenter.onClickThirdLogin(SHARE_MEDIA.WEIXIN,mStatus);
                break;
            case R.id.img_qq:
                mPresenter.onClickThirdLogin(SHARE_MEDIA.QQ,mStatus);
                break;
            case R.id.img_sina:
                mPresenter.onClickThirdLogin(SHARE_MEDIA.SINA,mStatus);
                break;
            // Switching to code login follows the same rule as the close button.
            case R.id.tv_code_login:
                if (canFinish){
                    Intent intent=new Intent(this, LoginActivity.class);
                    intent.putExtra(IS_FROMLOGIN,true);
                    startActivity(intent);
                    overridePendingTransition(0,0);
                }else {
                    finish();
                }
                break;
            case R.id.tv_forget_pwd://忘记密码
                toForgetPwdActivity();
                break;
            case R.id.tv_login_button:
                String phone = etLoginPhone.getText().toString();
                String password = etPassword.getText().toString();
                // The status argument is sent as null here and not as mStatus.
                mPresenter.onUserClickLogin(phone,password,null);
                break;
            case R.id.ll_agree:
                startActivity(new Intent(this,LoginAgreeActivity.class));
                break;
        }
    }


    @Override
    public void intentToBindPhoneActivity(@ThirdLoginType String type, Map<String, String> thirdInfoMap) {
        Intent intent = new Intent(this, BindPhoneActivity.class);
        intent.putExtra("arg_type", type);
        // Copies the third-party profile keys uid, unionid, name, gender and iconurl into
        // BindPhoneActivity extras. Gender is converted to a code first, and the current status is
        // added as well.
        intent.putExtra("arg_id", thirdInfoMap.get("uid"));
        intent.putExtra("arg_unionid", thirdInfoMap.get("unionid"));
        intent.putExtra("arg_name", thirdInfoMap.get("name"));
        intent.putExtra("arg_gender", CommonUtil.getSexCode(thirdInfoMap.get("gender")));
        intent.putExtra("arg_icon_url", thirdInfoMap.get("iconurl"));
        intent.putExtra("arg_status", mStatus);
        startActivity(intent);
    }

    @Override
    public void intentToBindWechatActivity(String mobile) {
        Intent intent = new Intent(this, BindWechatActivity.class);
        intent.putExtra("arg_phone", mobile);
        startActivity(intent);
    }

    @Override
    public void gotoEditMainOrSms() {
        Intent intent = new Intent(this, EditMainPageOrSmallAppActivity.class);
        // Opens the editor with org_showtopico set to 4 and closes this screen.
        intent.putExtra("org_showtopico", 4);
        startActivity(intent);
        finish();
    }

    private void toForgetPwdActivity() {
        Intent intent = new Intent(this, CheckPhoneActivity.class);
        intent.putExtra("arg_phone", etLoginPhone.getText().toString().trim());
        // Both puts use the key "00", so the second one replaces the first and CheckPhoneActivity
        // receives mFromConcernFlg.
        intent.putExtra("00", mStatus);
        intent.putExtra("from_org_detail",mFromDetailFlg);
        intent.putExtra("from_out_date",mOutDataFlg);
        intent.putExtra("00",mFromConcernFlg);
        intent.putExtra("from_call",mFromCallFlg);
        // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse an existing CheckPhoneActivity in the task
        // and clear the activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void setPresenter(PassWordLoginContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    @Override
    public void showCachePhoneNum(String phoneNum) {
        etLoginPhone.setText(phoneNum);
        // After a cached number fills the phone field, focus moves on to the password.
        etPassword.requestFocus();
    }

    @Override
    public void setLoginButtonEnabled(boolean enabled) {
        // Changes only the activated state, which affects how the button looks. It stays
        // clickable, so onUserClickLogin runs whatever this state is.
        tvLoginButton.setActivated(enabled);
    }

    @Override
    public void toMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP lets Android return to an existing MainActivity and drop the screens above it.
        // This activity is not finished here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public Context getContext() {
        return PassWordLoginActivity.this;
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
        // Lets the presenter check whether the screen is already closing.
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
        // Sends both current field values on every edit, whichever field changed, so the presenter
        // can re-evaluate the login button.
        mPresenter.onTextChange(etLoginPhone.getText().toString(),etPassword.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng social SDK so it can deliver the results of
        // authorizations it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected String getPageName() {
        return "账号密码登录界面";
    }

    @Override
    public void onBackPressed() {
        // Back follows the same canFinish rule as the close and code-login buttons.
        if (canFinish){
            Intent intent=new Intent(this, LoginActivity.class);
            intent.putExtra(IS_FROMLOGIN,true);
            startActivity(intent);
            overridePendingTransition(0,0);
        }else {
            finish();
        }
    }
}
