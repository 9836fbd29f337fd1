/*
 * Shows a full-screen, swipeable pager of images and videos whose URLs, titles, descriptions and
 * start page come from the launching Intent. initViews3 makes the window full screen, then
 * initView shows a progress HUD and listens for page changes, then initData builds one page view
 * per image URL. Each page is a video layout when the video list has a non-empty entry at the same
 * index, and a CustomPhotoView otherwise. The fields mIndex, mViewList and the URL lists are
 * shared, and refreshView reads them to update the position label and description and to load or
 * play the current page. Video playback is released when a photo page is shown and when the
 * activity is destroyed.
 */
package com.brarerio.vgmap.activitys.photo_browser;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.Result;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.photo_browser.adapter.PhotoViewPagerAdapter;
import com.brarerio.vgmap.activitys.qr_code.webpage.WebPageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.matisse.internal.utils.MediaTypeUtils;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.netease.nim.uikit.common.ui.widget.CustomPhotoView;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.PhotoViewViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 浏览图片和视频页面
 */
public class PhotoVideoBrowserActivity extends BaseActivity {

    /**
     * Intent extra keys: KEY_LIST holds the image URLs, which set the page count, and KEY_DES
     * holds a description string that is used only when it is a JSON array.
     */
    public static final String KEY_LIST = "list";
    public static final String KEY_NAME = "orgName";
    public static final String KEY_DES = "describe";
    /**
     * The video list lines up with the image list by index: a non-empty entry at index i makes
     * page i a video page, and image i becomes its cover or thumbnail.
     */
    public static final String KEY_VIDEO = "video";//视频链接

    public static final String KEY_ARRAY_DESC = "key_array_desc";

    /**
     * Starting page index, defaulting to 0 when the extra is absent.
     */
    public static final String KEY_POSITION = "position";

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.viewpager)
    PhotoViewViewPager viewpager;

    @BindView(R.id.tv_position)
    TextView tvPosition;

    @BindView(R.id.tv_des)
    TextView tvDes;


    /**
     * Holds one view per image URL at the same indices as mImageList, either an inflated video
     * layout or a CustomPhotoView.
     */
    private List<View> mViewList = new ArrayList<>();
    private List<String> mImageList, mDescList;
    private List<String> mVideoList;
    /**
     * Current page index, set from the Intent and then by onPageSelected, and read by refreshView.
     */
    private int mIndex;
    private DialogMultiSelect mDialog;
    private String mTitle;
    private PhotoViewPagerAdapter mAdapter;
    private KProgressHUD hud;
    /**
     * Player of the most recently set-up video page; releaseVideo clears its callbacks.
     */
    private StandardGSYVideoPlayer mVideoPlayer;

    /**
     * initView must run before initData, because initData ends in refreshView, which uses the HUD
     * created in initView.
     */
    @Override
    protected void initViews3() {
        super.initViews3();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setFullScreen(true);
        initView();
        initData();
    }


    private void initView() {
         // The spinner is dismissed once a video page is set up or an image bitmap arrives or fails to load.
         hud = KProgressHUD.create(this);
         hud.show();
        // Each page selection stores the new index and refreshes, so the label, description and
        // media follow the visible page.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndex = position;
                refreshView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        // mImageList must be present: its size drives the page loop below and the position label.
        mImageList = getIntent().getStringArrayListExtra(KEY_LIST);
        mVideoList = getIntent().getStringArrayListExtra(KEY_VIDEO);
        String describe = getIntent().getStringExtra(KEY_DES);
        mTitle = getIntent().getStringExtra(KEY_NAME);
        mIndex = getIntent().getIntExtra(KEY_POSITION, 0);

        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // A value such as ["a",""] gives two entries, and the second page then shows no
        // description; any text not wrapped in brackets leaves mDescList null.
        if (!TextUtils.isEmpty(describe) && describe.startsWith("[") && describe.endsWith("]")) {
            mDescList = new Gson().fromJson(describe, new TypeToken<ArrayList<String>>() {
            }.getType());
        }

        // Example: with 3 images and videos ["", "v.mp4"], page 0 is a photo, page 1 a video and
        // page 2 a photo, because the shorter video list has no entry for it.
        for (int i = 0; i < mImageList.size(); i++) {

            if (mVideoList != null && mVideoList.size() > i && !TextUtils.isEmpty(mVideoList.get(i))){
             View   viewChild = LayoutInflater.from(PhotoVideoBrowserActivity.this).inflate(R.layout.view_play_video, null, false);
                mViewList.add(viewChild);
            }else {
                CustomPhotoView photo = new CustomPhotoView(this);
                photo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                photo.setClickable(true);
                photo.setOnPhotoTapListener(new MyOnTabListener());
                photo.setOnLongClickListener(new MyLongClickListener(photo));
                photo.setOnTouchListener(new MyDownFinishListener(photo));
                mViewList.add(photo);
            }
        }

        mAdapter = new PhotoViewPagerAdapter(mViewList);
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(mIndex);
        // refreshView is called directly because setting the starting page may not raise
        // onPageSelected, for example when the start position is already 0.
        refreshView();
    }


    private void refreshView() {
        // Shows a 1-based position, e.g. index 0 of 5 images gives "1/5".
        tvPosition.setText((mIndex + 1) + "/" + mImageList.size());

        // A description appears only when the list has a non-empty entry for this page; otherwise
        // the text is cleared and the view's visibility is left as is.
        if (mDescList != null && mIndex < mDescList.size() && !TextUtils.isEmpty(mDescList.get(mIndex))) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(mDescList.get(mIndex));
            tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            tvDes.setText("");
        }

        if (mVideoList != null && mVideoList.size() > mIndex  && !TextUtils.isEmpty(mVideoList.get(mIndex))) {
            // On video pages the position label sits 28 dp above the bottom, and on photo pages 12
            // dp, so it clears the player controls.
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) tvPosition.getLayoutParams();
            p.bottomMargin = ViewUtils.dp2px(this,28);
            final String videoUrl = mVideoList.get(mIndex);
            View view = mViewList.get(mIndex);

            final RelativeLayout rlCover = view.findViewById(R.id.rl_cover);
            RelativeLayout rlVideo = view.findViewById(R.id.rl_video);
            ImageView ivCover = view.findViewById(R.id.video_cover);

            // A URL that contains none of these fragments and is not accepted by
            // MediaTypeUtils.isVideo is treated as an external link: the cover image is shown, and
            // tapping it hands the URL to another app.
            if (!videoUrl.contains("static.media-one.example") && !videoUrl.contains("http://static.media-two.example") && !videoUrl.contains("map8") &&
                    !videoUrl.contains("aliyuncs")&& !MediaTypeUtils.isVideo(videoUrl)){
                rlVideo.setVisibility(View.GONE);
                rlCover.setVisibility(View.VISIBLE);

                // The cover is loaded with both Glide memory and disk caching turned off.
                Glide.with(this).load(mImageList.get(mIndex)).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivCover);
                ivCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//跳转到播放器打开链接
                        try{
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url;
                            content_url = Uri.parse(videoUrl);
                            intent.setData(content_url);
                            startActivity(intent);
                        }catch (Exception e){
                            ToastUtil.toastCenter(PhotoVideoBrowserActivity.this,"亲~没有可以支持播放的应用");
                        }
                    }
                });
                hud.dismiss();
            }else {
                rlVideo.setVisibility(View.VISIBLE);
                rlCover.setVisibility(View.GONE);
                mVideoPlayer = view.findViewById(R.id.video);
                // The full-screen button only swaps the requested orientation between portrait and
                // landscape.
                mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } else {
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                });

                mVideoPlayer.setUp(videoUrl, true, null);
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // The thumbnail shown before playback is the image at the same index.
                Glide.with(this).load(mImageList.get(mIndex)).into(imageView);
                mVideoPlayer.setThumbImageView(imageView);

                //增加返回按键功能
                mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

                // Playback starts automatically as soon as a video page becomes current.
                mVideoPlayer.startPlayLogic();
                mVideoPlayer.setDismissControlTime(0);
                hud.dismiss();
            }

        } else {
            // Moving to a photo page stops any playing video; GSYVideoManager.releaseAllVideos
            // acts on every player, not only mVideoPlayer.
            releaseVideo();
            // The spinner appears only when this page has no image yet, so revisiting a loaded
            // page shows no spinner even though the bitmap is requested again.
            if (((PhotoView) mViewList.get(mIndex)).getDrawable() == null){
                hud.show();
            }

            final int index = mIndex;
            Glide.with(this).asBitmap().load(mImageList.get(mIndex))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The page index is taken when the load starts, so the bitmap goes to
                            // the page that requested it, and the instanceof check keeps it off
                            // video pages.
                            if(mViewList.get(index) instanceof PhotoView){
                                ((PhotoView) mViewList.get(index)).setImageBitmap(resource);
                            }
                            hud.dismiss();

                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // On failure the spinner is dismissed and the page stays empty.
                            hud.dismiss();
                        }
                    });
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) tvPosition.getLayoutParams();
            p.bottomMargin = ViewUtils.dp2px(this,12);
        }
    }

    @Override
    protected String getPageName() {
        return "照片/视频浏览";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photo_browser;
    }

    @Override
    protected void onDestroy() {
        // Video is released before the base class tears down the activity.
        releaseVideo();
        super.onDestroy();
    }

    /**
     * Also works when no video page was ever opened, because the global release runs whether or
     * not mVideoPlayer is null.
     */
    private void releaseVideo(){
        if (mVideoPlayer!=null)
            mVideoPlayer.setVideoAllCallBack(null);
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 全屏单击事件
     */
    class MyOnTabListener implements PhotoViewAttacher.OnPhotoTapListener{

        @Override
        public void onPhotoTap(View view, float x, float y) {
            // A single tap on the photo closes the browser.
            finish();
        }
    }

    /**
     * 全屏长按事件
     */
    class MyLongClickListener implements View.OnLongClickListener{

        /**
         * The photo this listener reads its bitmap from and scans for a QR code.
         */
        private PhotoView photoView;

        public MyLongClickListener(PhotoView photoView) {
            this.photoView = photoView;
        }

        @Override
        public boolean onLongClick(View view) {
            // The image is scanned at press time, and a second menu item is offered only when a QR
            // code is found.
            Result result = BitmapUtil.checkImgHasQrcode(photoView);
            String[] strArray;
            if (result != null) {
                strArray = new String[]{"保存图片", "识别二维码"};
            } else {
                strArray = new String[]{"保存图片"};
            }
            mDialog = new DialogMultiSelect(PhotoVideoBrowserActivity.this, strArray, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i == 0){
                        // Saving needs a BitmapDrawable, so the confirmation toast shows only when
                        // a bitmap was actually saved.
                        if (photoView.getDrawable() instanceof BitmapDrawable) {
                            Bitmap b = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
                            BitmapUtil.saveToSystemGallery(PhotoVideoBrowserActivity.this, b);
                            Toast.makeText(PhotoVideoBrowserActivity.this, "图片已保存至手机内存vgmap文件夹", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        // Index 1 exists only when result is non-null, so the decoded text is
                        // always available here; it is opened in WebPageActivity as "arg_url".
                        LogUtils.i("识别二维码内容", result.getText());
                        Intent intent = new Intent(PhotoVideoBrowserActivity.this, WebPageActivity.class);
                        intent.putExtra("arg_url", result.getText());
                        startActivity(intent);
                    }
                    mDialog.dismiss();
                }
            });
            mDialog.setFormat(1);
            mDialog.show();
            // Returning true consumes the long press, so no further click handling follows it.
            return true;
        }
    }

    /**
     * 全屏向下滑动，关闭全屏
     */
    class MyDownFinishListener implements View.OnTouchListener{

        private PhotoView photoView;

        /**
         * Touch-down coordinates, stored on ACTION_DOWN and compared on ACTION_UP.
         */
        private int downX;
        private int downY;

        public MyDownFinishListener(PhotoView photoView) {
            this.photoView = photoView;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    int moveX = (int) event.getX();
                    int moveY = (int) event.getY();
                    isDownDrawTouch(downX, downY, moveX, moveY);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                default:
                    break;
            }

            // Returning false leaves the event to PhotoView, so zoom, tap and long press keep
            // working.
            return false;
        }

        private void isDownDrawTouch(int downX, int downY, int moveX, int moveY) {
            // The close gesture counts only at scale 1, so dragging a zoomed image pans it instead
            // of closing. Example: if ViewUtils.dp2px gives 300 for 100, a touch from y=200 down
            // to y=520 moves 320 and finishes.
            if (photoView != null && photoView.getScale() == 1){
                //向下滑动超过100
                if (moveY - downY > ViewUtils.dp2px(PhotoVideoBrowserActivity.this,100)){
                    finish();
                }
            }
        }
    }

}
