/*
 * Pairs the confirm-WeChat-binding screen with its presenter. The View exposes toasts, a progress
 * HUD, a finishing check and two ways to close with a result. The Presenter starts the bind from a
 * phone number.
 */
package com.brarerio.vgmap.activitys.setting.setting_bindwechat;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface ConfirmWechatBindContract {

    /**
     * Implementations are called back from asynchronous authorization and network results, and the
     * presenter checks isViewFinished before each update.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 关闭页面
         */
        void finishActivity();

        /**
         * 显示提示文字
         */
        void toastMsg(String msg);

        /**
         * 显示提示窗
         * @param text
         */
        void showHud(String text);

        /**
         * 关闭提示窗
         */
        void dismissHud();

        /**
         * 是否关闭了页面
         */
        boolean isViewFinished();

        /**
         * 返回绑定成功的微信名
         */
        void returnWechatName(String thirdName);
    }

    interface Presenter extends BasePresenter{

        /**
         * 发起微信绑定
         */
        void onClickBind(String phone);
    }
}
