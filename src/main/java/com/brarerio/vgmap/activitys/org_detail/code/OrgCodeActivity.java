/*
 * Shows an organisation's QR code screen: the org name, address and logo, the QR image, and a
 * share control, with a long-press menu to save or read the code. The presenter is built in
 * initViews3 and hands itself back through setPresenter, so mPresenter is set before start() runs.
 * The screen first fills from Intent extras. When the user owns orgs, the presenter's org list
 * arrives in setMyOrgsBean and fills any gaps. Picking another org in MoreOrgActivity comes back
 * through onActivityResult, which redraws the same views. The QR image comes either from a direct
 * URL or from a presenter request, depending on qrtype.
 */
package com.brarerio.vgmap.activitys.org_detail.code;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.qr_code.webpage.WebPageActivity;
import com.brarerio.vgmap.activitys.share_code.MoreOrgActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.MarkerListBean;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.utils.ACache;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.DialogUtil;
import com.brarerio.vgmap.utils.GlideRoundTransform;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.SharingControlView;

/**
 * View half of the OrgCodeContact pair; it only renders data and forwards requests to mPresenter.
 */
public class OrgCodeActivity extends BaseActivity implements OrgCodeContact.View {
    @BindView(R.id.img_back)
    ImageView imgClose;
    @BindView(R.id.tv_org_name)
    TextView tvOrgName;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.rl_logo)
    RelativeLayout rlLogo;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.self_share)
    SharingControlView selfShare;

    /**
     * Shared with selfShare through setData; the fields set on it in initData must be filled
     * before that call.
     */
    private ShareWeightsBean shareWeightsBean = new ShareWeightsBean();

    private DialogMultiSelect dialogMultiSelect;
    /**
     * True only when launched with the "my_flg" extra; it controls whether imgMore is shown and
     * whether the progress HUD is shown while the org list loads.
     */
    private boolean myOrgFlg;
    /**
     * Id of the organisation currently shown; 0 means none was passed, and setMyOrgsBean then
     * adopts the first org in the list.
     */
    private int rbiid;
    private String qrcode;

    private OrgCodeContact.Presenter mPresenter;
    private KProgressHUD hud;
    /**
     * Side length in pixels for the logo box, computed in initViewSize and reused by every logo
     * load as the Glide override size.
     */
    private int logoWidth;
    /**
     * Latest org list from the presenter; toMoreActivity needs it to decide whether there is
     * anything to switch to.
     */
    private MarkerListBean bean;

    /**
     * Passes only "my_flg", so rbiid stays 0 and the displayed org is taken from the presenter's
     * list once it arrives.
     */
    public static void start(Context context, boolean myOrgFlg) {
        Intent intent = new Intent(context, OrgCodeActivity.class);
        intent.putExtra("my_flg", myOrgFlg);
        context.startActivity(intent);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The constructor calls setPresenter on this view, which assigns mPresenter; start() on
        // the next line relies on that.
        new OrgCodePresenter(this);
        mPresenter.start();

        hud = HUDUtils.create(this);
        // Must run before initData, because initData's logo load reads logoWidth.
        initViewSize();
        initData();
        setTopStatusBarColor(R.color.blue_share_code, R.color.white);
    }

    private void initData() {
        shareWeightsBean.imgClose = imgClose;
        Intent intent = getIntent();

        qrcode = intent.getStringExtra("qrcode");
        String oname = intent.getStringExtra("oname");
        String logo = intent.getStringExtra("logo");
        String address = intent.getStringExtra("address");

        String qrtype = intent.getStringExtra("qrtype");

        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        }

        myOrgFlg = intent.getBooleanExtra("my_flg", false);

        shareWeightsBean.isMyOrg = myOrgFlg;
        shareWeightsBean.activity = this;

        rbiid = intent.getIntExtra("rbiid", 0);
        // Rounded logo scaled to the square computed in initViewSize; a logoWidth of 0 here would
        // mean initViewSize had not run.
        Glide.with(this).load(logo).transform(new GlideRoundTransform(this, 3))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(logoWidth, logoWidth)
                .into(imgLogo);
        tvOrgName.setText(CommonUtil.bracketSecondLineString(oname));

        // imgMore stays in shareWeightsBean only for own orgs. The HUD shown here is dismissed in
        // setMyOrgsBean.
        if (!myOrgFlg) {
            imgMore.setVisibility(View.GONE);
        } else {
            shareWeightsBean.imgMore = imgMore;
            hud.show();
        }

        // A qrtype of "00" means the image is fetched through the presenter, which later calls
        // setOrgCode; any other value, including a missing one, loads the qrcode extra as an image
        // URL directly.
        if (TextUtils.equals("00", qrtype))
            mPresenter.requestOrgCode(rbiid);
        else
            Glide.with(this).asBitmap().load(qrcode).into(imgCode);

        shareWeightsBean.shareFrom = 5;
        shareWeightsBean.activity = this;
        selfShare.setData(shareWeightsBean);
        // After 3 seconds, shareSwitch(false) is called on the share control; the isFinishing
        // check skips it if the screen is already closing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing())
                    selfShare.shareSwitch(false);
            }
        }, 3000);
    }

    /**
     * Makes rlCode a square that fills the screen width minus 100dp, with the bar height also
     * taken off when a navigation bar exists. The logo box is a fifth of (side − 20). Example at
     * density 3 on a 1080-px-wide screen with no bar: 1080 − 300 = 780 px side, logo (780 − 20) /
     * 5 = 152 px.
     */
    private void initViewSize() {
        if (!ViewUtils.checkDeviceHasNavigationBar(this)) {
            RelativeLayout.LayoutParams llLP = (RelativeLayout.LayoutParams) rlCode.getLayoutParams();
            int phoneWidth = ViewUtils.getPhoneWidth(this);
            int length = phoneWidth - ViewUtils.dp2px(this, 100);

            llLP.width = length;
            llLP.height = length;

            rlCode.setLayoutParams(llLP);

            RelativeLayout.LayoutParams logolp = (RelativeLayout.LayoutParams) rlLogo.getLayoutParams();
            logoWidth = (length - 20) / 5;

            logolp.width = logoWidth;
            logolp.height = logoWidth;

            rlLogo.setLayoutParams(logolp);
        } else {
            RelativeLayout.LayoutParams llLP = (RelativeLayout.LayoutParams) rlCode.getLayoutParams();
            int phoneWidth = ViewUtils.getScreenWidth(this);
            int statusBarHeight1 = ViewUtils.dp2px(this, 100);
            // With a 126-px navigation bar on the same screen: 1080 − 300 − 126 = 654 px side,
            // logo (654 − 20) / 5 = 126 px after integer division.
            int length = phoneWidth - statusBarHeight1 - ViewUtils.getNavigationBarHeight(this);

            llLP.width = length;
            llLP.height = length;

            rlCode.setLayoutParams(llLP);

            RelativeLayout.LayoutParams logolp = (RelativeLayout.LayoutParams) rlLogo.getLayoutParams();
            logoWidth = (length - 20) / 5;

            logolp.width = logoWidth;
            logolp.height = logoWidth;

            rlLogo.setLayoutParams(logolp);

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_org_code;
    }

    @Override
    protected String getPageName() {
        return "机构二维码界面";
    }

    /**
     * Shared click target for the back and more buttons, told apart by view id.
     */
    @OnClick({R.id.img_back, R.id.img_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_more:
                toMoreActivity();
                break;
        }
    }

    @OnLongClick(R.id.img_code)
    public boolean onViewLongClicked(View view) {
        // Decodes imgCode's current bitmap; a non-null result means a readable code was found,
        // which adds a third "recognise" option to the menu.
        Result result = BitmapUtil.checkImgHasQrcode(imgCode);

        String[] data;

        if (result != null) {
            data = new String[3];
            data[0] = "保存二维码图片";
            data[1] = "保存海报图片";
            data[2] = "识别二维码";
        } else {
            data = new String[2];
            data[0] = "保存二维码图片";
            data[1] = "保存海报图片";
        }

        dialogMultiSelect = new DialogMultiSelect(this, data,
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The index matches the order of the data array: 0 saves the code box, 1
                        // saves the full screen as a poster, and 2 exists only when result was
                        // non-null, so the else branch can read result.
                        if (i == 0) {
                            Bitmap bmyorg = BitmapUtil.saveViewToBitmap(OrgCodeActivity.this, rlCode);
                            // Crops 10dp from each edge of the captured box; at density 3 a 780-px
                            // capture becomes 720 × 720 px.
                            bmyorg = Bitmap.createBitmap(bmyorg, ViewUtils.dp2px(OrgCodeActivity.this, 10),
                                    ViewUtils.dp2px(OrgCodeActivity.this, 10),
                                    bmyorg.getWidth() - ViewUtils.dp2px(OrgCodeActivity.this, 20),
                                    bmyorg.getHeight() - ViewUtils.dp2px(OrgCodeActivity.this, 20));
                            BitmapUtil.saveToSystemGallery(OrgCodeActivity.this, bmyorg);
                            Toast.makeText(OrgCodeActivity.this, "二维码图片已保存至手机内存vgmap文件夹", Toast.LENGTH_SHORT).show();
                        } else if (i == 1) {
                            // The back, more and share controls are hidden so the screenshot
                            // excludes them, then shown again afterwards.
                            imgMore.setVisibility(View.GONE);
                            imgClose.setVisibility(View.GONE);
                            selfShare.setVisibility(View.GONE);
                            BitmapUtil.saveToSystemGallery(OrgCodeActivity.this, BitmapUtil.screenShot(OrgCodeActivity.this, false));
                            Toast.makeText(OrgCodeActivity.this, "海报图片已保存至手机内存vgmap文件夹", Toast.LENGTH_SHORT).show();
                            imgClose.setVisibility(View.VISIBLE);
                            selfShare.setVisibility(View.VISIBLE);
                            // imgMore is restored only for own orgs, since initData left it GONE
                            // otherwise.
                            if (myOrgFlg) {
                                imgMore.setVisibility(View.VISIBLE);
                            }
                        } else {
                            LogUtils.i("识别二维码内容", result.getText());
                            Intent intent = new Intent(OrgCodeActivity.this, WebPageActivity.class);
                            intent.putExtra("arg_url", result.getText());
                            OrgCodeActivity.this.startActivity(intent);
                        }
                        // Closes the menu after any choice, including after opening the web page.
                        dialogMultiSelect.dismiss();
                    }
                });
        dialogMultiSelect.setFormat(1);
        dialogMultiSelect.show();
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }

    private void toMoreActivity() {
        // Switching is offered only when more than one org is known. A null bean means the list
        // has not loaded or was never requested, and the dialog is shown instead.
        if (bean != null && bean.list != null && bean.list.size() > 1) {
            Intent intent = new Intent(this, MoreOrgActivity.class);
            // The org list is passed through ACache under "my_orgs" rather than as an extra;
            // MoreOrgActivity is expected to read it from there.
            ACache.get(this).put("my_orgs", new Gson().toJson(bean));
            intent.putExtra("arg_addv_flg", true);
            intent.putExtra("rbiname", tvOrgName.getText().toString());
            intent.putExtra("new_id", String.valueOf(rbiid));
            // Request code 1 is matched in onActivityResult together with result code 2.
            startActivityForResult(intent, 1);
        } else {
            DialogUtil.showDialogCommit(this, "您的名下只有一家机构，快努力发展成为连锁机构吧～", new DialogUtil.showCommitCallBack() {
                @Override
                public void commitClick() {

                }
            });

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first, for every request code, so the share SDK still receives its own
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2 && requestCode == 1) {
            String rbiname = data.getStringExtra("rbiname");
            // new_id comes back as a decimal string and is parsed; later presenter requests use
            // the updated rbiid.
            rbiid = Integer.valueOf(data.getStringExtra("new_id"));
            String newqrcode = data.getStringExtra("qrcode");
            String qrtype = data.getStringExtra("qrtype");

            String address = data.getStringExtra("address");
            if (!TextUtils.isEmpty(address)) {
                tvAddress.setText(address);
            }

            if (TextUtils.equals("00", qrtype))
                mPresenter.requestOrgCode(rbiid);
            else
                Glide.with(this).asBitmap().load(newqrcode).into(imgCode);
            String logourl = data.getStringExtra("logo");
            Glide.with(this).load(logourl).transform(new GlideRoundTransform(this, 3))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(logoWidth, logoWidth)
                    .into(imgLogo);
            tvOrgName.setText(CommonUtil.bracketSecondLineString(rbiname));
        }
    }

    @Override
    public void setPresenter(OrgCodeContact.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setOrgCode(String code) {
        // Reached only from a successful requestOrgCode response; the code arrives as an image
        // URL.
        Glide.with(this).asBitmap().load(code).into(imgCode);
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public void setMyOrgsBean(@NonNull MarkerListBean bean) {
        // Pairs with the hud.show() in initData.
        hud.dismiss();
        this.bean = bean;
        // The list is applied only when no org id came with the Intent; otherwise it is just kept
        // for toMoreActivity.
        if (rbiid == 0) {
            // Safe because the presenter calls this only with a non-empty list.
            MarkerListBean.ListBean listBean = bean.list.get(0);
            rbiid = listBean.rbiid;

            if (!TextUtils.isEmpty(listBean.rbiaddress)) {
                tvAddress.setText(listBean.rbiaddress);
            }

            if (TextUtils.equals("00", listBean.qrtype))
                mPresenter.requestOrgCode(rbiid);
            else
                Glide.with(this).asBitmap().load(listBean.qrcode).into(imgCode);
            Glide.with(this).load(listBean.rbilogosurl).transform(new GlideRoundTransform(this, 3))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(logoWidth, logoWidth)
                    .into(imgLogo);
            tvOrgName.setText(CommonUtil.bracketSecondLineString(listBean.rbioname));
        }
    }

    @Override
    public boolean isViewFinish() {
        return isFinishing();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Frees the share SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }
}
