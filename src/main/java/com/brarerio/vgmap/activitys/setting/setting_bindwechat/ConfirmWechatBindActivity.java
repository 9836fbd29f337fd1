/*
 * Screen that asks for confirmation before linking a WeChat account, acting as the View for
 * ConfirmWechatBindPresenter. initViews3 creates the presenter, which registers itself through
 * setPresenter, then builds the progress HUD and reads the "user_phone" extra. A confirm tap hands
 * that phone to the presenter, which drives the HUD, the toasts and the closing callbacks. On
 * success, returnWechatName posts a BindWeChatSuccessEvent on RxBus and returns RESULT_OK with the
 * WeChat name under ORG_WENAME.
 */
package com.brarerio.vgmap.activitys.setting.setting_bindwechat;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.event.BindWeChatSuccessEvent;
import com.brarerio.vgmap.event.RxBus;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.TopBar;

public class ConfirmWechatBindActivity extends BaseActivity implements ConfirmWechatBindContract.View {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.img_weilai_logo)
    ImageView mImgWeilaiLogo;
    @BindView(R.id.tv_weilai_name)
    TextView mTvWeilaiName;
    @BindView(R.id.power_title)
    TextView mPowerTitle;
    @BindView(R.id.tv_oval1)
    TextView mTvOval1;
    @BindView(R.id.tv_warrant1)
    TextView mTvWarrant1;
    @BindView(R.id.ll_warrants)
    LinearLayout mLlWarrants;
    @BindView(R.id.tv_confirm_login)
    TextView mTvConfirmLogin;
    private ConfirmWechatBindContract.Presenter mPresenter;

    /**
     * Extra key for the bound WeChat name in the result intent. SettingBindWechatActivity reads
     * the name back with this same constant.
     */
    public static final String ORG_WENAME = "wechat_name";
    private KProgressHUD mHud;

    private String phone;  //用户手机号
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_confirm_wechat_bind;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The instance is not stored here: the constructor calls setPresenter, which sets
        // mPresenter. This must run before any confirm tap reaches onViewClicked.
        new ConfirmWechatBindPresenter(this);
        initView();
        initData();
    }

    private void initView() {
        mHud = KProgressHUD.create(this);
    }

    private void initData() {
        phone = getIntent().getStringExtra("user_phone");

        mTopBar.getLeftTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.tv_confirm_login)
    public void onViewClicked() {
        mPresenter.onClickBind(phone);
    }

    @Override
    public void setPresenter(ConfirmWechatBindContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Sets RESULT_OK with no intent. SettingBindWechatActivity only acts on a result that carries
     * data, so it stays open after this path.
     */
    @Override
    public void finishActivity() {
        RxBus.getInstance().post(new BindWeChatSuccessEvent());
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this,msg);
    }

    @Override
    public void showHud(String text) {
        mHud.setLabel(text);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    /**
     * The presenter checks this in its asynchronous callbacks so it stops touching the UI once the
     * activity is finishing.
     */
    @Override
    public boolean isViewFinished() {
        return isFinishing();
    }

    @Override
    public void returnWechatName(String thirdName) {
        RxBus.getInstance().post(new BindWeChatSuccessEvent());
        Intent intent = new Intent();
        intent.putExtra(ORG_WENAME,thirdName);
        setResult(RESULT_OK,intent);
        finish();
    }
}
