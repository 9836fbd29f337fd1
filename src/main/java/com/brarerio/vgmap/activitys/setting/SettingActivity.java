/*
 * Runs the settings screen: it shows the app version, login phone, WeChat binding, location and
 * do-not-disturb state, and routes each row click to another screen, a dialog or the presenter.
 * SettingPresenter is built with this view in initViews3, and the presenter later drives the
 * screen back through the SettingContract.View callbacks, such as the visibility setters, version
 * checks, red-dot text and hud control. Results from the identity-change, location-picker and
 * WeChat-binding screens come back through onActivityResult. Location state is shared with
 * onResume through the "sale_location" and "key_simulate_gps" preferences. The WeChat flag on the
 * cached user is shared between initData, the click handler and setBindSuccess.
 */
package com.brarerio.vgmap.activitys.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.change_pwd.change_by_code.ChangePwdByCodeActivity;
import com.brarerio.vgmap.activitys.location_change.SaleChangeLocationActivity;
import com.brarerio.vgmap.activitys.login.LoginAgreeActivity;
import com.brarerio.vgmap.activitys.setting.about.AboutActivity;
import com.brarerio.vgmap.activitys.setting.change_phone.ChangePhoneSendCodeDialog;
import com.brarerio.vgmap.activitys.setting.iden_change.IdenChangeActivity;
import com.brarerio.vgmap.activitys.setting.setting_bindwechat.SettingBindWechatActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.bean.UserBean;
import com.brarerio.vgmap.bean.VersionNumberBean;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.domain.GpsManager;
import com.brarerio.vgmap.domain.cache.SharedPrefrenceManager;
import com.brarerio.vgmap.utils.ClearCacheUtil;
import com.brarerio.vgmap.utils.CoverLatlngUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.VersionUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;

import brarerio.vgmap.neteaseim.config.UserPreferences;

/**
 * Passive view for SettingContract: it holds no business logic and only renders what the presenter
 * pushes or forwards user intent to it.
 */
public class SettingActivity extends BaseActivity implements SettingContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_iden_hint_num)
    TextView tvIdenHintNum;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_quit_login)
    RelativeLayout rlQuitLogin;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_check_update)
    RelativeLayout rlCheckUpdate;
    @BindView(R.id.clear_txt)
    TextView clear_cache;
    @BindView(R.id.img_newbanben)
    ImageView imgNewVersion;
    @BindView(R.id.rl_cache)
    RelativeLayout r1_clear_cache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_location)
    TextView tvGps;
    @BindView(R.id.rl_location)
    RelativeLayout rlLocation;
    @BindView(R.id.rl_iden_change)
    RelativeLayout rlIdenChange;
    @BindView(R.id.rl_change_pwd)
    RelativeLayout rlChangePwd;
    @BindView(R.id.rl_unbind_wechat)
    RelativeLayout mRlUnbindWechat;//未绑定微信
    @BindView(R.id.tv_wechat_name)
    TextView mTvWechatName;//昵称
    @BindView(R.id.rl_message_notify)
    RelativeLayout rlMessageNotify;

    @BindView(R.id.img_message_disturb)
    ImageView imgMessageDisturb;//免打扰开动按键;

    /**
     * Progress overlay created in initData; showHud and dismissHud check it for null so presenter
     * calls that arrive before initData do nothing.
     */
    private KProgressHUD hud;

    /**
     * Local version code, read once in initData and compared against server versions in
     * showUpdateDialog and setBanbenvis.
     */
    private int thisVersionCode;
    /**
     * Last version info pushed by the presenter; showUpdateDialog reads its force flag and the
     * update action hands it to VersionUtil, so setVersionBean must run before an update dialog is
     * shown.
     */
    private VersionNumberBean mVersionNumberBean;

    public static final int SHOW_DIALOG = 1;
    public static final int NO_SHOW_DIALOG = 2;
    /**
     * Request code for SaleChangeLocationActivity, matched in onActivityResult to read the picked
     * coordinates.
     */
    public static final int REQ_LOCATION = 22;
    /**
     * Raw JSON of the red-hint data this screen was started with, kept so toIdenChangeActivity can
     * pass it on unchanged under the same extra key.
     */
    private String mRedBeanJson;
    /**
     * Request code for IdenChangeActivity; its result makes this screen pass the outcome up to its
     * own caller and close.
     */
    private static final int REQ_IDENTITY_CHANGE = 1;
    /**
     * Assigned only through setPresenter, never in this class directly.
     */
    private SettingContract.Presenter mPresenter;
    @BindView(R.id.img_right)
    ImageView mImgRight;
    @BindColor(R.color.colorAccent)
    int blueColor;
    @BindColor(R.color.red_dot_color)
    int redColor;

    @Override
    protected void initViews3() {
        // The base class must finish its own setup (view binding included) before any bound view
        // or colour field here is touched.
        super.initViews3();

        // The instance is not stored; mPresenter is filled only via setPresenter, so initData's
        // mPresenter.start() depends on the presenter having handed itself back during
        // construction.
        new SettingPresenter(this);

        initData();
    }

    /**
     * Fills the static parts of the screen and starts the presenter; login state decides whether
     * the WeChat and notification rows are shown.
     */
    private void initData() {

        thisVersionCode = VersionUtil.getVersionCode(this);
        tvVersion.setText("当前版本 " + VersionUtil.getVersionName(this));
        hud = KProgressHUD.create(this);

        mPresenter.start();

        String phone = SharedPrefrenceManager.getInstance(this).getAsString("login_phone");
        // With no stored login phone the phone row keeps whatever text the layout gives it.
        if (!TextUtils.isEmpty(phone)) {

            tvPhone.setText(phone);
        }

        if (UserRepository.getInstance().userIsLogin()) {

            if (UserRepository.getInstance().getUser() != null) {

                // A non-empty WeChat id counts as bound: the nickname is shown in blue, otherwise
                // the red "not bound" label is shown; the same id check picks bind or unbind on
                // click.
                if (!TextUtils.isEmpty(UserRepository.getInstance().getUser().getUserBean().user.wexinid)) {

                    mTvWechatName.setText(UserRepository.getInstance().getUser().getUserBean().user.weixinname);
                    mTvWechatName.setTextColor(blueColor);
                } else {

                    mTvWechatName.setTextColor(redColor);
                    mTvWechatName.setText("尚未绑定");
                }
            }
            rlMessageNotify.setVisibility(View.VISIBLE);
        } else {

            // Logged-out users cannot bind WeChat or mute messages, so both rows are hidden.
            mRlUnbindWechat.setVisibility(View.GONE);
            rlMessageNotify.setVisibility(View.GONE);
        }

        //获取更新UI免打扰状态
        imgMessageDisturb.setActivated(UserPreferences.getRingToggle());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getPageName() {
        return "设置";
    }

    /**
     * One handler for every clickable row; each id maps to a screen, a dialog or a presenter call.
     */
    @OnClick({R.id.rl_quit_login, R.id.rl_about, R.id.rl_check_update, R.id.rl_cache, R.id.rl_iden_change,
            R.id.rl_location, R.id.rl_change_pwd, R.id.rl_unbind_wechat, R.id.img_message_disturb, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_quit_login:       //退出登录
                showloginOutDialog();
                break;
            case R.id.rl_about:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.rl_check_update:
                // The argument 1 goes to the presenter, which answers through setVersionBean,
                // showUpdateDialog and setBanbenvis.
                mPresenter.updateVersion(1);   //检查App是否需要更新
                break;
            case R.id.rl_cache:            //清理缓存
                // Any exception while building the clear-cache dialog is printed and the click is
                // otherwise ignored.
                try {

                    showNormalDialog();
                } catch (Exception e) {

                    e.printStackTrace();
                }
                break;

            case R.id.rl_iden_change://身份变更
                toIdenChangeActivity();
                break;

            case R.id.rl_location:
                // Started for a result so the picked coordinates return under REQ_LOCATION.
                Intent intent = new Intent(this, SaleChangeLocationActivity.class);
                startActivityForResult(intent, REQ_LOCATION);
                break;
            case R.id.rl_change_pwd:
                Intent intentChangePwd = new Intent(this, ChangePwdByCodeActivity.class);
                startActivity(intentChangePwd);
                break;
            case R.id.rl_unbind_wechat:

                //是否绑定了微信,如果绑定了微信,弹出解除确定解绑窗口,如果没有绑定微信,跳转绑定微信流程
                if (TextUtils.isEmpty(UserRepository.getInstance().getUser().getUserBean().user.wexinid)) {

                    gotoBindWechat();
                } else {

                    showUnBindDialog();
                }
                break;

            case R.id.img_message_disturb: //消息免打扰开关

                // Sends the opposite of the icon's current activated state; the icon only changes
                // when the presenter calls setImgMessageActivited.
                mPresenter.setMessageNotify(!imgMessageDisturb.isActivated());
                break;
            case R.id.tv_agreement:

                startActivity(new Intent(this, LoginAgreeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Confirmation before wiping the app cache; the positive button clears it with the application
     * context and shows a toast, and the negative button only closes the dialog.
     */
    private void showNormalDialog() {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(this);
        normalDialog.setMessage("是否清理缓存");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClearCacheUtil.clearAllCache(getApplicationContext());
                        Toast.makeText(SettingActivity.this, "清除成功", Toast.LENGTH_SHORT).show();
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }


    /**
     * Opens identity change with the red-hint JSON this screen received and waits for its result.
     */
    private void toIdenChangeActivity() {

        Intent intent = new Intent(this, IdenChangeActivity.class);
        intent.putExtra("arg_red_bean", mRedBeanJson);
        startActivityForResult(intent, REQ_IDENTITY_CHANGE);
    }

    //退出登录的时候执行的方法
    private void showloginOutDialog() {
        // Logout runs only after the user confirms; the presenter performs it.
        IOSStyleDialog iosStyleDialog = new IOSStyleDialog(this, "确认退出登录？",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.loginOut();
                    }
                });
        iosStyleDialog.show();
    }

    @Override
    public void setVersionBean(VersionNumberBean bean) {

        this.mVersionNumberBean = bean;
    }

    //显示升级提示dialog
    @Override
    public void showUpdateDialog(int serverVersion) {

        //判断当前版本与从Server下载到的版本比较,服务器版本大于当前版本!
        if (thisVersionCode < serverVersion) {

            DialogUtil.showsettingupdatedialog(SettingActivity.this, "容我想想", "立即更新",
                    "是否更新", mVersionNumberBean.isForce(), false, new DialogUtil.showsettingupdatedinterface() {
                        @Override
                        public void onLeftSelect() {

                        }

                        // Starts the update with the stored version info, then closes the dialog;
                        // the left and close actions do nothing.
                        @Override
                        public void onRightSelect() {

                            //调用升级更新方法
                            VersionUtil.updateSettingVersion(SettingActivity.this, mVersionNumberBean);
                            DialogUtil.dissmiss();
                        }

                        @Override
                        public void closrSelect() {

                        }
                    });
        } else {

            ToastUtil.toastCenter(this, "您已经是最新版本");
        }
    }

    @Override
    public void setBanbenvis(int serverVersion) {

        //判断版本号进行操作,如果当前版本小于服务器版本,显示本地版本新的提示
        if (thisVersionCode < serverVersion) {

            imgNewVersion.setVisibility(View.VISIBLE);
        } else {

            imgNewVersion.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRedDotText(String redDotText) {

        tvIdenHintNum.setText(redDotText);

    }

    @Override
    public void setRedDotVisibility(int visibility) {

        tvIdenHintNum.setVisibility(visibility);
    }

    @Override
    public void setQuitLoginVisibility(int visibility) {

        rlQuitLogin.setVisibility(visibility);
    }

    @Override
    public void setIdenChangeVisibility(int visibility) {

        rlIdenChange.setVisibility(visibility);
    }

    @Override
    public void setChangePwdVisibility(int visibility) {

        rlChangePwd.setVisibility(visibility);
    }

    @Override
    public void setNowLoginPhoneVisibility(int visibility) {

        rlPhone.setVisibility(visibility);
    }

    @Override
    public void setLocationVisibility(int visibility) {

        rlLocation.setVisibility(visibility);
    }

    @Override
    public void setImgMessageActivited(boolean activited) {

        imgMessageDisturb.setActivated(activited);
    }

    /**
     * Reads the red-hint JSON from the starting intent and keeps the raw string for later
     * forwarding. Gson returns null for a null string, so a missing extra yields a null bean.
     */
    @Override
    public RedHintBean getIntentData() {

        mRedBeanJson = getIntent().getStringExtra("arg_red_bean");

        Gson gson = new Gson();

        return gson.fromJson(mRedBeanJson, RedHintBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful identity change the result type is passed up to this screen's caller;
        // the screen closes even when no data came back, and then no result is set.
        if (requestCode == REQ_IDENTITY_CHANGE && resultCode == RESULT_OK) {

            if (data != null) {

                String type = data.getStringExtra("result_type");

                Intent intent = new Intent();
                intent.putExtra("result_type", type);
                setResult(RESULT_OK, intent);
            }

            finish();
        }

        //获取经纬度
        if (requestCode == REQ_LOCATION && resultCode == RESULT_OK) {

            // Coordinates default to 0 when the extra is absent.
            double latitude = data.getDoubleExtra("result_latitude", 0);
            double longitude = data.getDoubleExtra("result_longitude", 0);
            String addressDistric = data.getStringExtra("result_district");

            // Wraps the picked point as an AMap location with error code 0, AMap's success code,
            // so it can be stored through the same cache as a real GPS fix.
            AMapLocation location = new AMapLocation("");
            location.setErrorCode(0);
            location.setAdCode(addressDistric);
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            GpsManager.getInstance().saveCacheLocation(location);
            //把选定的经纬度缓存, 给自己的地图定位访问用!, Key为 sale_location
            SharedPrefrenceManager.getInstance(this).putBoolean("sale_location", true);
            // Stored as "longitude,latitude", for example longitude 116.4 and latitude 39.9 give
            // "116.4,39.9"; onResume only checks that this string is non-empty.
            SharedPrefrenceManager.getInstance(this).putString("key_simulate_gps", longitude + "," + latitude);

            // The N label is placed before the converted latitude and the E label before the
            // longitude.
            tvGps.setText("N" + CoverLatlngUtil.convertToSexagesimal(latitude) + ",E" + CoverLatlngUtil.convertToSexagesimal(longitude));
        } else if (requestCode == 123 && resultCode == RESULT_OK) {

            //绑定微信名返回
            if (data != null) {

                String wxName = data.getStringExtra("wechat_name");

                mTvWechatName.setText(wxName);
                mTvWechatName.setTextColor(blueColor);
            }
        }
    }

    /**
     * Shows the simulated-location switch as on only when the "sale_location" flag is set and a
     * stored "longitude,latitude" string exists; otherwise it shows off.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (SharedPrefrenceManager.getInstance(this).getAsBoolean("sale_location")) {

            String myKeySimulate_gps = SharedPrefrenceManager.getInstance(this).getAsString("key_simulate_gps");
            if (!TextUtils.isEmpty(myKeySimulate_gps)) {
                String[] simulate_gpss = myKeySimulate_gps.split(",");

                tvGps.setText("开启");
            } else {
                tvGps.setText("关闭");
            }

        } else {

            tvGps.setText("关闭");
        }
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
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
    public void showHud() {

        if (hud != null) {

            hud.show();
        }
    }

    /**
     * Starts the WeChat binding screen with the account phone and expects its result under request
     * code 123.
     */
    @Override
    public void gotoBindWechat() {

        Intent intent = new Intent(this, SettingBindWechatActivity.class);
        intent.putExtra("user_phone", UserRepository.getInstance().getUser().getUserBean().phone);
        startActivityForResult(intent, 123);
    }

    /**
     * Unbinding takes two steps: this confirmation, then the verification-code dialog; the cancel
     * action does nothing.
     */
    @Override
    public void showUnBindDialog() {

        DialogUtil.showUnbindWechatDialog(SettingActivity.this, "解除绑定",
                "解除绑定后，你将无法查看和使用当前账号内容", new DialogUtil.unBindWechatInterface() {
                    @Override
                    public void cancleClick() {

                    }

                    @Override
                    public void confirmClick() {

                        showChangePhoneSendCodeDialog();
                    }
                });
    }

    @Override
    public void dismissHud() {

        if (hud != null) {
            hud.dismiss();
        }
    }

    /**
     * Runs after unbinding succeeds: the label reverts to red "not bound", and the cached user's
     * WeChat id is cleared and saved, so the next click starts binding again.
     */
    @Override
    public void setBindSuccess() {

        mTvWechatName.setText("尚未绑定");
        mTvWechatName.setTextColor(redColor);

        UserBean userBean = UserRepository.getInstance().getUser().getUserBean();

        // Clearing and saving are skipped if the cached user or its inner user object is missing.
        if (userBean != null && userBean.user != null) {

            UserRepository.getInstance().getUser().getUserBean().user.wexinid = "";
            UserRepository.getInstance().saveUser(userBean);
        }
    }

    @Override
    public void setPresenter(SettingContract.Presenter presenter) {

        this.mPresenter = presenter;
    }

    /**
     * Verification dialog sent to the account phone; only a successful check reports success and
     * clears the WeChat binding.
     */
    private void showChangePhoneSendCodeDialog() {

        ChangePhoneSendCodeDialog dialog = new ChangePhoneSendCodeDialog(this,
                UserRepository.getInstance().getUser().getUserBean().user.phone, R.style.transdialog);
        dialog.setCallback(new ChangePhoneSendCodeDialog.ChangePhoneCallback() {
            @Override
            public void onCheckSucceed(String newPhone) {

                toastMsg("解绑成功");

                setBindSuccess();
            }
        });
        dialog.show();
    }

    @Override
    public void toShowInstallAPKDialog(final File file) {

        new IOSStyleDialog(this, "提示", "wifi环境下已为您下载好最新版本，是否立即安装？（无需消耗流量）",
                "立即安装", "暂不安装", true, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                // The package-archive MIME type hands the downloaded file to the system installer:
                // before Android 7 as a file Uri, from 7 on through the app's FileProvider, since a
                // file Uri may no longer leave the app; the installer is granted read access.
                intent1.setDataAndType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(SettingActivity.this, "com.brarerio.vgmap.test.fileprovider", file)
                        : Uri.fromFile(file), "application/vnd.android.package-archive");
                intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Lets the system installer start as a task of its own.
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


            }
        }).show();
    }
}
