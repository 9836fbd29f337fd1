/*
 * Entry screen for binding WeChat. It shows the app icon and, on a bind tap, opens
 * ConfirmWechatBindActivity for a result, passing on the "user_phone" extra it received. When that
 * screen returns RESULT_OK with data, this one copies the WeChat name under ORG_WENAME into its
 * own result and finishes, so the name reaches whichever screen started it. A result without data
 * leaves this screen open.
 */
package com.brarerio.vgmap.activitys.setting.setting_bindwechat;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.weigets.TopBar;

public class SettingBindWechatActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopBar mTopBar;
    @BindView(R.id.img_we17)
    ImageView mImgWe17;
    @BindView(R.id.img_left_right)
    ImageView mImgLeftRight;
    @BindView(R.id.img_wechat)
    ImageView mImgWechat;
    @BindView(R.id.img_close)
    ImageView mImgClose;
    @BindView(R.id.rel_top)
    RelativeLayout mRelTop;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_bind)
    TextView mTvBind;
    private String phone;  //用户手机号
    /**
     * Request code that onActivityResult matches to recognise the confirmation screen's result.
     */
    public static final int REQ_BIND = 123;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_bind_wechat;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();
        initData();
    }

    /**
     * Reads the phone extra, wires the top bar's right text to close the screen without setting a
     * result, and loads the launcher icon. CenterCrop is listed before the rounded-corner
     * transform, so the corners are rounded on the already-cropped image.
     */
    private void initView() {
        phone = getIntent().getStringExtra("user_phone");

        mTopBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //左图使用本地图标
        Glide.with(this).load(R.mipmap.ic_launcher)
                .transform(new CenterCrop(), new GlideRoundTransform(this, 10))
                .into(mImgWe17);
    }

    private void initData() {

    }

    @OnClick(R.id.tv_bind)
    public void onViewClicked() { //点击绑定
        Intent intent = new Intent(this,ConfirmWechatBindActivity.class);
        intent.putExtra("user_phone",phone);
        startActivityForResult(intent,REQ_BIND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQ_BIND:
                // If the name extra is absent, getStringExtra gives null and that null is
                // forwarded as the name.
                if (resultCode == RESULT_OK && data != null){
                    String thirdName = data.getStringExtra(ConfirmWechatBindActivity.ORG_WENAME);
                    //返回已经绑定了的微信名字给上一个界面
                    Intent intent = new Intent();
                    intent.putExtra(ConfirmWechatBindActivity.ORG_WENAME,thirdName);
                    setResult(RESULT_OK,intent);
                    finish();
                }
                break;
        }
    }
}
