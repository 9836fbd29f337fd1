/*
 * Screen that offers to link WeChat to the signed-in account. The bind tap is delegated to the
 * presenter, which runs the WeChat authorisation and the linking request. Opening the screen
 * records a skip count and a timestamp through the presenter. initView must run before initData,
 * because creating the presenter is what sets mPresenter. Activity results are forwarded to
 * UMShareAPI so that authorisation replies reach the presenter's listener.
 */
package com.brarerio.vgmap.activitys.login.bind_wechat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

public class BindWechatActivity extends BaseActivity implements BindWechatContract.View {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.img_we17)
    ImageView imgWe17;

    private BindWechatContract.Presenter mPresenter;

    private KProgressHUD hud;

    private String phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    public void initView() {
        hud = HUDUtils.create(this);
        // The presenter's constructor calls setPresenter(this), which fills mPresenter. initData
        // relies on that assignment.
        new BindWechatPresenter(this);
        // The top bar's right text closes the screen without binding. The skip was already
        // recorded when the screen opened.
        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Shows the launcher icon centre-cropped, then with rounded corners of radius 10.
        Glide.with(this).load(R.mipmap.ic_launcher)
                .transform(new CenterCrop(), new GlideRoundTransform(getContext(), 10))
                .into(imgWe17);
    }

    public void initData() {
        // The value may be null if the caller did not put "arg_phone". The presenter builds its
        // request from the stored user's phone rather than this value.
        phone = getIntent().getStringExtra("arg_phone");
        // Runs each time initData runs, so every opening of the screen adds one to the stored
        // count.
        mPresenter.recordCloseBindWechatActivityCount();
    }

    @Override
    public void setPresenter(BindWechatContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick(R.id.tv_bind)
    public void onViewClicked() {
        mPresenter.onClickBind(phone);
    }

    @Override
    public void showHud() {
        // Guards against calls made before initView has created the HUD.
        if (hud != null) {
            hud.show();
        }
    }

    @Override
    public void disMissHud() {
        if (hud != null) {
            hud.dismiss();
        }
    }

    @Override
    public boolean isViewFinish() {
        // The presenter checks this before each callback acts, so late network or authorisation
        // results are ignored while the activity is closing.
        return isFinishing();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the WeChat authorisation result would not reach the
        // UMAuthListener set up in the presenter.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI resources tied to this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
