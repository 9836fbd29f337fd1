/*
 * Lets the user pick one image, crop it to a square and return the cropped file's path as the
 * activity result. Setup shows the current logo from an optional URL extra, sizes the preview as a
 * square and wires two taps: the preview opens the photo picker, and the top bar's right text
 * finishes. A picked image goes to the cropping screen, and the crop output is kept in selectPath
 * and shown. Finishing returns RESULT_OK with that path only after a crop; otherwise no result is
 * set here.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.org_logo;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;

public class EditOrgLogoActivity extends BaseActivity {

    @BindView(R.id.top_bar)
    TopBar topBar;
    @BindView(R.id.img)
    ImageView imgLogo;

    /**
     * Filled from the "arg_title" extra; an empty or absent value makes the top bar fall back to
     * the default title.
     */
    public String mTitle = "";

    public static final String ARG_LOGO_URL = "arg_logo_url";
    public static final String RESULT_IMAGE_PATH = "result_img_path";

    /**
     * Set only after a crop succeeds; while it is empty, finishing sets no result.
     */
    private String selectPath;

    private KProgressHUD mHud;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_org_logo;
    }

    @Override
    protected void initData2(@Nullable Bundle savedInstanceState) {
        mHud = HUDUtils.createLight(this);

        super.initData2(savedInstanceState);

        mTitle = getIntent().getStringExtra("arg_title");

        imgLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is limited to a single image.
                MatissePhotoHelper.selectPhoto(EditOrgLogoActivity.this, 1, MimeType.ofImage());
            }
        });

        topBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a finished crop no result is set here, so the caller gets whatever
                // result was set before.
                if (!TextUtils.isEmpty(selectPath)) {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_IMAGE_PATH, selectPath);
                    setResult(RESULT_OK, intent);
                }
                finish();
            }
        });

        if (TextUtils.isEmpty(mTitle)) {
            topBar.setTitle("机构LOGO");
        } else {
            topBar.setTitle(mTitle);
        }

        String imgUrl = getIntent().getStringExtra(ARG_LOGO_URL);
        if (!TextUtils.isEmpty(imgUrl)) {
            // Both the memory and the disk cache are skipped, so the logo is fetched again each
            // time the screen opens.
            Glide.with(this).load(imgUrl).
                    skipMemoryCache(true).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    into(imgLogo);
        }
        // The cast requires the preview's parent to be a LinearLayout; any other parent type
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgLogo.getLayoutParams();
        // The side is the screen width minus 30dp. For example, if 30dp comes to 90px, a
        // 1080px-wide screen gives a 990px square.
        layoutParams.height = layoutParams.width = ViewUtils.getPhoneWidth(EditOrgLogoActivity.this) - ViewUtils.dp2px(this, 30);
        imgLogo.setLayoutParams(layoutParams);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case MatissePhotoHelper.REQUEST_CODE_CHOOSE:
                if (resultCode == RESULT_OK) {
                    // Each picked item starts its own crop. With the picker limited to one image,
                    // this normally runs once.
                    for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                        String result = MatissePhotoHelper.handleReturnImagePath(data, i);
                        File imageFile = new File(result);
                        long size = imageFile.length();
                        // File.length() returns 0 for a missing or empty file; the toast is shown
                        // and the method returns, skipping any remaining items.
                        if (size == 0){
                            ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                            return;
                        }

                        Uri uri = Uri.fromFile(imageFile);
                        String path = CommonUtil.getRealFilePath(this, uri);
                        // Every crop writes to the same chosen.jpg in the external cache
                        // directory, so each crop overwrites the one before.
                        String outputPath = new File(getExternalCacheDir(), "chosen.jpg").getPath();
                        gotoTailorActivity(path, outputPath);

                    }
                }
                break;
            case TailorImageActivity.REQUEST_CODE_CLIP:
                // A cancelled crop, or one that returns no data, leaves selectPath and the preview
                // unchanged.
                if (resultCode == RESULT_OK && data != null) {
                    TailorImageActivity.ClipOptions options = TailorImageActivity.ClipOptions.createFromBundle(data);
                    String path = options.getOutputPath();
                    selectPath = path;

                    // Caches are skipped because the output path is always the same file; a cached
                    // copy would show the previous crop after a second one.
                    Glide.with(this).load(path).
                            skipMemoryCache(true).
                            diskCacheStrategy(DiskCacheStrategy.NONE).
                            into(imgLogo);

                }
                break;
        }
    }

    private void gotoTailorActivity(String path, String lastPath) {
        // The crop is locked to a 1:1 aspect ratio, which keeps the logo square, and no tip text
        // is shown.
        TailorImageActivity.prepare()
                .aspectX(1)
                .aspectY(1)
                .inputPath(path)
                .outputPath(lastPath)
                .tip("")
                .setTextColor(Color.parseColor("#F8E71C"))
                .startForResult(this, TailorImageActivity.REQUEST_CODE_CLIP);
    }
}
