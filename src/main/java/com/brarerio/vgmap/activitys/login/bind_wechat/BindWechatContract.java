/*
 * Pairs the WeChat-binding view and presenter: the view supplies a context, toasts, HUD control,
 * closing, and the finishing check the presenter uses to ignore late callbacks.
 */
package com.brarerio.vgmap.activitys.login.bind_wechat;

import android.content.Context;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface BindWechatContract {

    interface View extends BaseView<Presenter> {

        Context getContext();

        void toastMsg(String msg);

        void finishActivity();

        void showHud();

        void disMissHud();

        boolean isViewFinish();
    }

    interface Presenter extends BasePresenter {
        void onClickBind(String phone);

        //在记录关闭过绑定微信页面的次数
        void recordCloseBindWechatActivityCount();
    }
}
