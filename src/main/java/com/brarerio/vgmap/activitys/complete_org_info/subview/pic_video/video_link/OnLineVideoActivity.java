/*
 * Lets the user take a link from the clipboard, confirm it, optionally pick a cover image, and
 * return both to the caller as the activity result. Screen state is a small state machine in
 * insertButtonStatus: 4 means no usable link, 5 means a link was detected, and 6 means the link is
 * inserted. setInsertButtonState is the only method that changes the state. onResume and
 * readFromClipBroad move between 4 and 5 from the clipboard contents, and tapping ll_insert moves
 * 5 to 6 or 6 back to 4. The top-bar confirm calls save only in state 6.
 */
package com.brarerio.vgmap.activitys.complete_org_info.subview.pic_video.video_link;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brarerio.vgmap.MyApplication;
import com.brarerio.vgmap.R;
import com.brarerio.vgmap.base.BaseActivity;
import com.brarerio.vgmap.domain.MatissePhotoHelper;
import com.brarerio.vgmap.matisse.Matisse;
import com.brarerio.vgmap.matisse.MimeType;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.ToastUtil;
import com.brarerio.vgmap.weigets.MyWebView;
import com.brarerio.vgmap.weigets.TopBar;

import java.io.File;

public class OnLineVideoActivity extends BaseActivity {

    @BindView(R.id.video_link)
    TextView videoLink;
    @BindView(R.id.ll_insert)
    LinearLayout llInsert;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.webView)
    MyWebView webView;
    @BindView(R.id.top)
    TopBar top;
    @BindView(R.id.img_link_selected)
    ImageView imgLinkSelected;
    @BindView(R.id.img_upload)
    ImageView imgUpload;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindColor(R.color.color_105)
    int insertBtnGrayColor;
    @BindColor(R.color.colorAccent)
    int selectedColor;
    @BindColor(R.color.weilai_color_104)
    int btnGrayColor;

    /**
     * Holds 4, 5 or 6 and is written only by setInsertButtonState; starting at 4 makes the first
     * onResume read the clipboard.
     */
    private int insertButtonStatus = 4;
    /**
     * Set true only by state 6, so the top-bar confirm does nothing until a link has been
     * inserted.
     */
    private boolean isConfirmClickable;
    /**
     * Last text read from the first clipboard item; a read that finds no text keeps the earlier
     * value.
     */
    String clipText = "";
    /**
     * Empty means no cover was chosen, and save then falls back to the bundled black image.
     */
    private String mImagePath = "";//本地文件封面图

    @Override
    protected void initViews3() {
        // Runs the BaseActivity setup before the top-bar listener is attached to its views.
        super.initViews3();
        initView();
        initRecycler();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_online_video;
    }

    @Override
    protected String getPageName() {
        return "视频链接";
    }

    //读取剪切板的状态
    @Override
    protected void onResume() {
        super.onResume();
        // State 6 is skipped so an inserted link and its chosen cover survive the return from the
        // image picker, which also resumes this activity.
        if (insertButtonStatus != 6) {
            readFromClipBroad();
        }
    }

    public void initView() {
        top.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are ignored in states 4 and 5, where this flag is false.
                if(isConfirmClickable) {
                    save();
                }
            }
        });
    }

    public void initRecycler() {

    }

    /**
     * 设置【插入】按钮状态
     * @param states 状态
     */
    public void setInsertButtonState(int states) {
        // Any value other than 4, 5 or 6 falls through the switch and changes nothing. Case 4
        // resets the link text and cover path and hides the upload area; case 5 changes neither of
        // these.
        switch (states) {
            case 4:
                insertButtonStatus = 4;
                videoLink.setText("");
                rlUpload.setVisibility(View.GONE);
                mImagePath = "";
                llInsert.setBackgroundColor(insertBtnGrayColor);
                imgLinkSelected.setVisibility(View.GONE);
                tvNotice.setText("剪切板中未检测到有效链接");
                webView.setVisibility(View.GONE);
                isConfirmClickable = false;
                top.getRightTextView().setTextColor(btnGrayColor);
                Log.d("setInValid", clipText + "");
                break;
            case 5:
                insertButtonStatus = 5;
                llInsert.setBackgroundColor(selectedColor);
                imgLinkSelected.setVisibility(View.GONE);
                tvNotice.setText("检测到可以插入的链接");
                recycler.setVisibility(View.GONE);
                // The link is loaded here while the web view stays hidden, so state 6 only has to
                // make it visible.
                webView.loadUrl(clipText);
                webView.setVisibility(View.GONE);
                isConfirmClickable = false;
                top.getRightTextView().setTextColor(btnGrayColor);
                Log.d("setValid", clipText + "");
                break;
            case 6:
                insertButtonStatus = 6;
                videoLink.setText(clipText);
                llInsert.setBackgroundColor(selectedColor);
                imgLinkSelected.setVisibility(View.VISIBLE);
                tvNotice.setText("上传视频封面（默认为黑色封面）");
                recycler.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                isConfirmClickable = true;
                top.getRightTextView().setTextColor(selectedColor);
                // The upload area is shown with the delete icon hidden; a picked cover shows it
                // again in onActivityResult.
                rlUpload.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.GONE);
                Log.d("setInserted", clipText + "");
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the MatissePhotoHelper picker request is handled;
        // cancelled or other requests leave the cover unchanged.
        if (requestCode == MatissePhotoHelper.REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Each returned path becomes the preview and mImagePath in turn, so the last valid one
            // wins.
            for (int i = 0; i < Matisse.obtainPathResult(data, this).size(); i++) {
                String imagePath = MatissePhotoHelper.handleReturnImagePath(data, i);
                File file = new File(imagePath);
                //空文件视为无效图片
                if (file.length() == 0) {
                    ToastUtil.toastCenter(this, getResources().getString(R.string.contain_invalid_image_hint));
                    // Returning here skips any remaining paths and keeps the previously chosen
                    // cover.
                    return;
                }
                imgDelete.setVisibility(View.VISIBLE);
                Glide.with(this).load(imagePath).into(imgUpload);
                mImagePath = imagePath;
            }
        }

    }

    /**
     * 读取剪切板的内容
     */
    public void readFromClipBroad() {
        // With this guard, state 6 survives every caller, including onResume.
        if (insertButtonStatus != 6) {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = clipboardManager.getPrimaryClip();
            // Only the first clip item is read; an empty clipboard or an item without text leaves
            // clipText as it was.
            if (clipData != null && clipData.getItemCount() > 0) {
                CharSequence text = clipData.getItemAt(0).getText();
                if (text != null) {
                    clipText = text.toString();
                }
            }
            // The prefix test is case-sensitive and also accepts https. For example, text starting
            // "https" gives state 5, while "Http..." or plain words give state 4.
            if (!TextUtils.isEmpty(clipText) && clipText.startsWith("http")) {
                setInsertButtonState(5);
            } else {
                setInsertButtonState(4);
            }
        }
    }

    /**
     * 保存
     */
    public void save() {
        // The video extra is always clipText. The image extra is always present: either the picked
        // file path or the absolute path of the file BitmapUtil.saveBitmapFile returns for the
        // decoded bundled bitmap.
        Intent result1 = new Intent();
        result1.putExtra("video", clipText);
        if(!TextUtils.isEmpty(mImagePath)){
            result1.putExtra("image",mImagePath);
        }else{
            Bitmap oldBitmap = BitmapFactory.decodeResource(MyApplication.getContext().getResources(),R.mipmap.video_black);
            result1.putExtra("image",BitmapUtil.saveBitmapFile(oldBitmap).getAbsolutePath());
        }
        // The caller receives RESULT_OK with both extras only through this path.
        setResult(RESULT_OK,result1);
        finish();
    }

    @OnClick({R.id.ll_insert, R.id.img_upload, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_insert:
                // In state 4 the tap does nothing. Going from 6 to 4 clears the link and cover,
                // and the following clipboard read may move straight to 5 if the clipboard still
                // holds an http text.
                if (insertButtonStatus == 5) {
                    setInsertButtonState(6);
                } else if (insertButtonStatus == 6) {
                    setInsertButtonState(4);
                    readFromClipBroad();
                }
                break;
            case R.id.img_upload:
                // The chosen image comes back through onActivityResult.
                MatissePhotoHelper.selectPhoto(this, 1, MimeType.ofImage());
                break;
            case R.id.img_delete:
                imgDelete.setVisibility(View.GONE);
                // The preview goes back to the upload icon, and the cleared path makes save use
                // the default black cover.
                Glide.with(this).load(R.mipmap.upload_ico).into(imgUpload);
                mImagePath = "";
                break;
        }
    }
}
