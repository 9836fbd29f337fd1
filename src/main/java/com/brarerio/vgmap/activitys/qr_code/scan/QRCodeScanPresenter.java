package com.brarerio.vgmap.activitys.qr_code.scan;

import android.os.AsyncTask;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.brarerio.vgmap.base.BaseCallback;
import com.brarerio.vgmap.domain.qr_scan.QrScanImpl;

public class QRCodeScanPresenter implements QRCodeScanContract.Presenter {

    /**
     * These messages are matched exactly against the onError text, so any other wording falls
     * through to the link check below.
     */
    private static final String CODE_OUTDATA = "二维码已失效";
    private static final String NORMAL_LOGIN_HINT = "普通用户请用APP登陆！";
    /**
     * Prefixes that mark a rejected uuid as a web link to open in the browser; startsWith makes
     * the match case-sensitive.
     */
    public static final String HHTP_HEADER = "http://";
    public static final String HHTPS_HEADER = "https://";
    private QRCodeScanContract.View mView;

    public QRCodeScanPresenter(QRCodeScanContract.View mView) {
        this.mView = mView;
        this.mView.setPresenter(this);
    }

    @Override
    public void start() {

    }


    private void checkUUid(final String uuid) {

        // Reached only after checkIsOrgUrl rejects the text, and it receives that same raw text as
        // the uuid.
        new QrScanImpl().checkUuid(uuid, new BaseCallback<String>() {
            @Override
            public void onSucceed(String uid) {
                if (!mView.isViewFinish()) {
                    mView.checkUUIDFinish(uid);
                }
            }

            @Override
            public void onError(String message) {

                if (!mView.isViewFinish()) {
                    // Scanning restarts on every error, even when a browser is then opened and the
                    // activity finished.
                    mView.startScan();
                    if (TextUtils.equals(CODE_OUTDATA, message)
                            || TextUtils.equals(NORMAL_LOGIN_HINT, message)
                            || TextUtils.equals("当前网络不可用或连接不到服务器",message)) {
                        mView.toastMsg(message);
                    } else {
                    //既不是二维码，也不是链接
                    if (!uuid.startsWith(HHTP_HEADER) && !uuid.startsWith(HHTPS_HEADER))
                        mView.toastMsg(message);
                    else {
                        //网页
                        mView.openBrowser(uuid);
                        mView.finishActivity();
                    }
                }
            }

        }
    });
    }

    @Override
    public void onUserSelectPhoto(String imgPath) {
        new DecodeQrCodeTask().execute(imgPath);
    }

    @Override
    public void onScanGetResult(final String result) {
        // TextUtils.isEmpty treats null and "" alike, so a decode that yields either shows the
        // failure toast and resumes scanning.
        if (TextUtils.isEmpty(result)) {
            mView.toastMsg("解析失败");
            mView.startScan();
        } else {
            // The success sound plays before the text is classified, so it also sounds for text
            // that later proves invalid.
            mView.playSuccessMusic();
            new QrScanImpl().checkIsOrgUrl(result, new BaseCallback<Integer>() {
                @Override
                public void onSucceed(@NonNull Integer orgType) {
                    mView.toOrgActivity(orgType);
                }

                @Override
                public void onError(String message) {
                    checkUUid(result);

                }
            });
        }
    }

    /**
     * Decodes a photo file off the main thread, showing the HUD first; on completion the text
     * re-enters onScanGetResult as if it had been scanned live.
     */
    private class DecodeQrCodeTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // params[0] is the single path passed to execute in onUserSelectPhoto.
            return QRCodeDecoder.syncDecodeQRCode(params[0]);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mView.showHud();
        }

        @Override
        protected void onPostExecute(String result) {
            handleResult(result);
        }


        protected void handleResult(String result) {
            super.onPostExecute(result);
            // If the activity is finishing, the HUD is left untouched and the result is dropped.
            if (!mView.isViewFinish()) {
                mView.disMissHud();
                onScanGetResult(result);
            }
        }
    }
}
