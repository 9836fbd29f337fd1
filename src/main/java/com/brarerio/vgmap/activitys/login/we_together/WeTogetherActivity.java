/*
 * Shows a confirmation screen for an authorization login and reports its outcome through the
 * WeTogetherService it binds to. Setup binds the service, and the returned binder becomes the
 * action channel. A confirm click checks that a user is logged in and then asks the presenter for
 * the token. The presenter answers through successLogin or errorLogin, which forward the result to
 * the service and close the task. Cancelling reports a failure through the same channel.
 */
package com.brarerio.vgmap.activitys.login.we_together;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.data.user.UserRepository;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

public class WeTogetherActivity extends BaseActivity implements WeTogetherContract.View {

    @BindView(R.id.img_weilai_logo)
    ImageView imgWeilaiLogo;
    @BindView(R.id.tv_weilai_name)
    TextView tvWeilaiName;
    @BindView(R.id.power_title)
    TextView powerTitle;
    @BindView(R.id.tv_oval1)
    TextView tvOval1;
    @BindView(R.id.tv_warrant1)
    TextView tvWarrant1;
    @BindView(R.id.ll_warrants)
    LinearLayout llWarrants;
    @BindView(R.id.tv_confirm_login)
    TextView tvConfirmLogin;
    @BindView(R.id.top_bar)
    TopBar topBar;

    /**
     * Holds the service binder. It is null until onServiceConnected runs and is cleared again on
     * disconnect.
     */
    private WeTogetherService.WeTogetherAction action;

    private WeTogetherContract.Presenter mPresenter;

    @BindColor(R.color.white)
    int whiteColor;

    @BindColor(R.color.colorPrimaryDark)
    int darkColor;

    private KProgressHUD hud;

    /**
     * Holds the result of bindService and is reset in onDestroy.
     */
    private boolean isBinded = false;

    public static void start(Context context) {
        Intent intent = new Intent(context, WeTogetherActivity.class);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setAction(Intent.ACTION_MAIN);
        // FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity start this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The new presenter is not stored here; mPresenter is assigned only through setPresenter,
        // and onViewClicked depends on that.
        new WeTogetherPresenter(this);

        setTopStatusBarColor(R.color.colorPrimaryDark, R.color.white);
        topBar.getLeftTextView().setText("取消");
        topBar.getLeftTextView().setTextColor(whiteColor);

        hud = KProgressHUD.create(this);
        // Binding is asynchronous, so action stays null until the connection callback fires.
        bindServices();

        topBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_we_chat_warrant;
    }


    @OnClick(R.id.tv_confirm_login)
    public void onViewClicked() {
        //判断是否登陆
        if(UserRepository.getInstance().userIsLogin()){
            //请求openid和手机号
            mPresenter.getWeTogetherToken();
        }else{
            ToastUtil.toastCenter(this,"请先登录蔚来地图App");
            // finishAffinity closes this activity and the ones below it in the task that share its
            // affinity.
            finishAffinity();
        }

    }

    @Override
    public boolean onViewFinished() {
        // Lets callers tell when the view is going away.
        return isFinishing();
    }

    private void bindServices() {
        isBinded = bindService(new Intent(this, WeTogetherService.class), serviceConnection,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onBackPressed() {
        // If the service has not connected yet, the cancellation is not reported and the task
        // still closes.
        if (action != null) {
            action.failedLogin("已取消");
        }
        finishAffinity();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            action = (WeTogetherService.WeTogetherAction) iBinder;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            action = null;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and the nulling after unbinding make sure unbindService runs at most once
        // for this connection.
        if (serviceConnection != null) {
            isBinded = false;
            unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    @Override
    public void setPresenter(WeTogetherContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void successLogin(String phone, String openid) {
        try {
            // The openid is encrypted before it reaches the service. If encryption or the call
            // throws, the service gets nothing, but the task still closes.
            openid = CommonUtil.Encrypt(openid, "YOUR_16_BYTE_KEY");
            action.successPhone(phone, openid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finishAffinity();
    }

    @Override
    public void errorLogin(String msg) {
        // Forwards the presenter's failure message to the service before closing.
        action.failedLogin(msg);
        finishAffinity();
    }

    @Override
    public void showHud() {
        // hud is created in initViews3, so this must not be called before setup.
        hud.show();
    }

    @Override
    public void dismissHud() {
        hud.dismiss();
    }
}
