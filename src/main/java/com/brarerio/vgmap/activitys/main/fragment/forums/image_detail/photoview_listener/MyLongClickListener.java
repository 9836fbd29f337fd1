/*
 * Handles a long press on a full-screen PhotoView. It first scans the shown image for a QR code
 * through BitmapUtil, then offers one or two choices in a DialogMultiSelect. Item 0 saves the
 * drawable's bitmap to the gallery and shows a toast. Item 1 logs the decoded text and opens
 * WebPageActivity with it under the "arg_url" extra. The dialog is dismissed after either choice,
 * and returning true consumes the long press.
 */
package com.brarerio.vgmap.activitys.main.fragment.forums.image_detail.photoview_listener;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.brarerio.vgmap.activitys.qr_code.webpage.WebPageActivity;
import com.brarerio.vgmap.utils.BitmapUtil;
import com.brarerio.vgmap.utils.LogUtils;
import com.brarerio.vgmap.weigets.DialogMultiSelect;

import uk.co.senab.photoview.PhotoView;

/**
 * 全屏长按事件：保存图片，图中有二维码时可识别
 */
public class MyLongClickListener implements View.OnLongClickListener {

    private Context mContext;
    private PhotoView photoView;
    /**
     * Kept as a field so that the item listener, which is created before the dialog exists, can
     * dismiss it.
     */
    private DialogMultiSelect mDialog;

    public MyLongClickListener(Context context, PhotoView photoView) {
        mContext = context;
        this.photoView = photoView;
    }

    @Override
    public boolean onLongClick(View view) {
        // 有二维码时才提供第二项，所以选第二项时 result 不为空
        final Result result = BitmapUtil.checkImgHasQrcode(photoView);
        // The option list is built from the scan result, so its length (1 or 2) matches the
        // indexes handled below.
        String[] strArray;
        if (result != null) {
            strArray = new String[]{"保存图片", "识别二维码"};
        } else {
            strArray = new String[]{"保存图片"};
        }
        mDialog = new DialogMultiSelect(mContext, strArray, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    // The drawable must be a BitmapDrawable for this cast to succeed.
                    Bitmap b = ((BitmapDrawable) photoView.getDrawable()).getBitmap();
                    BitmapUtil.saveToSystemGallery(mContext, b);
                    Toast.makeText(mContext, "图片已保存至手机内存vgmap文件夹", Toast.LENGTH_SHORT).show();
                } else {
                    LogUtils.i("识别二维码内容", result.getText());
                    Intent intent = new Intent(mContext, WebPageActivity.class);
                    // The decoded text is passed unchanged as the page address for
                    // WebPageActivity.
                    intent.putExtra("arg_url", result.getText());
                    mContext.startActivity(intent);
                }
                mDialog.dismiss();
            }
        });
        mDialog.setFormat(1);
        mDialog.show();
        return true;
    }
}
