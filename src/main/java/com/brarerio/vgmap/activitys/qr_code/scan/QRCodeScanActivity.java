/*
 * Runs the QR scanning screen: the camera preview decodes codes live, or the user picks an album
 * photo, and either way the text goes to the presenter, which answers through the view methods
 * here. The camera starts only with camera permission granted; without it, a settings prompt
 * appears after one second. Scanning stops on pause and destroy and restarts on resume. When the
 * login screen started under REQ_LOGIN returns RESULT_OK, this screen finishes as well.
 */
package com.brarerio.vgmap.activitys.qr_code.scan;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.qr_code.confirm.QRCodeLoginActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.IOSStyleDialog;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;

public class QRCodeScanActivity extends BaseActivity implements View.OnClickListener, QRCodeScanContract.View {

    public static final int REQ_OPEN_WEBPAGE = 2;
    /**
     * Request code for the login confirmation screen; a RESULT_OK under it finishes this activity.
     */
    public static final int REQ_LOGIN = 1;
    @BindView(R.id.img_light)
    ImageView imgLight;
    @BindView(R.id.zxingview)
    ZXingView zXingView;
    @BindView(R.id.top_bar)
    TopBar topBar;
    private QRCodeScanContract.Presenter mPresenter;
    /**
     * Whether the flashlight is on; it starts false, so the first tap turns the light on.
     */
    private boolean lightFlg;
    private KProgressHUD hud;
    /**
     * Camera permission as checked once during setup; onResume does its own check instead of
     * reading this.
     */
    private boolean enableCamera;


    @Override
    protected String getPageName() {
        return "二维码扫描";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // The constructor calls setPresenter on this view, which fills mPresenter, so the instance
        // needs no local reference.
        new QRCodeScanPresenter(this);
        imgLight.setOnClickListener(this);
        topBar.getRightTextView().setOnClickListener(this);

        hud = HUDUtils.create(this);

        setSplashFull(true);

        enableCamera = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED;

        if (enableCamera) {//允许了才允许扫码
            startScan();
        } else {
            // Without permission, waits one second before prompting, and skips the dialog if the
            // activity is finishing by then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isViewFinish()) {
                        showPerssionDialog();
                    }
                }
            }, 1000);
        }

        // Decoded text from the live camera goes straight to the presenter, which restarts the
        // scan itself when the text is empty.
        zXingView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                mPresenter.onScanGetResult(result);
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                ToastUtil.toastCenter(QRCodeScanActivity.this, "打开相机失败");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopScan();
    }




    private void showPerssionDialog() {
        new IOSStyleDialog(this,
                "提示",
                "您没有开启蔚来地图拍照权限,请在系统设置中手动开启",
                "去开启",
                "暂不开启",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button opens the settings page from
                        // CommonUtil.getAppDetailSettingIntent so the user can grant the camera
                        // permission.
                        startActivity(CommonUtil.getAppDetailSettingIntent());
                    }
                }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(savedInstanceState, outPersistentState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the album picker is handled, and only the first returned path is
        // used.
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            //处理选中的照片
            String path = MatissePhotoHelper.handleReturnImagePath(data, 0);
            // File.length returns 0 both for an empty file and for one that doesn't exist, so
            // either case shows the invalid-image hint and stops before decoding.
            if (new File(path).length() == 0) {
                ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                return;
            }

            mPresenter.onUserSelectPhoto(path);

        }

        // Finishing after a successful login means the user doesn't return to the scanner.
        if (requestCode == REQ_LOGIN && resultCode == RESULT_OK) {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        if (v == topBar.getRightTextView()) {
            // Opens the album picker; its result arrives in onActivityResult under
            // MatissePhotoHelper.REQUEST_CODE_CHOOSE.
            MatissePhotoHelper.selectfromalbum(this, 1);
        } else if (v == imgLight) {
            // The icon shows what the next tap will do: open_light while the light is off,
            // close_light while it is on.
            if (lightFlg) {
                zXingView.closeFlashlight();
                imgLight.setImageResource(R.mipmap.open_light);
            } else {
                zXingView.openFlashlight();
                imgLight.setImageResource(R.mipmap.close_light);
            }
            lightFlg = !lightFlg;

        }
    }

    @Override
    public void checkUUIDFinish(String uuid) {
        // Passes the confirmed uuid to the login screen under the extra key arg_uuid and waits for
        // its result under REQ_LOGIN.
        Intent intent = new Intent(this, QRCodeLoginActivity.class);
        intent.putExtra("arg_uuid", uuid);
        startActivityForResult(intent, REQ_LOGIN);
    }

    @Override
    public void openBrowser(String url) {
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    public void startScan() {
        // Starts the camera preview, then begins recognition with the scan frame shown.
        zXingView.startCamera();
        zXingView.startSpotAndShowRect();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the preview on every resume while camera permission is held, including the first
        // one, so the camera starts here even without the call in initData2.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PermissionChecker.PERMISSION_GRANTED) {
            zXingView.startCamera();
            zXingView.startSpotAndShowRect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera whenever the screen leaves the foreground; onResume starts it again.
        stopScan();
    }

    @Override
    public void playSuccessMusic() {
        CommonUtil.startCodeSuccessMusic(this);
    }

    @Override
    public void toOrgActivity(int orgType) {
        // Passes the orgType from checkIsOrgUrl, together with three fixed flags, to
        // IntentOrgModelImpl.
        new IntentOrgModelImpl().judgeGoToWitchActivity(this,orgType,false,false,true);
    }

    @Override
    public void showHud() {
        hud.show();
    }

    @Override
    public void disMissHud() {
        hud.dismiss();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isViewFinish() {
        // The presenter and the delayed permission prompt check this before touching the UI after
        // asynchronous work.
        return isFinishing();
    }

    private void stopScan() {
        // The null check lets this run even if the bound view field has already been cleared.
        if (zXingView != null) {
            zXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
            zXingView.stopSpot(); // 停止识别
        }
    }


    @Override
    public void setPresenter(QRCodeScanContract.Presenter presenter) {
        // Called from the presenter's constructor during initData2, before the scan delegate is
        // set, so mPresenter exists before any result arrives.
        mPresenter = presenter;
    }
}
