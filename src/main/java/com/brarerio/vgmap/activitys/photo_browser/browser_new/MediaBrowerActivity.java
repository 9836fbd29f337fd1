/*
 * Shows a swipeable list of images and videos that arrives as a Gson JSON array in an intent
 * extra, opened through the static start helpers. initData builds one page view per item, so the
 * item list and the view list share indices. refreshView then fills the page at mIndex. The
 * page-change listener writes mIndex, and refreshView and the swipe-down listener read it. Video
 * players are released on every page change and in onDestroy through GSYVideoManager. Photo pages
 * close on a single tap or a long downward drag, and a long press offers saving the image or
 * opening a QR code found in it.
 */
package com.brarerio.vgmap.activitys.photo_browser.browser_new;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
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
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.ImageVideoItem;
import com.brarerio.vgmap.activitys.photo_browser.adapter.PhotoViewPagerAdapter;
import com.brarerio.vgmap.activitys.qr_code.webpage.WebPageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.netease.nim.uikit.common.ui.widget.CustomPhotoView;
import com.brarerio.vgmap.weigets.DialogMultiSelect;
import com.brarerio.vgmap.weigets.PhotoViewViewPager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class MediaBrowerActivity extends BaseActivity {
    /**
     * Extra keys written by start and read back in initData.
     */
    public static final String ARG_MEDIA_JSON = "arg_media_json";
    public static final String ARG_INDEX = "arg_index";
    public static final String ARG_TITLE = "arg_title";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    PhotoViewViewPager viewpager;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Parsed from ARG_MEDIA_JSON. Entry i is always shown by mViewList.get(i), which is why one
     * index addresses both lists.
     */
    private List<ImageVideoItem> mDataList;

    private int mIndex;
    private String mTitle;
    private List<View> mViewList = new ArrayList<>();
    private DialogMultiSelect mDialog;
    private PhotoViewPagerAdapter mAdapter;
    /**
     * Shown when the views are set up. It is dismissed when an image load finishes or fails, or
     * once a video or cover page is set up.
     */
    private KProgressHUD mHud;
    /**
     * Player of the most recently set up video page, used by releaseVideo to drop its callback.
     */
    private StandardGSYVideoPlayer mVideoPlayer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photo_browser;
    }

    @Override
    protected String getPageName() {
        return "照片/视频浏览";
    }

    /**
     * Wraps one image as a one-item list with type "00", which initData turns into a zoomable
     * photo page, and opens it at index 0.
     */
    public static void startSingleImage(Context context, String image, String desc) {
        ImageVideoItem item = new ImageVideoItem();
        item.type = "00";
        item.picUrl = image;
        item.desc = desc;

        List<ImageVideoItem> list = new ArrayList<>();
        list.add(item);

        start(context, new Gson().toJson(list), 0);
    }

    /**
     * Type "01" makes refreshView play videoUrl. The preview URL is stored in picUrl and shown as
     * the player's thumbnail.
     */
    public static void startSingleVideo(Context context, String video, String videoPreview) {
        ImageVideoItem item = new ImageVideoItem();
        item.type = "01";
        item.picUrl = videoPreview;
        item.videoUrl = video;

        List<ImageVideoItem> list = new ArrayList<>();
        list.add(item);

        start(context, new Gson().toJson(list), 0);
    }

    public static void start(Context context, String json, int index) {
        start(context, json, index, null);
    }

    /**
     * The title may be null, and initData then hides the title view. The json must be a Gson array
     * of ImageVideoItem, or the activity finishes at once.
     */
    public static void start(Context context, String json, int index, String title) {
        Intent intent = new Intent(context, MediaBrowerActivity.class);
        intent.putExtra(ARG_MEDIA_JSON, json);
        intent.putExtra(ARG_INDEX, index);
        intent.putExtra(ARG_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // initView must run first: it creates the HUD and page listener that initData's
        // refreshView call relies on.
        initView();
        initData();
    }

    private void initView() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
        setFullScreen(true);
        mHud = KProgressHUD.create(this);
        mHud.show();
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The old page's video is released before refreshView can set up and start the
                // player for the new page.
                mIndex = position;
                releaseVideo();
                refreshView();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    private void initData() {
        Intent intent = getIntent();

        String dataJson = intent.getStringExtra(ARG_MEDIA_JSON);

        Type type = new TypeToken<List<ImageVideoItem>>() {
        }.getType();
        mDataList = new Gson().fromJson(dataJson, type);

        // A null, unparsable-to-list or empty array shows a toast and finishes before any page
        // view is built.
        if (mDataList == null || mDataList.isEmpty()) {
            ToastUtil.toastCenter(this, "数据错误");
            finish();
            return;
        }
        mIndex = intent.getIntExtra(ARG_INDEX, 0);
        // Clamps an index past the end, e.g. index 5 with 3 items becomes 2.
        if (mIndex >= mDataList.size()) {
            mIndex = mDataList.size() - 1;
        }
        mTitle = intent.getStringExtra(ARG_TITLE);
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // Any type other than "00" gets the video layout. Any such item hides tvDes and tvPosition
        // for the whole session. refreshView shows tvDes again for items with a description, but
        // it never shows tvPosition again.
        for (int i = 0; i < mDataList.size(); i++) {
            if (TextUtils.equals(mDataList.get(i).type, "00")) {
                CustomPhotoView photoView = new CustomPhotoView(this);
                photoView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                photoView.setClickable(true);
                photoView.setOnPhotoTapListener(new MyOnTabListener());
                photoView.setOnLongClickListener(new MyLongClickListener(photoView));
                photoView.setOnTouchListener(new MyDownFinishListener(photoView));
                mViewList.add(photoView);
            } else {
                View v = LayoutInflater.from(this).inflate(R.layout.view_play_video, null, false);
                mViewList.add(v);
                tvDes.setVisibility(View.GONE);
                tvPosition.setVisibility(View.GONE);
            }

        }

        mAdapter = new PhotoViewPagerAdapter(mViewList);
        viewpager.setAdapter(mAdapter);
        // refreshView is called directly because for index 0 setCurrentItem leaves the page
        // unchanged and no page-selected callback loads it.
        viewpager.setCurrentItem(mIndex);
        refreshView();
    }

    private void refreshView() {
        final ImageVideoItem item = mDataList.get(mIndex);

        // Shown one-based, e.g. mIndex 2 of 5 items gives "3/5".
        tvPosition.setText((mIndex + 1) + "/" + mDataList.size());
        if (item != null && !TextUtils.isEmpty(item.desc)) {
            tvDes.setVisibility(View.VISIBLE);
            tvDes.setText(item.desc);
            tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            // Only the text is cleared; the view keeps whatever visibility it had.
            tvDes.setText("");
        }

        if (TextUtils.equals(item.type, "00")) {
            PhotoView photoView = (PhotoView) mViewList.get(mIndex);
            // The HUD appears only while the page has no image yet, though Glide is asked for the
            // bitmap again on every visit.
            if (photoView.getDrawable() == null) {
                mHud.show();
            }
            // Captured because mIndex can change before the load ends; the callback must fill the
            // page that requested it.
            final int loadIndex = mIndex;
            // A non-empty picUrl wins, otherwise the local image path is loaded.
            Glide.with(this).asBitmap().load(TextUtils.isEmpty(item.picUrl) ? item.localImagePath : item.picUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    mHud.dismiss();
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    mHud.dismiss();
                    if (resource != null) {
                        // This checks the page that started the load, not whichever page is
                        // current when the bitmap arrives, and skips it if that page is a video layout.
                        if (mViewList.get(loadIndex) instanceof PhotoView) {
                            PhotoView photoView = (PhotoView) mViewList.get(loadIndex);
                            photoView.setImageBitmap(resource);
                            int width = resource.getWidth();
                            int height = resource.getHeight();
                            // Height-to-width ratio. For example, 1000×3000 gives 3.0. Against a
                            // phone value of 2.0, the photo is zoomed 1.5 times, capped at the
                            // view's maximum scale. Focus (0, 0) keeps the top-left corner in
                            // place, so the top of the image stays in view.
                            final float imgScale = (float) height / width;
                            final float phoneScale = ViewUtils.getPhoneScale(MediaBrowerActivity.this);
                            LogUtils.i("imgScalephoneScale", imgScale + "---" + phoneScale);
                            if (imgScale > phoneScale) {
                                photoView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        float scale = imgScale / phoneScale;
                                        LogUtils.i("setScale", scale + "");
                                        //长图可能有最大放大倍数
                                        if (scale > photoView.getMaximumScale()) {
                                            scale = photoView.getMaximumScale();
                                        }

                                        photoView.setScale(scale, 0, 0, true);
                                    }
                                }, 300);

                            }
                        }

                    }
                }
            });
            ((RelativeLayout.LayoutParams) tvPosition.getLayoutParams()).bottomMargin = ViewUtils.dp2px(MediaBrowerActivity.this, 12);
            return;
        } else {
            ((RelativeLayout.LayoutParams) tvPosition.getLayoutParams()).bottomMargin = ViewUtils.dp2px(MediaBrowerActivity.this, 28);
            // Prefers the remote video URL and falls back to the local file path when it is empty.
            String videoUrl = TextUtils.isEmpty(item.videoUrl) ? item.localVideoPath : item.videoUrl;
            View view = mViewList.get(mIndex);
            RelativeLayout rl_cover = (RelativeLayout) view.findViewById(R.id.rl_cover);
            RelativeLayout rl_video = (RelativeLayout) view.findViewById(R.id.rl_video);
            ImageView imageView = (ImageView) view.findViewById(R.id.video_cover);
            // Only type "01" plays in place. Other non-"00" types show a cover image whose tap
            // opens linkUrl in another app.
            if (TextUtils.equals(item.type, "01")) {
                rl_video.setVisibility(View.VISIBLE);
                rl_cover.setVisibility(View.GONE);
                mVideoPlayer = (StandardGSYVideoPlayer) view.findViewById(R.id.video);
                // Toggles the requested orientation between landscape and portrait based on the
                // current configuration.
                mVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int orientation = getResources().getConfiguration().orientation;
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            MediaBrowerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制横屏
                        } else {
                            MediaBrowerActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制竖屏
                        }
                    }
                });

                mVideoPlayer.setUp(videoUrl, true, null);
                //增加封面
                ImageView imageView1 = new ImageView(MediaBrowerActivity.this);
                imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);

                // The thumbnail uses the same picUrl-then-local-path fallback as photo pages.
                GlideUtils.displayImage(imageView1, TextUtils.isEmpty(item.picUrl) ? item.localImagePath : item.picUrl);
                mVideoPlayer.setThumbImageView(imageView1);

                mVideoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player's back button closes the whole browser, not only the video.
                        finish();
                    }
                });

                // Playback starts as soon as the page is shown, with no tap needed.
                mVideoPlayer.startPlayLogic();
                mVideoPlayer.setDismissControlTime(0);
                mHud.dismiss();
            } else {
                rl_video.setVisibility(View.GONE);
                rl_cover.setVisibility(View.VISIBLE);
                // Memory and disk caches are both skipped, so the cover is fetched again on each
                // refresh.
                Glide.with(this).load(TextUtils.isEmpty(item.picUrl) ? item.localImagePath : item.picUrl).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception, such as no app able to handle the link, is turned into a
                        // toast instead of a crash.
                        try {
                            Intent testIntent = new Intent();
                            testIntent.setAction(Intent.ACTION_VIEW);
                            testIntent.setData(Uri.parse(item.linkUrl));
                            startActivity(testIntent);
                        } catch (Exception e) {
                            ToastUtil.toastCenter(MediaBrowerActivity.this, "亲~没有可以支持播放的应用");
                        }
                    }
                });
                mHud.dismiss();
            }
        }

    }

    /**
     * A single tap on a photo closes the browser.
     */
    class MyOnTabListener implements PhotoViewAttacher.OnPhotoTapListener {

        @Override
        public void onPhotoTap(View view, float v, float v1) {
            finish();
        }
    }
    /**
     * The long-press menu gets a second entry only when BitmapUtil finds a QR code in the photo.
     * Because of this, a click at position 1 always has a non-null result to read.
     */
    class MyLongClickListener implements View.OnLongClickListener {

        private PhotoView photoView;
        public MyLongClickListener(PhotoView photoView) {
            this.photoView = photoView;
        }

        @Override
        public boolean onLongClick(View view) {
            Result result = BitmapUtil.checkImgHasQrcode(photoView);
            String[] stringArray;
            if (result != null) {
                stringArray = new String[]{"保存图片", "识别二维码"};
            } else {
                stringArray = new String[]{"保存图片"};
            }
            mDialog = new DialogMultiSelect(MediaBrowerActivity.this, stringArray, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    if (i == 0) {
                        // Saving and its toast happen only when the photo view holds a
                        // BitmapDrawable; otherwise the dialog just closes.
                        if (photoView.getDrawable() instanceof BitmapDrawable) {
                            BitmapUtil.saveToSystemGallery(MediaBrowerActivity.this, ((BitmapDrawable)photoView.getDrawable()).getBitmap());
                            Toast.makeText(MediaBrowerActivity.this, "图片已保存至手机内存vgmap文件夹", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // The decoded QR text is passed as "arg_url" to WebPageActivity.
                        LogUtils.i("识别二维码内容", result.getText());
                        Intent intent = new Intent(MediaBrowerActivity.this, WebPageActivity.class);
                        intent.putExtra("arg_url", result.getText());
                        startActivity(intent);
                    }
                    mDialog.dismiss();
                }
            });

            mDialog.setFormat(1);
            mDialog.show();
            // Returning true consumes the long press.
            return true;
        }
    }

    /**
     * Records where a touch starts and checks the drag when it ends. Returning false lets the
     * photo view still receive every event for zoom and tap handling.
     */
    class MyDownFinishListener implements View.OnTouchListener {
        private int downX;
        private int downY;
        private PhotoView photoView;

        public MyDownFinishListener(PhotoView photoView) {
            this.photoView = photoView;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    int upX = (int) event.getX();
                    int upY = (int) event.getY();
                    isDownDrawTouch(downX, downY, upX, upY);
                    break;
            }
            return false;
        }

        private void isDownDrawTouch(int downX, int downY, int upX, int upY) {
            // Finishes only for a downward drag longer than 100 dp while unzoomed. For example, at
            // density 3 a drag from y 200 to y 600 is 400 px, which exceeds 300 px. Both this view
            // and the adapter's primary item at mIndex must sit at scale 1.
            if (photoView != null && photoView.getScale() == 1) {//不是放大的状态
                if (upY - downY > ViewUtils.dp2px(MediaBrowerActivity.this, 100)) {
                    View primaryItem = mAdapter.getPrimaryItem(mIndex);
                    if (primaryItem instanceof CustomPhotoView) {
                        if (((CustomPhotoView)primaryItem).getScale() == 1.0d) {
                            finish();
                        }
                    }
                }

            }
        }
    }


    @Override
    protected void onDestroy() {
        // Players are released before the base class tears the activity down.
        releaseVideo();
        super.onDestroy();
    }

    private void releaseVideo() {
        if (mVideoPlayer != null) {
            // The stored player's callback is cleared first, then every player managed by
            // GSYVideoManager is released, not only the one for this page.
            mVideoPlayer.setVideoAllCallBack(null);
        }
        GSYVideoManager.releaseAllVideos();
    }

}
