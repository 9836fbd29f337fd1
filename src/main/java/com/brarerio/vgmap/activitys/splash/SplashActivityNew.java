/*
 * Hosts the full-screen splash page as the passive view of a SplashPresenter. It creates the
 * presenter during view setup and forwards taps on the skip label and the start picture to it. It
 * exposes setters the presenter uses to show the countdown, the start bitmap, the QR code and the
 * logo, and to navigate. Timing and decisions live in the presenter; this class only changes
 * widgets and starts activities.
 */
package com.brarerio.vgmap.activitys.splash;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.MainActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.intent_org.IntentOrgModelImpl;

/**
 * 启动页：显示启动图（带二维码和logo），倒计时结束或跳过后进入首页
 */
public class SplashActivityNew extends BaseActivity implements SplashContact.View {

    @BindView(R.id.im_start_pic)
    ImageView imStartPic;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_org_qrcode)
    LinearLayout llOrgQrcode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.img_logo)
    ImageView imgLogo;

    private SplashContact.Presenter mPresenter;

    @Override
    protected void initParams(@Nullable Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // Requests the full-screen splash style from BaseActivity.
        setSplashFull(true);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_splash_new;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // mPresenter is assigned only through setPresenter, so start() relies on the
        // SplashPresenter constructor having registered itself on this view.
        new SplashPresenter(this);
        mPresenter.start();
    }

    @OnClick({R.id.tv_skip, R.id.im_start_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_skip:
                mPresenter.clickSkip();
                break;
            case R.id.im_start_pic:
                mPresenter.clickImage();
                break;
        }
    }

    @Override
    public void setPresenter(SplashContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public boolean isFinish() {
        return isFinishing();
    }

    @Override
    public void hideSystemNavigationBar() {
        // Hides the navigation bar in immersive sticky mode: a swipe shows it briefly, and then it
        // hides again.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void setTvMoreVis(int visibility) {
        tvMore.setVisibility(visibility);
    }

    @Override
    public void setSkipText(long second) {
        // The remaining seconds follow the label; e.g. 3 shows "跳过 3".
        tvSkip.setText("跳过 " + second);
    }

    @Override
    public void setSkipVisiable() {
        tvSkip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Setting a bitmap makes both the picture and the tvMore label visible together.
        imStartPic.setImageBitmap(bitmap);
        imStartPic.setVisibility(View.VISIBLE);
        tvMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void showQrcCodeAndLogo(String codeUrl, String logoUrl) {
        // The container is hidden only when both URLs are empty. If either URL is present, the
        // container shows and only the non-empty images are loaded with Glide; the other ImageView
        // is left as laid out.
        if (TextUtils.isEmpty(codeUrl) && TextUtils.isEmpty(logoUrl)) {
            llOrgQrcode.setVisibility(View.GONE);
            return;
        }
        llOrgQrcode.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(codeUrl)) {
            Glide.with(this).load(codeUrl).into(imgCode);
        }
        if (!TextUtils.isEmpty(logoUrl)) {
            Glide.with(this).load(logoUrl).into(imgLogo);
        }
    }

    @Override
    public void gotoMainActivity() {
        // Only starts MainActivity; closing the splash is left to findishActivity.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void gotoOrgDetailActivity(int rbiid, String orgid) {
        // 从启动图进入机构页，返回时由机构页重新打开首页
        new IntentOrgModelImpl().judgeGoToWitchActivity(this, rbiid, true, false, true);
    }

    @Override
    public void findishActivity() {
        finish();
    }

    @Override
    protected String getPageName() {
        return "启动页";
    }
}
