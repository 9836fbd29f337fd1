/*
 * Pairs a settings presenter with its view. The presenter exposes the user actions: version check,
 * logout, WeChat unbinding and the message alert toggle. The view exposes the setters, dialogs and
 * lifecycle checks that the presenter drives.
 */
package com.brarerio.vgmap.activitys.setting;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;
import com.brarerio.vgmap.bean.RedHintBean;
import com.brarerio.vgmap.bean.VersionNumberBean;

import java.io.File;

public interface SettingContract {

    interface Presenter extends BasePresenter{

        /**
         * 检查版本号
         * @param isAlertAtOnce 是否每次检测版本都弹出提示
         */
        void updateVersion(int isAlertAtOnce);

        void loginOut();

        void unBindWechat();

        void setMessageNotify(boolean z);
    }

    interface View extends BaseView<Presenter>{

        /**
         * Receives the build number taken from the version response.
         */
        void showUpdateDialog(int version);

        void setVersionBean(VersionNumberBean bean);

        void setQuitLoginVisibility(int visibility);

        void setIdenChangeVisibility(int visibility);

        void setChangePwdVisibility(int visibility);

        void setNowLoginPhoneVisibility(int visibility);

        void setLocationVisibility(int visibility);

        void dismissHud();

        void showHud();

        void finishActivity();

        void setRedDotVisibility(int visibility);

        void setRedDotText(String s);

        /**
         * May return null; the presenter then leaves the identity and location rows unchanged.
         */
        RedHintBean getIntentData();

        void setBanbenvis(int isDisplayed);

        /**
         * The presenter checks this before touching the view from network callbacks.
         */
        boolean isViewFinish();

        void toShowInstallAPKDialog(File file);

        void gotoBindWechat();

        void showUnBindDialog();

        void setBindSuccess();

        void toastMsg(String str);

        void setImgMessageActivited(boolean ring);
    }

}
