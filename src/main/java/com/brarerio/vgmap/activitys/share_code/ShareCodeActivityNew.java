/*
 * Shows the newer share page: a square QR image sized to the screen, a long-press option that
 * opens a download page in the browser, and a sharing control. All setup happens in initViews3.
 * Activity results are forwarded to the sharing SDK, and the SDK is released in onDestroy. Unlike
 * ShareCodeActivity, it loads no organization list and gives the sharing control no close button.
 */
package com.brarerio.vgmap.activitys.share_code;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.SharingControlView;
import com.brarerio.vgmap.weigets.TopBar;

public class ShareCodeActivityNew extends BaseActivity {
    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.imageView3)
    ImageView imgCode;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.self_share)
    SharingControlView selfShare;

    /**
     * Configured in initViews3 with share source 3 and this activity, then passed to the sharing
     * control.
     */
    private ShareWeightsBean shareWeightsBean = new ShareWeightsBean();


    private DialogMultiSelect dialogMultiSelect;//弹窗工具类

    private KProgressHUD hud;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_code_new;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        hud = HUDUtils.create(this);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgCode.getLayoutParams();
        /**
         * 104为图片到屏幕的边距之和，图片宽高相等
         */
        params.width = params.height = ViewUtils.getScreenWidth(this) - ViewUtils.dp2px(this, 104f);
        imgCode.setLayoutParams(params);
        imgCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String[] strings = {"识别二维码"};
                dialogMultiSelect = new DialogMultiSelect(ShareCodeActivityNew.this, strings, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The dialog lists one option, so any tap opens the page. A missing
                        // browser is caught and reported with a toast, and the dialog closes
                        // either way.
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://vendor.example/jsp/webh5/mapAPPDownload.jsp");
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.toastCenter(ShareCodeActivityNew.this, "无法访问外部浏览器");
                        }
                        dialogMultiSelect.dismiss();
                    }
                });
                dialogMultiSelect.setFormat(1);
                dialogMultiSelect.show();
                return false;
            }
        });

        this.shareWeightsBean.shareFrom = 3;
        this.shareWeightsBean.activity = this;
        selfShare.setData(shareWeightsBean);

        // Three seconds later the sharing control is switched with false, unless the activity is
        // already finishing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    selfShare.shareSwitch(false);
                }
            }
        }, 3000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every result to the sharing SDK; no other result is handled on this page.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
