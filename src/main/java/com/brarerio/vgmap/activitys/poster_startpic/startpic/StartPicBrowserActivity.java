/*
 * Shows a startup picture with a QR code and logo stamped into its lower-left corner, and lets the
 * user save it, share it or follow the QR link. getBitMap starts Glide loads from intent URLs, and
 * the start picture, QR and logo callbacks each post a message to MyHandler. MyHandler calls
 * drawBitMap once all three have arrived; drawBitMap composites into the result field, shows it
 * and hands it to the sharing view. Separately, the presenter asks the server for a full-size
 * image URL; when it answers, the download button appears and that image is fetched into
 * mMasterBitmap for saving.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.Result;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.qr_code.webpage.WebPageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.SharingControlView;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

public class StartPicBrowserActivity extends BaseActivity implements StartPicBrowserContract.View {


    /**
     * Bound by StartPicBrowserActivity_ViewBinding; tapping it closes the screen and long-pressing
     * it opens the save and scan menu.
     */
    @BindView(R.id.im_start_pic)
    ImageView imStartPic;
    /**
     * Receives the composite bitmap through a ShareWeightsBean at the end of drawBitMap.
     */
    @BindView(R.id.self_share)
    SharingControlView selfShare;

    /**
     * Intent extra keys: the start picture, QR code and logo URLs are read in getBitMap, and the
     * initial full-size image URL, org id and picture id are read in initView.
     */
    public static final String S_URL = "surl";
    public static final String Q_URL = "qurl";
    public static final String L_URL = "lurl";
    public static final String W_URL = "wurl";
    public static final String O_ORGID = "orgid";
    public static final String P_PICID = "picid";
    /**
     * The QR code scaled to fit its white square; it is set only in drawBitMap and scanned on long
     * press to decide whether to offer the QR menu entry.
     */
    private Bitmap zoomedQr;

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        // initView must run first, because it creates the presenter and progressHud that getBitMap
        // and the server request rely on.
        initView();
        getBitMap();
    }

    /**
     * Full-size image saved by the download button; it is filled either by the load in getBitMap
     * or, after the server reply, by getMasterImage.
     */
    private Bitmap mMasterBitmap;
    private StartPicBrowserContract.Presenter mPresenter;
    private ImageView imgDowmload;
    private String mOrgid = null;
    private String mMasterUrl = null;
    private String mPicid = null;
    KProgressHUD progressHud;

    public void initView() {
        // The presenter's constructor calls setPresenter back on this view, so mPresenter is set
        // before the request below is made.
        new StartPicBrowserPresenter(this);
        progressHud = KProgressHUD.create(this);
        imgDowmload = (ImageView) findViewById(R.id.img_dowmload);
        setTopStatusBarColor(R.color.list_item_text_color, R.color.white);
        mOrgid = getIntent().getStringExtra(O_ORGID);
        mMasterUrl = getIntent().getStringExtra(W_URL);
        mPicid = getIntent().getStringExtra(P_PICID);
        imgDowmload.setVisibility(View.GONE);       //根据后台的参数打开保存功能
        // Asynchronous; a successful reply arrives in setDownLoadMasterImgUrl and a network
        // failure arrives in showMsg.
        mPresenter.getDowmLoadMasterImgUrl(mOrgid, mPicid);

        imStartPic.setOnLongClickListener(new MyLongClickListener());

        imStartPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgDowmload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressHud.show();
                // Null while the full-size image is still loading or when its load failed, so the
                // user is asked to retry instead.
                if (mMasterBitmap != null) {
                    BitmapUtil.saveToSystemGallery(StartPicBrowserActivity.this, mMasterBitmap);
                    Toast.makeText(StartPicBrowserActivity.this, "图片已保存至手机内存vgmap文件夹", Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtil.toastCenter(StartPicBrowserActivity.this, "保存失败,暂未获取到原图地址请重试~");
                }
                progressHud.dismiss();
            }
        });
    }

    private void getMasterImage() {
        // Loads into a plain target, so the bitmap is only kept for saving and is not displayed.
        SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mMasterBitmap = resource;
            }
        };
        Glide.with(this)
                .asBitmap()
                .load(mMasterUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerCrop()
                .into(simpleTarget);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_start_pic_browser;
    }

    /**
     * Filled by the Glide callbacks in getBitMap; drawBitMap reads them only after MyHandler has
     * seen all three ready messages.
     */
    private Bitmap mStartPic = null;
    private Bitmap mQrCode = null;
    private Bitmap mLogo = null;
    /**
     * The composite image, which the long-press menu saves and selfShare shares.
     */
    private Bitmap result = null;

    /**
     * 计算图片中绘制的参数,在子图片中绘制二维码图片及VGMap-Logo
     */
    public void drawBitMap() {

        // Sizes are fractions of the start picture width. For 1080 x 1920: box = (int)(1080 *
        // 0.21) = 226, padding 14, margins 56, QR 198, logo 39, so the white square spans x 56 to
        // 282 and y 1638 to 1864, the QR sits at (70, 1652) and the logo at (149, 1731), centred
        // on the QR.
        if (mStartPic != null && mQrCode != null) {
            int width = mStartPic.getWidth();
            int height = mStartPic.getHeight();

            int qrAndLogoHeight = (int) (width * 0.21);

            int qrPadding = qrAndLogoHeight / 16;
            int lateralMargin = qrAndLogoHeight / 4;
            int bottomMargin = qrAndLogoHeight / 4;
            int qrHeight = qrAndLogoHeight - qrPadding * 2;
            int logoHeight = qrHeight / 5;

            // A new mutable bitmap of the same size and config is needed because Canvas draws only
            // into mutable bitmaps; the start picture is copied into it first.
            result = Bitmap.createBitmap(width, height, mStartPic.getConfig());
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(mStartPic, 0, 0, null);
            Paint paint = new Paint();
            // The near-white square behind the QR code leaves a border of qrPadding around it on
            // every side.
            int white = Color.parseColor("#fefefe");
            paint.setColor(white);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRect(lateralMargin, height - qrAndLogoHeight - bottomMargin, lateralMargin + qrAndLogoHeight, height - bottomMargin, paint);
            } else {
                canvas.drawRect(lateralMargin, height - qrAndLogoHeight - bottomMargin, lateralMargin + qrAndLogoHeight, height - bottomMargin, paint);
            }
            zoomedQr = BitmapUtil.zoomImg(mQrCode, qrHeight, qrHeight);
            canvas.drawBitmap(zoomedQr, lateralMargin + qrPadding, height - qrAndLogoHeight - bottomMargin + qrPadding, null);
            // The logo is drawn last, so it lies on top of the centre of the QR code.
            Bitmap zoomedBmp = BitmapUtil.zoomImg(mLogo, logoHeight, logoHeight);
            canvas.drawBitmap(zoomedBmp, lateralMargin + (qrAndLogoHeight - logoHeight) / 2, height - bottomMargin - qrAndLogoHeight + (qrAndLogoHeight - logoHeight) / 2, null);
            // The composite is PNG-encoded and loaded into the view through Glide as bytes.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            result.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();

            Glide.with(this)
                    .load(bytes)
                    .into(imStartPic);
            // Closes the HUD shown in getBitMap.
            progressHud.dismiss();
        } else {
            ToastUtil.toastCenter(this, "图片加载失败。");
        }
        // Hands the composite and this activity to the sharing control through one bean.
        shareWeightsBean.sharebitmap=result;
        shareWeightsBean.activity=this;
        shareWeightsBean.shareFrom=6;
        selfShare.setData(shareWeightsBean);
    }

    /**
     * Created during field initialisation with the default constructor, so it uses the main
     * thread's looper, the same thread on which Glide delivers its callbacks.
     */
    MyHandler handler = new MyHandler(this);

    /**
     * Static with a weak reference, so queued messages do not keep a finished activity alive.
     */
    private static class MyHandler extends Handler {
        /**
         * The flags are set and never cleared; drawing happens on the message that completes the
         * set, and any later message would draw again.
         */
        private boolean isStartPicReady;
        private boolean isQrReady;
        private boolean isLogoReady;

        private WeakReference<StartPicBrowserActivity> reference;

        public MyHandler(StartPicBrowserActivity activity) {
            reference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The what codes are 0 for the start picture, 1 for the QR code and 2 for the logo,
            // matching the targets in getBitMap.
            if (msg.what == 0) {
                isStartPicReady = true;
            } else if (msg.what == 1) {
                isQrReady = true;
            } else if (msg.what == 2) {
                isLogoReady = true;
            }
            if (isStartPicReady && isQrReady && isLogoReady) {
                // Skips drawing if the activity has already been collected.
                if (reference.get() != null) {
                    reference.get().drawBitMap();
                }
            }
        }
    }

    private ShareWeightsBean shareWeightsBean = new ShareWeightsBean();


    public void getBitMap() {
        // Dismissed by drawBitMap or by any of the three failure callbacks below.
        progressHud.show();
        String sUrl = getIntent().getStringExtra(S_URL);
        String qUrl = getIntent().getStringExtra(Q_URL);
        String lUrl = getIntent().getStringExtra(L_URL);

        // Each target stores its bitmap in a field and posts its what code only when that bitmap
        // is non-null, so drawBitMap runs only with all three fields set.
        SimpleTarget<Bitmap> sSimpleTarget = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mStartPic = resource;
                Message msg = handler.obtainMessage();
                msg.what = 0;
                if (mStartPic != null) {
                    handler.sendMessage(msg);
                } else {
                    ToastUtil.toastCenter(StartPicBrowserActivity.this, "开机图加载失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtil.toastCenter(StartPicBrowserActivity.this, "开机图加载失败");
                progressHud.dismiss();
            }
        };

        SimpleTarget<Bitmap> qSimpleTarget = new SimpleTarget<Bitmap>() {


            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mQrCode = resource;
                Message msg = handler.obtainMessage();
                msg.what = 1;
                if (mQrCode != null) {
                    handler.sendMessage(msg);
                } else {
                    ToastUtil.toastCenter(StartPicBrowserActivity.this, "二维码加载失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtil.toastCenter(StartPicBrowserActivity.this, "二维码加载失败");
                progressHud.dismiss();
            }
        };

        SimpleTarget<Bitmap> lSimpleTarget = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mLogo = resource;
                Message msg = handler.obtainMessage();
                msg.what = 2;
                if (mLogo != null) {
                    handler.sendMessage(msg);
                } else {
                    ToastUtil.toastCenter(StartPicBrowserActivity.this, "logo加载失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                ToastUtil.toastCenter(StartPicBrowserActivity.this, "logo加载失败");
                progressHud.dismiss();
            }
        };

        SimpleTarget<Bitmap> mSimpleTarget = new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mMasterBitmap = resource;
            }
        };
        // Loads the full-size image from the URL passed in the intent, so saving can work before
        // the server reply; setDownLoadMasterImgUrl later loads a replacement.
        Glide.with(this)
                .asBitmap()
                .load(mMasterUrl)
                .into(mSimpleTarget);

        Glide.with(this)
                .asBitmap()
                .load(sUrl)
                .into(sSimpleTarget);

        Glide.with(this)
                .asBitmap()
                .load(qUrl)
                .into(qSimpleTarget);
        Glide.with(this)
                .asBitmap()
                .load(lUrl)
                .into(lSimpleTarget);

    }

    /**
     * 分享所用
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the share SDK receives the result of any screen it launched.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Recreated on every long press; the item listener dismisses the dialog it belongs to.
     */
    DialogMultiSelect multiSelectDialog = null;

    class MyLongClickListener implements View.OnLongClickListener {

        @Override
        public boolean onLongClick(View v) {
            // Only the scaled QR code is scanned, not the whole picture; a decoded result adds a
            // second menu entry.
            Result result = BitmapUtil.checkBitmapHasQrcode(zoomedQr);
            String[] array = null;
            if (result != null) {
                array = new String[]{"保存图片", "识别二维码"};
            } else {
                array = new String[]{"保存图片"};
            }
            multiSelectDialog = new DialogMultiSelect(StartPicBrowserActivity.this, array, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 0) {
                        // The outer result field is the composite image; the local result in this
                        // listener is the scan result.
                        BitmapUtil.saveToSystemGallery(StartPicBrowserActivity.this, StartPicBrowserActivity.this.result);
                        Toast.makeText(StartPicBrowserActivity.this, "图片已保存至手机内存vgmap文件夹", Toast.LENGTH_SHORT).show();
                    } else {
                        LogUtils.i("识别二维码内容", result.getText());
                        Intent intent = new Intent(StartPicBrowserActivity.this, WebPageActivity.class);
                        // Position 1 exists only when the scan succeeded, so result is non-null
                        // here; its decoded text is opened as a web page.
                        intent.putExtra("arg_url", result.getText());
                        StartPicBrowserActivity.this.startActivity(intent);
                    }
                    multiSelectDialog.dismiss();

                }
            });
            multiSelectDialog.setFormat(1);
            multiSelectDialog.show();
            return true;
        }
    }

    @Override
    public void setDownLoadMasterImgUrl(String wlpicurl) {
        // Called by the presenter after a successful reply; it replaces the intent URL, shows the
        // download button and reloads the full-size image.
        mMasterUrl = wlpicurl;
        imgDowmload.setVisibility(View.VISIBLE);
        getMasterImage();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    @Override
    public boolean isFinished() {
        // Lets the presenter skip view updates once the activity is finishing.
        return isFinishing();
    }

    @Override
    public void showHub() {
        progressHud.show();
    }

    @Override
    public void disHUb() {
        progressHud.dismiss();
    }

    @Override
    public void setPresenter(StartPicBrowserContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the UMShareAPI use in onActivityResult.
        UMShareAPI.get(this).release();
    }
}
