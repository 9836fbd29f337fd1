/*
 * Lets the user pick a cover image for a video and hands it back to the screen that launched it.
 * start opens the activity for a result with the video path. initView reads that path, fills a
 * two-page pager and makes the top bar's right text the save button. Whatever supplies a cover
 * calls setImageCover, which records the path and whether the file must be copied.
 * saveVideoCoverAndFinish then copies the file if needed and returns both paths with RESULT_OK,
 * while updateTabStyle keeps the tab labels and indicators matched to the current page.
 */
package com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.netease.nim.uikit.common.util.file.FileUtil;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.adapter.SettingCoverViewPagerAdapter;
import com.brarerio.vgmap.activitys.main.fragment.recommend_new_v2.activity.setting_cover.constant.SettingCoverConstant;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.NoScrollViewPager;
import com.brarerio.vgmap.weigets.TopBar;

public class SettingCoverActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.tv_video_clip)
    TextView tvVideoClip;
    @BindView(R.id.tv_local_upload)
    TextView tvLocalUpload;
    @BindView(R.id.view_video_clip)
    View viewVideoClip;
    @BindView(R.id.view_local_upload)
    View viewLocalUpload;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.img_video_cover)
    ImageView imgVideoCover;

    /**
     * Intent extra key for the source video path, used both in the launch intent and in the result
     * intent.
     */
    public static final String ARGS_VIDEO_PATH = "args_video_path";
    /**
     * Result extra key for the final cover file path.
     */
    public static final String ARGS_VIDEO_COVER_PATH = "args_video_cover_path";

    /**
     * An empty or null path only shows a toast and the activity is not started, so the caller
     * never gets a result for requestCode.
     */
    public static void start(Activity activity, String videoPath, int requestCode) {
        if (TextUtils.isEmpty(videoPath)) {
            ToastUtil.toastCenter(activity, "视频路径不正确");
            return;
        }
        Intent intent = new Intent(activity, SettingCoverActivity.class);
        intent.putExtra(ARGS_VIDEO_PATH, videoPath);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * True when the current cover must be copied to storage before returning; it starts true and
     * each accepted setImageCover call replaces it.
     */
    private boolean isVideoCutFlag = true;

    //视频路径
    public String mVideoPath;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_cover;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mVideoPath = getIntent().getStringExtra(ARGS_VIDEO_PATH);
        // With no path the pager gets no adapter and the save button no listener, so the screen
        // stays open but cannot return a cover.
        if (TextUtils.isEmpty(mVideoPath)) {
            ToastUtil.toastCenter(this, "视频路径不正确");
        } else {
            viewPager.setAdapter(new SettingCoverViewPagerAdapter(getSupportFragmentManager()));
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the tab styling in step with the page whenever the selected page
                    // changes.
                    updateTabStyle(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveVideoCoverAndFinish();
                }
            });
        }
    }

    private void initData() {

    }

    /**
     * Resets both tabs to size 16, normal weight and hidden indicator, then raises one to size 18
     * bold with its indicator shown; any position other than 0 highlights the local upload tab.
     */
    void updateTabStyle(int position) {
        //初始化
        tvVideoClip.setTextSize(16);
        tvLocalUpload.setTextSize(16);
        tvVideoClip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvLocalUpload.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        viewVideoClip.setVisibility(View.INVISIBLE);
        viewLocalUpload.setVisibility(View.INVISIBLE);
        if (position == 0) {
            tvVideoClip.setTextSize(18);
            tvVideoClip.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewVideoClip.setVisibility(View.VISIBLE);
        } else {
            tvLocalUpload.setTextSize(18);
            tvLocalUpload.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            viewLocalUpload.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Last accepted cover path; it stays null until setImageCover receives a real path, and save
     * refuses to finish while it is empty.
     */
    public String mSaveVideoCoverPath;

    /**
     * Accepts a new cover only while the activity is not finishing. Empty paths and the
     * LOADING_STR placeholder are ignored, so a loading page cannot replace a cover already
     * chosen. An accepted path is shown in imgVideoCover, and its isCutVideo flag decides whether
     * save copies the file.
     */
    public void setImageCover(String path, boolean isCutVideo) {
        if (this != null) {
            if (!isFinishing()) {
                //非异常返回
                if (!TextUtils.isEmpty(path) && !TextUtils.equals(path, SettingCoverConstant.LOADING_STR)) {
                    GlideUtils.displayImage(imgVideoCover, path, R.color.list_item_title_txt_color_33);
                    mSaveVideoCoverPath = path;
                    this.isVideoCutFlag = isCutVideo;
                }
            }
        }
    }

    @OnClick({R.id.tv_video_clip,
            R.id.view_video_clip,
            R.id.tv_local_upload,
            R.id.view_local_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_video_clip:
            case R.id.tv_video_clip:
                // The tab is styled here as well as through the page listener, because selecting
                // the page that is already current does not fire onPageSelected.
                updateTabStyle(0);
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.tv_local_upload:
            case R.id.view_local_upload:
                updateTabStyle(1);
                viewPager.setCurrentItem(1, true);
                break;
        }
    }

    /**
     * Refuses to finish without a cover. A cut-out cover is first copied to external storage, and
     * an empty copy result aborts with a toast and leaves the activity open; a local upload path
     * is returned unchanged.
     */
    private void saveVideoCoverAndFinish() {
        if (TextUtils.isEmpty(mSaveVideoCoverPath)) {
            ToastUtil.toastCenter(this, "封面路径为空，请重新选择");
            return;
        }
        //最终剪切封面地址
        String tempCoverPath;
        if (isVideoCutFlag) {
            //保存到卡上
            tempCoverPath = saveChooseVideoCutPic();
            if (TextUtils.isEmpty(tempCoverPath)) {
                ToastUtil.toastCenter(this, "移动截图文件失败");
                return;
            }
        } else {
            tempCoverPath = mSaveVideoCoverPath;
        }
        Intent result = new Intent();
        result.putExtra(ARGS_VIDEO_COVER_PATH, tempCoverPath);
        result.putExtra(ARGS_VIDEO_PATH, mVideoPath);
        // The caller gets the cover path and the original video path, the latter under the same
        // key used to start this screen.
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    private String saveChooseVideoCutPic() {
        // The file name is the current time in milliseconds, such as 1234567890123.jpg. The file
        // is copied into vgmap/save_video_cut on the external storage root, and the caller treats
        // an empty return as failure.
        String saveFileName = System.currentTimeMillis() + ".jpg";
        //截取的图片采用jpg格式
        return FileUtil.copyFile(mSaveVideoCoverPath, Environment.getExternalStorageDirectory() + "/vgmap/save_video_cut/", saveFileName);
    }

}
