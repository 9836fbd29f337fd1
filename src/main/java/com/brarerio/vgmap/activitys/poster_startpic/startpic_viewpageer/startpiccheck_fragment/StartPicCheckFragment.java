/*
 * Shows a start picture with a QR code and logo drawn onto its lower-left corner, and lets the
 * user save or share the result. initData3 creates the presenter, which registers itself through
 * setPresenter. initView then asks the presenter for the original-image address, and getBitMap
 * starts Glide loads of the start picture, QR code and logo. Each finished load posts a message to
 * MyHandler, which calls drawBitMap only after all three have arrived; the composite goes into
 * result and zoomedQr, which the long-press menu and the share control read. When the presenter
 * returns the address, the download button appears and saves mMasterBitmap to the gallery.
 */
package com.brarerio.vgmap.activitys.poster_startpic.startpic_viewpageer.startpiccheck_fragment;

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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.socialize.UMShareAPI;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.qr_code.webpage.WebPageActivity;
import com.brarerio.vgmap.base.BaseFragment;
import com.brarerio.vgmap.bean.ShareWeightsBean;
import com.brarerio.vgmap.bean.StartPicTransferData;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.SharingControlView;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

public class StartPicCheckFragment extends BaseFragment implements StartPicCheckContract.View {
    /**
     * Bundle keys that newInstance uses to store the transfer data and onCreate uses to read it
     * back.
     */
    public static final String O_ORGID="orgid";
    public static final String W_URL="wurl";
    public static final String S_URL="surl";
    public static final String Q_URL="qurl";
    public static final String L_URL="lurl";
    public static final String P_PICID="picid";

    @BindView(R.id.im_start_pic)
    ImageView imStartPic;
    @BindView(R.id.self_share)
    SharingControlView selfShare;
    @BindView(R.id.img_dowmload)
    ImageView imgDowmload;
    @BindView(R.id.tv_tips)
    TextView tvTips;



    /**
     * Argument values; mMasterUrl starts as the argument's address and is replaced by the address
     * the presenter returns later.
     */
    private String mOrgid=null;
    private String mMasterUrl=null;
    private String mPicid=null;
    public String mSurl;
    public String mQurl;
    public String mLurl;
    /**
     * The three source images, each set by its Glide target in getBitMap before that target posts
     * its message to MyHandler.
     */
    private Bitmap mStartPic=null;
    private Bitmap mQrCode=null;
    private Bitmap mLogo=null;
    /**
     * Original image saved by the download button; it stays null until one of the two Glide loads
     * of the master address completes.
     */
    private Bitmap mMasterBitmap;
    KProgressHUD progressHud;
    /**
     * Composited start picture, saved from the long-press menu and passed to the share control.
     */
    private Bitmap result=null;

    DialogMultiSelect shareDialog=null;

    /**
     * Handler bound to the looper of the thread that constructs the fragment; it collects the
     * three load notifications.
     */
    MyHandler handler=new MyHandler(this);
    private StartPicCheckContract.Presenter mPresenter;
    /**
     * QR bitmap scaled to the inner square; the long-press handler scans this bitmap for a
     * readable code.
     */
    private Bitmap zoomedQr;

    /**
     * Copies each field of the transfer data into the argument Bundle, so onCreate can restore
     * them even when the system recreates the fragment.
     */
    public static StartPicCheckFragment newInstance(StartPicTransferData startPicTransferData)
    {
        Bundle bundle=new Bundle();
        bundle.putString(S_URL,startPicTransferData.getSurl());
        bundle.putString(Q_URL,startPicTransferData.getQurl());
        bundle.putString(L_URL,startPicTransferData.getLurl());
        bundle.putString(W_URL,startPicTransferData.getMasterurl());
        bundle.putString(O_ORGID,startPicTransferData.getOrgid());
        bundle.putString(P_PICID,startPicTransferData.getPicid());
        StartPicCheckFragment startPicCheckFragment=new StartPicCheckFragment();
        startPicCheckFragment.setArguments(bundle);
        return startPicCheckFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, every address and id field keeps its null default.
        final Bundle arg=getArguments();
        if (arg!=null)
        {
            this.mOrgid=arg.getString(O_ORGID);
            this.mMasterUrl=arg.getString(W_URL);
            this.mPicid=arg.getString(P_PICID);
            this.mSurl=arg.getString(S_URL);
            this.mQurl=arg.getString(Q_URL);
            this.mLurl=arg.getString(L_URL);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_start_pic_check;
    }

    @Override
    protected void initData3(@Nullable Bundle savedInstanceState) {
        super.initData3(savedInstanceState);

        // The presenter constructor calls setPresenter, so this line must run before initView,
        // which uses mPresenter straight away.
        new StartPicCheckPresenter(this);
        initView();
        getBitMap();

    }

    public void initView()
    {
        progressHud=KProgressHUD.create(getActivity());

        //初始化时候，屏蔽下载按钮
        imgDowmload.setVisibility(View.GONE);


        //获取下载原始图片地址
        mPresenter.getDowmLoadMasterImgUrl(mOrgid,mPicid);

        // A long press opens the save/scan menu; a single tap closes the host activity.
        imStartPic.setOnLongClickListener(new MyLongClickListener());
        imStartPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        imgDowmload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Saving runs synchronously inside this click, so the HUD is shown and dismissed
                // within the one call.
                progressHud.show();

                //保存原始图片
                if (mMasterBitmap!=null)
                {
                    BitmapUtil.saveToSystemGallery(getActivity(),mMasterBitmap);
                    Toast.makeText(getActivity(),"图片已保存至手机内存vgmap文件夹",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    ToastUtil.toastCenter(getActivity(),"保存失败,暂未获取到原图地址请重试~");
                }
                progressHud.dismiss();
            }
        });
    }


    /**
     * Called once the presenter supplies the original-image address. It loads that image with
     * memory and disk caches disabled, so the file is fetched fresh, and stores the decoded bitmap
     * for the download button.
     */
    private void getMasterImage() {
        SimpleTarget masterTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                mMasterBitmap=resource;
            }
        };

        //获取要下载的原始图片
        Glide.with(getActivity())
                .asBitmap()
                .load(mMasterUrl)
                .skipMemoryCache(true)// 不使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.NONE)// 不使用磁盘缓存
                .centerCrop()
                .into(masterTarget);
    }

    /**
     * Draws the QR code and logo onto a copy of the start picture, with every size derived from
     * the picture width. For w=1080: qrSize=(int)226.8=226, gap=14, qrGap=56, xlSize=198 and
     * logoSize=39. A white 226-pixel square sits 56 pixels from the left and bottom edges, the
     * 198-pixel QR code sits 14 pixels inside it, and the logo is centred at x=56+(226-39)/2=149.
     */
    public void drawBitMap()
    {
        if (mStartPic!=null&&mQrCode!=null)
        {
            //绘制图片
            int w = mStartPic.getWidth();
            int h = mStartPic.getHeight();

            int qrSize=(int)(w*0.21);
            int gap=qrSize/16;
            int qrGap=qrSize/4;
            int xlSize=qrSize-2*gap;
            int logoSize=xlSize/5;

            // Drawing onto a new bitmap with the source's config leaves mStartPic itself
            // unchanged.
            result = Bitmap.createBitmap(w, h, mStartPic.getConfig());
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(mStartPic, 0, 0, null);

            Paint p = new Paint();
            p.setColor(Color.parseColor("#fefefe"));
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                // White backing square behind the QR code, spanning x from qrGap to qrGap+qrSize
                // and rising qrSize pixels from h-qrGap.
                canvas.drawRect(qrGap,h - qrSize -qrGap ,qrGap+qrSize,h-qrGap, p);
            }else{
                canvas.drawRect(qrGap,h - qrSize - qrGap,qrGap+qrSize,h-qrGap, p);
            }

            zoomedQr = BitmapUtil.zoomImg(mQrCode,xlSize, xlSize);
            canvas.drawBitmap(zoomedQr, qrGap+gap,h - qrSize - qrGap+gap, null);

            Bitmap loogoBit= BitmapUtil.zoomImg(mLogo,logoSize,logoSize);
            canvas.drawBitmap(loogoBit, qrGap+(qrSize-logoSize)/2,h - qrGap-qrSize+(qrSize-logoSize)/2, null);

            // The composite is encoded as lossless PNG bytes and displayed through Glide rather
            // than set on the view directly.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            result.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();

            Glide.with(this).load(bytes).into(imStartPic);

            progressHud.dismiss();
        }
        else
        {
            ToastUtil.toastCenter(getActivity(),"图片加载失败。");
        }

        //获取分享
        shareWeightsBean.sharebitmap=result;
        shareWeightsBean.activity=getActivity();
        shareWeightsBean.shareFrom=6;
        selfShare.setData(shareWeightsBean);
    }

    /**
     * Shows the HUD and starts four independent Glide loads bound to this fragment: the original
     * image from the argument address, plus the start picture, QR code and logo. Each of the last
     * three posts message 0, 1 or 2 on success. Any failure dismisses the HUD and shows a toast,
     * and drawBitMap, which dismisses the HUD on success, then never runs.
     */
    public void getBitMap()
    {
        progressHud.show();

        SimpleTarget startTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mStartPic=resource;
                // obtainMessage reuses a pooled Message aimed at this handler; what=0 marks the
                // start picture.
                Message message=handler.obtainMessage();
                message.what=0;

                if (mStartPic!=null) {
                    handler.sendMessage(message);
                }
                else
                {
                    ToastUtil.toastCenter(getActivity(),"开机图加载失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                progressHud.dismiss();
                ToastUtil.toastCenter(getActivity(),"开机图加载失败");
            }
        };

        SimpleTarget qrTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mQrCode=resource;
                Message message=handler.obtainMessage();
                message.what=1;

                if (mQrCode!=null) {
                    handler.sendMessage(message);
                }
                else
                {
                    ToastUtil.toastCenter(getActivity(),"二维码加载失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                progressHud.dismiss();
                ToastUtil.toastCenter(getActivity(),"二维码加载失败");
            }
        };
        SimpleTarget logoTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                mLogo=resource;
                Message message=handler.obtainMessage();
                message.what=2;

                if (mLogo!=null) {
                    handler.sendMessage(message);
                }
                else
                {
                    ToastUtil.toastCenter(getActivity(),"logo加载失败");
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                progressHud.dismiss();
                ToastUtil.toastCenter(getActivity(),"logo加载失败");
            }
        };
        // Filled from the argument address here; getMasterImage may later overwrite mMasterBitmap
        // with the presenter's image.
        SimpleTarget masterTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                mMasterBitmap=resource;
            }
        };

        //获取要下载的原始图片
        Glide.with(this)
                .asBitmap()
                .load(mMasterUrl)
                .into(masterTarget);

        //下载开机图，二维码，logo
        Glide.with(this)
                .asBitmap()
                .load(mSurl)
                .into(startTarget);
        Glide.with(this)
                .asBitmap()
                .load(mQurl)
                .into(qrTarget);
        Glide.with(this)
                .asBitmap()
                .load(mLurl)
                .into(logoTarget);
    }

    /**
     * Presenter callback carrying the server's original-image address: it stores the address,
     * reveals the download button hidden in initView and loads that image.
     */
    @Override
    public void setDownLoadMasterImgUrl(String url) {

        this.mMasterUrl=url;

        //显示下载按钮并获取原始图片
        imgDowmload.setVisibility(View.VISIBLE);

        getMasterImage();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.toastCenter(getActivity(),msg);
    }

    /**
     * Lets the presenter skip view updates once the fragment is detached or its activity is
     * finishing.
     */
    @Override
    public boolean isFinished() {
        if (getActivity()==null||getActivity().isFinishing())
        {
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(StartPicCheckContract.Presenter presenter) {
        this.mPresenter=presenter;
    }

    /**
     * Counts the three image-ready messages. The flags live on the handler, so they persist across
     * messages that arrive in any order, and drawing starts on the message that completes the set.
     * The WeakReference keeps pending messages from holding on to the fragment, and a collected
     * fragment is skipped.
     */
    private static class MyHandler extends Handler{

        private WeakReference<StartPicCheckFragment> reference;
        private boolean isStartPicReady;
        private boolean isQrReady;
        private boolean isLogoReady;

        public MyHandler(StartPicCheckFragment startPicCheckFragment)
        {
            reference=new WeakReference<>(startPicCheckFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==0)
            {
                isStartPicReady=true;
            }
            else if (msg.what==1)
            {
                isQrReady=true;
            }
            else if (msg.what==2)
            {
                isLogoReady=true;
            }

            // Once all three flags are true, any further message triggers another redraw.
            if (isStartPicReady&&isQrReady&&isLogoReady)
            {
                if (reference.get()!=null)
                {
                    reference.get().drawBitMap();
                }
            }
        }
    }

    /**
     * Forwards activity results to the share SDK so it can complete its share flows.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /**分享*/
        UMShareAPI.get(getActivity()).onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Releases the share SDK's resources for this activity when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        /**分享*/
        UMShareAPI.get(getActivity()).release();
    }

    /**
     * Builds the menu on each long press. The QR option appears only when a code is decoded from
     * zoomedQr, so position 1 is reachable only when qrresult is non-null.
     */
    class MyLongClickListener implements View.OnLongClickListener
    {
        @Override
        public boolean onLongClick(View v) {

            String[] strbg=null;

            //先判断图片是否可以识别二维码
            com.google.zxing.Result qrresult= BitmapUtil.checkBitmapHasQrcode(zoomedQr);
            if (qrresult!=null)
            {
                strbg=new String[]{"保存图片","识别二维码"};
            }
            else
            {
                strbg=new String[]{"保存图片"};
            }

            shareDialog=new DialogMultiSelect(getActivity(), strbg, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //长按事件
                    if (position==0)
                    {
                        //保存图片
                        BitmapUtil.saveToSystemGallery(getActivity(),result);
                        Toast.makeText(getActivity(),"图片已保存至手机内存vgmap文件夹",Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        //识别二维码
                        LogUtils.i("识别二维码内容",qrresult.getText());
                        // The decoded text is opened as a web address in WebPageActivity under the
                        // arg_url extra.
                        Intent intent=new Intent(getActivity(), WebPageActivity.class);
                        intent.putExtra("arg_url",qrresult.getText());
                        startActivity(intent);

                    }
                    shareDialog.dismiss();
                }
            });
            shareDialog.setFormat(1);
            shareDialog.show();

            return true;
        }
    }
    /**
     * Created with the fragment and refilled by drawBitMap before each hand-off to the share
     * control.
     */
    private ShareWeightsBean shareWeightsBean=new ShareWeightsBean();
}
