/*
 * Defines the scanner's two-way protocol. The presenter receives decoded text from live scans or a
 * photo path, and drives the view back through navigation, feedback, HUD and scan-restart calls.
 * It consults isViewFinish before acting on most asynchronous results.
 */
package com.brarerio.vgmap.activitys.qr_code.scan;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

interface QRCodeScanContract {
    interface View extends BaseView<Presenter> {
        void checkUUIDFinish(String uuid);

        void startScan();

        void playSuccessMusic();

        void toOrgActivity(int orgType);

        void showHud();

        void disMissHud();

        void finishActivity();

        void toastMsg(String msg);

        boolean isViewFinish();

        void openBrowser(String url);
    }

    interface Presenter extends BasePresenter {

        void onUserSelectPhoto(String imgPath);

        void onScanGetResult(String result);
    }

}
