/*
 * Confirms a web login after a QR scan. Tapping login sends the uuid passed in the intent to the
 * presenter and shows a HUD while waiting; on success it sets RESULT_OK and closes. Cancel or
 * close simply finish. login needs mPresenter, which is only set through setPresenter.
 */
package com.brarerio.vgmap.activitys.qr_code.confirm;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.BaseResponseBean;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 扫码后确认登录网页版后台
 */
public class QRCodeLoginActivity extends BaseActivity implements QRCodeLoginContract.View, View.OnClickListener {

    /**
     * Intent extra key holding the scanned uuid; if the caller omits it, loginWeb receives null.
     */
    public static final String ARG_UUID = "arg_uuid";

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.img_close)
    ImageView imgClose;

    private QRCodeLoginContract.Presenter mPresenter;
    private KProgressHUD mHud;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qrcode_login;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        mHud = HUDUtils.create(this);
        // The presenter object is not kept here; the activity only gets it through setPresenter.
        new QRCodeLoginPresenter(this);
        tvLogin.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view, meaning cancel or close, ends the screen without a request.
        if (v == tvLogin) {
            login();
        } else {
            finish();
        }
    }

    private void login() {
        mHud.show();
        mPresenter.loginWeb(getIntent().getStringExtra(ARG_UUID), new Callback<BaseResponseBean>() {
            @Override
            public void onResponse(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                // Once the activity is finishing, the reply is dropped without touching the HUD or
                // showing a toast.
                if (isFinishing()) {
                    return;
                }
                mHud.dismiss();
                BaseResponseBean bean = response.body();
                // A missing body, such as from a non-2xx reply, is reported with the same network
                // message as onFailure.
                if (bean == null) {
                    ToastUtil.toastCenter(QRCodeLoginActivity.this, "当前网络不可用或连接不到服务器");
                } else if (bean.isSucceed()) {
                    ToastUtil.toastCenter(QRCodeLoginActivity.this, "登录成功");
                    // 扫码页面收到结果后一起关闭
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A refusal from the server shows errmsg and leaves the screen open so login
                    // can be tapped again.
                    ToastUtil.toastCenter(QRCodeLoginActivity.this, bean.errmsg);
                }
            }

            @Override
            public void onFailure(Call<BaseResponseBean> call, Throwable t) {
                if (!isFinishing()) {
                    mHud.dismiss();
                    ToastUtil.toastCenter(QRCodeLoginActivity.this, "当前网络不可用或连接不到服务器");
                }
            }
        });
    }

    @Override
    public void setPresenter(QRCodeLoginContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected String getPageName() {
        return "扫码登录确认界面";
    }
}
