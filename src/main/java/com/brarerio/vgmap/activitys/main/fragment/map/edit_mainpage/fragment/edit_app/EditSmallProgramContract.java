/*
 * Declares the contract between the small-app editing screen and its presenter. The view side
 * receives calls to render states (no small app, one, or many) and to change the apply button. It
 * also receives calls to start WeChat or Alipay payment and to show progress or refresh
 * indicators. The presenter side receives calls from the view to load lists and records, submit an
 * application, pay and share.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app;

import android.graphics.drawable.Drawable;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.PayForProgramAtOnce.bean.SmallAppPayData;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppListBean;
import com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_app.bean.SmallAppRecordBean;
import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

public interface EditSmallProgramContract {
    /**
     * Typed as `BaseView<Presenter>`, so each view implementation is tied to this contract's
     * presenter type.
     */
    interface View extends BaseView<Presenter> {
        void showNoSmallAppView();
        void showOneSmallAppView(SmallAppListBean.ListBean bean);
        void showManySmallAppsView(SmallAppListBean smallAppBean);//显示多个小程序
        void setSmallAppBean(SmallAppListBean bean);
        void setApplyBtnGreyBg();//申请按钮灰色背景
        void setApplyBtnOrangeBg();//申请按钮橙色背景
        boolean isViewFinished();

        void gotoCheckSmallAppActivity(String verNo);

        void showCommitDialog();

        /**
         * Receives a WeChat OpenSDK `PayReq`, which the view uses to start WeChat payment. The
         * Alipay path below receives a single string instead.
         */
        void toShowWeChatPay(PayReq payReq);

        void toShowAliPay(String str);

        void showHud();

        void dismissHud();

        void setApplyButtonEnable(boolean isEnable);

        void setApplyBtnTex(String btnText);

        void toastMsg(String msg);

        void showCommitSuccessDialog();

        void setApplyButtonBack(Drawable drawable);

        void setSmallRecordList(SmallAppRecordBean bean);//小程序记录

        void setHasOnlyOne(boolean b);//是否只有一个小程序

        void getSharePosterId(int posterId, String photoBanner);

        void getCopyShare(String desc);//分享描述

        void showRefresh();

        void dismissRefresh();
    }

    interface Presenter extends BasePresenter {
        void getSmallAppList();//获取小程序列表
        /**
         * All six arguments, including the fee, are passed as strings.
         */
        void commitSmallApp(String styleNo, String payfee, String lable, String adcode, String address, String keymobile); //提交申请
        void getSmallAppRecordList(int pageNum, String orgId, String userid);//获取小程序记录
        void payForSmallApp(SmallAppPayData smallAppPayData);
        void judgeIfCanApplyForSmallApp();

        void shareFromApp(int share_idnum);//分享
    }
}
