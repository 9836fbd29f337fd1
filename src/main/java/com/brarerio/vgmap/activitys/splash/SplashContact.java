/*
 * Pairs the splash view with its presenter. The presenter gets a Context and the finish state from
 * the view and drives the countdown, image, QR/logo and navigation setters. The view reports only
 * skip and image taps back.
 */
package com.brarerio.vgmap.activitys.splash;

import android.content.Context;
import android.graphics.Bitmap;

import com.brarerio.vgmap.base.BasePresenter;
import com.brarerio.vgmap.base.BaseView;

/**
 * 启动页
 */
public interface SplashContact {

    interface View extends BaseView<Presenter> {

        Context getActivityContext();

        boolean isFinish();

        /** 小屏手机隐藏底部导航栏*/
        void hideSystemNavigationBar();

        void setTvMoreVis(int visibility);

        /** 跳过倒计时*/
        void setSkipText(long second);

        void setSkipVisiable();

        /** 显示启动图*/
        void setImageBitmap(Bitmap bitmap);

        /** 显示启动图上的二维码和logo*/
        void showQrcCodeAndLogo(String codeUrl, String logoUrl);

        void gotoMainActivity();

        /**
         * The activity implementation uses only rbiid.
         */
        void gotoOrgDetailActivity(int rbiid, String orgid);

        void findishActivity();
    }

    interface Presenter extends BasePresenter {

        /** 点击跳过*/
        void clickSkip();

        /** 点击启动图*/
        void clickImage();
    }
}
