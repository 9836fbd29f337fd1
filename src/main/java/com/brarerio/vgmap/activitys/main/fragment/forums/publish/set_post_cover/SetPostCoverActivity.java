/*
 * Lets the user pick a cover image for a forum post and uploads it, returning the uploaded
 * picture's JSON to the caller. It runs in two result rounds: the Matisse picker returns a file,
 * which is sent to TailorImageActivity for a 20:13 crop. The cropped path is stored in
 * uploadPicUrl. The top bar's right text then hands that path to the presenter. The presenter
 * calls back through the Contract View methods, and finishResult ends the activity with RESULT_OK.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.publish.set_post_cover;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.activitys.main.fragment.forums.publish.bean.PostPublishData;
import com.brarerio.vgmap.activitys.tailor_image.TailorImageActivity;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.CommonUtil;
import com.brarerio.vgmap.utils.HUDUtils;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.utils.ViewUtils;
import com.brarerio.vgmap.utils.glide.GlideUtils;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;

public class SetPostCoverActivity extends BaseActivity implements SetPostCoverContract.View {

    /**
     * The request code callers should match in their own onActivityResult before reading
     * ARG_PICJSON.
     */
    public static final int REQ_CHOOSE_COVER = 120;
    private static final String ARG_PUBLISH_DATA = "arg_publish_data";
    public static final String ARG_PICJSON = "arg_picjson";
    @BindView(R.id.topbar)
    TopBar topbar;
    @BindView(R.id.tv_post_title)
    TextView tvPostTitle;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_addhint)
    TextView tvAddhint;

    private SetPostCoverContract.Presenter mPresenter;
    private KProgressHUD mHud;
    private PostPublishData uploadData;
    /**
     * An empty string means no cropped cover yet, and the presenter treats it as "nothing chosen".
     */
    private String uploadPicUrl = "";

    /**
     * The context is cast to Activity so the result can come back, so a non-Activity context would
     * throw ClassCastException.
     */
    public static void start(Context context, PostPublishData uploadData) {
        Intent intent = new Intent(context, SetPostCoverActivity.class);
        intent.putExtra(ARG_PUBLISH_DATA, uploadData);
        ((Activity) context).startActivityForResult(intent, REQ_CHOOSE_COVER);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_post_cover;
    }

    @Override
    protected void initViews3() {
        super.initViews3();
        // The presenter's constructor calls setPresenter on this view, so mPresenter is assigned
        // before initView installs the click listener that uses it.
        new SetPostCoverPresenter(this);
        initView();
    }

    private void initView() {
        mHud = HUDUtils.createLight(this);
        // Expects the extra put by start(). The title is shown straight from it.
        uploadData = (PostPublishData) getIntent().getSerializableExtra(ARG_PUBLISH_DATA);
        tvPostTitle.setText(uploadData.title);
        topbar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This can be tapped before any crop, in which case uploadPicUrl is still empty
                // and the presenter only shows a prompt.
                mPresenter.uploadPostCover(uploadPicUrl);
            }
        });

        //计算图片的尺寸，设置大小
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgCover.getLayoutParams();
        // For example, a 1080 px wide screen gives width (int)(1080*0.304)=328 and height
        // (int)(328*0.65)=213. The 0.65 ratio equals the 13/20 crop aspect used in
        // gotoTailorActivity.
        params.width = (int) (ViewUtils.getPhoneWidth(this) * 0.304);
        params.height = (int) (params.width * 0.65);
        imgCover.setLayoutParams(params);
    }

    @OnClick(R.id.img_cover)
    public void onViewClicked() {
        MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE
                && resultCode == RESULT_OK) {
            // Each selected picture goes to the crop screen with the same output file, external
            // cache "chosen.jpg". With the single selection requested in onViewClicked this runs
            // once.
            for (int i = 0; i < Matisse.obtainResult(data).size(); i++) {
                String scalePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(scalePath);
                // An empty file aborts the whole result with a toast, so no crop starts for this
                // or any later selection.
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources()
                            .getString(R.string.contain_invalid_image_hint));
                    return;
                }
                scalePath = CommonUtil.getRealFilePath(this, Uri.fromFile(file));
                String dir = new File(getExternalCacheDir(), "chosen.jpg").getPath();
                gotoTailorActivity(scalePath, dir);
            }
        } else if (requestCode == TailorImageActivity.REQUEST_CODE_CLIP && resultCode == RESULT_OK && data != null) {
            TailorImageActivity.ClipOptions opts = TailorImageActivity.ClipOptions.createFromBundle(data);
            String outputPath = opts.getOutputPath();
            // The crop always writes to the same path, so the memory cache is skipped to avoid
            // showing a previous cover from that path.
            GlideUtils.loadImageSkipMemory(this, imgCover, outputPath, R.mipmap.pre_default_image);
            uploadPicUrl = outputPath;
            // Recoloring the right text marks the upload action as ready now that a cover path is
            // set.
            topbar.getRightTextView().setTextColor(Color.parseColor("#1aa1fb"));
        }
    }

    /**
     * An aspect of 20 by 13 yields the same 0.65 height-to-width ratio as the preview ImageView
     * sized in initView.
     */
    private void gotoTailorActivity(String inputPath, String outputPath) {
        TailorImageActivity.prepare()
                .aspectX(20)
                .aspectY(13)
                .inputPath(inputPath)
                .outputPath(outputPath)
                .tip("")
                .setTextColor(Color.parseColor("#F8E71C"))
                .startForResult(this, TailorImageActivity.REQUEST_CODE_CLIP);
    }

    @Override
    public void setPresenter(SetPostCoverContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean isViewFinished() {
        // Lets the presenter skip UI work once the activity is finishing.
        return isFinishing();
    }

    @Override
    public void showHud(String msg) {
        mHud.setLabel(msg);
        mHud.show();
    }

    @Override
    public void dismissHud() {
        mHud.dismiss();
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtil.toastCenter(this, msg);
    }

    /**
     * Hands the uploaded cover's JSON to the caller under ARG_PICJSON and closes the screen.
     */
    @Override
    public void finishResult(String picJson) {
        Intent intent = new Intent();
        intent.putExtra(ARG_PICJSON, picJson);
        setResult(RESULT_OK, intent);
        finish();
    }
}
