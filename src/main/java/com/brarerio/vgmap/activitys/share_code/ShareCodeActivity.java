/*
 * Shows a share poster for the user's organization: a resized QR image, the organization name, a
 * link to pick another organization and a sharing control. initViews3 runs initView first, which
 * shows a progress HUD, then loads the organization list through MainMapDataSource; the first list
 * result dismisses the HUD. The loaded list and the selected id are kept in fields. They are
 * handed to MoreOrgActivity on request and updated from its result in onActivityResult. The
 * sharing SDK receives every activity result and is released in onDestroy.
 */
package com.brarerio.vgmap.activitys.share_code;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.domain.main.MainMapDataSource;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.SharingControlView;

/**
 * 新的合成图片分享页面在ShareCodeActivityNew.java
 */
@Deprecated
public class ShareCodeActivity extends BaseActivity {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.img_erweima)
    ImageView imgErweima;
    @BindView(R.id.tv_more_org)
    TextView tvMoreOrg;
    @BindView(R.id.img_wenan)
    ImageView imgWenan;
    @BindView(R.id.self_share)
    SharingControlView selfShare;

    /**
     * Filled in by initOrgList with this activity, share source 5 and the close button, then
     * passed to the sharing control.
     */
    ShareWeightsBean shareConfig = new ShareWeightsBean();

    private MainMapDataSource mViewModel;
    private MarkerListBean bean;//机构列表
    private KProgressHUD hud;
    /**
     * Set to the first organization's rbiid when the list loads, later replaced by the id returned
     * from MoreOrgActivity; null until then.
     */
    private String newid;//默认选中的机构的id
    private DialogMultiSelect dialogMultiSelect;//弹窗工具类
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_code;
    }

    @Override
    protected String getPageName() {
        return "推广海报";
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        initView();

        mViewModel = new MainMapDataSource();
        initOrgList();
    }

    private void initView() {
        hud = HUDUtils.create(this);
        hud.show();
        // Stays hidden until the list arrives with more than one organization.
        tvMoreOrg.setVisibility(View.GONE);
        setTopStatusBarColor(R.color.blue_share_code, R.color.white);
        setWenanPosition();
        imgErweima.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String[] strings = {"识别二维码"};
                dialogMultiSelect = new DialogMultiSelect(ShareCodeActivity.this, strings, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The dialog lists a single option, so any tap opens the link in an
                        // external browser. If no activity can handle it, the exception is caught
                        // and a toast is shown, and the dialog is dismissed either way.
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("http://static.vendor.example/app/app.apk");
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ToastUtil.toastCenter(ShareCodeActivity.this, "无法访问外部浏览器");
                        }
                        dialogMultiSelect.dismiss();
                    }
                });
                dialogMultiSelect.setFormat(1);
                dialogMultiSelect.show();
                return false;
            }
        });

        // After three seconds the sharing control is switched with false; this is skipped once the
        // activity is finishing, so a closing screen is not touched.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    selfShare.shareSwitch(false);
                }
            }
        }, 3000);
    }

    private void setWenanPosition() {
        //适配不同手机
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgErweima.getLayoutParams();
        // The QR image height is 45% of the screen height, e.g. 1920 px gives 864 px.
        params.height = (int) (ViewUtils.getPhoneHeight(this)*0.45);
        imgErweima.setLayoutParams(params);
        // Only screens taller than 1920 px move the text image down 70 dp; at exactly 1920 px it
        // keeps its layout margin.
        if (ViewUtils.getPhoneHeight(this)>1920) {
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) imgWenan.getLayoutParams();
            params1.topMargin = ViewUtils.dp2px(this, 70f);
            imgWenan.setLayoutParams(params1);
        }
    }



    @OnClick({R.id.img_close, R.id.tv_more_org})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_more_org:
                Intent intent = new Intent(this, MoreOrgActivity.class);
                // Caches the current list as JSON under my_orgs. Because ARG_ADDV is true,
                // MoreOrgActivity loads from UserRepository instead of reading this cache.
                ACache.get(this).put("my_orgs", new Gson().toJson(bean));
                intent.putExtra(MoreOrgActivity.ARG_ADDV, true);
                intent.putExtra(MoreOrgActivity.TEXT_RBINAME_KEY,tvOrgName.getText().toString());
                intent.putExtra(MoreOrgActivity.NEW_ID,newid);
                // onActivityResult matches on request code 1.
                startActivityForResult(intent,1);
                break;
        }
    }

    private void initOrgList() {
        LiveData<MarkerListBean> myOrgs = mViewModel.getMyOrgs();
        // Skipping a null LiveData, or one that already has observers, keeps a repeated call from
        // adding a second observer.
        if (myOrgs != null && !myOrgs.hasObservers()) {
            myOrgs.observe(this, new Observer<MarkerListBean>() {
                @Override
                public void onChanged(@Nullable MarkerListBean bean) {
                    // Dismissed as soon as any result arrives, whether it succeeds, fails or holds
                    // an empty list.
                    hud.dismiss();
                    if (bean != null) {
                        if(bean.isSucceed()){
                            // An empty or missing list leaves the name, the id and the bean
                            // untouched and keeps the more-organizations link hidden.
                            if (bean.list == null || bean.list.size() == 0) {
                                //没有机构

                            } else {
                                //可能有多个机构
                                ShareCodeActivity.this.bean = bean;
                                // The first organization becomes the default selection; e.g. with
                                // three entries the first name is shown and the link is made
                                // visible.
                                newid = String.valueOf(bean.list.get(0).rbiid);
                                tvOrgName.setText(CommonUtil.bracketSecondLineString(bean.list.get(0).rbioname));
                                if (bean.list.size() > 1) {
                                    tvMoreOrg.setVisibility(View.VISIBLE);
                                } else {
                                    tvMoreOrg.setVisibility(View.GONE);
                                }
                            }
                        }else {
                            ToastUtil.toastCenter(ShareCodeActivity.this,"查询机构列表出错：" + bean.errmsg);
                        }
                    }
                }
            });
        }

        shareConfig.activity = this;
        // ShareCodeActivityNew passes 3 here and no close button.
        shareConfig.shareFrom = 5;
        shareConfig.imgClose = imgClose;
        selfShare.setData(shareConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the request-code check, so the sharing SDK sees every result, including
        // the one from MoreOrgActivity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Only the name and id are read; the other extras that MoreOrgActivity sets are ignored
        // here.
        if(resultCode==MoreOrgActivity.RES_MORE&&requestCode==1){
            String rbiname = data.getStringExtra(MoreOrgActivity.TEXT_RBINAME_KEY);
            newid = data.getStringExtra(MoreOrgActivity.NEW_ID);
            tvOrgName.setText(CommonUtil.bracketSecondLineString(rbiname));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the sharing SDK for this activity, pairing with the result forwarding above.
        UMShareAPI.get(this).release();
    }
}
