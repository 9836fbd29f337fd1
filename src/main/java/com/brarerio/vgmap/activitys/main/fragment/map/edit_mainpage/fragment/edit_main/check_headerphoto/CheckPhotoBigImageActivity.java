/*
 * Shows one image enlarged and lets the user replace it with a cropped version. The width comes
 * from the screen and the height from a ratio passed in the launching Intent. Tapping the image,
 * or tapping the top-bar right text while canPicker is true, opens the photo picker. A picked file
 * goes to TailorImageActivity to be cropped at that same ratio, and the cropped result is shown
 * and stored in mImagePath. After a crop comes back, canPicker turns false and the right text
 * becomes a confirm button. That button returns mImagePath under "org_imagepath" with RESULT_OK
 * and finishes.
 */
package com.brarerio.vgmap.activitys.main.fragment.map.edit_mainpage.fragment.edit_main.check_headerphoto;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.matisse.internal.utils.PathUtils;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;

/**
 * desc:预览大图
 */

public class CheckPhotoBigImageActivity extends BaseActivity {

    @BindView(R.id.topOrgBar)
    TopBar topOrgBar;//标题栏
    @BindView(R.id.img_bigHeader)
    ImageView imgBigHeader;//大图头像
    @BindView(R.id.rl_ImageBig)
    RelativeLayout rlImageBig;//头像框

    //传递过来需要显示的图片url
    private String mShowImageUrl = "";//显示的图片

    //图片宽度高度缩放比例
    private double mWidthScale;//图片显示框的宽度比例
    /**
     * Both scales are read from the Intent and default to 1.0. Their quotient sets the displayed
     * height, and their values truncated to int become the crop aspect.
     */
    private double mHeightScale;//图片显示框的高度比例

    /**
     * Starts true and is set false only when a crop result arrives, after which the right text
     * returns the result instead of reopening the picker. Nothing sets it back to true.
     */
    private boolean canPicker = true;//是否可以选择图片 true可以  false不可以

    //用于更换图片以后返回真实路径
    private String mImagePath = "";

    //用来改变右上角的文本 true 是保存  false 是确定
    private boolean mtopRightTexShow = false;

    /**
     * Both sizes are written once in initView and used only there to size imgBigHeader.
     */
    private int mImageWidth;//底部布局显示图片的宽度
    private int mImageHeight;//底部布局显示图片的高度

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_check_photo_big_image;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        super.initData2(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        mShowImageUrl = getIntent().getStringExtra("org_imagepath");
        // mImagePath starts as the shown URL, but it only reaches the caller after a crop has
        // replaced it, because canPicker stays true until then.
        mImagePath = mShowImageUrl;
        mWidthScale = getIntent().getDoubleExtra("org_image_width", 1.0);
        mHeightScale = getIntent().getDoubleExtra("org_image_height", 1.0);
        // Height per unit of width. With no extras both scales are 1.0, which gives a square. For
        // example, width 4.0 and height 3.0 give 0.75.
        double mScale = mHeightScale / mWidthScale;

        // Picks which label the right text gets after a crop: true gives 保存, false gives 确定.
        mtopRightTexShow = getIntent().getBooleanExtra("org_bigimage_right", false);
        //右上角文本点击：选择图片或返回结果
        topOrgBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (canPicker) {  //是否可以选择图片
                    showImagePicker();
                } else {
                    Intent mIntent = new Intent();
                    // Returns the new path under the same extra key the caller used to pass the
                    // original image.
                    mIntent.putExtra("org_imagepath", mImagePath);
                    setResult(RESULT_OK, mIntent);
                    finish();
                }

            }
        });

        //根据屏幕宽度和显示比例设置图片宽高
        RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) imgBigHeader.getLayoutParams();

        // Screen width less 24 dp of margin. For example, if that is 1080 − 72 = 1008 px and
        // mScale is 0.75, the height becomes (int) 756.0 = 756.
        mImageWidth = ViewUtils.getPhoneWidth(this) - ViewUtils.dp2px(this, 24);
        mImageHeight = (int) (mImageWidth * mScale);
        mParams.width = mImageWidth;
        mParams.height = mImageHeight;
        imgBigHeader.setLayoutParams(mParams);
        GlideUtils.loadImageSkipMemory(this, imgBigHeader, mShowImageUrl, R.mipmap.pre_default_image);
    }

    private void initData() {

    }


    @OnClick(R.id.img_bigHeader)
    public void onViewClicked() {
        // The image stays tappable after a crop, so the user can pick and crop again even in
        // confirm mode.
        showImagePicker();
    }


    //打开图片选择器
    private void showImagePicker() {
        MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data is ignored for every request code, so handleCorp never receives null.
        if (data == null) return;
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            //检测选择照片是否可用

            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String path = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(path);
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    return;
                }
                // Every crop writes to the same chosen.jpg in the external cache directory, so
                // each new crop overwrites the previous one.
                gotoTailorActivity(CommonUtil.getRealFilePath(CheckPhotoBigImageActivity.this, Uri.fromFile(file)), new File(getExternalCacheDir(), "chosen.jpg").getPath());
            }
        } else if(requestCode == 6709) {
            handleCorp(data);
        } else if (requestCode == TailorImageActivity.REQUEST_CODE_CLIP && resultCode == RESULT_OK) {
            // The output path is read back from the cropper's result extras rather than assumed to
            // be chosen.jpg.
            TailorImageActivity.ClipOptions clipOptions = TailorImageActivity.ClipOptions.createFromBundle(data);
            String path = clipOptions.getOutputPath();

            // Both Glide caches are skipped because the output file name is reused, so an earlier
            // crop cached under that path could otherwise be shown.
            Glide.with(this).load(path)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgBigHeader);
            mImagePath = path;
            canPicker = false;  //改为点击保存
            if (mtopRightTexShow) {
                topOrgBar.getRightTextView().setText("保存");
            } else {
                topOrgBar.getRightTextView().setText("确定");
            }


        }
    }


    /**
     * The double scales are truncated to int for the crop aspect, so 4.0 and 3.0 give 4:3. The tip
     * is empty and the text color is fixed.
     */
    private void gotoTailorActivity(String path, String cachePath) {
        TailorImageActivity.prepare()
                .aspectX((int) mWidthScale)
                .aspectY((int) mHeightScale)
                .inputPath(path)
                .outputPath(cachePath)
                .tip("")
                .setTextColor(Color.parseColor("#F8E71C"))
                .startForResult(CheckPhotoBigImageActivity.this, TailorImageActivity.REQUEST_CODE_CLIP);
    }

    /**
     * Shows the image at the "destination" URI from the result with caching off and converts that
     * URI to a file path for mImagePath. It then switches the right text to confirm mode, the same
     * as the clip branch does.
     */
    public void handleCorp(Intent result) {
        Uri resultUri = Uri.parse(result.getStringExtra("destination"));
        Glide.with(this).load(resultUri)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgBigHeader);

        mImagePath = PathUtils.getPath(this, resultUri);
        canPicker = false;  //改为点击保存
        if (mtopRightTexShow) {
            topOrgBar.getRightTextView().setText("保存");
        } else {
            topOrgBar.getRightTextView().setText("确定");
        }
    }
}
