/*
 * Launches the system crop action on an image file and asks it to write a JPEG crop to a
 * caller-supplied Uri. The result comes back to the activity's onActivityResult with request code
 * 19.
 */
package com.brarerio.vgmap.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

public class PhotoUtil {
    /**
     * 剪切照片
     *
     * @param activity  activity
     * @param filePath  照片路径
     * @param photoUri  照片Uri
     * @param aspectX   裁剪框X值
     * @param aspectY   裁剪框Y值
     * @param outPutX   照片设置X值
     * @param outPutY   照片设置Y值
     */
    public static void startPhotoZoom(Activity activity,
                                      String filePath,
                                      Uri photoUri, int aspectX, int aspectY, int outPutX, int outPutY) {
        //系统裁剪
        Intent intent = new Intent();
        intent.setAction("com.android.camera.action.CROP");
        // Support is checked before any extras are set. If nothing handles the crop action, a
        // toast is shown and no activity starts.
        if (!CommonUtil.isActionSupport(activity, "com.android.camera.action.CROP")) {
            ToastUtil.toastCenter(activity, "没有可以使用的应用");
            return;
        }
        // The input image comes from filePath, while photoUri only receives the cropped output.
        intent.setDataAndType(
                BitmapUtil.pathToUri(activity, filePath),
                "image/*");

        intent.putExtra("crop", "true");
        // Both branches store the same values, and the next puts overwrite these keys, so the
        // intent carries the caller's aspectX and aspectY.
        if (Build.MANUFACTURER.equals("HUAWEI") && aspectX == 1 && aspectY == 1) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        }
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outPutX);
        intent.putExtra("outputY", outPutY);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Callers must match request code 19 in onActivityResult to pick up the cropped image.
        activity.startActivityForResult(intent, 19);


    }
}
